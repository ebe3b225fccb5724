package com.bribeto.emall.ymzw;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import static org.robolectric.Shadows.shadowOf;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.module.comm.CashierActivity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.wxapi.WXPayEntryActivity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.State;

/** What the ymzw tests share: a signed-in user of the store with the rentals, screens, taps. */
final class Rent {
    private Rent() {
    }

    /** The backend seeded anew and the user signed in, at the store (shop 1) that rents goods. */
    static BackendServer signIn(int uid) throws IOException {
        BackendServer server = AppHarness.backend();
        State.User u = server.state().user(uid);
        CommUtil.getInstance().saveLoginInfo(String.valueOf(uid), u.username, u.mobile);
        CommUtil.getInstance().setDefaultShopId(1);
        return server;
    }

    /** Starts the screen an intent names, as the system does. */
    static Activity open(Intent intent) throws ClassNotFoundException {
        return AppHarness.launch(intent).get();
    }

    static Activity open(Class<? extends Activity> screen, String orderSn) throws ClassNotFoundException {
        return open(new Intent(AppHarness.app(), screen).putExtra("order_sn", orderSn));
    }

    /** Waits until the view shows text; false when it never does. */
    static boolean shows(View root, String text) {
        return AppHarness.await(() -> AppHarness.texts(root).contains(text), 8000);
    }

    static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    /** Taps the shown text view that reads text (or the clickable view holding it). */
    static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows " + text + " in\n" + AppHarness.texts(root));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        AppHarness.await(() -> true, 0);
    }

    static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits until the app's last toast reads text. */
    static boolean toasts(String text) {
        return AppHarness.await(() -> text.equals(ShadowToast.getTextOfLatestToast()), 8000);
    }

    /** Pays at the cashier with WeChat, which answers as WXAPIFactory was told. */
    static void pay(Activity cashier) throws Exception {
        // The app ignores a tap closer than 1.5 s to the last one.
        Thread.sleep(1600);
        AppHarness.await(() -> true, 0);
        cashier.findViewById(com.bribeto.emall.R.id.pay_order_btu).performClick();
        open(started(WXPayEntryActivity.class));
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
        if (!toasts("付款已取消") || !unchanged.getAsBoolean()) throw new AssertionError("a cancelled payment changed the order");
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

    /** The last dialog's window, once it shows text. */
    static View dialog(String text) {
        AppHarness.await(() -> ShadowDialog.getLatestDialog() != null
                && AppHarness.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text), 8000);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The next screen the app started, of the given class (others are skipped). */
    static Intent started(Class<? extends Activity> screen) {
        Intent[] found = new Intent[1];
        // Screens are often started from a delayed post: the clock moves on while waiting.
        AppHarness.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (Intent i; (i = AppHarness.nextStarted()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        }, 8000);
        if (found[0] == null) throw new AssertionError(screen.getSimpleName() + " not started");
        return found[0];
    }
}
