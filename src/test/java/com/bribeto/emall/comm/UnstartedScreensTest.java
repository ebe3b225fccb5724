/*
 * Drives two screens directly instead of through the app's navigation: the crash screen is
 * launched with an errorInfo extra, and the zoom preview fragment is attached to a plain
 * FragmentActivity. Each test gets a freshly seeded backend from setUp, and the zoom test takes
 * its picture URL from it. The crash test checks that back leaves the screen open and that the
 * restart button starts SplashActivity with a cleared task. The zoom test waits for the server's
 * picture to replace the placeholder, then checks that release empties the PhotoView.
 */
package com.bribeto.emall.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.PreViewInfo;
import com.bribeto.emall.module.comm.CommCatchActivity;
import com.bribeto.emall.module.comm.fragment.ZoomMediaPreviewFragment;
import com.bribeto.emall.module.main.SplashActivity;
import com.bribeto.emall.utils.ZoomMediaUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;
import uk.co.senab2.photoview2.PhotoView;

/** Screens nothing in the app starts: the crash screen and the zoomable image page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnstartedScreensTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.backend();
    }

    @Test
    public void theCrashScreenCannotBeLeftButRestartsTheApp() throws Exception {
        // The errorInfo extra carries the error text, and the scroll_error details view stays
        // hidden until asked for.
        Intent crash = new Intent(AppHarness.app(), CommCatchActivity.class).putExtra("errorInfo", "java.lang.IllegalStateException");
        Activity screen = AppHarness.launch(crash).get();
        assertTrue(AppHarness.texts(screen.getWindow().getDecorView()).contains("很抱歉，程序出现了异常"));
        assertFalse(screen.findViewById(R.id.scroll_error).isShown());
        AppHarness.screenshot(screen, "crash");

        // Back is swallowed, so the screen stays open and the restart button is the only way out.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.tv_restart).performClick();
        Intent relaunch = AppHarness.nextStarted();
        assertEquals(SplashActivity.class.getName(), relaunch.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK makes the splash start in a new, empty task instead of on top
        // of the crash screen.
        assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void theZoomPageShowsItsPictureAndLetsItGoWhenReleased() throws Exception {
        // The loader has to be set up before the fragment asks it for the picture.
        ZoomMediaUtil.initLoader();
        ZoomMediaPreviewFragment page = new ZoomMediaPreviewFragment();
        Bundle args = new Bundle();
        // The key the preview library hands each page its picture under.
        args.putParcelable("key_item", new PreViewInfo(server.img("goods_101")));
        page.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        // Child 0 of the page's root is the PhotoView; child 1 is a view that must be GONE once
        // loading has finished.
        PhotoView photo = (PhotoView) ((ViewGroup) page.requireView()).getChildAt(0);
        // The server's picture (120 px), not the 48 px placeholder shown when loading fails.
        assertTrue(AppHarness.await(() -> photo.getDrawable() != null && photo.getDrawable().getIntrinsicWidth() == 120, 10000));
        assertEquals(View.GONE, ((ViewGroup) page.requireView()).getChildAt(1).getVisibility());
        AppHarness.screenshot(host, "zoom_preview");

        page.release();
        // After release the PhotoView no longer holds the drawable it showed.
        assertNull(photo.getDrawable());
    }
}
