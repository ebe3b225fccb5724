package com.bribeto.emall.ymzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.wxapi.WXPayEntryActivity;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import backend.BackendServer;
import backend.State;

/** What the car-rental tests share: a signed-in user in a store, screens and their texts, taps. */
final class Ymzc {
    private Ymzc() {
    }

    /** The backend seeded anew, user uid signed in, the store page's default shop chosen. */
    static BackendServer signIn(int uid) throws IOException {
        BackendServer server = AppHarness.backend();
        State.User u = server.state().user(uid);
        CommUtil.getInstance().saveLoginInfo(String.valueOf(uid), u.username, u.mobile);
        CommUtil.getInstance().setDefaultShopId(u.shop_id);
        return server;
    }

    /**
     * Runs the main looper, its clock going on as time passes (delayed posts run), until the
     * condition holds or 10 s are up.
     */
    static boolean await(BooleanSupplier condition) {
        return AppHarness.await(() -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        }, 10000);
    }

    static <T extends Activity> T open(Class<T> cls, Object... extras) throws Exception {
        Intent intent = new Intent(AppHarness.app(), cls);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            Object v = extras[i + 1];
            if (v instanceof Integer) intent.putExtra((String) extras[i], (Integer) v);
            else intent.putExtra((String) extras[i], (String) v);
        }
        return open(intent);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws Exception {
        return (T) AppHarness.launch(intent).get();
    }

    static String texts(Activity a) {
        return AppHarness.texts(a.getWindow().getDecorView());
    }

    /** Waits until the screen shows every one of the texts. */
    static void shows(Activity a, String... texts) {
        boolean shown = await(() -> {
            String all = texts(a);
            for (String t : texts) {
                if (!all.contains(t)) return false;
            }
            return true;
        });
        assertTrue(a.getClass().getSimpleName() + " shows " + String.join(", ", texts) + " in:\n" + texts(a), shown);
    }

    /** The visible view under root that shows text. */
    static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the text as a user would: the nearest view around it that takes taps. */
    static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("a view showing " + text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        assertTrue(text + " can be tapped", v.isEnabled());
        v.performClick();
        AppHarness.await(() -> true, 0);
    }

    /** Taps a pay button after a user's pause: they ignore taps within 1.5 s of the last one. */
    static void pay(Activity a, String text) throws InterruptedException {
        Thread.sleep(1600);
        tap(a, text);
    }

    static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    static void tap(Activity a, int id) {
        assertTrue(a.getResources().getResourceEntryName(id) + " can be tapped", a.findViewById(id).isEnabled());
        a.findViewById(id).performClick();
        AppHarness.await(() -> true, 0);
    }

    /** The dialog on screen, once it shows text. */
    static Dialog dialog(String text) {
        assertTrue("a dialog showing " + text, await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && find(d.getWindow().getDecorView(), text) != null;
        }));
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for a toast with text. */
    static void toast(String text) {
        assertTrue("toast " + text + " (last: " + ShadowToast.getTextOfLatestToast() + ")",
                await(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }

    /** The next screen the app starts, which must be cls. */
    static Intent started(Class<?> cls) {
        return started(cls.getSimpleName(), i -> i.getComponent() != null
                && i.getComponent().getClassName().equals(cls.getName()));
    }

    /** The next intent the app starts that the test accepts. */
    static Intent started(String what, Predicate<Intent> test) {
        Intent[] next = new Intent[1];
        await(() -> {
            Intent i;
            while ((i = AppHarness.nextStarted()) != null) {
                if (test.test(i)) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        });
        assertNotNull(what + " started", next[0]);
        return next[0];
    }

    /** WeChat answers the payment the app asked for: its answer comes back through the app's entry screen. */
    static void weChatAnswers() throws Exception {
        open(started(WXPayEntryActivity.class));
    }

    static State.YmzcOrder order(BackendServer server, String orderSn) {
        for (State.YmzcOrder o : server.state().ymzc_orders) {
            if (o.order_sn.equals(orderSn)) return o;
        }
        throw new AssertionError("no order " + orderSn);
    }

    static void assertStatus(BackendServer server, String orderSn, int status) {
        assertTrue("order " + orderSn + " reaches status " + status,
                await(() -> order(server, orderSn).order_status == status));
        assertEquals(status, order(server, orderSn).order_status);
    }
}
