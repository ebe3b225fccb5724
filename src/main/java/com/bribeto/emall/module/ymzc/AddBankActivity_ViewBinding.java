/*
 * Wires AddBankActivity to its layout. The constructor looks up six views under source by id and
 * stores them in the activity's fields. It also hooks five views so that each click on them is
 * forwarded to the single target.onViewClicked with the clicked view, which must then tell them
 * apart by id. clickView through clickView5 keep those views only so unbind can later detach their
 * listeners. Construction and unbind form a one-shot pair: unbind clears fields and listeners and
 * refuses a second call.
 */
package com.bribeto.emall.module.ymzc;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.bribeto.emall.widget.EditTextView;

public class AddBankActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how unbind detects that it is being called a second
   * time.
   */
  private AddBankActivity target;

  /**
   * Views that received a click listener, kept so unbind can remove it; btnGetCode is both an
   * activity field and clickView, while the other four have no activity field at all.
   */
  private View clickView;

  private View clickView2;

  private View clickView3;

  private View clickView4;

  private View clickView5;

  @UiThread
  public AddBankActivity_ViewBinding(final AddBankActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent under source or the
    // view has another type, so a layout change surfaces when the activity binds rather than at
    // first use.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.etCardNo = Utils.findRequiredViewAsType(source, R.id.etCardNo, "field 'etCardNo'", EditTextView.class);
    target.etCardPhone = Utils.findRequiredViewAsType(source, R.id.etCardPhone, "field 'etCardPhone'", EditTextView.class);
    target.etCardPhoneCode = Utils.findRequiredViewAsType(source, R.id.etCardPhoneCode, "field 'etCardPhoneCode'", EditTextView.class);
    target.addBankAgreeCheckbox = Utils.findRequiredViewAsType(source, R.id.add_bank_agree_checkbox, "field 'addBankAgreeCheckbox'", CheckBox.class);
    // btnGetCode is found once and used twice: it is cast into the activity field and given the
    // click forwarder, so the field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btnGetCode, "field 'btnGetCode'", Button.class);
    clickView = view;
    // The debouncing listener drops rapid repeat clicks; doClick passes the clicked view so
    // onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views get only a listener and no field, so the activity reaches them solely
    // through onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvMyBankList, "method 'onViewClicked'");
    clickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onViewClicked'");
    clickView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_bank_agree_text, "method 'onViewClicked'");
    clickView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_bank_agree_text1, "method 'onViewClicked'");
    clickView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so the remaining steps can still reach the
    // activity.
    AddBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.etCardNo = null;
    target.etCardPhone = null;
    target.etCardPhoneCode = null;
    target.addBankAgreeCheckbox = null;
    target.btnGetCode = null;

    // Each anonymous listener captures target, so leaving them set would keep the activity
    // reachable from its views after unbind.
    clickView.setOnClickListener(null);
    clickView = null;
    clickView2.setOnClickListener(null);
    clickView2 = null;
    clickView3.setOnClickListener(null);
    clickView3 = null;
    clickView4.setOnClickListener(null);
    clickView4 = null;
    clickView5.setOnClickListener(null);
    clickView5 = null;
  }
}
