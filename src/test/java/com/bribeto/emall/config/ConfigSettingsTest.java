package com.bribeto.emall.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.config.ConfigSettingsActivity;
import com.bribeto.emall.utils.CommUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

/**
 * Switching the API server: the chosen entry is saved and the app asked to relaunch. Nothing is
 * sent to the entries' addresses; the relaunch, which would end this process, is recorded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.blankj.utilcode.util", shadows = ConfigSettingsTest.RelaunchByTheHost.class)
public class ConfigSettingsTest {

    /** The host's part: a relaunch kills the process and starts the app anew; here it is recorded. */
    @Implements(AppUtils.class)
    public static class RelaunchByTheHost {
        static Boolean killProcess;

        @Implementation
        protected static void relaunchApp(boolean isKillProcess) {
            killProcess = isKillProcess;
        }
    }

    @Test
    public void choosingAnEntrySavesItAndRelaunchesTheApp() throws Exception {
        AppHarness.backend();
        Activity screen = Robolectric.buildActivity(ConfigSettingsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvList);
        shadowOf(Looper.getMainLooper()).idle();
        RadioButton second = list.getChildAt(1).findViewById(R.id.radioButton);
        assertEquals("https://www.rental.example/", second.getText().toString());
        assertFalse(second.isChecked());

        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) list.getChildAt(1).findViewById(R.id.radioButton)).isChecked());
        screen.findViewById(R.id.btnSubmit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppHarness.texts(confirm.getWindow().getDecorView()).contains("是否确认修改为：https://www.rental.example/"));
        confirm.findViewById(R.id.tv_btn_right).performClick();

        assertEquals("https://www.rental.example/", CommUtil.getInstance().getSharedString("APP_DEFAULT_API"));
        assertTrue(AppHarness.await(() -> RelaunchByTheHost.killProcess != null, 5000));
        assertTrue(RelaunchByTheHost.killProcess);
    }
}
