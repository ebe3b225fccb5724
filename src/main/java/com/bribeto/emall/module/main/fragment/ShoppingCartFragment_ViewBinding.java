/*
 * Binds the shopping-cart fragment's views from a layout root into its fields, and wires four
 * clickable views to the fragment's single onViewClicked handler. The constructor looks up each
 * required view by id and casts it to the field's type. It also keeps its own reference to every
 * view that got a listener, so that unbind can detach it later. The target is held from
 * construction until unbind. Unbind may run only once, and it clears both the fragment fields and
 * the listeners.
 */
package com.bribeto.emall.module.main.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 购物车
 */
public class ShoppingCartFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private ShoppingCartFragment target;

  /**
   * These views carry click listeners and are kept here only so unbind can remove those listeners;
   * the fragment has no field for the view stored in clickView.
   */
  private View shoppingCarCartModifyView;
  private View llAllCheckedView;
  private View shoppingCarGoPayView;
  private View clickView;

  /**
   * Runs on the main thread because it touches views and sets listeners. A missing id or a view of
   * the wrong class makes the lookup throw, with the quoted field text in the message, so source
   * must be the inflated cart layout.
   */
  @UiThread
  public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
    this.target = target;

    target.rlShopCartContent = Utils.findRequiredViewAsType(source, R.id.rl_shop_cart_content, "field 'rlShopCartContent'", RelativeLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    target.shoppingCarCartCount = Utils.findRequiredViewAsType(source, R.id.shopping_car_cart_count, "field 'shoppingCarCartCount'", TextView.class);
    // Looked up as a plain View first so the same object can be cast into the field and also
    // receive the listener.
    View shoppingCarCartModify = Utils.findRequiredView(source, R.id.shopping_car_cart_modify, "field 'shoppingCarCartModify' and method 'onViewClicked'");
    target.shoppingCarCartModify = Utils.castView(shoppingCarCartModify, R.id.shopping_car_cart_modify, "field 'shoppingCarCartModify'", TextView.class);
    shoppingCarCartModifyView = shoppingCarCartModify;
    // Each listener forwards to the same onViewClicked, so the fragment must branch on the id of
    // v. The debouncing base drops a repeat click that arrives before the first one has been
    // handled.
    shoppingCarCartModify.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shoppingCarRecyclerView = Utils.findRequiredViewAsType(source, R.id.shopping_car_recycler_view, "field 'shoppingCarRecyclerView'", RecyclerView.class);
    View llAllChecked = Utils.findRequiredView(source, R.id.ll_all_checked, "field 'llAllChecked' and method 'onViewClicked'");
    target.llAllChecked = Utils.castView(llAllChecked, R.id.ll_all_checked, "field 'llAllChecked'", LinearLayout.class);
    llAllCheckedView = llAllChecked;
    llAllChecked.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shoppingCarCheckboxAll = Utils.findRequiredViewAsType(source, R.id.shopping_car_checkbox_all, "field 'shoppingCarCheckboxAll'", CheckBox.class);
    target.shoppingCarMoneyAll = Utils.findRequiredViewAsType(source, R.id.shopping_car_money_all, "field 'shoppingCarMoneyAll'", TextView.class);
    target.shoppingCarMoneyShow = Utils.findRequiredViewAsType(source, R.id.shopping_car_money_show, "field 'shoppingCarMoneyShow'", LinearLayout.class);
    View shoppingCarGoPay = Utils.findRequiredView(source, R.id.shopping_car_go_pay, "field 'shoppingCarGoPay' and method 'onViewClicked'");
    target.shoppingCarGoPay = Utils.castView(shoppingCarGoPay, R.id.shopping_car_go_pay, "field 'shoppingCarGoPay'", Button.class);
    shoppingCarGoPayView = shoppingCarGoPay;
    shoppingCarGoPay.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.shopCarTitle = Utils.findRequiredViewAsType(source, R.id.shop_car_title, "field 'shopCarTitle'", TextView.class);
    target.shoppingCartRecGoodsList = Utils.findRequiredViewAsType(source, R.id.shopping_cart_rec_goods_list, "field 'shoppingCartRecGoodsList'", RecyclerView.class);
    target.llRecGoods = Utils.findRequiredViewAsType(source, R.id.ll_rec_goods, "field 'llRecGoods'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source,R.id.ll_bottom,"field 'llBottom'",LinearLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source,R.id.rl_top,"field 'rlTop'",RelativeLayout.class);
      target.shoppingCartFailureGoodsList = Utils.findRequiredViewAsType(source, R.id.shopping_cart_failure_goods_list, "field 'shoppingCartFailureGoodsList'", RecyclerView.class);
      target.llFailureGoods = Utils.findRequiredViewAsType(source, R.id.ll_failure_goods, "field 'llFailureGoods'", LinearLayout.class);
    // Bound for its click only, with no fragment field, so its only reference lives in clickView.
    View closeView = Utils.findRequiredView(source, R.id.clear_disabled_goods, "method 'onViewClicked'");
    clickView = closeView;
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field first makes a second unbind fail fast with
    // the exception instead of clearing again.
    ShoppingCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the fragment from holding on to the old view tree after that
    // tree is gone.
    target.rlShopCartContent = null;
    target.toolBar = null;
    target.shoppingCarCartCount = null;
    target.shoppingCarCartModify = null;
    target.shoppingCarRecyclerView = null;
    target.llAllChecked = null;
    target.shoppingCarCheckboxAll = null;
    target.shoppingCarMoneyAll = null;
    target.shoppingCarMoneyShow = null;
    target.shoppingCarGoPay = null;
    target.smartRefreshLayout = null;
    target.shopCarTitle = null;
    target.shoppingCartRecGoodsList = null;
    target.llRecGoods = null;
    target.llBottom = null;
    target.rlTop = null;
    target.shoppingCartFailureGoodsList = null;
    target.llFailureGoods = null;

    // Removing the listeners matters because each anonymous listener captures target. Detaching
    // them means a view that outlives this binding no longer keeps the fragment reachable through
    // its listener.
    shoppingCarCartModifyView.setOnClickListener(null);
    shoppingCarCartModifyView = null;
    llAllCheckedView.setOnClickListener(null);
    llAllCheckedView = null;
    shoppingCarGoPayView.setOnClickListener(null);
    shoppingCarGoPayView = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
