/*
 * Connects the page's layout views to PrivilegeEscalationActivity. The constructor finds each
 * required view in source, assigns it to the activity's field, and gives three views debounced
 * click listeners that forward to onViewClicked. unbind reverses this: it clears the fields and
 * detaches the listeners. A missing or wrongly typed view makes the lookup throw, with the field
 * description in the message.
 */
package com.bribeto.emall.module.shoppingGuide;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bribeto.emall.R;

public class PrivilegeEscalationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null here to detect a repeated call.
   */
  private PrivilegeEscalationActivity target;

  /**
   * The three click views are kept so unbind can detach their listeners; the back and share views
   * have no activity field.
   */
  private View updateView;

  private View backView;

  private View shareView;

  @UiThread
  public PrivilegeEscalationActivity_ViewBinding(final PrivilegeEscalationActivity target,
      View source) {
    this.target = target;

    View view;
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvVipType = Utils.findRequiredViewAsType(source, R.id.tv_vip_type, "field 'tvVipType'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, 2131364066, "field 'tvTip'", TextView.class);
    target.tvUpTip = Utils.findRequiredViewAsType(source, R.id.tv_up_tip, "field 'tvUpTip'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    // btn_update is both a field and a click target, so it is looked up once, cast for the field,
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", ImageView.class);
    updateView = view;
    // Butter Knife's debouncing listener ignores further clicks until it is re-enabled on the main
    // thread, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTask = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'llTask'", LinearLayout.class);
    target.rvTaskList = Utils.findRequiredViewAsType(source, R.id.rv_task_list, "field 'rvTaskList'", RecyclerView.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    target.rvLevel = Utils.findRequiredViewAsType(source, R.id.rv_level, "field 'rvLevel'", RecyclerView.class);
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvGoodsList'", RecyclerView.class);
    target.flUser = Utils.findRequiredViewAsType(source, R.id.fl_user, "field 'flUser'", FrameLayout.class);
    target.flGoods = Utils.findRequiredViewAsType(source, R.id.fl_goods, "field 'flGoods'", FrameLayout.class);
    // Looked up only to attach the click listener; the activity keeps no field for it.
    view = Utils.findRequiredView(source, 2131362616, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131362559, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivilegeEscalationActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, activity callbacks that still run must check views for null, as the
    // refresh and header code does.
    target.srl = null;
    target.ivAvatar = null;
    target.ivVip = null;
    target.tvUserName = null;
    target.tvVipType = null;
    target.tvTip = null;
    target.tvUpTip = null;
    target.tvShare = null;
    target.btnUpdate = null;
    target.llTask = null;
    target.rvTaskList = null;
    target.rv1 = null;
    target.rv2 = null;
    target.rvLevel = null;
    target.rvGoodsList = null;
    target.flUser = null;
    target.flGoods = null;

    updateView.setOnClickListener(null);
    updateView = null;
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
