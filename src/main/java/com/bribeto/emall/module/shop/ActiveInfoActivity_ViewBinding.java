/*
 * Connects ActiveInfoActivity's views and clicks in the ButterKnife binding pattern. The
 * constructor looks up each required view in source and stores it in the activity's fields. It
 * also attaches debounced listeners to the three clickable views, and each listener forwards to
 * onViewClicked. unbind reverses this by nulling the fields and detaching the listeners, and it
 * may run only once.
 */
package com.bribeto.emall.module.shop;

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

public class ActiveInfoActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; a null target marks the binding as already released.
   */
  private ActiveInfoActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners.
   */
  private View shopNameView;

  private View zanView;

  private View commentView;

  @UiThread
  public ActiveInfoActivity_ViewBinding(final ActiveInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an error naming the field when the id is missing or the view
    // has the wrong type.
    target.activeInfoRecyclerView = Utils.findRequiredViewAsType(source, R.id.active_info_recycler_view, "field 'activeInfoRecyclerView'", RecyclerView.class);
    target.activeInfoShopPic = Utils.findRequiredViewAsType(source, R.id.active_info_shop_pic, "field 'activeInfoShopPic'", ImageView.class);
    // The shop name is both a field and a click source, so it is found once and then cast instead
    // of being looked up twice.
    view = Utils.findRequiredView(source, R.id.active_info_shop_name, "field 'activeInfoShopName' and method 'onViewClicked'");
    target.activeInfoShopName = Utils.castView(view, R.id.active_info_shop_name, "field 'activeInfoShopName'", TextView.class);
    shopNameView = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after a previous one, which
    // prevents rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.activeInfoTime = Utils.findRequiredViewAsType(source, R.id.active_info_time, "field 'activeInfoTime'", TextView.class);
    target.activeInfoRead = Utils.findRequiredViewAsType(source, R.id.active_info_read, "field 'activeInfoRead'", TextView.class);
    target.activeInfoForward = Utils.findRequiredViewAsType(source, R.id.active_info_forward, "field 'activeInfoForward'", TextView.class);
    target.activeInfoZanNum = Utils.findRequiredViewAsType(source, R.id.active_info_zan_num, "field 'activeInfoZanNum'", TextView.class);
    target.activeImgRecyclerView = Utils.findRequiredViewAsType(source, R.id.active_img_recycler_view, "field 'activeImgRecyclerView'", RecyclerView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    // No field is bound to this view, only its click. Its raw id has to match the one in the
    // activity's @OnClick list for the switch to reach loadZans.
    view = Utils.findRequiredView(source, 2131363081, "method 'onViewClicked'");
    zanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onViewClicked'");
    commentView = view;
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
    ActiveInfoActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activeInfoRecyclerView = null;
    target.activeInfoShopPic = null;
    target.activeInfoShopName = null;
    target.activeInfoTime = null;
    target.activeInfoRead = null;
    target.activeInfoForward = null;
    target.activeInfoZanNum = null;
    target.activeImgRecyclerView = null;
    target.ivZan = null;

    // The anonymous listeners capture the activity, so detaching them stops these views from
    // holding onto it after unbinding.
    shopNameView.setOnClickListener(null);
    shopNameView = null;
    zanView.setOnClickListener(null);
    zanView = null;
    commentView.setOnClickListener(null);
    commentView = null;
  }
}
