/*
 * Connects the fragment's view fields and click handler to its inflated layout. The constructor
 * looks up every required view by id and assigns it to the target, then wires the rank, more and
 * share buttons to onViewClicked through debouncing listeners. unbind reverses all of this, and
 * calling it twice throws IllegalStateException.
 */
package com.bribeto.emall.module.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.bribeto.emall.widget.ArcView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeRecommendFragment_ViewBinding implements Unbinder {
  private HomeRecommendFragment target;

  /**
   * The button views are kept so unbind can detach their listeners.
   */
  private View viewRank;

  private View viewShare;

  private View viewMore;

  @UiThread
  public HomeRecommendFragment_ViewBinding(final HomeRecommendFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or has another type; the description
    // names the field in that error.
    target.mainBanner = Utils.findRequiredViewAsType(source, R.id.main_banner, "field 'mainBanner'", Banner.class);
    target.mainSrl = Utils.findRequiredViewAsType(source, R.id.main_srl, "field 'mainSrl'", SmartRefreshLayout.class);
    target.recScrollView = Utils.findRequiredViewAsType(source, R.id.rec_scroll_view, "field 'recScrollView'", NestedScrollView.class);
    target.mainArcView = Utils.findRequiredViewAsType(source, R.id.main_arc_view, "field 'mainArcView'", ArcView.class);
    target.rvActivity = Utils.findRequiredViewAsType(source, R.id.rv_activity, "field 'rvActivity'", RecyclerView.class);
    target.rvMemberSale = Utils.findRequiredViewAsType(source, R.id.rv_member_sale, "field 'rvMemberSale'", RecyclerView.class);
    target.rvHomeRecommend = Utils.findRequiredViewAsType(source, R.id.rv_home_recommend, "field 'rvHomeRecommend'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_rank, "method 'onViewClicked'");
    viewRank = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so one tap starts at
    // most one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "method 'onViewClicked'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendFragment target = this.target;
    // A null target means unbind already ran, so a second call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, any later presenter callback finds no views; that is why the fragment
    // checks mainSrl and mainBanner for null.
    target.mainBanner = null;
    target.mainSrl = null;
    target.recScrollView = null;
    target.mainArcView = null;
    target.rvActivity = null;
    target.rvMemberSale = null;
    target.rvHomeRecommend = null;

    viewRank.setOnClickListener(null);
    viewRank = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
