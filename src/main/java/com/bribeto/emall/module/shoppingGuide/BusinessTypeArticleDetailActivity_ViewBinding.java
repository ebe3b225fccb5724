/*
 * Connects the article detail activity to its layout. It finds each view field in the source view
 * and sends taps on the like and share rows to the activity's onViewClicked through debouncing
 * listeners. unbind reverses this once: it nulls the activity's fields and removes both listeners.
 */
package com.bribeto.emall.module.shoppingGuide;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;

public class BusinessTypeArticleDetailActivity_ViewBinding implements Unbinder {
  private BusinessTypeArticleDetailActivity activity;

  private View zanView;

  private View shareView;

  @UiThread
  public BusinessTypeArticleDetailActivity_ViewBinding(BusinessTypeArticleDetailActivity activity,
      View source) {
    this.activity = activity;
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    activity.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    activity.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    View view;
    // ll_zan is both a field and a click target, so it is looked up once, cast for the field, and
    // kept in zanView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_zan, "field 'll_zan' and method 'onViewClicked'");
    activity.ll_zan = Utils.castView(view, R.id.ll_zan, "field 'll_zan'", LinearLayout.class);
    zanView = view;
    // The debouncing listener drops rapid repeated taps, so one quick double tap does not send two
    // like requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.iv_zan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'iv_zan'", ImageView.class);
    activity.tv_zan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tv_zan'", TextView.class);
    // The share row has no activity field; shareView is the only reference kept to it, and unbind
    // needs it to remove the listener.
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the field into a local and then nulling it makes a second unbind throw rather than
    // run twice.
    BusinessTypeArticleDetailActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    activity.tvTitle = null;
    activity.tvTime = null;
    activity.tvMsg = null;
    activity.webView = null;
    activity.ll_zan = null;
    activity.iv_zan = null;
    activity.tv_zan = null;
    // Removing the listeners stops a late tap from calling onViewClicked on an activity whose
    // views are already null.
    zanView.setOnClickListener(null);
    zanView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
