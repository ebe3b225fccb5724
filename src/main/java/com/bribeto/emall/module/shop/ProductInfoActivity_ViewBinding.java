/*
 * Looks up each view ProductInfoActivity needs in the source view, writes them into the activity's
 * fields, and attaches debounced click listeners that all call the activity's onViewClicked. The
 * constructor must run on the UI thread after the layout holding every listed id is inflated,
 * since a missing id or wrong type stops binding with an exception. unbind() reverses this work
 * once: it empties the activity's fields, detaches every listener and drops the stored views, and
 * a second call throws.
 */
package com.bribeto.emall.module.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bribeto.emall.R;
import com.yyydjk.library.BannerLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds ProductInfoActivity's views from source and sends every click to target.onViewClicked(v),
 * so the activity tells clicks apart by view id. Views that have only a listener and no activity
 * field are kept here so unbind() can detach them.
 */
public class ProductInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), so a second unbind() call sees null and throws.
   */
  private ProductInfoActivity target;

  /**
   * Holds the share view only so unbind() can detach its listener; the activity also keeps it in
   * productInfoShare, which unbind() clears separately.
   */
  private View productInfoShareView;

  private View ibBackView;

  private View productInfoAskClickView;

  private View productInfoAttrClickView;

  /**
   * Holds the view found by R.id.product_info_shop; like the other numbered fields below, it has
   * no activity field and exists only so unbind() can detach its listener.
   */
  private View view2131363285;

  private View view2131363287;

  private View view2131363284;

  private View productInfoOriginalClickView;

  private View view2131363280;

  private View view2131362174;

  /**
   * Every click-bound view is stored in a field of this class. A new one added here needs a
   * matching setOnClickListener(null) and null assignment in unbind(), or its listener, which captures
   * target, keeps the activity reachable from that view.
   */
  @UiThread
  public ProductInfoActivity_ViewBinding(final ProductInfoActivity target, View source) {
    // Kept so unbind() can reach the activity; the click listeners below use the final parameter
    // instead, so clearing this field alone would not cut them off.
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception quoting the description string when the id is
    // absent or the view is not of the given class, so a layout change shows up here at bind time
    // rather than as a later null.
    target.productInfoBanner = Utils.findRequiredViewAsType(source, R.id.product_info_banner, "field 'productInfoBanner'", BannerLayout.class);
    target.productInfoDiscPrice = Utils.findRequiredViewAsType(source, R.id.product_info_disc_price, "field 'productInfoDiscPrice'", TextView.class);
    target.productInfoOriginalPrice = Utils.findRequiredViewAsType(source, R.id.product_info_original_price, "field 'productInfoOriginalPrice'", TextView.class);
    // The description names both the field and the method because this one view serves both; if it
    // is missing, the error points at both bindings.
    view = Utils.findRequiredView(source, R.id.product_info_share, "field 'productInfoShare' and method 'onViewClicked'");
    target.productInfoShare = Utils.castView(view, R.id.product_info_share, "field 'productInfoShare'", TextView.class);
    productInfoShareView = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until the main thread has run
    // a posted reset, so a fast double tap, even across two of these buttons, reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.productInfoProductName = Utils.findRequiredViewAsType(source, R.id.product_info_product_name, "field 'productInfoProductName'", TextView.class);
    target.productInfoAttrText = Utils.findRequiredViewAsType(source, R.id.product_info_attr_text, "field 'productInfoAttrText'", TextView.class);
    target.productInfoShopPic = Utils.findRequiredViewAsType(source, R.id.product_info_shop_pic, "field 'productInfoShopPic'", CircleImageView.class);
    target.productInfoShopName = Utils.findRequiredViewAsType(source, R.id.product_info_shop_name, "field 'productInfoShopName'", TextView.class);
    target.productInfoShopOnsale = Utils.findRequiredViewAsType(source, R.id.product_info_shop_onsale, "field 'productInfoShopOnsale'", TextView.class);
    target.productInfoShopCarNum = Utils.findRequiredViewAsType(source, R.id.product_info_shop_car_num, "field 'productInfoShopCarNum'", TextView.class);
    target.productInfoDescRecyclerView = Utils.findRequiredViewAsType(source, R.id.product_info_desc_recycler_view, "field 'productInfoDescRecyclerView'", RecyclerView.class);
    target.productInfoRecRecyclerView = Utils.findRequiredViewAsType(source, R.id.product_info_rec_recycler_view, "field 'productInfoRecRecyclerView'", RecyclerView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageView.class);
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_info_ask_click, "field 'productInfoAskClick' and method 'onViewClicked'");
    target.productInfoAskClick = Utils.castView(view, R.id.product_info_ask_click, "field 'productInfoAskClick'", LinearLayout.class);
    productInfoAskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No activity field exists for this view, so only its click is bound and the view is kept
    // solely in productInfoAttrClickView.
    view = Utils.findRequiredView(source, R.id.product_info_attr_click, "method 'onViewClicked'");
    productInfoAttrClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_info_shop, "method 'onViewClicked'");
    view2131363285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_info_shop_car_btn, "method 'onViewClicked'");
    view2131363287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_info_share2, "method 'onViewClicked'");
    view2131363284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_info_original_click, "method 'onViewClicked'");
    productInfoOriginalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_info_add_car, "method 'onViewClicked'");
    view2131363280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_info_buy, "method 'onViewClicked'");
    view2131362174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled before any clearing, so the rest of the
    // method works from the local while the field already marks the binding as cleared.
    ProductInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity's view fields are null; activity code that runs after unbind()
    // and reads them must expect null.
    target.productInfoBanner = null;
    target.productInfoDiscPrice = null;
    target.productInfoOriginalPrice = null;
    target.productInfoShare = null;
    target.productInfoProductName = null;
    target.productInfoAttrText = null;
    target.productInfoShopPic = null;
    target.productInfoShopName = null;
    target.productInfoShopOnsale = null;
    target.productInfoShopCarNum = null;
    target.productInfoDescRecyclerView = null;
    target.productInfoRecRecyclerView = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.tvTitle = null;
    target.ibBack = null;
    target.productInfoAskClick = null;

    // These ten views are exactly the ones given listeners in the constructor; each is detached,
    // then its reference dropped, so this binding holds no views after unbind().
    productInfoShareView.setOnClickListener(null);
    productInfoShareView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    productInfoAskClickView.setOnClickListener(null);
    productInfoAskClickView = null;
    productInfoAttrClickView.setOnClickListener(null);
    productInfoAttrClickView = null;
    view2131363285.setOnClickListener(null);
    view2131363285 = null;
    view2131363287.setOnClickListener(null);
    view2131363287 = null;
    view2131363284.setOnClickListener(null);
    view2131363284 = null;
    productInfoOriginalClickView.setOnClickListener(null);
    productInfoOriginalClickView = null;
    view2131363280.setOnClickListener(null);
    view2131363280 = null;
    view2131362174.setOnClickListener(null);
    view2131362174 = null;
  }
}
