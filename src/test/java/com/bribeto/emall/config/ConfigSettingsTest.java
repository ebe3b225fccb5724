/*
 * Opens the server-settings screen, picks the second entry in its list, submits it and confirms
 * the dialog. It then checks that the entry's address is stored under APP_DEFAULT_API and that a
 * SplashActivity start with FLAG_ACTIVITY_CLEAR_TASK follows. The backend is only seeded, and none
 * of the listed addresses is contacted.
 */
package com.bribeto.emall.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.config.ConfigSettingsActivity;
import com.bribeto.emall.module.main.SplashActivity;
import com.bribeto.emall.utils.CommUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Switching the API server: the chosen entry is saved and the app relaunched from its launcher
 * (the host's part of the relaunch is ShadowAppUtils). Nothing is sent to the entries' addresses.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigSettingsTest {

    @Test
    public void choosingAnEntrySavesItAndRelaunchesTheApp() throws Exception {
        // Called only to seed the app's state; the returned server is not used.
        AppHarness.backend();
        Activity screen = Robolectric.buildActivity(ConfigSettingsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvList);
        // Idling the main looper lets the RecyclerView lay out its rows before getChildAt reads
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        RadioButton second = list.getChildAt(1).findViewById(R.id.radioButton);
        assertEquals("https://www.rental.example/", second.getText().toString());
        assertFalse(second.isChecked());

        list.getChildAt(1).performClick();
        // Idled again so the click's rebind reaches the row; the radio button is then looked up
        // anew from the row.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) list.getChildAt(1).findViewById(R.id.radioButton)).isChecked());
        screen.findViewById(R.id.btnSubmit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppHarness.texts(confirm.getWindow().getDecorView()).contains("是否确认修改为：https://www.rental.example/"));
        // The right-hand button confirms; the address is asserted right after the tap, so it must
        // already be saved by then.
        confirm.findViewById(R.id.tv_btn_right).performClick();

        assertEquals("https://www.rental.example/", CommUtil.getInstance().getSharedString("APP_DEFAULT_API"));
        // The relaunch comes later, so nextStarted is polled for up to five seconds until a Splash
        // intent with a cleared task appears.
        assertTrue(AppHarness.await(() -> {
            Intent started = AppHarness.nextStarted();
            return started != null && SplashActivity.class.getName().equals(started.getComponent().getClassName())
                    && (started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
        }, 5000));
    }
}
