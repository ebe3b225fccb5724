/*
 * Binds the order-detail screen's views into a MyOrderDetailActivity's fields and sends taps on
 * its clickable views to the activity's single onViewClicked(View) handler. The constructor looks
 * up each view in source by id, casts it to the field's type and stores it on the target. Views
 * that take clicks are also kept in this object's own fields, so unbind can detach their listeners
 * after the activity's references are gone. The constructor runs once per inflated layout and
 * unbind at most once afterwards; a second unbind throws.
 */
package com.bribeto.emall.module.lzMall;

import android.view.View;
import android.widget.Button;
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
import com.bribeto.emall.widget.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the activity and the clickable views between construction and unbind, so one instance
 * serves exactly one bind/unbind cycle.
 */
public class MyOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards is what marks the bindings as
     * cleared.
     */
    private MyOrderDetailActivity target;

    /**
     * References to every view that receives a click listener, kept apart from the activity's
     * fields so unbind can still reach them after nulling those fields.
     */
    private View viewIvService;
    private View viewBtnApplyCancelOrder;
    private View viewBtnCancelOrder;
    private View viewBtnGoPay;
    private View viewBtnConfirmReceipt;
    private View viewBtnComment;
    private View viewTvThCode;
    private View viewTvLinkJs;
    private View viewTvNav;
    private View viewTvThCode1;
    private View viewTvShopName;
    /**
     * These two views get a listener but no activity field, so this object holds the only
     * reference unbind uses to detach them.
     */
    private View firstMethodOnlyView;
    private View secondMethodOnlyView;

    /**
     * Every lookup goes through ButterKnife's Utils, which throws instead of returning null when
     * an id is absent from source or the view has another type. A layout lacking any of these ids
     * therefore fails here, with the quoted description naming the field or method in the error.
     */
    @UiThread
    public MyOrderDetailActivity_ViewBinding(final MyOrderDetailActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view, so a single lookup feeds both the cast
        // into the activity field and the listener setup.
        View view;
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.tvOrderStatusTip = Utils.findRequiredViewAsType(source, R.id.tv_order_status_tip, "field 'tvOrderStatusTip'", TextView.class);
        target.tvDeliveryType = Utils.findRequiredViewAsType(source, R.id.tv_delivery_type, "field 'tvDeliveryType'", TextView.class);
        target.tvDeliveryUser = Utils.findRequiredViewAsType(source, R.id.tv_delivery_user, "field 'tvDeliveryUser'", TextView.class);
        target.tvDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address, "field 'tvDeliveryAddress'", TextView.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        target.rvOrderInfoList = Utils.findRequiredViewAsType(source, R.id.rv_order_info_list, "field 'rvOrderInfoList'", RecyclerView.class);
        target.rvRecommendGoods = Utils.findRequiredViewAsType(source, R.id.rv_recommend_goods, "field 'rvRecommendGoods'", RecyclerView.class);
        // Given as a raw numeric id rather than an R.id constant; the view with that id must still
        // exist in source and be a LinearLayout.
        target.llBottom = Utils.findRequiredViewAsType(source, 2131362825, "field 'llBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_service, "field 'ivService' and method 'onViewClicked'");
        // castView checks the type of the already-found view, so ivService must be a LinearLayout
        // in the layout or binding throws.
        target.ivService = Utils.castView(view, R.id.iv_service, "field 'ivService'", LinearLayout.class);
        viewIvService = view;
        // ButterKnife's DebouncingOnClickListener drops further clicks until the current one has
        // been dispatched, so a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener passes the tapped view itself, so onViewClicked has to tell the
                // buttons apart by v.getId().
                target.onViewClicked(v);
            }
        });
        target.tvRealPayment = Utils.findRequiredViewAsType(source, R.id.tv_real_payment, "field 'tvRealPayment'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_apply_cancel_order, "field 'btnApplyCancelOrder' and method 'onViewClicked'");
        target.btnApplyCancelOrder = Utils.castView(view, R.id.btn_apply_cancel_order, "field 'btnApplyCancelOrder'", Button.class);
        viewBtnApplyCancelOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel_order, "field 'btnCancelOrder' and method 'onViewClicked'");
        target.btnCancelOrder = Utils.castView(view, R.id.btn_cancel_order, "field 'btnCancelOrder'", Button.class);
        viewBtnCancelOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_go_pay, "field 'btnGoPay' and method 'onViewClicked'");
        target.btnGoPay = Utils.castView(view, R.id.btn_go_pay, "field 'btnGoPay'", Button.class);
        viewBtnGoPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm_receipt, "field 'btnConfirmReceipt' and method 'onViewClicked'");
        target.btnConfirmReceipt = Utils.castView(view, R.id.btn_confirm_receipt, "field 'btnConfirmReceipt'", Button.class);
        viewBtnConfirmReceipt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_comment, "field 'btnComment' and method 'onViewClicked'");
        target.btnComment = Utils.castView(view, R.id.btn_comment, "field 'btnComment'", Button.class);
        viewBtnComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_th_code, "field 'tvThCode' and method 'onViewClicked'");
        target.tvThCode = Utils.castView(view, R.id.tv_th_code, "field 'tvThCode'", TextView.class);
        viewTvThCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_link_js, "field 'tvLinkJs' and method 'onViewClicked'");
        target.tvLinkJs = Utils.castView(view, R.id.tv_link_js, "field 'tvLinkJs'", TextView.class);
        viewTvLinkJs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_nav, "field 'tvNav' and method 'onViewClicked'");
        target.tvNav = Utils.castView(view, R.id.tv_nav, "field 'tvNav'", TextView.class);
        viewTvNav = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_th_code1, "field 'tvThCode1' and method 'onViewClicked'");
        target.tvThCode1 = Utils.castView(view, R.id.tv_th_code1, "field 'tvThCode1'", TextView.class);
        viewTvThCode1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName' and method 'onViewClicked'");
        target.tvShopName = Utils.castView(view, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        viewTvShopName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTagDaiGou = Utils.findRequiredViewAsType(source, R.id.tv_tag_dai_gou, "field 'tvTagDaiGou'", TextView.class);
        target.rvMoneyList = Utils.findRequiredViewAsType(source, R.id.rv_money_list, "field 'rvMoneyList'", RecyclerView.class);
        target.ivExt = Utils.findRequiredViewAsType(source, R.id.iv_ext, "field 'ivExt'", ImageView.class);
        target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", RoundedImageView.class);
        // Bound only for its click: the description names just the method, so a missing id is
        // reported against onViewClicked rather than a field.
        view = Utils.findRequiredView(source, 2131362942, "method 'onViewClicked'");
        firstMethodOnlyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131362950, "method 'onViewClicked'");
        secondMethodOnlyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Reads and nulls target first, so a repeated call hits the guard and throws
     * IllegalStateException instead of clearing things twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        MyOrderDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, any code in the activity that touches these fields sees null, so view access
        // must not outlive unbind.
        target.tvOrderStatus = null;
        target.tvOrderStatusTip = null;
        target.tvDeliveryType = null;
        target.tvDeliveryUser = null;
        target.tvDeliveryAddress = null;
        target.rvGoods = null;
        target.rvOrderInfoList = null;
        target.rvRecommendGoods = null;
        target.llBottom = null;
        target.ivService = null;
        target.tvRealPayment = null;
        target.btnApplyCancelOrder = null;
        target.btnCancelOrder = null;
        target.btnGoPay = null;
        target.btnConfirmReceipt = null;
        target.srl = null;
        target.btnComment = null;
        target.tvDeliveryTime = null;
        target.ivRight = null;
        target.tvThCode = null;
        target.tvLinkJs = null;
        target.tvNav = null;
        target.tvThCode1 = null;
        target.tvShopName = null;
        target.tvTagDaiGou = null;
        target.rvMoneyList = null;
        target.ivExt = null;
        target.ivShopLogo = null;

        // Each anonymous listener captures target, so removing it keeps a view that stays alive
        // from holding the activity; the view reference is then dropped as well.
        viewIvService.setOnClickListener(null);
        viewIvService = null;
        viewBtnApplyCancelOrder.setOnClickListener(null);
        viewBtnApplyCancelOrder = null;
        viewBtnCancelOrder.setOnClickListener(null);
        viewBtnCancelOrder = null;
        viewBtnGoPay.setOnClickListener(null);
        viewBtnGoPay = null;
        viewBtnConfirmReceipt.setOnClickListener(null);
        viewBtnConfirmReceipt = null;
        viewBtnComment.setOnClickListener(null);
        viewBtnComment = null;
        viewTvThCode.setOnClickListener(null);
        viewTvThCode = null;
        viewTvLinkJs.setOnClickListener(null);
        viewTvLinkJs = null;
        viewTvNav.setOnClickListener(null);
        viewTvNav = null;
        viewTvThCode1.setOnClickListener(null);
        viewTvThCode1 = null;
        viewTvShopName.setOnClickListener(null);
        viewTvShopName = null;
        // The two id-only views are cleared the same way, since no activity field points at them.
        firstMethodOnlyView.setOnClickListener(null);
        firstMethodOnlyView = null;
        secondMethodOnlyView.setOnClickListener(null);
        secondMethodOnlyView = null;
    }
}
