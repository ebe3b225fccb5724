/*
 * Binds the layout's views into CreateOrderActivity's fields by id when constructed, checking each
 * view's type, and routes seven views' clicks to onViewClicked. Views that need a click listener
 * are looked up and cast in two steps and kept in private fields, because unbind has to remove
 * their listeners later. unbind nulls all 31 view fields on the activity, clears the seven
 * listeners, and refuses a second call.
 */
package com.bribeto.emall.module.lease;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.bribeto.emall.R;
import com.bribeto.emall.widget.EditTextView;

public class CreateOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and then used as the marker that bindings are already gone.
   */
  private CreateOrderActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View btnNextView;

  private View cbAgreeView;

  private View payWxPayLayoutView;

  private View payAliPayLayoutView;

  private View backView;

  private View agreeLabelView;

  private View argumentView;

  /**
   * Each required lookup fails with an exception naming the quoted field when the view is missing
   * or of another type, so a layout change that drops one of these ids breaks construction.
   */
  @UiThread
  public CreateOrderActivity_ViewBinding(final CreateOrderActivity target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click target.
    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.activityTitleTv = Utils.findRequiredViewAsType(source, R.id.activity_title_tv, "field 'activityTitleTv'", TextView.class);
    target.sbZmxy = Utils.findRequiredViewAsType(source, R.id.sb_zmxy, "field 'sbZmxy'", SwitchButton.class);
    target.llTotalRentMoney = Utils.findRequiredViewAsType(source, R.id.ll_total_rent_money, "field 'llTotalRentMoney'", LinearLayout.class);
    target.llPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
    target.rlRentMoney = Utils.findRequiredViewAsType(source, R.id.rl_rent_money, "field 'rlRentMoney'", RelativeLayout.class);
    target.payWxPayCheckBox = Utils.findRequiredViewAsType(source, R.id.pay_wx_pay_checkbox, "field 'payWxPayCheckBox'", CheckBox.class);
    target.payAliPayCheckBox = Utils.findRequiredViewAsType(source, R.id.pay_ali_pay_checkbox, "field 'payAliPayCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivShopPhoto = Utils.findRequiredViewAsType(source, R.id.iv_shop_photo, "field 'ivShopPhoto'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsSpe = Utils.findRequiredViewAsType(source, R.id.tv_goods_spe, "field 'tvGoodsSpe'", TextView.class);
    target.tvRentDate = Utils.findRequiredViewAsType(source, R.id.tv_rent_date, "field 'tvRentDate'", TextView.class);
    target.tvRentMoney = Utils.findRequiredViewAsType(source, R.id.tv_rent_money, "field 'tvRentMoney'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvExtName = Utils.findRequiredViewAsType(source, R.id.tv_ext_name, "field 'tvExtName'", TextView.class);
    target.tvExtVal = Utils.findRequiredViewAsType(source, R.id.tv_ext_val, "field 'tvExtVal'", TextView.class);
    target.rlExtInfo = Utils.findRequiredViewAsType(source, R.id.rl_ext_info, "field 'rlExtInfo'", LinearLayout.class);
    target.tvDepositTip = Utils.findRequiredViewAsType(source, R.id.tv_deposit_tip, "field 'tvDepositTip'", TextView.class);
    target.tvDepositMoney = Utils.findRequiredViewAsType(source, R.id.tv_deposit_money, "field 'tvDepositMoney'", TextView.class);
    target.tvTotalRentMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_rent_money, "field 'tvTotalRentMoney'", TextView.class);
    target.tvChooseReceivingType = Utils.findRequiredViewAsType(source, R.id.tv_choose_receiving_type, "field 'tvChooseReceivingType'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditTextView.class);
    view = Utils.findRequiredView(source, R.id.cb_agree, "field 'cbAgree' and method 'onViewClicked'");
    target.cbAgree = Utils.castView(view, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    cbAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTotalDepositMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_deposit_money, "field 'tvTotalDepositMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_wx_pay_layout, "field 'payWxPayLayout' and method 'onViewClicked'");
    target.payWxPayLayout = Utils.castView(view, R.id.pay_wx_pay_layout, "field 'payWxPayLayout'", RelativeLayout.class);
    payWxPayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_ali_pay_layout, "field 'payAliPayLayout' and method 'onViewClicked'");
    target.payAliPayLayout = Utils.castView(view, R.id.pay_ali_pay_layout, "field 'payAliPayLayout'", RelativeLayout.class);
    payAliPayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlChooseReceivingType = Utils.findRequiredViewAsType(source, R.id.rl_choose_receiving_type, "field 'rlChooseReceivingType'", RelativeLayout.class);
    target.tvBottomTip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'tvBottomTip'", TextView.class);
    // btn_back, agree_label and tv_argument get only a listener and no activity field, matching
    // the ids in @OnClick that have no @BindView.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_label, "method 'onViewClicked'");
    agreeLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_argument, "method 'onViewClicked'");
    argumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreateOrderActivity target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity stops holding its views, and any later use of these fields throws
    // NullPointerException.
    target.scrollView = null;
    target.activityTitleTv = null;
    target.sbZmxy = null;
    target.llTotalRentMoney = null;
    target.llPayType = null;
    target.rlRentMoney = null;
    target.payWxPayCheckBox = null;
    target.payAliPayCheckBox = null;
    target.btnNext = null;
    target.ivShopPhoto = null;
    target.tvShopName = null;
    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.tvGoodsSpe = null;
    target.tvRentDate = null;
    target.tvRentMoney = null;
    target.tvTotalMoney = null;
    target.tvExtName = null;
    target.tvExtVal = null;
    target.rlExtInfo = null;
    target.tvDepositTip = null;
    target.tvDepositMoney = null;
    target.tvTotalRentMoney = null;
    target.tvChooseReceivingType = null;
    target.etRemark = null;
    target.cbAgree = null;
    target.tvTotalDepositMoney = null;
    target.payWxPayLayout = null;
    target.payAliPayLayout = null;
    target.rlChooseReceivingType = null;
    target.tvBottomTip = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous listener.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    cbAgreeView.setOnClickListener(null);
    cbAgreeView = null;
    payWxPayLayoutView.setOnClickListener(null);
    payWxPayLayoutView = null;
    payAliPayLayoutView.setOnClickListener(null);
    payAliPayLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
    agreeLabelView.setOnClickListener(null);
    agreeLabelView = null;
    argumentView.setOnClickListener(null);
    argumentView = null;
  }
}
