/*
 * Connects TopicActivity to its inflated layout: the constructor finds each view by id, casts it
 * to the field's type and stores it in the activity. It also gives the four tab containers and the
 * invitation image click listeners that forward to onViewClicked. Views that carry listeners are
 * also kept here so unbind can detach them. unbind nulls every view field in the activity, clears
 * those listeners and may run only once.
 */
package com.bribeto.emall.module.lzMall;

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
import com.bribeto.emall.widget.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TopicActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind call is detected.
   */
  private TopicActivity target;

  /**
   * Views with click listeners, held only so unbind can remove those listeners.
   */
  private View viewMallInvitation;

  private View viewType1;

  private View viewType2;

  private View viewType3;

  private View viewType4;

  @UiThread
  public TopicActivity_ViewBinding(TopicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error built from the quoted description when the id is
    // missing from the layout or the view has another type.
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
    target.ivType2Up = Utils.findRequiredViewAsType(source, R.id.iv_type2_up, "field 'ivType2Up'", ImageView.class);
    target.ivType2Down = Utils.findRequiredViewAsType(source, R.id.iv_type2_down, "field 'ivType2Down'", ImageView.class);
    target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'tvType3'", TextView.class);
    target.ivType3Up = Utils.findRequiredViewAsType(source, R.id.iv_type3_up, "field 'ivType3Up'", ImageView.class);
    target.ivType3Down = Utils.findRequiredViewAsType(source, R.id.iv_type3_down, "field 'ivType3Down'", ImageView.class);
    target.tvType4 = Utils.findRequiredViewAsType(source, R.id.tv_type4, "field 'tvType4'", TextView.class);
    target.ivType4Up = Utils.findRequiredViewAsType(source, R.id.iv_type4_up, "field 'ivType4Up'", ImageView.class);
    target.ivType4Down = Utils.findRequiredViewAsType(source, R.id.iv_type4_down, "field 'ivType4Down'", ImageView.class);
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'", RecyclerView.class);
    target.cvTopActivity = Utils.findRequiredViewAsType(source, R.id.cv_top_activity, "field 'cvTopActivity'", RecyclerView.class);
    // The invitation image is both a field and a click target, so it is looked up once, cast for
    // the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_mall_invitation, "field 'ivMallInvitation' and method 'onViewClicked'");
    target.ivMallInvitation = Utils.castView(view, R.id.iv_mall_invitation, "field 'ivMallInvitation'", ImageView.class);
    viewMallInvitation = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.llPage = Utils.findRequiredViewAsType(source, R.id.ll_page, "field 'llPage'", LinearLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    // The tab containers have no field; they are looked up only to carry clicks, and onViewClicked
    // tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_type1, "method 'onViewClicked'");
    viewType1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type2, "method 'onViewClicked'");
    viewType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type3, "method 'onViewClicked'");
    viewType3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type4, "method 'onViewClicked'");
    viewType4 = view;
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
    TopicActivity target = this.target;
    // Guards against a second call, which would otherwise reach listener views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType1 = null;
    target.tvType2 = null;
    target.ivType2Up = null;
    target.ivType2Down = null;
    target.tvType3 = null;
    target.ivType3Up = null;
    target.ivType3Down = null;
    target.tvType4 = null;
    target.ivType4Up = null;
    target.ivType4Down = null;
    target.rvGoodsList = null;
    target.cvTopActivity = null;
    target.ivMallInvitation = null;
    target.scrollView = null;
    target.llPage = null;
    target.srl = null;

    // Removing the listeners drops each view's reference back to the activity held by its
    // anonymous listener.
    viewMallInvitation.setOnClickListener(null);
    viewMallInvitation = null;
    viewType1.setOnClickListener(null);
    viewType1 = null;
    viewType2.setOnClickListener(null);
    viewType2 = null;
    viewType3.setOnClickListener(null);
    viewType3 = null;
    viewType4.setOnClickListener(null);
    viewType4 = null;
  }
}
