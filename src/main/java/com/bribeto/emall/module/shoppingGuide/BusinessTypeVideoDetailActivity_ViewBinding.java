/*
 * Connects the video detail activity to its layout. It stores the player and the like views on the
 * activity and sends taps on the like and share rows to onViewClicked through debouncing
 * listeners. unbind reverses this once and throws if called again.
 */
package com.bribeto.emall.module.shoppingGuide;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

public class BusinessTypeVideoDetailActivity_ViewBinding implements Unbinder {
  private BusinessTypeVideoDetailActivity activity;

  private View zanView;

  private View shareView;

  @UiThread
  public BusinessTypeVideoDetailActivity_ViewBinding(BusinessTypeVideoDetailActivity activity,
      View source) {
    this.activity = activity;
    activity.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", NormalGSYVideoPlayer.class);
    View view;
    // The like row is found once and used both as the ll_zan field and as a click target; zanView
    // keeps it so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_zan, "field 'll_zan' and method 'onViewClicked'");
    activity.ll_zan = Utils.castView(view, R.id.ll_zan, "field 'll_zan'", LinearLayout.class);
    zanView = view;
    // Debouncing drops rapid repeated taps, which matters here because the like tap has no login
    // check before calling the presenter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.iv_zan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'iv_zan'", ImageView.class);
    activity.tv_zan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tv_zan'", TextView.class);
    // The share row is only a click target, with no activity field, so shareView is the sole
    // reference kept to it.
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
    // Nulling the field after the check makes any second unbind throw.
    BusinessTypeVideoDetailActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    activity.videoPlayer = null;
    activity.ll_zan = null;
    activity.iv_zan = null;
    activity.tv_zan = null;
    // Detaching both listeners stops taps from calling onViewClicked after the activity's view
    // fields are null.
    zanView.setOnClickListener(null);
    zanView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
