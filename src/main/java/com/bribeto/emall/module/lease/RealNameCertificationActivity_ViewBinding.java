/*
 * Connects the certification layout to the activity. Each required view is found by id and stored
 * in its field. Seven clickable views get a debounced listener that forwards to onViewClicked.
 * Those views are also kept here, so unbind can detach their listeners and drop the references.
 * The constructor throws if any id is missing or has the wrong type, so it needs the inflated
 * layout. unbind works once; a second call throws.
 */
package com.bribeto.emall.module.lease;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.bribeto.emall.widget.EditTextView;
import com.bribeto.emall.widget.RatioImageView;

public class RealNameCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private RealNameCertificationActivity target;

  /**
   * Each of these View fields exists only so unbind can remove that view's listener. They are set
   * in the constructor and nulled in unbind.
   */
  private View viewOtherPhone;

  private View viewOtherPhone2;

  private View viewGetCode;

  private View viewFrontCard;

  private View viewBackCard;

  private View viewLeasePhone;

  private View viewSubmit;

  @UiThread
  public RealNameCertificationActivity_ViewBinding(final RealNameCertificationActivity target,
      View source) {
    this.target = target;

    // Reused for every lookup that needs both a listener and, for some views, a field.
    View view;
    target.ivSfzFace = Utils.findRequiredViewAsType(source, R.id.ivSfzFace, "field 'ivSfzFace'", RatioImageView.class);
    target.ivSfzBack = Utils.findRequiredViewAsType(source, R.id.ivSfzBack, "field 'ivSfzBack'", RatioImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditTextView.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", EditTextView.class);
    target.etLeasePhone = Utils.findRequiredViewAsType(source, R.id.etLeasePhone, "field 'etLeasePhone'", EditTextView.class);
    // Found untyped first so the same View can take a listener. castView then checks that it
    // really is a Button.
    view = Utils.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btnGetCode, "field 'btnGetCode'", Button.class);
    viewGetCode = view;
    // The debouncing listener ignores a click that arrives before an earlier one has been handled.
    // A double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llOtherPhoneInfo = Utils.findRequiredViewAsType(source, R.id.llOtherPhoneInfo, "field 'llOtherPhoneInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvOtherPhone, "field 'tvOtherPhone' and method 'onViewClicked'");
    target.tvOtherPhone = Utils.castView(view, R.id.tvOtherPhone, "field 'tvOtherPhone'", TextView.class);
    viewOtherPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLeasePhone = Utils.findRequiredViewAsType(source, R.id.llLeasePhone, "field 'llLeasePhone'", LinearLayout.class);
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.etNewPhone, "field 'etNewPhone'", EditTextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditTextView.class);
    // Listener-only views: the activity has no field for them, so only this binding keeps a
    // reference.
    view = Utils.findRequiredView(source, R.id.rlFrontCard, "method 'onViewClicked'");
    viewFrontCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBackCard, "method 'onViewClicked'");
    viewBackCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLeasePhone, "method 'onViewClicked'");
    viewLeasePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOtherPhone2, "method 'onViewClicked'");
    viewOtherPhone2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit view is bound under the same id the activity's switch checks for submit.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    viewSubmit = view;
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
    RealNameCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views past unbind.
    target.ivSfzFace = null;
    target.ivSfzBack = null;
    target.etName = null;
    target.etIdCard = null;
    target.etLeasePhone = null;
    target.btnGetCode = null;
    target.llOtherPhoneInfo = null;
    target.tvOtherPhone = null;
    target.llLeasePhone = null;
    target.etNewPhone = null;
    target.etCode = null;

    // Each listener captures the activity, so removing it drops that reference from the view.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewOtherPhone.setOnClickListener(null);
    viewOtherPhone = null;
    viewFrontCard.setOnClickListener(null);
    viewFrontCard = null;
    viewBackCard.setOnClickListener(null);
    viewBackCard = null;
    viewLeasePhone.setOnClickListener(null);
    viewLeasePhone = null;
    viewOtherPhone2.setOnClickListener(null);
    viewOtherPhone2 = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
