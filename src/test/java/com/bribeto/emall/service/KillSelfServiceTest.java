/*
 * Checks the relaunch service started with a package name and a 1500 ms delay. Until the delay has
 * passed on the main looper, nothing is started and the service keeps running. After it, the
 * service starts SplashActivity through a launcher intent and stops itself. The looper is advanced
 * 1400 ms and then 100 ms more, so the test brackets the 1500 ms boundary.
 */
package com.bribeto.emall.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.module.main.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The relaunch service: after its delay it starts the app's launcher and stops. */
@RunWith(RobolectricTestRunner.class)
public class KillSelfServiceTest {

    @Test
    public void afterTheDelayTheAppIsRelaunchedFromItsLauncher() throws Exception {
        // Declared, so the system can start it.
        AppHarness.app().getPackageManager().getServiceInfo(new ComponentName(AppHarness.app(), killSelfService.class), 0);
        Intent start = new Intent(AppHarness.app(), killSelfService.class)
                .putExtra("PackageName", AppHarness.app().getPackageName())
                .putExtra("Delayed", 1500L);
        // Creates the service, then delivers the start intent with flags 0 and start id 1, as the
        // system would.
        killSelfService service = Robolectric.buildService(killSelfService.class, start).create().startCommand(0, 1).get();

        // Stops 100 ms short of the 1500 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(AppHarness.nextStarted());
        assertFalse(shadowOf(service).isStoppedBySelf());

        // Crosses the delay so the relaunch runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent relaunch = AppHarness.nextStarted();
        assertEquals(SplashActivity.class.getName(), relaunch.getComponent().getClassName());
        assertTrue(relaunch.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
