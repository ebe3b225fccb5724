/*
 * Binds ReadContactDialogFragment's annotated fields to views found under a given root, and routes
 * four clickable views to its onViewClicked; ButterKnife.bind returns an instance of it as the
 * fragment's Unbinder. The constructor looks up each required id, and unbind reverses that work by
 * nulling the fields and detaching the listeners. The four listener views are kept here because
 * one of them, add_person_go_read_btu, has no field on the target.
 */
package com.bribeto.emall.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.bribeto.emall.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReadContactDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses it to detect a second call.
   */
  private ReadContactDialogFragment target;

  private View goIndexView;
  private View resetView;
  private View addView;
  private View readArguView;

  @UiThread
  public ReadContactDialogFragment_ViewBinding(final ReadContactDialogFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field when the id is missing or the view has the
    // wrong type, so the layout must contain every id listed here.
    target.addPersonPopFailText = Utils.findRequiredViewAsType(source, R.id.add_person_pop_fail_text, "field 'addPersonPopFailText'", TextView.class);
    // A view that is both a field and a click target is looked up once and then cast, so one
    // lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.add_person_pop_go_index, "field 'addPersonPopGoIndex' and method 'onViewClicked'");
    target.addPersonPopGoIndex = Utils.castView(view, R.id.add_person_pop_go_index, "field 'addPersonPopGoIndex'", LinearLayout.class);
    goIndexView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_person_reset_btu, "field 'addPersonResetBtu' and method 'onViewClicked'");
    target.addPersonResetBtu = Utils.castView(view, R.id.add_person_reset_btu, "field 'addPersonResetBtu'", TextView.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addPersonPopNoPermission = Utils.findRequiredViewAsType(source, R.id.add_person_pop_noPermission, "field 'addPersonPopNoPermission'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_person_pop_btu, "field 'addPersonPopBtu' and method 'onViewClicked'");
    target.addPersonPopBtu = Utils.castView(view, R.id.add_person_pop_btu, "field 'addPersonPopBtu'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addPersonPopHasPermission = Utils.findRequiredViewAsType(source, R.id.add_person_pop_hasPermission, "field 'addPersonPopHasPermission'", LinearLayout.class);
    target.addPersonPopMobile = Utils.findRequiredViewAsType(source, R.id.add_person_pop_mobile, "field 'addPersonPopMobile'", EditTextView.class);
    target.addPersonPopName = Utils.findRequiredViewAsType(source, R.id.add_person_pop_name, "field 'addPersonPopName'", EditTextView.class);
    target.addPersonPopMobile1 = Utils.findRequiredViewAsType(source, R.id.add_person_pop_mobile1, "field 'addPersonPopMobile1'", EditTextView.class);
    target.addPersonPopName1 = Utils.findRequiredViewAsType(source, R.id.add_person_pop_name1, "field 'addPersonPopName1'", EditTextView.class);
    // This id has no field on the fragment. Only its click listener is bound, and the view is kept
    // so that unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.add_person_go_read_btu, "method 'onViewClicked'");
    readArguView = view;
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
    ReadContactDialogFragment target = this.target;
    // A second unbind throws instead of silently succeeding, because target was nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addPersonPopFailText = null;
    target.addPersonPopGoIndex = null;
    target.addPersonResetBtu = null;
    target.addPersonPopNoPermission = null;
    target.addPersonPopBtu = null;
    target.addPersonPopHasPermission = null;
    target.addPersonPopMobile = null;
    target.addPersonPopName = null;
    target.addPersonPopMobile1 = null;
    target.addPersonPopName1 = null;

    // Removing the listeners drops the anonymous classes' references to the fragment, so views
    // that outlive the binding no longer reach it.
    goIndexView.setOnClickListener(null);
    goIndexView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    addView.setOnClickListener(null);
    addView = null;
    readArguView.setOnClickListener(null);
    readArguView = null;
  }
}
