/*
 * Tests the invite pages, binding a referrer from a scanned code, and the payout log, under
 * Robolectric against the in-process backend. setUp only starts the backend, and each test signs
 * in the user whose data it needs. Each test opens a page through MallScreens.open, which waits
 * for a text. Dialogs are read from ShadowDialog's latest dialog, and poster() keeps tapping until
 * the poster dialog shows the expected code. Scan results are fed to the page by hand with request
 * code 21, and the backend users' promoter field is checked afterwards.
 */
package com.bribeto.emall.lzMall;

import static com.bribeto.emall.lzMall.MallScreens.open;
import static com.bribeto.emall.lzMall.MallScreens.text;
import static com.bribeto.emall.user.UserScreens.await;
import static com.bribeto.emall.user.UserScreens.awaitToast;
import static com.bribeto.emall.user.UserScreens.confirm;
import static com.bribeto.emall.user.UserScreens.started;
import static com.bribeto.emall.user.UserScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.comm.ScanActivity;
import com.bribeto.emall.module.lzMall.InviteFriendsActivity;
import com.bribeto.emall.module.lzMall.InviteFriendsActivity_old;
import com.bribeto.emall.module.lzMall.InviteFriendsRemitActivity;
import com.bribeto.emall.user.UserScreens;
import com.bribeto.emall.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import backend.State;

/** Inviting friends (InviteFriendsActivity and its older InviteFriendsActivity_old) and the payout log. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.backend();
    }

    /**
     * Joins the texts of the most recent dialog's window; it throws if no dialog has been shown
     * yet.
     */
    private static String dialogText() {
        return AppHarness.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Opens the poster once the page has the share info, showing the user's referrer code. */
    private static void poster(Activity page, String code) {
        // The tap sits inside the poll, so it is repeated on each check until the dialog shows
        // with the code; taps made before the page has its data open nothing.
        await("the poster", () -> {
            tap(page, R.id.iv_poster);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && dialogText().contains(code);
        });
    }

    @Test
    public void theInvitesToFinishAndFinishedTheRankingAndTheShareDialog() throws Exception {
        UserScreens.signIn(server.state(), 1);
        Activity page = open(InviteFriendsActivity.class, "赵*");
        AppHarness.screenshot(page, "invite");
        String shown = text(page);
        // The ranking of inviters, what the user earned and may withdraw.
        assertTrue(shown, shown.contains("张三") && shown.contains("李四") && shown.contains("128.5元"));
        // A finished invite must not be listed on the first tab.
        assertFalse(shown.contains("王*"));
        // The tab layout's first child holds the tab views, and its second child is the finished
        // tab.
        tap(((ViewGroup) ((ViewGroup) page.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(1));
        await("finished", () -> text(page).contains("王*") && !text(page).contains("赵*"));

        tap(page, R.id.ivShare);
        // The friends option of the share dialog starts WeChat's entry activity.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvShareFriendSate));
        started(WXEntryActivity.class);
    }

    @Test
    public void aScannedCodeBindsItsReferrerAfterConfirming() throws Exception {
        State.User lisi = UserScreens.signIn(server.state(), 2);
        Activity page = open(InviteFriendsActivity_old.class, "暂无记录");
        poster(page, "推荐码：");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_rebind));
        // True means a permission was requested and granted before the scanner could open.
        assertTrue(AppHarness.allowPermissions(page));
        Intent scan = started(ScanActivity.class);
        // The scanned string is handed to the page with request code 21, since Robolectric does
        // not deliver the scanner's result by itself.
        shadowOf(page).receiveResult(scan, 21, new Intent()
                .putExtra("result_string", "https://api.mall.example/emall/invitation/?yqm_flag=3&referral_code=EM1"));
        await("confirm", () -> dialogText().contains("确认绑定推荐人张三？"));
        confirm();
        awaitToast("绑定成功");
        // lisi is the backend's own user record, so the bound promoter is read straight from it.
        assertEquals("张三", lisi.promoter);

        tap(page, R.id.tv_goto_remit);
        started(InviteFriendsRemitActivity.class);
    }

    @Test
    public void aUserWithAReferrerIsAskedBeforeScanningAndTheOwnCodeIsRefused() throws Exception {
        UserScreens.signIn(server.state(), 1);
        Activity page = open(InviteFriendsActivity_old.class, "赵*");
        poster(page, "EM2");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_rebind));
        // This user already has a referrer, so a confirmation comes before the permission request.
        confirm();
        assertTrue(AppHarness.allowPermissions(page));
        shadowOf(page).receiveResult(started(ScanActivity.class), 21, new Intent()
                .putExtra("result_string", "https://api.mall.example/emall/invitation/?yqm_flag=3&referral_code=EM1"));
        await("refused", () -> dialogText().contains("不能绑定自己的推荐码"));
        // The refused bind leaves user 1's promoter as it was.
        assertEquals("李四", server.state().user(1).promoter);
    }

    @Test
    public void thePayoutLogListsTheUsersPayouts() throws Exception {
        UserScreens.signIn(server.state(), 1);
        // Waits for the payout amount before checking its label.
        Activity page = open(InviteFriendsRemitActivity.class, "¥50.00");
        assertTrue(text(page).contains("已到账(邀请奖励)"));
    }
}
