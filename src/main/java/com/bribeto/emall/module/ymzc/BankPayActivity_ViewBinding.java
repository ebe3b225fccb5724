/*
 * Wires the bank payment screen's views for ButterKnife. The constructor looks up each required
 * view by id and casts it into the activity's fields. For the add-card link, pay button, card row
 * and get-code button, it also installs a click listener that calls onViewClicked. Those four
 * views are kept in their own fields so unbind can detach the listeners, and unbind nulls every
 * field it set so the activity can be released. A binding may be unbound only once.
 */
package com.bribeto.emall.module.ymzc;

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
import com.bribeto.emall.widget.EditTextView;

public class BankPayActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target marks the bindings as cleared.
     */
    private BankPayActivity target;

    private View addBankView;

    private View btnPayView;

    private View tvBankNoView;

    private View btnGetCodeView;

    @UiThread
    public BankPayActivity_ViewBinding(final BankPayActivity target, View source) {
        this.target = target;

        View view;
        target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        // findRequiredView fails with the given description if the id is missing from the layout.
        // castView checks the type as a separate step because the same view also gets a listener.
        view = Utils.findRequiredView(source, R.id.addBank, "field 'addBank' and method 'onViewClicked'");
        target.addBank = Utils.castView(view, R.id.addBank, "field 'addBank'", TextView.class);
        addBankView = view;
        // The debouncing listener ignores further clicks until the current one has been
        // dispatched, so a quick double tap does not start two screens or two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llHaveBank = Utils.findRequiredViewAsType(source, R.id.llHaveBank, "field 'llHaveBank'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
        btnPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBankNo, "field 'tvBankNo' and method 'onViewClicked'");
        target.tvBankNo = Utils.castView(view, R.id.tvBankNo, "field 'tvBankNo'", TextView.class);
        tvBankNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvPhoneNo = Utils.findRequiredViewAsType(source, R.id.tv_phone_no, "field 'tvPhoneNo'", TextView.class);
        target.etCardPhoneCode = Utils.findRequiredViewAsType(source, R.id.etCardPhoneCode, "field 'etCardPhoneCode'", EditTextView.class);
        // This is a raw id with no R constant; the activity's onViewClicked switches on the same
        // number to send the SMS code.
        view = Utils.findRequiredView(source, 2131362098, "field 'btnGetCode' and method 'onViewClicked'");
        target.btnGetCode = Utils.castView(view, 2131362098, "field 'btnGetCode'", Button.class);
        btnGetCodeView = view;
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
        BankPayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because target is cleared before the fields, a second unbind fails at the check above.
        this.target = null;

        target.tvOrderSn = null;
        target.tvMoney = null;
        target.addBank = null;
        target.llHaveBank = null;
        target.btnPay = null;
        target.tvBankNo = null;
        target.tvPhoneNo = null;
        target.etCardPhoneCode = null;
        target.btnGetCode = null;

        // Listeners are removed before the view references are dropped, so a late click cannot
        // reach the released activity.
        addBankView.setOnClickListener(null);
        addBankView = null;
        btnPayView.setOnClickListener(null);
        btnPayView = null;
        tvBankNoView.setOnClickListener(null);
        tvBankNoView = null;
        btnGetCodeView.setOnClickListener(null);
        btnGetCodeView = null;

    }
}
