/*
 * Connects HotSellRankFragment's bound fields to the views with matching ids inside the root view.
 * It also routes clicks on the first tab's text and the two sortable tab layouts to the fragment's
 * onViewClicked. unbind undoes both steps and may be called only once per binding; a second call
 * throws.
 */
package com.bribeto.emall.module.shoppingGuide.fragment;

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

public class HotSellRankFragment_ViewBinding implements Unbinder {
  private HotSellRankFragment target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners.
   */
  private View tvType1View;
  private View llType2View;
  private View llType3View;

  @UiThread
  public HotSellRankFragment_ViewBinding(final HotSellRankFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent from the layout, so a
    // missing view fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_type_1, "field 'tvType1' and method 'onViewClicked'");
    target.tvType1 = Utils.castView(view, R.id.tv_type_1, "field 'tvType1'", TextView.class);
    tvType1View = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before passing the view on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in a single call.
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type_2, "field 'tvType2'", TextView.class);
    target.ivType2Up = Utils.findRequiredViewAsType(source, R.id.iv_type_2_up, "field 'ivType2Up'", ImageView.class);
    target.ivType2Down = Utils.findRequiredViewAsType(source, R.id.iv_type_2_down, "field 'ivType2Down'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_type_2, "field 'llType2' and method 'onViewClicked'");
    target.llType2 = Utils.castView(view, R.id.ll_type_2, "field 'llType2'", LinearLayout.class);
    llType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tv_type_3, "field 'tvType3'", TextView.class);
    target.ivType3Up = Utils.findRequiredViewAsType(source, R.id.iv_type_3_up, "field 'ivType3Up'", ImageView.class);
    target.ivType3Down = Utils.findRequiredViewAsType(source, R.id.iv_type_3_down, "field 'ivType3Down'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_type_3, "field 'llType3' and method 'onViewClicked'");
    target.llType3 = Utils.castView(view, R.id.ll_type_3, "field 'llType3'", LinearLayout.class);
    llType3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotSellRankFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the fragment's srl null checks in showLoading, hideLoading and
    // showEmpty keep late callbacks from touching removed views.
    target.tvType1 = null;
    target.tvType2 = null;
    target.ivType2Up = null;
    target.ivType2Down = null;
    target.llType2 = null;
    target.tvType3 = null;
    target.ivType3Up = null;
    target.ivType3Down = null;
    target.llType3 = null;
    target.rvGoodsList = null;
    target.srl = null;

    // Removing the listeners drops the views' references back to the fragment through target.
    tvType1View.setOnClickListener(null);
    tvType1View = null;
    llType2View.setOnClickListener(null);
    llType2View = null;
    llType3View.setOnClickListener(null);
    llType3View = null;
  }
}
