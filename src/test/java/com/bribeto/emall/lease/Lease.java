package com.bribeto.emall.lease;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

/** What the lease tests share: a signed-in user, screens opened and tapped, texts awaited. */
final class Lease {
    private Lease() {
    }

    /** The backend seeded anew with the user signed in: 2 has a real-name record, cards, orders, a loan. */
    static BackendServer signIn(int uid) throws IOException {
        BackendServer server = AppHarness.backend();
        CommUtil.getInstance().saveLoginInfo(String.valueOf(uid), uid == 2 ? "李四" : "张三", "1380000000" + uid);
        CommUtil.getInstance().setDefaultShopId(2);
        return server;
    }

    static <T extends Activity> T open(Class<T> cls, Intent extras) throws Exception {
        Intent intent = new Intent(AppHarness.app(), cls);
        if (extras != null) intent.putExtras(extras);
        return AppHarness.<T>launch(intent).get();
    }

    /** The next screen the app asked to start, past the system's permission prompts. */
    static Intent next(Class<?> expected) {
        Intent[] next = new Intent[1];
        AppHarness.await(() -> {
            Intent i = AppHarness.nextStarted();
            while (i != null && i.getComponent() == null) i = AppHarness.nextStarted();
            next[0] = i;
            return i != null;
        }, 8000);
        assertTrue("nothing started", next[0] != null);
        assertTrue("started " + next[0].getComponent(), next[0].getComponent().getClassName().equals(expected.getName()));
        return next[0];
    }

    /** Starts the next screen the app asked for, which must be expected. */
    static <T extends Activity> T follow(Class<T> expected) throws Exception {
        return AppHarness.<T>launch(next(expected)).get();
    }

    static String texts(Activity a) {
        StringBuilder out = new StringBuilder(AppHarness.texts(a.getWindow().getDecorView()));
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) out.append(AppHarness.texts(d.getWindow().getDecorView()));
        }
        return out.toString();
    }

    /** Waits until the screen (or its open dialog) shows text. */
    static void await(Activity a, String text) {
        assertTrue("never showed " + text + " in\n" + texts(a), AppHarness.await(() -> texts(a).contains(text), 8000));
    }

    static void awaitToast(String text) {
        assertTrue("no toast " + text + ", last: " + ShadowToast.getTextOfLatestToast(),
                AppHarness.await(() -> text.equals(ShadowToast.getTextOfLatestToast()), 8000));
    }

    /** Taps the visible view showing text exactly, in the screen or its open dialog. */
    static void tap(Activity a, String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && find(d.getWindow().getDecorView(), text) != null) {
                tap(d.getWindow().getDecorView(), text);
                return;
            }
        }
        tap(a.getWindow().getDecorView(), text);
    }

    /** Taps the visible view showing text exactly under root. */
    static void tap(View root, String text) {
        View v = find(root, text);
        assertTrue("no " + text + " in\n" + AppHarness.texts(root), v != null);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static View find(View v, String text) {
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

    /** A screen's own field, for what the device or the screen holds but does not show. */
    static Object field(Object screen, String name) {
        try {
            java.lang.reflect.Field f = screen.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }
}
