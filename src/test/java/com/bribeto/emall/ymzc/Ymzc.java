package com.bribeto.emall.ymzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.utils.CommUtil;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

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
        boolean shown = AppHarness.await(() -> {
            String all = texts(a);
            for (String t : texts) {
                if (!all.contains(t)) return false;
            }
            return true;
        }, 10000);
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
        assertTrue("a dialog showing " + text, AppHarness.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && find(d.getWindow().getDecorView(), text) != null;
        }, 10000));
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for a toast with text. */
    static void toast(String text) {
        assertTrue("toast " + text + " (last: " + ShadowToast.getTextOfLatestToast() + ")",
                AppHarness.await(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    /** The next screen the app starts, which must be cls. */
    static Intent started(Class<?> cls) {
        Intent[] next = new Intent[1];
        AppHarness.await(() -> {
            Intent i;
            while ((i = AppHarness.nextStarted()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        }, 10000);
        assertNotNull(cls.getSimpleName() + " started", next[0]);
        return next[0];
    }

    static State.YmzcOrder order(BackendServer server, String orderSn) {
        for (State.YmzcOrder o : server.state().ymzc_orders) {
            if (o.order_sn.equals(orderSn)) return o;
        }
        throw new AssertionError("no order " + orderSn);
    }

    static void assertStatus(BackendServer server, String orderSn, int status) {
        assertTrue("order " + orderSn + " reaches status " + status,
                AppHarness.await(() -> order(server, orderSn).order_status == status, 10000));
        assertEquals(status, order(server, orderSn).order_status);
    }
}
