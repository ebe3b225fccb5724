/*
 * Binds the credit-certification screen's views into fields of the activity and sends clicks on
 * five views to the activity's single onViewClicked handler. The constructor finds each required
 * view in the source tree, checks it against the field's type and assigns it. Views that also take
 * clicks are kept in this object's own fields, so unbind can detach their listeners later. unbind
 * clears every activity field and every listener, and a second call throws. The constructor must
 * run before unbind and is marked for the UI thread.
 */
package com.bribeto.emall.module.ymzw;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.bribeto.emall.widget.EditTextView;

public class CreditCertificationActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private CreditCertificationActivity target;

  /**
   * Kept apart from the typed activity field so unbind can still remove the listener after it has
   * nulled that field.
   */
  private View creditCertificationLeftPicView;

  private View creditCertificationRightPicView;

  private View creditCertificationBtuView;

  private View creditCertificationFirstClickView;

  private View creditCertificationSecondClickView;

  @UiThread
  public CreditCertificationActivity_ViewBinding(final CreditCertificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string is used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.credit_certification_left_pic, "field 'creditCertificationLeftPic' and method 'onViewClicked'");
    // castView fails with the field description if the found view is not an ImageView.
    target.creditCertificationLeftPic = Utils.castView(view, R.id.credit_certification_left_pic, "field 'creditCertificationLeftPic'", ImageView.class);
    creditCertificationLeftPicView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap cannot trigger the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click route passes the clicked view itself, so the activity tells them apart by
        // switching on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.credit_certification_right_pic, "field 'creditCertificationRightPic' and method 'onViewClicked'");
    target.creditCertificationRightPic = Utils.castView(view, R.id.credit_certification_right_pic, "field 'creditCertificationRightPic'", ImageView.class);
    creditCertificationRightPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handling are found and cast in one call and are not remembered here,
    // because unbind only needs to null their activity fields.
    target.creditCertificationCheckBox = Utils.findRequiredViewAsType(source, R.id.credit_certification_check_box, "field 'creditCertificationCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.credit_certification_btu, "field 'creditCertificationBtu' and method 'onViewClicked'");
    target.creditCertificationBtu = Utils.castView(view, R.id.credit_certification_btu, "field 'creditCertificationBtu'", Button.class);
    creditCertificationBtuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The activity field spelling with a lowercase "right" must match the field declared in the
    // activity, or this assignment will not compile.
    target.creditCertificationLeftTick = Utils.findRequiredViewAsType(source, R.id.credit_certification_left_tick, "field 'creditCertificationLeftTick'", ImageView.class);
    target.creditCertificationrightTick = Utils.findRequiredViewAsType(source, R.id.credit_certificationright_tick, "field 'creditCertificationrightTick'", ImageView.class);
    target.creditCertificationEditFaceName = Utils.findRequiredViewAsType(source, R.id.credit_certification_edit_face_name, "field 'creditCertificationEditFaceName'", EditTextView.class);
    target.creditCertificationEditFaceSex = Utils.findRequiredViewAsType(source, R.id.credit_certification_edit_face_sex, "field 'creditCertificationEditFaceSex'", EditTextView.class);
    target.creditCertificationEditFaceBirth = Utils.findRequiredViewAsType(source, R.id.credit_certification_edit_face_birth, "field 'creditCertificationEditFaceBirth'", EditTextView.class);
    target.creditCertificationEditFaceNationly = Utils.findRequiredViewAsType(source, R.id.credit_certification_edit_face_nationly, "field 'creditCertificationEditFaceNationly'", EditTextView.class);
    target.creditCertificationEditFaceIdNo = Utils.findRequiredViewAsType(source, R.id.credit_certification_edit_face_id_no, "field 'creditCertificationEditFaceIdNo'", EditTextView.class);
    target.creditCertificationEditFaceAddress = Utils.findRequiredViewAsType(source, R.id.credit_certification_edit_face_address, "field 'creditCertificationEditFaceAddress'", EditTextView.class);
    target.creditCertificationEditBackIssue = Utils.findRequiredViewAsType(source, R.id.credit_certification_edit_back_issue, "field 'creditCertificationEditBackIssue'", EditTextView.class);
    target.creditCertificationEditBackStartAndEnd = Utils.findRequiredViewAsType(source, R.id.credit_certification_edit_back_start_and_end, "field 'creditCertificationEditBackStartAndEnd'", EditTextView.class);
    target.creditCertificationEditMobile = Utils.findRequiredViewAsType(source, R.id.credit_certification_edit_mobile, "field 'creditCertificationEditMobile'", EditTextView.class);
    target.creditCertificationLeftAlpha = Utils.findRequiredViewAsType(source, R.id.credit_certification_left_alpha, "field 'creditCertificationLeftAlpha'", TextView.class);
    target.creditCertificationRightAlpha = Utils.findRequiredViewAsType(source, R.id.credit_certification_right_alpha, "field 'creditCertificationRightAlpha'", TextView.class);
    // Bound only for its click. No activity field receives this view, so this object's field is
    // the only reference used to unhook it.
    view = Utils.findRequiredView(source, 2131362293, "method 'onViewClicked'");
    creditCertificationFirstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The same pattern as the view above: a click-only binding, stored so its listener can be
    // removed.
    view = Utils.findRequiredView(source, 2131362292, "method 'onViewClicked'");
    creditCertificationSecondClickView = view;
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
    CreditCertificationActivity target = this.target;
    // Guards against unbinding twice, because the second call would otherwise touch views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard already sees null if a later call comes
    // in.
    this.target = null;

    // Dropping these references lets the views be collected together with the layout once the
    // activity is gone.
    target.creditCertificationLeftPic = null;
    target.creditCertificationRightPic = null;
    target.creditCertificationCheckBox = null;
    target.creditCertificationBtu = null;
    target.creditCertificationLeftTick = null;
    target.creditCertificationrightTick = null;
    target.creditCertificationEditFaceName = null;
    target.creditCertificationEditFaceSex = null;
    target.creditCertificationEditFaceBirth = null;
    target.creditCertificationEditFaceNationly = null;
    target.creditCertificationEditFaceIdNo = null;
    target.creditCertificationEditFaceAddress = null;
    target.creditCertificationEditBackIssue = null;
    target.creditCertificationEditBackStartAndEnd = null;
    target.creditCertificationEditMobile = null;
    target.creditCertificationLeftAlpha = null;
    target.creditCertificationRightAlpha = null;

    // Each listener is removed before its view reference is dropped, so the view no longer holds
    // the anonymous listener that captured the activity.
    creditCertificationLeftPicView.setOnClickListener(null);
    creditCertificationLeftPicView = null;
    creditCertificationRightPicView.setOnClickListener(null);
    creditCertificationRightPicView = null;
    creditCertificationBtuView.setOnClickListener(null);
    creditCertificationBtuView = null;
    creditCertificationFirstClickView.setOnClickListener(null);
    creditCertificationFirstClickView = null;
    creditCertificationSecondClickView.setOnClickListener(null);
    creditCertificationSecondClickView = null;
  }
}
