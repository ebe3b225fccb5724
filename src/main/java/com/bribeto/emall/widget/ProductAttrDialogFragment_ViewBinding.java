/*
 * Wires ProductAttrDialogFragment's annotated fields and click handler to an inflated layout. The
 * constructor looks up each required view by id and assigns it to the fragment, then routes five
 * buttons through debounced listeners to the one onViewClicked method. It keeps those button views
 * so unbind can detach their listeners. unbind then clears the fragment's view fields and
 * listeners, and a second call throws.
 */
package com.bribeto.emall.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;

public class ProductAttrDialogFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the binding as already cleared.
   */
  private ProductAttrDialogFragment target;

  /**
   * This and the four button fields below are kept only so unbind can remove their listeners.
   */
  private View closeView;

  private View joinCartView;

  private View payView;

  private View minusView;

  private View plusView;

  @UiThread
  public ProductAttrDialogFragment_ViewBinding(final ProductAttrDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or the view has another type; the quoted text names
    // the field in that error.
    target.attrPic = Utils.findRequiredViewAsType(source, R.id.attr_pic, "field 'attrPic'", ImageView.class);
    target.attrName = Utils.findRequiredViewAsType(source, R.id.attr_name, "field 'attrName'", TextView.class);
    target.attrPrice = Utils.findRequiredViewAsType(source, R.id.attr_price, "field 'attrPrice'", TextView.class);
    target.attrStock = Utils.findRequiredViewAsType(source, R.id.attr_stock, "field 'attrStock'", TextView.class);
    target.attrText = Utils.findRequiredViewAsType(source, R.id.attr_text, "field 'attrText'", TextView.class);
    target.attrRecyclerView = Utils.findRequiredViewAsType(source, R.id.attr_recyclerView, "field 'attrRecyclerView'", RecyclerView.class);
    target.attrNum = Utils.findRequiredViewAsType(source, R.id.attr_num, "field 'attrNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.attr_close, "method 'onViewClicked'");
    closeView = view;
    // The debouncing listener ignores a click that comes while an earlier one is still pending.
    // All five buttons share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.join_cart, "method 'onViewClicked'");
    joinCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay, "method 'onViewClicked'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.minus, "method 'onViewClicked'");
    minusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.plus, "method 'onViewClicked'");
    plusView = view;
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
    ProductAttrDialogFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later call hit the guard.
    this.target = null;

    target.attrPic = null;
    target.attrName = null;
    target.attrPrice = null;
    target.attrStock = null;
    target.attrText = null;
    target.attrRecyclerView = null;
    target.attrNum = null;

    // Detaching the listeners stops these views from holding the anonymous listeners, which refer
    // back to the fragment.
    closeView.setOnClickListener(null);
    closeView = null;
    joinCartView.setOnClickListener(null);
    joinCartView = null;
    payView.setOnClickListener(null);
    payView = null;
    minusView.setOnClickListener(null);
    minusView = null;
    plusView.setOnClickListener(null);
    plusView = null;
  }
}
