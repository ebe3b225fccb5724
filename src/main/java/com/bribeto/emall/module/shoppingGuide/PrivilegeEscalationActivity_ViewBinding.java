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

/**
 * Binds the activity's views and click handlers. unbind nulls every bound field, which is why the
 * activity checks srl and flUser for null.
 */
public class PrivilegeEscalationActivity_ViewBinding implements Unbinder {
  private PrivilegeEscalationActivity target;

  /**
   * The three click targets are kept so unbind can detach their listeners.
   */
  private View updateView;

  private View backView;

  private View shareView;

  @UiThread
  public PrivilegeEscalationActivity_ViewBinding(final PrivilegeEscalationActivity target,
      View source) {
    this.target = target;

    View view;
    target.srl = Utils.findRequiredViewAsType(source, 2131363588, "field 'srl'", SmartRefreshLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, 2131362672, "field 'ivAvatar'", CircleImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, 2131362779, "field 'ivVip'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, 2131364097, "field 'tvUserName'", TextView.class);
    target.tvVipType = Utils.findRequiredViewAsType(source, 2131364101, "field 'tvVipType'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, 2131364066, "field 'tvTip'", TextView.class);
    target.tvUpTip = Utils.findRequiredViewAsType(source, 2131364095, "field 'tvUpTip'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, 2131363997, "field 'tvShare'", TextView.class);
    // btnUpdate is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, 2131362134, "field 'btnUpdate' and method 'onViewClicked'");
    target.btnUpdate = Utils.castView(view, 2131362134, "field 'btnUpdate'", ImageView.class);
    updateView = view;
    // The debounced listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTask = Utils.findRequiredViewAsType(source, 2131363052, "field 'llTask'", LinearLayout.class);
    target.rvTaskList = Utils.findRequiredViewAsType(source, 2131363466, "field 'rvTaskList'", RecyclerView.class);
    target.rv1 = Utils.findRequiredViewAsType(source, 2131363409, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, 2131363410, "field 'rv2'", RecyclerView.class);
    target.rvLevel = Utils.findRequiredViewAsType(source, 2131363438, "field 'rvLevel'", RecyclerView.class);
    target.rvGoodsList = Utils.findRequiredViewAsType(source, 2131363431, "field 'rvGoodsList'", RecyclerView.class);
    target.flUser = Utils.findRequiredViewAsType(source, 2131362561, "field 'flUser'", FrameLayout.class);
    target.flGoods = Utils.findRequiredViewAsType(source, 2131362548, "field 'flGoods'", FrameLayout.class);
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
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are removed so these views stop referencing the activity.
    updateView.setOnClickListener(null);
    updateView = null;
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
