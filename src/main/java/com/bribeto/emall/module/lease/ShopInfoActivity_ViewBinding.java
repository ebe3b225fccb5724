/*
 * Connects ShopInfoActivity's fields to the views in source by id, and routes clicks on six of
 * those views to onViewClicked. The constructor looks up each required view and casts it to its
 * field's type. It also keeps the clickable views in private fields so that unbind can remove
 * their listeners later. unbind nulls every bound field and listener, and it works only once: a
 * second call throws.
 */
package com.bribeto.emall.module.lease;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as already cleared.
   */
  private ShopInfoActivity target;

  /**
   * These hold the clickable views so unbind can detach their listeners even after target is
   * cleared.
   */
  private View viewShopComplaint;
  private View viewCall;
  private View viewAddress;
  private View viewTab1;
  private View viewTab2;
  private View viewAddComment;

  @UiThread
  public ShopInfoActivity_ViewBinding(final ShopInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has a different type, and its
    // message names the field.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.ivShopImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'ivShopImg'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    // A clickable view is found as a plain View and then cast, so the same instance is stored in
    // the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_shop_complaint, "field 'tvShopComplaint' and method 'onViewClicked'");
    target.tvShopComplaint = Utils.castView(view, R.id.tv_shop_complaint, "field 'tvShopComplaint'", TextView.class);
    viewShopComplaint = view;
    // Every listener forwards to the same onViewClicked, which dispatches on the view id.
    // DebouncingOnClickListener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.srb = Utils.findRequiredViewAsType(source, R.id.srb, "field 'srb'", SimpleRatingBar.class);
    target.tvSrb = Utils.findRequiredViewAsType(source, R.id.tv_srb, "field 'tvSrb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_call, "field 'llCall' and method 'onViewClicked'");
    target.llCall = Utils.castView(view, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_tab1, "field 'rbTab1' and method 'onViewClicked'");
    target.rbTab1 = Utils.castView(view, R.id.rb_tab1, "field 'rbTab1'", RadioButton.class);
    viewTab1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_tab2, "field 'rbTab2' and method 'onViewClicked'");
    target.rbTab2 = Utils.castView(view, R.id.rb_tab2, "field 'rbTab2'", RadioButton.class);
    viewTab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'rvComments'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cv_add_comment, "field 'cvAddComment' and method 'onViewClicked'");
    target.cvAddComment = Utils.castView(view, R.id.cv_add_comment, "field 'cvAddComment'", CardView.class);
    viewAddComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShopUser = Utils.findRequiredViewAsType(source, R.id.tv_shop_user, "field 'tvShopUser'", TextView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopInfoActivity target = this.target;
    // Fails fast on a second unbind instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared fields are what the activity's null checks on srl detect after unbinding.
    target.scrollView = null;
    target.ivShopImg = null;
    target.tvShopName = null;
    target.tvShopComplaint = null;
    target.srb = null;
    target.tvSrb = null;
    target.llCall = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.rbTab1 = null;
    target.rbTab2 = null;
    target.rvComments = null;
    target.cvAddComment = null;
    target.tvShopUser = null;
    target.srl = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the activity.
    viewShopComplaint.setOnClickListener(null);
    viewShopComplaint = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewTab1.setOnClickListener(null);
    viewTab1 = null;
    viewTab2.setOnClickListener(null);
    viewTab2 = null;
    viewAddComment.setOnClickListener(null);
    viewAddComment = null;
  }
}
