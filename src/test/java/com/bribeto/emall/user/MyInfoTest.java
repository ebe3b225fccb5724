/*
 * Tests the profile and settings page with user 1 signed in, checking both the screen and the
 * backend's records. The `user` field is the backend's own record for user 1, so a field read
 * after an action shows what the app sent. The profile counts as loaded once the phone field shows
 * the user's mobile. The tests cover saving the nickname and uploading an avatar picked through
 * the image picker. They also cover WeChat binding and unbinding scripted through
 * WXAPIFactory.setAnswer, a password change by SMS code, the agreement links, and the two ways of
 * signing out.
 */
package com.bribeto.emall.user;

import static com.bribeto.emall.user.UserScreens.await;
import static com.bribeto.emall.user.UserScreens.awaitToast;
import static com.bribeto.emall.user.UserScreens.confirm;
import static com.bribeto.emall.user.UserScreens.started;
import static com.bribeto.emall.user.UserScreens.tap;
import static com.bribeto.emall.user.UserScreens.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.main.MainActivity;
import com.bribeto.emall.module.user.FindPasswordActivity;
import com.bribeto.emall.module.user.LoginActivity;
import com.bribeto.emall.module.user.MyInfoActivity;
import com.bribeto.emall.module.web.WebActivity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.Constants;
import com.bribeto.emall.wxapi.WXEntryActivity;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

import backend.BackendServer;
import backend.State;

/** The profile and settings page (MyInfoActivity). */
@RunWith(RobolectricTestRunner.class)
public class MyInfoTest {
    private BackendServer server;
    /**
     * This is the backend's own record, not a copy; later assertions read its fields to see what
     * the app saved on the server.
     */
    private State.User user;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.backend();
        user = UserScreens.signIn(server.state(), 1);
    }

    private Activity myInfo() {
        // setup() runs the activity through create, start and resume, so the profile request has
        // been made by the time the await starts.
        Activity page = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        await("the profile", () -> user.mobile.equals(text(page, R.id.tv_phone)));
        return page;
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void theMineAvatarOpensTheProfileWhereTheNicknameAndAvatarAreSaved() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.tab_mine);
        tap(main, R.id.ll_to_user_info);
        // The tap only records an intent under Robolectric, so the test launches MyInfoActivity
        // itself.
        Activity page = AppHarness.launch(started(MyInfoActivity.class)).get();
        await("the profile", () -> user.mobile.equals(text(page, R.id.tv_phone)));
        assertEquals("张三", text(page, R.id.et_name));
        // User 1 passed the real-name check (the rentals' record).
        assertEquals("已认证", text(page, R.id.tv_auth));
        assertEquals("未绑定", text(page, R.id.tv_wx_bind_status));

        type(page, R.id.et_name, "张小三");
        ((TextView) page.findViewById(R.id.et_name)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        await("the new nickname", () -> "张小三".equals(CommUtil.getInstance().getUsername()));
        assertEquals("张小三", user.username);

        tap(page, R.id.iv_avatar);
        // The avatar tap first asks for permissions; the picker is expected only after they are
        // granted here.
        assertTrue(AppHarness.allowPermissions(page));
        Intent picker = started(ImageGridActivity.class);
        File photo = new File(AppHarness.app().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.uri = Uri.fromFile(photo);
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        // This hands the page the picker's result as if it came back from ImageGridActivity: the
        // picked items go under "extra_result_items", with request code 1004.
        shadowOf(page).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", picked));
        // The upload counts as done once the backend record's avatar points under uploads/ on the
        // test server's base URL.
        await("the uploaded avatar", () -> user.avatar.startsWith(server.baseUrl() + "uploads/"));
        // The profile now shows the file the server keeps at that address.
        try (java.io.InputStream in = new java.net.URL(user.avatar).openStream()) {
            // The downloaded bytes must match the local file exactly, so the upload must not
            // re-encode the image.
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void weChatIsBoundWithTheUsersConsentAndUnboundAfterConfirming() throws Exception {
        Activity page = myInfo();
        // The scripted answer, success with this openid, has to be set before the tap that starts
        // the WeChat flow.
        WXAPIFactory.setAnswer(BaseResp.ErrCode.ERR_OK, "wx-openid-zhang");
        tap(page, R.id.wx_bind_layout);
        // WeChat's reply reaches the app through WXEntryActivity, which the test has to launch
        // itself.
        AppHarness.launch(started(WXEntryActivity.class));
        // Once bound, the status field shows the unbind action instead of "未绑定".
        await("bound", () -> "解绑".equals(text(page, R.id.tv_wx_bind_status)));
        assertTrue(server.state().wx_accounts.stream().anyMatch(a -> a.uid == 1 && a.openid.equals("wx-openid-zhang")));

        tap(page, R.id.wx_bind_layout);
        // Unbinding goes through a confirm dialog, while binding did not.
        confirm();
        await("unbound", () -> "未绑定".equals(text(page, R.id.tv_wx_bind_status)));
        // No WeChat account row for uid 1 may remain in the backend.
        assertFalse(server.state().wx_accounts.stream().anyMatch(a -> a.uid == 1));
    }

    @Test
    public void thePasswordIsChangedWithAnSmsCodeSentToTheUsersMobile() throws Exception {
        Activity page = myInfo();
        tap(page, R.id.change_password);
        confirm();
        // Changing the password reuses the find-password page, opened with a "type" extra of 2
        // after a confirm.
        Intent intent = started(FindPasswordActivity.class);
        assertEquals(2, intent.getIntExtra("type", 0));
        Activity find = AppHarness.launch(intent).get();
        // The page asks for the code as it opens, and the backend records it per mobile number.
        await("the SMS code", () -> server.smsCode(user.mobile) != null);
        type(find, R.id.et_code, server.smsCode(user.mobile));
        type(find, R.id.et_pass_word, "zhang123");
        type(find, R.id.et_pass_word1, "zhang123");
        tap(find, R.id.btn_confirm);
        awaitToast("密码修改成功");
        assertTrue(find.isFinishing());
        // The new password reaches the backend record for user 1.
        assertEquals("zhang123", user.password);
    }

    @Test
    public void agreementsOpenAndSigningOutReturnsToTheMainScreenSignedOut() throws Exception {
        Activity page = myInfo();
        tap(page, R.id.user_fwxy);
        assertEquals(Constants.fwxyUrl, started(WebActivity.class).getStringExtra("URL_H5"));
        tap(page, R.id.user_agreement);
        assertEquals(Constants.yszcUrl, started(WebActivity.class).getStringExtra("URL_H5"));

        // Logging out goes to the main screen and leaves the uid as an empty string.
        tap(page, R.id.logout);
        confirm();
        started(MainActivity.class);
        assertTrue(page.isFinishing());
        assertFalse(CommUtil.getInstance().isLogin());
        assertEquals("", CommUtil.getInstance().getUid());

        // User 1 is signed in again so the second way out, exit, can be tested from a fresh
        // profile page.
        UserScreens.signIn(server.state(), 1);
        Activity again = myInfo();
        // Exit leads to LoginActivity instead of MainActivity; both ways end signed out.
        tap(again, R.id.exit);
        confirm();
        started(LoginActivity.class);
        assertFalse(CommUtil.getInstance().isLogin());
    }
}
