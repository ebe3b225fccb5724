package com.bribeto.emall.main;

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
import com.bribeto.emall.module.main.MainActivity;

import org.robolectric.Robolectric;

/** What the main module's tests share: the main screen opened as a user has it, pulls, fragments. */
final class MainScreens extends AppHarness {

    private MainScreens() {
    }

    /** The main screen with the location allowed, as the home tab asks for it. */
    static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> allowPermissions(main), 3000);
        return main;
    }

    /** Forgets the screens started so far. */
    static void clearStarted() {
        while (nextStarted() != null) {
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
        await(() -> true, 0);
    }

    /** The view of the activity's fragment of that class, once it is added. */
    static View fragmentView(FragmentActivity activity, Class<? extends Fragment> cls) {
        Fragment[] found = new Fragment[1];
        await(() -> (found[0] = activity.getSupportFragmentManager().getFragments().stream()
                .filter(cls::isInstance).findFirst().orElse(null)) != null && found[0].getView() != null, 3000);
        return found[0].getView();
    }
}
