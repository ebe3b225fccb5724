/*
 * Connects ChoosePayTypeActivity's annotated fields and click handler to the views under a given
 * root, and disconnects them again. The constructor looks up each view by id, casts it and assigns
 * it to the activity field. For six clickable views it also installs a DebouncingOnClickListener
 * that forwards to onViewClicked. Those six views are kept here so unbind can remove their
 * listeners after nulling the activity fields, and unbind may run only once.
 */
package com.bribeto.emall.module.lease;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;

public class ChoosePayTypeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as its already-cleared flag.
   */
  private ChoosePayTypeActivity target;

  /**
   * Kept only so unbind can detach the listener; btn_back, tv_zjd_argument and tv_shixin_argument
   * have no activity field at all.
   */
  private View btnBackView;

  private View tvMoreExtView;

  private View btnNextView;

  private View llAgreeView;

  private View tvZjdArgumentView;

  private View tvShixinArgumentView;

  @UiThread
  public ChoosePayTypeActivity_ViewBinding(final ChoosePayTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has another type, so the layout and the field types must agree.
    target.activityTitleTv = Utils.findRequiredViewAsType(source, R.id.activity_title_tv, "field 'activityTitleTv'", TextView.class);
    target.rvPayType = Utils.findRequiredViewAsType(source, R.id.rv_pay_type, "field 'rvPayType'", RecyclerView.class);
    target.tvTotalRentMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_rent_money, "field 'tvTotalRentMoney'", TextView.class);
    target.tvTotalRentMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_total_rent_money1, "field 'tvTotalRentMoney1'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, remembered
    // for unbind, then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_more_ext, "field 'tvMoreExt' and method 'onViewClicked'");
    target.tvMoreExt = Utils.castView(view, R.id.tv_more_ext, "field 'tvMoreExt'", TextView.class);
    tvMoreExtView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled on the main thread; onViewClicked then dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_agree, "field 'llAgree' and method 'onViewClicked'");
    target.llAgree = Utils.castView(view, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
    llAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRentMoneyTip = Utils.findRequiredViewAsType(source, R.id.tv_rent_money_tip, "field 'tvRentMoneyTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zjd_argument, "method 'onViewClicked'");
    tvZjdArgumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shixin_argument, "method 'onViewClicked'");
    tvShixinArgumentView = view;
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
    ChoosePayTypeActivity target = this.target;
    // A second unbind throws here instead of failing later on the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's bound fields are null, so using them from the activity throws
    // NullPointerException.
    target.activityTitleTv = null;
    target.rvPayType = null;
    target.tvTotalRentMoney = null;
    target.tvTotalRentMoney1 = null;
    target.tvMoreExt = null;
    target.btnNext = null;
    target.cbAgree = null;
    target.llAgree = null;
    target.tvRentMoneyTip = null;

    // Removing each listener drops that view's reference, through the anonymous listener, back to
    // the activity.
    tvMoreExtView.setOnClickListener(null);
    tvMoreExtView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    llAgreeView.setOnClickListener(null);
    llAgreeView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvZjdArgumentView.setOnClickListener(null);
    tvZjdArgumentView = null;
    tvShixinArgumentView.setOnClickListener(null);
    tvShixinArgumentView = null;
  }
}
