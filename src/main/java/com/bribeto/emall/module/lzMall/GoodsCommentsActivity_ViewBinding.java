/*
 * Binds the comments screen's two tab buttons, list and refresh layout to the activity's fields,
 * and routes clicks on both buttons to its onViewClicked handler. Each button is looked up once
 * and serves both as the bound field and as the click source. That view is also kept here so
 * unbind can detach its listener. unbind must run once: it nulls the fields, removes both
 * listeners and clears the target, and a second call throws.
 */
package com.bribeto.emall.module.lzMall;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsCommentsActivity_ViewBinding implements Unbinder {
  private GoodsCommentsActivity target;

  private View clickViewAll;
  private View clickViewHaveImg;

  @UiThread
  public GoodsCommentsActivity_ViewBinding(GoodsCommentsActivity target, View source) {
    this.target = target;

    // Reused for each button: the view is looked up as required, then cast to RadioButton, and
    // either step fails with the field name if it does not match.
    View team;
    team = Utils.findRequiredView(source, R.id.rb_all, "field 'rbAll' and method 'onViewClicked'");
    target.rbAll = Utils.castView(team, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    clickViewAll = team;
    team.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    team = Utils.findRequiredView(source, R.id.rb_have_img, "field 'rbHaveImg' and method 'onViewClicked'");
    target.rbHaveImg = Utils.castView(team, R.id.rb_have_img, "field 'rbHaveImg'", RadioButton.class);
    clickViewHaveImg = team;
    team.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCommentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbAll = null;
    target.rbHaveImg = null;
    target.rvList = null;
    target.srl = null;

    // Detaching drops the reference to the activity that the listeners captured.
    clickViewAll.setOnClickListener(null);
    clickViewAll = null;
    clickViewHaveImg.setOnClickListener(null);
    clickViewHaveImg = null;
  }
}
