package com.bribeto.emall.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.utils.CommUtil;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.State;

/** What the shop and order tests share: a signed-in user at a store, screens, rows, taps. */
public final class Shops {
    private Shops() {
    }

    /** The backend seeded anew, the user signed in and the store shopId their current one. */
    public static State signIn(int uid, int shopId) throws Exception {
        State state = AppHarness.backend().state();
        State.User u = state.user(uid);
        CommUtil.getInstance().saveLoginInfo(String.valueOf(uid), u.username, u.mobile);
        CommUtil.getInstance().setDefaultShopId(shopId);
        // CommUtil.isDoubleClick ignores a tap within 1.5 s of the last one, across tests.
        java.lang.reflect.Field last = CommUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        return state;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        return (T) AppHarness.launch(intent).get();
    }

    public static boolean until(BooleanSupplier condition) {
        return AppHarness.await(condition, 8000);
    }

    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    public static boolean shows(View root, String text) {
        return until(() -> AppHarness.texts(root).contains(text));
    }

    /** The next screen started of that class (others started before it are passed over), or null. */
    public static Intent started(Class<?> cls) {
        Intent[] next = new Intent[1];
        return until(() -> (next[0] = AppHarness.nextStarted()) != null
                && next[0].getComponent().getClassName().equals(cls.getName())) ? next[0] : null;
    }

    /** A tap, then the main looper runs (a ButterKnife click ignores a second one until it does). */
    public static void tap(View view) {
        view.performClick();
        AppHarness.await(() -> true, 0);
    }

    /** The views of a list's row, once the list has it. */
    public static View row(RecyclerView list, int position) {
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static boolean toasted(String text) {
        return until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The dialog showing now that holds the view viewId. */
    public static Dialog dialogWith(int viewId) {
        Dialog[] found = new Dialog[1];
        until(() -> (found[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(viewId) != null).reduce((a, b) -> b).orElse(null)) != null);
        return found[0];
    }
}
