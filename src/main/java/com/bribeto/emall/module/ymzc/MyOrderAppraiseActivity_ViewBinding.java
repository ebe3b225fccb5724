/*
 * Connects MyOrderAppraiseActivity to its layout. The constructor assigns nineteen view fields,
 * covering shop, goods and app ratings and texts. It attaches debounced click listeners to the
 * anonymous image and the submit button, and both call onViewClicked. unbind nulls every field,
 * then detaches both listeners, and works only once.
 */
package com.bribeto.emall.module.ymzc;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.bribeto.emall.R;
import com.bribeto.emall.widget.CustomRoundAngleImageView;
import com.bribeto.emall.widget.EditTextView;

public class MyOrderAppraiseActivity_ViewBinding implements Unbinder {
  private MyOrderAppraiseActivity target;

  /**
   * These hold the same views as ivAnonymous and btnSubmit. They are needed because unbind nulls
   * the activity fields before it removes the listeners.
   */
  private View anonymousView;
  private View submitView;

  @UiThread
  public MyOrderAppraiseActivity_ViewBinding(MyOrderAppraiseActivity target, View source) {
    this.target = target;

    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    View view;
    // The view is first looked up without a type because it serves both as a field and as a click
    // source. castView then checks that it is an ImageView and throws with the field name if it is
    // not.
    view = Utils.findRequiredView(source, R.id.iv_anonymous, "field 'ivAnonymous' and method 'onViewClicked'");
    target.ivAnonymous = Utils.castView(view, R.id.iv_anonymous, "field 'ivAnonymous'", ImageView.class);
    anonymousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Field names differ from some ids: tvShopAppraiseLevel reads tv_shop_allow_level and
    // tvShopAppraiseTip reads tv_shop_allow_tip. Renaming a layout id means changing it here, not
    // the field.
    target.tvShopAppraiseLevel = Utils.findRequiredViewAsType(source, R.id.tv_shop_allow_level, "field 'tvShopAppraiseLevel'", TextView.class);
    target.srbShop = Utils.findRequiredViewAsType(source, R.id.srb_shop, "field 'srbShop'", SimpleRatingBar.class);
    target.tvShopAppraiseTip = Utils.findRequiredViewAsType(source, R.id.tv_shop_allow_tip, "field 'tvShopAppraiseTip'", TextView.class);
    target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RecyclerView.class);
    // The goods views use car-named ids: ivGoods is iv_car_pic, tvGoodsName is type_name and
    // rvGoods is rv_car.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_car_pic, "field 'ivGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'tvGoodsName'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_car, "field 'rvGoods'", RecyclerView.class);
    target.tvAppAppraiseLevel = Utils.findRequiredViewAsType(source, R.id.tv_app_app_level, "field 'tvAppAppraiseLevel'", TextView.class);
    // Three more rating bars join srbShop, one each for rent-car experience, app and service. Each
    // lookup throws if its view is missing or is not a SimpleRatingBar.
    target.srbRentCarExperience = Utils.findRequiredViewAsType(source, R.id.srb_rent_car_experience, "field 'srbRentCarExperience'", SimpleRatingBar.class);
    target.srbApp = Utils.findRequiredViewAsType(source, R.id.srb_app, "field 'srbApp'", SimpleRatingBar.class);
    target.srbService = Utils.findRequiredViewAsType(source, R.id.srb_service, "field 'srbService'", SimpleRatingBar.class);
    target.rvApp = Utils.findRequiredViewAsType(source, R.id.rv_app, "field 'rvApp'", RecyclerView.class);
    // Same pattern as the anonymous image: one lookup provides both the Button field and the click
    // target.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShop'", CustomRoundAngleImageView.class);
    // The three inputs map to et_shop_allow_tip, et_car_allow_tip and et_app_allow_tip. Do not
    // confuse them with the tv_shop_allow_tip label bound above.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_shop_allow_tip, "field 'etContent'", EditTextView.class);
    target.etGoodsContent = Utils.findRequiredViewAsType(source, R.id.et_car_allow_tip, "field 'etGoodsContent'", EditTextView.class);
    target.etAppContent = Utils.findRequiredViewAsType(source, R.id.et_app_allow_tip, "field 'etAppContent'", EditTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderAppraiseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopName = null;
    target.ivAnonymous = null;
    target.tvShopAppraiseLevel = null;
    target.srbShop = null;
    target.tvShopAppraiseTip = null;
    target.rvShop = null;
    target.ivGoods = null;
    target.tvGoodsName = null;
    target.rvGoods = null;
    target.tvAppAppraiseLevel = null;
    target.srbRentCarExperience = null;
    target.srbApp = null;
    target.srbService = null;
    target.rvApp = null;
    target.btnSubmit = null;
    target.ivShop = null;
    target.etContent = null;
    target.etGoodsContent = null;
    target.etAppContent = null;

    // The kept references are used here because ivAnonymous and btnSubmit on the activity are
    // already null at this point.
    anonymousView.setOnClickListener(null);
    anonymousView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
