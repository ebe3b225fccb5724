package com.bribeto.emall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bribeto.emall.module.main.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import backend.BackendServer;

/**
 * The start (README, scripts/start.sh): runs the app as a phone would under Robolectric, against
 * the backend replacement, and saves a screenshot of each screen and tab under target/screens/.
 * Not a test: surefire does not pick it up by name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class StartApp {
    private int shots;

    @Test
    public void start() throws Exception {
        BackendServer server = AppHarness.backend();
        System.out.println("backend replacement at " + server.baseUrl());

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shot(splash, "splash");
        // The splash waits three seconds before it opens the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent next = AppHarness.nextStarted();
        Activity consent = AppHarness.launch(next).get();
        shot(consent, "consent");
        consent.findViewById(R.id.btn_confirm).performClick();

        Activity main = AppHarness.launch(AppHarness.nextStarted()).get();
        // The home tab asks for the location; the user allows it.
        AppHarness.await(() -> AppHarness.allowPermissions(main), 3000);
        int[] tabs = {R.id.tab_home, R.id.tab_material_circle, R.id.tab_cat, R.id.tab_cart, R.id.tab_mine};
        String[] names = {"main-home", "main-material-circle", "main-categories", "main-cart", "main-mine"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // Answers come back from the backend on other threads; give them time to arrive.
            AppHarness.await(() -> false, 1500);
            shot(main, names[i]);
        }
        // Whatever the tabs started on their own (e.g. the sign-in page for the cart).
        Intent started;
        while ((started = AppHarness.nextStarted()) != null) {
            if (started.getComponent() == null) {
                System.out.println("asked the system for " + started);
                continue;
            }
            Activity other = AppHarness.launch(started).get();
            AppHarness.await(() -> false, 1000);
            shot(other, other.getClass().getSimpleName());
        }
    }

    private void shot(Activity activity, String name) throws Exception {
        String file = String.format("%02d-%s", ++shots, name);
        AppHarness.screenshot(activity, file);
        View focus = activity.getWindow().getDecorView();
        System.out.println("screen " + file + ": " + activity.getClass().getName() + " (" + focus.getWidth() + "x" + focus.getHeight() + ")");
    }
}
