/*
 * Connects ClassGoodsListActivity's view fields to views found under a given root view, and sends
 * clicks on five of those views to onViewClicked. The constructor looks up each id as required and
 * casts it to the field's type, and keeps the clickable views in its own fields. Unbind undoes
 * this by clearing the activity's fields and removing the listeners. Clicks go through
 * DebouncingOnClickListener, which suppresses rapid repeat clicks.
 */
package com.bribeto.emall.module.shoppingGuide;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassGoodsListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ClassGoodsListActivity target;

  /**
   * Views kept only so unbind can remove the listeners attached to them.
   */
  private View viewTvType1;

  private View viewLlType2;

  private View viewLlType3;

  private View viewIvShowModel;

  private View viewIvBack;

  @UiThread
  public ClassGoodsListActivity_ViewBinding(final ClassGoodsListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has the wrong type, and the message
    // names the field.
    target.ivTopActivity = Utils.findRequiredViewAsType(source, R.id.iv_top_activity, "field 'ivTopActivity'", ImageView.class);
    // A view that is both a field and a click target is looked up once, then cast for the field,
    // stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_type_1, "field 'tvType1' and method 'onViewClicked'");
    target.tvType1 = Utils.castView(view, R.id.tv_type_1, "field 'tvType1'", TextView.class);
    viewTvType1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type_2, "field 'tvType2'", TextView.class);
    target.ivType2Up = Utils.findRequiredViewAsType(source, R.id.iv_type_2_up, "field 'ivType2Up'", ImageView.class);
    target.ivType2Down = Utils.findRequiredViewAsType(source, R.id.iv_type_2_down, "field 'ivType2Down'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_type_2, "field 'llType2' and method 'onViewClicked'");
    target.llType2 = Utils.castView(view, R.id.ll_type_2, "field 'llType2'", LinearLayout.class);
    viewLlType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tv_type_3, "field 'tvType3'", TextView.class);
    target.ivType3Up = Utils.findRequiredViewAsType(source, R.id.iv_type_3_up, "field 'ivType3Up'", ImageView.class);
    target.ivType3Down = Utils.findRequiredViewAsType(source, R.id.iv_type_3_down, "field 'ivType3Down'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_type_3, "field 'llType3' and method 'onViewClicked'");
    target.llType3 = Utils.castView(view, R.id.ll_type_3, "field 'llType3'", LinearLayout.class);
    viewLlType3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_model, "field 'ivShowModel' and method 'onViewClicked'");
    target.ivShowModel = Utils.castView(view, R.id.iv_show_model, "field 'ivShowModel'", ImageView.class);
    viewIvShowModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'", RecyclerView.class);
    target.srlList = Utils.findRequiredViewAsType(source, R.id.srlList, "field 'srlList'", SmartRefreshLayout.class);
    target.rvGoodsGrid = Utils.findRequiredViewAsType(source, R.id.rv_goods_grid, "field 'rvGoodsGrid'", RecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    // The back button has no field in the activity; it only routes its clicks.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassGoodsListActivity target = this.target;
    // Calling unbind twice throws instead of failing on the already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the activity's references to the views; the null checks on srlList in
    // the activity rely on this.
    target.ivTopActivity = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.ivType2Up = null;
    target.ivType2Down = null;
    target.llType2 = null;
    target.tvType3 = null;
    target.ivType3Up = null;
    target.ivType3Down = null;
    target.llType3 = null;
    target.ivShowModel = null;
    target.rvGoodsList = null;
    target.srlList = null;
    target.rvGoodsGrid = null;
    target.toolbarTitle = null;
    target.llFilter = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    viewTvType1.setOnClickListener(null);
    viewTvType1 = null;
    viewLlType2.setOnClickListener(null);
    viewLlType2 = null;
    viewLlType3.setOnClickListener(null);
    viewLlType3 = null;
    viewIvShowModel.setOnClickListener(null);
    viewIvShowModel = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
