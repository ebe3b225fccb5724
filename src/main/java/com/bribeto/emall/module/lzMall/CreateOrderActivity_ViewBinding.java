/*
 * Connects CreateOrderActivity's view fields and its click handler to a view tree, and later
 * disconnects them. The constructor looks up each required view in source by id, and ButterKnife's
 * Utils throws with the quoted name if a view is not found. It then registers one debounced
 * listener per clickable view, and each listener forwards to onViewClicked. unbind clears the
 * target, nulls every field the constructor set and removes the listeners; it may run only once.
 */
package com.bribeto.emall.module.lzMall;

import android.view.View;
import android.widget.Button;
import androidx.cardview.widget.CardView;
import com.bribeto.emall.widget.EditTextView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;

/**
 * Binds the checkout's views to CreateOrderActivity and its taps to onViewClicked.
 */
public class CreateOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and checked there so that a second call is refused.
   */
  private CreateOrderActivity target;

  /**
   * Kept so unbind can remove exactly the listeners the constructor set; the set of clickable
   * views is fixed when the binding is built.
   */
  private final View[] clickViews;

  /**
   * Must run on the main thread, since it reads views and sets their listeners.
   */
  @UiThread
  public CreateOrderActivity_ViewBinding(CreateOrderActivity target, View source) {
    this.target = target;

    // Each line assigns one field by id and type; the quoted text names the field in the error
    // thrown when the view is missing.
    target.activityRightTv = Utils.findRequiredViewAsType(source, R.id.activity_right_tv, "field 'activityRightTv'", TextView.class);
    target.cvTipLocation = Utils.findRequiredViewAsType(source, R.id.cv_tip_location, "field 'cvTipLocation'", CardView.class);
    target.rvTopTab = Utils.findRequiredViewAsType(source, R.id.rv_top_tab, "field 'rvTopTab'", RecyclerView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressTxt = Utils.findRequiredViewAsType(source, R.id.tv_address_txt, "field 'tvAddressTxt'", TextView.class);
    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    target.tvSiteTel = Utils.findRequiredViewAsType(source, R.id.tv_site_tel, "field 'tvSiteTel'", TextView.class);
    target.tvSiteAddress = Utils.findRequiredViewAsType(source, R.id.tv_site_address, "field 'tvSiteAddress'", TextView.class);
    target.llMailAddressInfo = Utils.findRequiredViewAsType(source, R.id.ll_mail_address_info, "field 'llMailAddressInfo'", LinearLayout.class);
    target.llSinceAddressInfo = Utils.findRequiredViewAsType(source, R.id.ll_since_address_info, "field 'llSinceAddressInfo'", LinearLayout.class);
    target.llSiteInfo = Utils.findRequiredViewAsType(source, R.id.ll_site_info, "field 'llSiteInfo'", LinearLayout.class);
    target.cvDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.cv_delivery_address, "field 'cvDeliveryAddress'", CardView.class);
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'", RecyclerView.class);
    target.tvDeliveryType = Utils.findRequiredViewAsType(source, R.id.tv_delivery_type, "field 'tvDeliveryType'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvFreightLabel = Utils.findRequiredViewAsType(source, R.id.tv_freight_label, "field 'tvFreightLabel'", TextView.class);
    target.tvFreightValue = Utils.findRequiredViewAsType(source, R.id.tv_freight_value, "field 'tvFreightValue'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditTextView.class);
    target.llFreight = Utils.findRequiredViewAsType(source, R.id.ll_freight, "field 'llFreight'", LinearLayout.class);
    target.llGivingJifen = Utils.findRequiredViewAsType(source, R.id.ll_giving_jifen, "field 'llGivingJifen'", LinearLayout.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'tvGoodsMoney'", TextView.class);
    target.tvBottomTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_bottom_total_money, "field 'tvBottomTotalMoney'", TextView.class);
    target.tvAddressFail = Utils.findRequiredViewAsType(source, R.id.tv_address_fail, "field 'tvAddressFail'", TextView.class);
    // btnNext is bound as a field and is also one of the click views below, as are llAddress,
    // llCoupon and llDaiGou.
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    target.llBrokerage = Utils.findRequiredViewAsType(source, R.id.ll_brokerage, "field 'llBrokerage'", LinearLayout.class);
    target.llDaiGou = Utils.findRequiredViewAsType(source, R.id.ll_daigou, "field 'llDaiGou'", LinearLayout.class);
    target.tvDaiGouPhone = Utils.findRequiredViewAsType(source, R.id.tv_daigou_phone, "field 'tvDaiGouPhone'", TextView.class);
    target.llJfDk = Utils.findRequiredViewAsType(source, R.id.ll_jf_dk, "field 'llJfDk'", LinearLayout.class);
    target.tvJifenDk = Utils.findRequiredViewAsType(source, R.id.tv_jifen_dk, "field 'tvJifenDk'", TextView.class);
    target.tvJifenDkMoney = Utils.findRequiredViewAsType(source, R.id.tv_jifen_dk_money, "field 'tvJifenDkMoney'", TextView.class);
    target.tvBrokerage = Utils.findRequiredViewAsType(source, R.id.tv_brokerage, "field 'tvBrokerage'", TextView.class);
    // Six views forward taps. tv_location_opened and ll_delivery_address have no field and are
    // looked up only here. onViewClicked receives the tapped view, so it must tell the six apart
    // itself.
    clickViews = new View[]{
        Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.ll_coupon, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.tv_location_opened, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.ll_daigou, "method 'onViewClicked'"),
        Utils.findRequiredView(source, R.id.ll_delivery_address, "method 'onViewClicked'")
    };
    for (View view : clickViews) {
      // ButterKnife's DebouncingOnClickListener ignores a tap that comes right after another, so a
      // quick double tap calls onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // Calls through the constructor's target parameter, not the field, so unbind setting the
          // field to null does not affect it; removing the listeners in unbind is what stops these
          // calls.
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared right after the check, so a repeated unbind fails with
    // IllegalStateException instead of running twice.
    this.target = null;

    // Nulls the same fields the constructor assigned, so the activity keeps no view references
    // after unbinding; a field added to one list has to be added to the other.
    target.activityRightTv = null;
    target.cvTipLocation = null;
    target.rvTopTab = null;
    target.tvAddressName = null;
    target.tvAddressTxt = null;
    target.tvSiteName = null;
    target.tvSiteTel = null;
    target.tvSiteAddress = null;
    target.llMailAddressInfo = null;
    target.llSinceAddressInfo = null;
    target.llSiteInfo = null;
    target.cvDeliveryAddress = null;
    target.rvGoodsList = null;
    target.tvDeliveryType = null;
    target.tvFreight = null;
    target.tvFreightLabel = null;
    target.tvFreightValue = null;
    target.etRemark = null;
    target.llFreight = null;
    target.llGivingJifen = null;
    target.tvJifen = null;
    target.tvCoupon = null;
    target.tvGoodsMoney = null;
    target.tvBottomTotalMoney = null;
    target.tvAddressFail = null;
    target.btnNext = null;
    target.llAddress = null;
    target.tvAddress = null;
    target.llCoupon = null;
    target.llBrokerage = null;
    target.llDaiGou = null;
    target.tvDaiGouPhone = null;
    target.llJfDk = null;
    target.tvJifenDk = null;
    target.tvJifenDkMoney = null;
    target.tvBrokerage = null;
    // Setting the listeners to null also drops the anonymous listeners, which hold the activity.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
  }
}
