/*
 * Binds the daily sign-in screen's views to the activity's fields and wires two clickable views to
 * its onViewClicked method, using ButterKnife's lookup helpers. The constructor must run on the UI
 * thread after the layout is inflated. Each lookup is required, so an absent id throws an
 * exception that names the field. unbind reverses this once: it nulls every bound field, detaches
 * both listeners and clears the target, so a second call throws.
 */
package com.bribeto.emall.module.lzMall;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.bribeto.emall.widget.ArcView;

public class DailySignInActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private DailySignInActivity target;

  /**
   * Kept only so unbind can detach the listener; these two views are not stored in the activity.
   */
  private View clickViewFirst;
  private View clickViewSecond;

  @UiThread
  public DailySignInActivity_ViewBinding(DailySignInActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.arcView1 = Utils.findRequiredViewAsType(source, R.id.arc_view_1, "field 'arcView1'", ArcView.class);
    target.arcView2 = Utils.findRequiredViewAsType(source, R.id.arc_view_2, "field 'arcView2'", ArcView.class);
    target.rvSignList = Utils.findRequiredViewAsType(source, R.id.rv_sign_list, "field 'rvSignList'", RecyclerView.class);
    target.rvTaskList = Utils.findRequiredViewAsType(source, R.id.rv_task_list, "field 'rvTaskList'", RecyclerView.class);
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'", RecyclerView.class);
    target.tvToatalJf = Utils.findRequiredViewAsType(source, R.id.tv_toatal_jf, "field 'tvToatalJf'", TextView.class);
    target.tvTodayJf = Utils.findRequiredViewAsType(source, R.id.tv_today_jf, "field 'tvTodayJf'", TextView.class);
    target.tvSignDay = Utils.findRequiredViewAsType(source, R.id.tv_sign_day, "field 'tvSignDay'", TextView.class);
    target.tvCompleteTask = Utils.findRequiredViewAsType(source, R.id.tv_complete_task, "field 'tvCompleteTask'", TextView.class);
    target.tvTotalTask = Utils.findRequiredViewAsType(source, R.id.tv_total_task, "field 'tvTotalTask'", TextView.class);
    clickViewFirst = Utils.findRequiredView(source, R.id.cl_next_back, "method 'onViewClicked'");
    // The debouncing listener ignores a rapid repeat tap, and both views call the same handler
    // with the tapped view as its argument.
    clickViewFirst.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    clickViewSecond = Utils.findRequiredView(source, R.id.iv_explain, "method 'onViewClicked'");
    clickViewSecond.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DailySignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.arcView1 = null;
    target.arcView2 = null;
    target.rvSignList = null;
    target.rvTaskList = null;
    target.rvGoodsList = null;
    target.tvToatalJf = null;
    target.tvTodayJf = null;
    target.tvSignDay = null;
    target.tvCompleteTask = null;
    target.tvTotalTask = null;

    // Removing the listeners drops the reference to the activity that they captured.
    clickViewFirst.setOnClickListener(null);
    clickViewFirst = null;
    clickViewSecond.setOnClickListener(null);
    clickViewSecond = null;
  }
}
