package com.bribeto.emall.ymzw;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import static org.robolectric.Shadows.shadowOf;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.module.comm.CashierActivity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** What the ymzw tests share: a signed-in user of the store with the rentals, the cashier, popups. */
final class Rent extends AppHarness {
    private Rent() {
    }

    /** The backend seeded anew and the user signed in, at the store (shop 1) that rents goods. */
    static BackendServer signIn(int uid) throws IOException {
        return signedIn(uid, 1);
    }

    /**
     * At the cashier the app opened (isFrom), WeChat's cancel leaves the order as it was
     * (unchanged), then a payment it answers as paid changes it (paid). Returns the cashier.
     */
    static Activity cancelThenPay(int isFrom, BooleanSupplier unchanged, BooleanSupplier paid) throws Exception {
        Intent toCashier = started(CashierActivity.class);
        if (toCashier.getIntExtra("isFrom", 0) != isFrom) throw new AssertionError("cashier isFrom " + toCashier.getExtras());
        Activity cashier = open(toCashier);
        pay(cashier);
        awaitToast("付款已取消");
        if (!unchanged.getAsBoolean()) throw new AssertionError("a cancelled payment changed the order");
        WXAPIFactory.setAnswer(BaseResp.ErrCode.ERR_OK, null);
        try {
            pay(cashier);
            if (!AppHarness.await(paid, 8000)) throw new AssertionError("the paid order did not change");
        } finally {
            WXAPIFactory.setAnswer(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        }
        return cashier;
    }

    /** What the last popup window shows. */
    static View popup() {
        AppHarness.await(() -> shadowOf(AppHarness.app()).getLatestPopupWindow() != null
                && shadowOf(AppHarness.app()).getLatestPopupWindow().isShowing(), 8000);
        return shadowOf(AppHarness.app()).getLatestPopupWindow().getContentView();
    }
}
