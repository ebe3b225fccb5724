package com.bribeto.emall.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.main.MainActivity;
import com.bribeto.emall.utils.CommUtil;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.State;

/** What the main module's tests share: the main screen opened as a user has it, started screens, pulls. */
final class MainScreens {

    private MainScreens() {
    }

    /** Signs in as a seeded user, as the login page leaves it. */
    static State.User signIn(State state, int uid) {
        State.User user = state.user(uid);
        CommUtil.getInstance().saveLoginInfo(String.valueOf(user.uid), user.username, user.mobile);
        return user;
    }

    /** The main screen with the location allowed, as the home tab asks for it. */
    static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHarness.await(() -> AppHarness.allowPermissions(main), 3000);
        return main;
    }

    static boolean shows(Activity activity, String text) {
        return AppHarness.await(() -> AppHarness.texts(activity.getWindow().getDecorView()).contains(text), 10000);
    }

    /** The first screen started of that class (others started before it are passed over), or null. */
    static Intent started(Class<?> cls) {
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
        }, 5000);
        return found[0];
    }

    /** Forgets the screens started so far. */
    static void clearStarted() {
        while (AppHarness.nextStarted() != null) {
        }
    }

    /** A user's drag upwards at the end of the content, which asks the refresh layout for more. */
    static void pullUp(View refreshLayout) {
        scrollToEnd(refreshLayout);
        long t = SystemClock.uptimeMillis();
        float x = refreshLayout.getWidth() / 2f;
        float y = refreshLayout.getHeight() / 2f;
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
        }
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, x, y - 600, 0));
    }

    private static void scrollToEnd(View view) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            }
        } else if (view instanceof NestedScrollView || view instanceof ScrollView) {
            view.scrollTo(0, 1 << 20);
        }
        if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                scrollToEnd(group.getChildAt(i));
            }
        }
        AppHarness.await(() -> true, 0);
    }

    /** The views of a list's rows, as laid out now. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppHarness.await(() -> list.findViewHolderForAdapterPosition(position) != null, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the confirm button of the confirmation dialog showing now. */
    static void confirm() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_btn_right) != null) {
                tap(dialog.findViewById(R.id.tv_btn_right));
                return;
            }
        }
        throw new AssertionError("no confirmation showing");
    }

    /** A tap, then the main looper runs (a ButterKnife click ignores a second one until it does). */
    static void tap(View view) {
        view.performClick();
        AppHarness.await(() -> true, 0);
    }

    /** Waits for a toast with that text. */
    static boolean toasted(String text) {
        return AppHarness.await(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    /** The view of the activity's fragment of that class, once it is added. */
    static View fragmentView(FragmentActivity activity, Class<? extends Fragment> cls) {
        Fragment[] found = new Fragment[1];
        AppHarness.await(() -> (found[0] = activity.getSupportFragmentManager().getFragments().stream()
                .filter(cls::isInstance).findFirst().orElse(null)) != null && found[0].getView() != null, 3000);
        return found[0].getView();
    }

    /**
     * Forgets the app's last tap (CommUtil.isDoubleClick ignores a tap within 1.5 s of the one
     * before, across screens); a test's first tap should not count as a double tap of the last test's.
     */
    static void forgetLastTap() throws ReflectiveOperationException {
        java.lang.reflect.Field last = CommUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    /** Waits until no loading dialog shows: the requests the screen made have been answered. */
    static boolean answered() {
        return AppHarness.await(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof com.bribeto.emall.widget.ProgressHUD && d.isShowing()), 5000);
    }
}
