/*
 * Tests inviting: the share posters with the user's invite code and chosen phone, and binding an
 * inviter by scanning a poster code or by typing one. It also tests the refusal of a wrong or own
 * code, the return to the goods after binding, and a member upgrade. scan() stands for the
 * scanner: it grants the camera, takes the ScanActivity intent the page started, and hands a
 * result straight back to the page. Dialogs are answered through confirm(), which waits for a
 * given text.
 */
package com.bribeto.emall.shoppingGuide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.comm.ScanActivity;
import com.bribeto.emall.module.shoppingGuide.BindInvitationCodeActivity;
import com.bribeto.emall.module.shoppingGuide.GoodsDetailActivity;
import com.bribeto.emall.module.shoppingGuide.PrivilegeEscalationActivity;
import com.bribeto.emall.module.shoppingGuide.ShareFriendActivity;
import com.bribeto.emall.utils.CommUtil;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Invites: the share posters and the poster code, binding an inviter's code, the member levels. */
@RunWith(RobolectricTestRunner.class)
public class GuideInviteTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.backend();
        CommUtil.getInstance().saveLoginInfo("1", "张三", "13800000001");
    }

    /**
     * The camera permission is allowed and the scanner (another module's screen) hands back the
     * code it read, as it answers any caller: result 21 with result_type 1 and result_string.
     */
    static void scan(Activity caller, String code) {
        GuideGoodsTest.allow(caller, Manifest.permission.CAMERA);
        Intent scanner = AppHarness.started(ScanActivity.class);
        // receiveResult delivers the answer to the caller as if the scanner had finished, with
        // result code 21 and the scanned text under result_string.
        shadowOf(caller).receiveResult(scanner, 21, new Intent().putExtra("result_type", 1).putExtra("result_string", code));
    }

    /** The share page drops a tap that comes within 1.5 s of the one before, in any test. */
    private static void tapAfterPause(View view) {
        // The condition is never true, so await always waits out its 1600 ms, just past the 1.5 s
        // during which the page ignores taps.
        AppHarness.await(() -> false, 1600);
        view.performClick();
    }

    /** Waits for a confirm dialog saying what is asked and taps its right button. */
    static void confirm(String says) {
        // A dialog matches only if it is showing, has a right button and contains the text, so an
        // older dialog from an earlier step is not taken. On a 10 s timeout the assert message is
        // the expected text.
        assertTrue(says, AppHarness.await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_btn_right) != null
                    && AppHarness.texts(dialog.getWindow().getDecorView()).contains(says);
        }, 10000));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_right).performClick();
    }

    @Test
    public void postersCarryTheInviteCodeAndTheChosenPhoneAndAPosterCodeBindsByScan() throws Exception {
        ShareFriendActivity page = (ShareFriendActivity) AppHarness.launch(
                new Intent(AppHarness.app(), ShareFriendActivity.class)).get();
        ViewPager posters = page.findViewById(R.id.vp_banner);
        // The three posters come from the server, so this waits for the pager to hold 3 pages;
        // poster 0 must show user 1's invite code EM1.
        assertTrue(AppHarness.await(() -> posters.getAdapter() != null && posters.getAdapter().getCount() == 3, 10000));
        View first = GuideGoodsTest.page(posters, 0);
        assertTrue(AppHarness.texts(first).contains("邀请码 EM1"));

        // Tapping second asks for a permission and then opens a dialog listing sites. Row 1's
        // number is chosen and confirmed with tv_ok, after which the first poster shows that
        // number and the server stores it as user 1's share_tel.
        tapAfterPause(page.findViewById(R.id.second));
        assertTrue(AppHarness.await(() -> AppHarness.allowPermissions(page), 5000));
        assertTrue(AppHarness.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view) != null, 10000));
        Dialog phones = ShadowDialog.getLatestDialog();
        RecyclerView sites = phones.findViewById(R.id.recycler_view);
        sites.findViewHolderForAdapterPosition(1).itemView.performClick();
        phones.findViewById(R.id.tv_ok).performClick();
        assertTrue(AppHarness.await(() -> AppHarness.texts(first).contains("下单联系：0755-26000001"), 10000));
        assertEquals("0755-26000001", server.state().user(1).share_tel);
        AppHarness.screenshot(page, "guide_share_friend");

        // Tapping first asks whether to go on binding. The scanned poster link carries
        // referral_code EM101, and a second confirmation accepts the change of inviter. The poster
        // code view then shows EM101, and user 1's inviter becomes uid 101.
        tapAfterPause(page.findViewById(R.id.first));
        confirm("继续绑定推荐码");
        scan(page, "https://api.shop.example/emall/invitation/?yqm_flag=3&referral_code=EM101");
        confirm("确认改为王五");
        assertTrue(AppHarness.await(() -> "EM101".equals(((TextView) page.findViewById(R.id.tv_bind_poster_code)).getText().toString()), 10000));
        assertEquals(101, server.state().user(1).parent_uid);
    }

    @Test
    public void aUserWithoutAnInviterIsSentToBindOneAndAWrongPosterCodeIsRefused() throws Exception {
        CommUtil.getInstance().saveLoginInfo("2", "李四", "13800000002");
        // User 2 has no inviter, so opening the share page starts the bind page and the share page
        // finishes itself.
        Activity unbound = AppHarness.launch(new Intent(AppHarness.app(), ShareFriendActivity.class)).get();
        assertTrue(AppHarness.started(BindInvitationCodeActivity.class) != null);
        assertTrue(unbound.isFinishing());

        CommUtil.getInstance().saveLoginInfo("1", "张三", "13800000001");
        Activity page = AppHarness.launch(new Intent(AppHarness.app(), ShareFriendActivity.class)).get();
        assertTrue(AppHarness.await(() -> ((ViewPager) page.findViewById(R.id.vp_banner)).getAdapter() != null, 10000));
        tapAfterPause(page.findViewById(R.id.first));
        confirm("继续绑定推荐码");
        // User 1 scans their own code EM1, so the page refuses with 不能绑定自己的推荐码, and user 1's
        // inviter stays uid 2.
        scan(page, "https://api.shop.example/emall/invitation/?yqm_flag=3&referral_code=EM1");
        confirm("不能绑定自己的推荐码");
        assertEquals(2, server.state().user(1).parent_uid);
    }

    /** Types the code and submits it. */
    private static void submit(Activity page, String code) {
        ((TextView) page.findViewById(R.id.et_code)).setText(code);
        page.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void aTypedInviteCodeBindsTheInviterAndAWrongOneIsRefused() throws Exception {
        CommUtil.getInstance().saveLoginInfo("2", "李四", "13800000002");
        Activity page = AppHarness.launch(new Intent(AppHarness.app(), BindInvitationCodeActivity.class)).get();
        // The unknown code EM999 is refused with the toast 邀请码不存在; the field is cleared and the
        // submit button is disabled.
        submit(page, "EM999");
        assertTrue(AppHarness.await(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals("", ((TextView) page.findViewById(R.id.et_code)).getText().toString());
        assertFalse(page.findViewById(R.id.btn_submit).isEnabled());

        // The known code EM101 binds user 2 to uid 101, stores that inviter's name as promoter,
        // and closes the page.
        submit(page, "EM101");
        assertTrue(AppHarness.await(page::isFinishing, 10000));
        assertEquals(101, server.state().user(2).parent_uid);
        assertEquals("王五", server.state().user(2).promoter);
    }

    @Test
    public void bindingAScannedCodeFromTheGoodsLeadsBackToThem() throws Exception {
        CommUtil.getInstance().saveLoginInfo("2", "李四", "13800000002");
        Activity detail = AppHarness.launch(new Intent(AppHarness.app(), GoodsDetailActivity.class)
                .putExtra("id", "jd3001").putExtra("platform", "jd")).get();
        assertTrue(AppHarness.await(() -> AppHarness.texts(detail.getWindow().getDecorView()).contains("电动车后视镜"), 10000));
        // User 2 has no inviter, so tapping id_0842 on a goods sends them to the bind page, with
        // the goods id as daogou_goods_id.
        detail.findViewById(R.id.id_0842).performClick();
        Intent bind = AppHarness.started(BindInvitationCodeActivity.class);
        assertEquals("jd3001", bind.getStringExtra("daogou_goods_id"));

        Activity page = AppHarness.launch(bind).get();
        page.findViewById(R.id.jump_go).performClick();
        // The scanned link's referral_code, EM1, is filled into the code field. Submitting binds
        // user 2 to uid 1 and starts the goods detail again for jd3001.
        scan(page, "https://api.shop.example/emall/invitation/?yqm_flag=3&referral_code=EM1");
        assertEquals("EM1", ((TextView) page.findViewById(R.id.et_code)).getText().toString());
        page.findViewById(R.id.btn_submit).performClick();
        Intent back = AppHarness.started(GoodsDetailActivity.class);
        assertEquals("jd3001", back.getStringExtra("id"));
        assertEquals(1, server.state().user(2).parent_uid);
    }

    @Test
    public void aMemberWhoseTasksAreDoneUpgradesToTheNextLevel() throws Exception {
        Activity page = AppHarness.launch(new Intent(AppHarness.app(), PrivilegeEscalationActivity.class)).get();
        // The page asks for a permission as it opens, and it is granted before the task counts are
        // read.
        assertTrue(AppHarness.await(() -> AppHarness.allowPermissions(page), 5000));
        View root = page.getWindow().getDecorView();
        // Both tasks are met, team orders at 6 of 5 and direct friends at 3 of 3, while the
        // current level still reads VIP会员.
        assertTrue(AppHarness.await(() -> AppHarness.texts(root).contains("团队订单\n6/5"), 10000));
        assertTrue(AppHarness.texts(root).contains("直属好友\n3/3"));
        assertEquals("VIP会员", ((TextView) page.findViewById(R.id.tv_vip_type)).getText().toString());
        AppHarness.screenshot(page, "guide_privilege");

        // The upgrade changes the level to 合伙人, shows the congratulation toast, hides the button
        // and sets the server's curr_level to 2.
        page.findViewById(R.id.btn_update).performClick();
        assertTrue(AppHarness.await(() -> "合伙人".equals(((TextView) page.findViewById(R.id.tv_vip_type)).getText().toString()), 10000));
        assertEquals("恭喜您升级为合伙人", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.findViewById(R.id.btn_update).getVisibility());
        assertEquals(2, server.state().user(1).level.curr_level);
    }
}
