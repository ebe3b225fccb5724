package com.bribeto.emall.user;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.utils.CommUtil;

import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.State;

/** What the user module's tests share: signing in, typing, tapping and waiting on screens. */
public final class UserScreens {

    private UserScreens() {
    }

    public static State.User signIn(State state, int uid) {
        State.User user = state.user(uid);
        CommUtil.getInstance().saveLoginInfo(String.valueOf(uid), user.username, user.mobile);
        return user;
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Taps as a user would, a while after any earlier tap: the app drops taps that come within
     * 1.5 s of the last one (CommUtil.isDoubleClick), ButterKnife those of the same frame.
     */
    public static void tap(View view) {
        try {
            Field last = CommUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps the view under root that shows exactly text. */
    public static void tapText(View root, String text) {
        View view = withText(root, text);
        assertNotNull("a view showing " + text, view);
        tap(view);
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row view of position in the list listId of page, scrolled to. */
    public static View row(Activity page, int listId, int position) {
        RecyclerView list = page.findViewById(listId);
        list.scrollToPosition(position);
        await("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void await(String what, BooleanSupplier condition) {
        if (!AppHarness.await(condition, 10000)) {
            throw new AssertionError("timed out waiting for " + what);
        }
    }

    public static void awaitToast(String text) {
        await("toast " + text, () -> ShadowToast.showedToast(text));
    }

    /** Waits for the app to start an activity of cls, dropping the others it started before. */
    public static Intent started(Class<?> cls) {
        Intent[] found = new Intent[1];
        AppHarness.await(() -> {
            Intent next;
            while ((next = AppHarness.nextStarted()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        }, 10000);
        assertNotNull(cls.getSimpleName() + " started", found[0]);
        return found[0];
    }
}
