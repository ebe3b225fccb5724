/*
 * Binds MyOrderRefundActivity's nine views by id and sends taps on the submit button through a
 * debouncing listener to the activity's onViewClicked. unbind then clears the fields and that
 * listener exactly once.
 */
package com.bribeto.emall.module.lzMall;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bribeto.emall.R;
import com.bribeto.emall.widget.CustomRoundAngleImageView;
import com.bribeto.emall.widget.EditTextView;

/**
 * ButterKnife.bind(activity) finds this class by the activity's class name plus "_ViewBinding" and
 * calls the constructor with the window's decor view as source.
 */
public class MyOrderRefundActivity_ViewBinding implements Unbinder {
    private MyOrderRefundActivity target;

    /**
     * Kept so unbind can remove the listener after btnSubmit in the activity has been nulled.
     */
    private View viewBtnSubmit;

    /**
     * Any id missing from source, or bound to a view of the wrong type, makes the Utils lookups
     * throw here, so the layout must contain all nine.
     */
    @UiThread
    public MyOrderRefundActivity_ViewBinding(final MyOrderRefundActivity target, View source) {
        this.target = target;

        View view;
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", CustomRoundAngleImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'tvGoodsMoney'", TextView.class);
        target.tvGoodsAttr = Utils.findRequiredViewAsType(source, R.id.tv_goods_attr, "field 'tvGoodsAttr'", TextView.class);
        target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
        target.etRefundMoney = Utils.findRequiredViewAsType(source, R.id.et_refund_money, "field 'etRefundMoney'", EditTextView.class);
        // One lookup serves both the btnSubmit field and the click binding, which is why the
        // description names both.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        viewBtnSubmit = view;
        // Extra taps are dropped until the current click has been dispatched, which keeps a double
        // tap from calling applyRefund twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llRefund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target before clearing anything makes a second call fail the guard with
        // IllegalStateException.
        MyOrderRefundActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvShopName = null;
        target.ivGoodsImage = null;
        target.tvGoodsName = null;
        target.tvGoodsMoney = null;
        target.tvGoodsAttr = null;
        target.tvGoodsNumber = null;
        target.etRefundMoney = null;
        target.btnSubmit = null;
        target.llRefund = null;

        // The listener captures target, so it is detached before the reference is dropped to avoid
        // the button keeping the activity reachable.
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
    }
}
