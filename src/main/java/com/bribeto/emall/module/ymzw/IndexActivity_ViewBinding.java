/*
 * Connects an IndexActivity to its layout. The constructor finds the recycler view and the
 * pay_record view in the given source view. It stores the recycler view in the activity and routes
 * clicks on pay_record to onViewClicked. unbind undoes both steps and can run only once.
 */
package com.bribeto.emall.module.ymzw;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;

public class IndexActivity_ViewBinding implements Unbinder {
  private IndexActivity target;

  /**
   * The pay_record view, kept only so unbind can detach the listener attached to it.
   */
  private View clickView;

  @UiThread
  public IndexActivity_ViewBinding(final IndexActivity target, View source) {
    this.target = target;

    View view;
    target.ymzcIndexRecyclerView = Utils.findRequiredViewAsType(source, R.id.ymzc_index_recycler_view, "field 'ymzcIndexRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pay_record, "method 'onViewClicked'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexActivity target = this.target;
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.ymzcIndexRecyclerView = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
