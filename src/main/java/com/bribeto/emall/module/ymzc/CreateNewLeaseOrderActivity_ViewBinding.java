/*
 * Connects the lease-order activity to its layout: it finds each required view in the source
 * hierarchy, stores it in the activity's fields and routes taps on six views to the activity's
 * single onViewClicked handler. The constructor does all the binding in one pass, and unbind
 * undoes it. unbind empties the activity fields, detaches the six click listeners and forgets the
 * activity. The binding is used once: a second unbind throws because target is already null, and
 * the listeners hold the activity until they are cleared.
 */
package com.bribeto.emall.module.ymzc;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;

/**
 * Binds one activity instance; create it after the layout is inflated and call unbind once when
 * the views are no longer needed.
 */
public class CreateNewLeaseOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private CreateNewLeaseOrderActivity target;

  /**
   * This field and the five below keep the views that got click listeners, so unbind can detach
   * exactly those listeners.
   */
  private View viewLoanAgreement;

  private View viewPayLayout;

  private View viewBizNameLayout;

  private View viewDepositLayoutSure;

  private View viewPostInfoLayout;

  private View viewPostInfoText;

  @UiThread
  public CreateNewLeaseOrderActivity_ViewBinding(final CreateNewLeaseOrderActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the failure message, so a broken id is easy to trace
    // to its field.
    target.createNewLeaseOrderLocation = Utils.findRequiredViewAsType(source, R.id.create_newLeaseOrder_location, "field 'createNewLeaseOrderLocation'", ImageView.class);
    target.createLeaseMsgPic = Utils.findRequiredViewAsType(source, R.id.create_lease_msg_pic, "field 'createLeaseMsgPic'", ImageView.class);
    target.createNewOrderProduct = Utils.findRequiredViewAsType(source, R.id.create_newOrder_product, "field 'createNewOrderProduct'", TextView.class);
    target.createNewOrderTime = Utils.findRequiredViewAsType(source, R.id.create_newOrder_time, "field 'createNewOrderTime'", TextView.class);
    target.createNewOrderRent = Utils.findRequiredViewAsType(source, R.id.create_newOrder_rent, "field 'createNewOrderRent'", TextView.class);
    target.createNewOrderType = Utils.findRequiredViewAsType(source, R.id.create_newOrder_type, "field 'createNewOrderType'", TextView.class);
    target.createNewOrderServiceBank = Utils.findRequiredViewAsType(source, R.id.create_newOrder_service_bank, "field 'createNewOrderServiceBank'", TextView.class);
    target.createNewOrderRepayTime = Utils.findRequiredViewAsType(source, R.id.create_newOrder_repay_time, "field 'createNewOrderRepayTime'", TextView.class);
    target.createNewOrderLoanAmount = Utils.findRequiredViewAsType(source, R.id.create_newOrder_loan_amount, "field 'createNewOrderLoanAmount'", TextView.class);
    target.createNewOrderBankLayout = Utils.findRequiredViewAsType(source, R.id.create_newOrder_bank_layout, "field 'createNewOrderBankLayout'", LinearLayout.class);
    target.createNewOrderDepositAmount = Utils.findRequiredViewAsType(source, R.id.create_newOrder_deposit_amount, "field 'createNewOrderDepositAmount'", TextView.class);
    target.createNewOrderDepositLayout = Utils.findRequiredViewAsType(source, R.id.create_newOrder_deposit_layout, "field 'createNewOrderDepositLayout'", LinearLayout.class);
    target.createNewOrderAgreementCheckbox = Utils.findRequiredViewAsType(source, R.id.create_newOrder_agreement_checkbox, "field 'createNewOrderAgreementCheckbox'", CheckBox.class);
    // This view is needed both as a field and as a click target, so it is found once as a plain
    // View and then cast for the field, which keeps the same instance for the listener.
    view = Utils.findRequiredView(source, R.id.create_newOrder_loan_agreement, "field 'createNewOrderLoanAgreement' and method 'onViewClicked'");
    target.createNewOrderLoanAgreement = Utils.castView(view, R.id.create_newOrder_loan_agreement, "field 'createNewOrderLoanAgreement'", TextView.class);
    viewLoanAgreement = view;
    // The debouncing listener ignores a rapid repeat tap, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the activity through the final constructor parameter,
        // which is why unbind must detach it to release the activity.
        target.onViewClicked(v);
      }
    });
    target.createNewOrderPayBalance = Utils.findRequiredViewAsType(source, R.id.create_newOrder_pay_balance, "field 'createNewOrderPayBalance'", TextView.class);
    // Same pattern as the loan agreement: a field cast to LinearLayout plus a click target.
    view = Utils.findRequiredView(source, R.id.create_newOrder_pay_layout, "field 'createNewOrderPayLayout' and method 'onViewClicked'");
    target.createNewOrderPayLayout = Utils.castView(view, R.id.create_newOrder_pay_layout, "field 'createNewOrderPayLayout'", LinearLayout.class);
    viewPayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.createNewOrderBizName = Utils.findRequiredViewAsType(source, R.id.create_newOrder_biz_name, "field 'createNewOrderBizName'", TextView.class);
    target.createNewOrderBizMobile = Utils.findRequiredViewAsType(source, R.id.create_newOrder_biz_mobile, "field 'createNewOrderBizMobile'", TextView.class);
    target.createNewOrderBizAddress = Utils.findRequiredViewAsType(source, R.id.create_newOrder_biz_address, "field 'createNewOrderBizAddress'", TextView.class);
    target.createNewOrderProductType = Utils.findRequiredViewAsType(source, R.id.create_newOrder_product_type, "field 'createNewOrderProductType'", TextView.class);
    target.createNewFirstRent = Utils.findRequiredViewAsType(source, R.id.create_new_first_rent, "field 'createNewFirstRent'", TextView.class);
    target.createNewFirstRentLayout = Utils.findRequiredViewAsType(source, R.id.create_new_first_rent_layout, "field 'createNewFirstRentLayout'", RelativeLayout.class);
    target.createNewOrderRentHint = Utils.findRequiredViewAsType(source, R.id.create_newOrder_rent_hint, "field 'createNewOrderRentHint'", TextView.class);
    target.createNewOrderTimeHint = Utils.findRequiredViewAsType(source, R.id.create_newOrder_time_hint, "field 'createNewOrderTimeHint'", TextView.class);
    target.createNewOrderPayfirstHint = Utils.findRequiredViewAsType(source, R.id.create_newOrder_payfirst_hint, "field 'createNewOrderPayfirstHint'", TextView.class);
    target.createNewOrderRisk = Utils.findRequiredViewAsType(source, R.id.create_newOrder_risk, "field 'createNewOrderRisk'", TextView.class);
    target.createNewOrderPayText = Utils.findRequiredViewAsType(source, R.id.create_newOrder_pay_text, "field 'createNewOrderPayText'", TextView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.createNewOrderNormalTypeLayout = Utils.findRequiredView(source, R.id.create_newOrder_normal_type_layout, "field 'createNewOrderNormalTypeLayout'");
    // Only a click target: no activity field receives this view, and it is kept in
    // viewBizNameLayout solely for unbind. The next three views follow the same pattern.
    view = Utils.findRequiredView(source, R.id.create_newOrder_bizname_layout, "method 'onViewClicked'");
    viewBizNameLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_newOrder_deposit_layout_sure, "method 'onViewClicked'");
    viewDepositLayoutSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_newOrder_post_info_layout, "method 'onViewClicked'");
    viewPostInfoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_newOrder_post_info_text, "method 'onViewClicked'");
    viewPostInfoText = view;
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
    // The local copy keeps the activity reachable for the field clearing below after the member is
    // nulled.
    CreateNewLeaseOrderActivity target = this.target;
    // A second call lands here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from using views of a layout that is being torn
    // down.
    target.createNewLeaseOrderLocation = null;
    target.createLeaseMsgPic = null;
    target.createNewOrderProduct = null;
    target.createNewOrderTime = null;
    target.createNewOrderRent = null;
    target.createNewOrderType = null;
    target.createNewOrderServiceBank = null;
    target.createNewOrderRepayTime = null;
    target.createNewOrderLoanAmount = null;
    target.createNewOrderBankLayout = null;
    target.createNewOrderDepositAmount = null;
    target.createNewOrderDepositLayout = null;
    target.createNewOrderAgreementCheckbox = null;
    target.createNewOrderLoanAgreement = null;
    target.createNewOrderPayBalance = null;
    target.createNewOrderPayLayout = null;
    target.createNewOrderBizName = null;
    target.createNewOrderBizMobile = null;
    target.createNewOrderBizAddress = null;
    target.createNewOrderProductType = null;
    target.createNewFirstRent = null;
    target.createNewFirstRentLayout = null;
    target.createNewOrderRentHint = null;
    target.createNewOrderTimeHint = null;
    target.createNewOrderPayfirstHint = null;
    target.createNewOrderRisk = null;
    target.createNewOrderPayText = null;
    target.createNewOrderNormalTypeLayout = null;

    // Detaching each listener before dropping the view breaks the view-to-listener-to-activity
    // reference chain.
    viewLoanAgreement.setOnClickListener(null);
    viewLoanAgreement = null;
    viewPayLayout.setOnClickListener(null);
    viewPayLayout = null;
    viewBizNameLayout.setOnClickListener(null);
    viewBizNameLayout = null;
    viewDepositLayoutSure.setOnClickListener(null);
    viewDepositLayoutSure = null;
    viewPostInfoLayout.setOnClickListener(null);
    viewPostInfoLayout = null;
    viewPostInfoText.setOnClickListener(null);
    viewPostInfoText = null;
  }
}
