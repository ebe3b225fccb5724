/*
 * Looks up the views of a shop home screen's layout by id, stores each in a field of the fragment
 * passed in, and sends clicks from seven container views to that fragment's single onClick method.
 * The constructor does all lookups and listener wiring at once, so the layout passed as source
 * must already be inflated and must contain every id used here. unbind undoes the work: it nulls
 * the fragment's view fields, then detaches each listener through the references this class kept.
 * unbind works once; a second call throws.
 */
package com.bribeto.emall.module.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.bribeto.emall.widget.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the fragment and the clickable views between binding and unbind, so the listeners can be
 * removed even after the fragment's own fields have been nulled.
 */
public class ShopHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; a null value is how a repeated unbind
   * is detected.
   */
  private ShopHomeFragment target;

  /**
   * This field and the six below each keep one clicked view so unbind can call
   * setOnClickListener(null) on it.
   */
  private View view2131362960;

  private View view2131362937;

  private View view2131362817;

  private View view2131362917;

  private View view2131363007;

  private View view2131362961;

  private View view2131362938;

  /**
   * Any id that is missing from source makes the lookup throw IllegalStateException, and the
   * quoted field text is used in that error message. A view of the wrong class fails the same way,
   * so a layout change can break binding as soon as the screen opens.
   */
  @UiThread
  public ShopHomeFragment_ViewBinding(final ShopHomeFragment target, View source) {
    this.target = target;

    View view;
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.ivTopImg = Utils.findRequiredViewAsType(source, R.id.iv_top_img, "field 'ivTopImg'", ImageView.class);
    // The view is found once and then cast, because the same instance must get both the field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.ll_nav, "field 'llNav' and method 'onClick'");
    target.llNav = Utils.castView(view, R.id.ll_nav, "field 'llNav'", LinearLayout.class);
    view2131362960 = view;
    // DebouncingOnClickListener drops clicks that come in too fast, so a quick double tap opens
    // its target only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same method with the clicked view, so onClick has to tell the
        // views apart, most likely by their ids.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_link, "field 'llLink' and method 'onClick'");
    target.llLink = Utils.castView(view, R.id.ll_link, "field 'llLink'", LinearLayout.class);
    view2131362937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopNotice = Utils.findRequiredViewAsType(source, R.id.tv_shop_notice, "field 'tvShopNotice'", TextView.class);
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvGoodsList'", RecyclerView.class);
    target.rvNewGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_new_goods_list, "field 'rvNewGoodsList'", RecyclerView.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    // Stored as a plain View with no cast, so its field is not checked against a subclass.
    target.viewTopLeftMenuDivider = Utils.findRequiredView(source, R.id.view_top_left_menu_divider, "field 'viewTopLeftMenuDivider'");
    // The id is given as a number rather than an R.id constant; changing the resource ids without
    // updating it would make this lookup fail.
    view = Utils.findRequiredView(source, 2131362817, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, 2131362817, "field 'llBack'", LinearLayout.class);
    view2131362817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'onClick'");
    target.llHome = Utils.castView(view, R.id.ll_home, "field 'llHome'", LinearLayout.class);
    view2131362917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llNavCopyInfo = Utils.findRequiredViewAsType(source, R.id.ll_nav_copy_info, "field 'llNavCopyInfo'", LinearLayout.class);
    target.llShopPhoto = Utils.findRequiredViewAsType(source, R.id.ll_shop_photo, "field 'llShopPhoto'", LinearLayout.class);
    target.rivShopPhoto = Utils.findRequiredViewAsType(source, R.id.riv_shop_photo, "field 'rivShopPhoto'", RoundedImageView.class);
    target.rivShopPhotoCopy = Utils.findRequiredViewAsType(source, R.id.riv_shop_photo_copy, "field 'rivShopPhotoCopy'", RoundedImageView.class);
    target.llNewGoods = Utils.findRequiredViewAsType(source, R.id.ll_new_goods, "field 'llNewGoods'", LinearLayout.class);
    target.llRecTitle = Utils.findRequiredViewAsType(source, R.id.ll_rec_title, "field 'llRecTitle'", LinearLayout.class);
    target.flShopInfo = Utils.findRequiredViewAsType(source, R.id.fl_shop_info, "field 'flShopInfo'", FrameLayout.class);
    target.llRecInfo = Utils.findRequiredViewAsType(source, R.id.ll_rec_info, "field 'llRecInfo'", LinearLayout.class);
    target.llShopEmpty = Utils.findRequiredViewAsType(source, R.id.ll_shop_empty, "field 'llShopEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_rec_more, "field 'llRecMore' and method 'onClick'");
    target.llRecMore = Utils.castView(view, R.id.ll_rec_more, "field 'llRecMore'", LinearLayout.class);
    view2131363007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llNav1 and llLink1 below get the same handler as llNav and llLink; they have separate fields
    // and listeners.
    view = Utils.findRequiredView(source, R.id.ll_nav1, "field 'llNav1' and method 'onClick'");
    target.llNav1 = Utils.castView(view, R.id.ll_nav1, "field 'llNav1'", LinearLayout.class);
    view2131362961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_link1, "field 'llLink1' and method 'onClick'");
    target.llLink1 = Utils.castView(view, R.id.ll_link1, "field 'llLink1'", LinearLayout.class);
    view2131362938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopHomeFragment target = this.target;
    // A second call finds target already null and fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer points at the fragment.
    this.target = null;

    target.srl = null;
    target.scrollView = null;
    target.ivTopImg = null;
    target.llNav = null;
    target.llLink = null;
    target.tvShopName = null;
    target.tvShopNotice = null;
    target.rvGoodsList = null;
    target.rvNewGoodsList = null;
    target.llMenu = null;
    target.viewTopLeftMenuDivider = null;
    target.llBack = null;
    target.llHome = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.llNavCopyInfo = null;
    target.llShopPhoto = null;
    target.rivShopPhoto = null;
    target.rivShopPhotoCopy = null;
    target.llNewGoods = null;
    target.llRecTitle = null;
    target.flShopInfo = null;
    target.llRecInfo = null;
    target.llShopEmpty = null;
    target.llRecMore = null;
    target.llNav1 = null;
    target.llLink1 = null;

    // Removing each listener drops the anonymous listener, which holds a reference to the
    // fragment, from the view.
    view2131362960.setOnClickListener(null);
    view2131362960 = null;
    view2131362937.setOnClickListener(null);
    view2131362937 = null;
    view2131362817.setOnClickListener(null);
    view2131362817 = null;
    view2131362917.setOnClickListener(null);
    view2131362917 = null;
    view2131363007.setOnClickListener(null);
    view2131363007 = null;
    view2131362961.setOnClickListener(null);
    view2131362961 = null;
    // The stored view is cleared last, after its listener has been removed.
    view2131362938.setOnClickListener(null);
    view2131362938 = null;
  }
}
