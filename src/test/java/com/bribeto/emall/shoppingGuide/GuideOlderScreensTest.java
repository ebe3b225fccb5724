/*
 * Robolectric tests that drive the older shopping-guide screens against the backend that
 * AppHarness.backend() starts. setUp signs in user 1 through CommUtil before each test. Each test
 * launches an activity through AppHarness.launch and polls with AppHarness.await, under a timeout,
 * until the loaded content appears. It then clicks views and checks either the intent started
 * next, read back through AppHarness.started, or the backend's state. Page and text helpers are
 * borrowed from GuideGoodsTest, GuideTeamTest and GuideInviteTest, so a change to those helpers
 * affects these tests too.
 */
package com.bribeto.emall.shoppingGuide;

import static com.bribeto.emall.AppHarness.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.shoppingGuide.BindAliActivity;
import com.bribeto.emall.module.shoppingGuide.GoodsDetailActivity;
import com.bribeto.emall.module.shoppingGuide.HotSellRankActivity;
import com.bribeto.emall.module.shoppingGuide.InviteDetailActivity;
import com.bribeto.emall.module.shoppingGuide.ResultActivity;
import com.bribeto.emall.module.shoppingGuide.SearchActivity;
import com.bribeto.emall.module.shoppingGuide.SearchResultActivity;
import com.bribeto.emall.module.shoppingGuide.WithdrawActivity;
import com.bribeto.emall.module.shoppingGuide.WithdrawDetailActivity;
import com.bribeto.emall.utils.CommUtil;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Screens nothing starts any more: hot-sell rank, Alipay withdrawal, invite detail, search entry. */
@RunWith(RobolectricTestRunner.class)
public class GuideOlderScreensTest {
    /**
     * Kept so a test can read the SMS codes the backend issued and the user records it holds after
     * a request.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.backend();
        // The withdrawal test switches to user 2 and back, so each test starts from user 1 again.
        CommUtil.getInstance().saveLoginInfo("1", "张三", "13800000001");
    }

    /** The goods list of a pager's page once it holds goods. */
    private static RecyclerView goodsOf(ViewPager pager, int position, int listId) {
        // A one-element array lets the polling lambda hand out the list it found, since a lambda
        // may only capture effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        // The list is looked up again on every poll because the page may not exist yet; the &&
        // stops findViewById from running on a null page. The assertion fails if no goods appear
        // within 10 s.
        assertTrue(AppHarness.await(() -> GuideGoodsTest.page(pager, position) != null
                && !GuideGoodsTest.goodsNames(list[0] = GuideGoodsTest.page(pager, position).findViewById(listId)).isEmpty(), 10000));
        return list[0];
    }

    @Test
    public void theRankShowsBestSellersLiveOrTodaysAndOpensOne() throws Exception {
        Activity rank = AppHarness.launch(new Intent(AppHarness.app(), HotSellRankActivity.class)).get();
        ViewPager pages = rank.findViewById(R.id.view_pager);
        RecyclerView list = goodsOf(pages, 0, R.id.rv_goods_list);
        // Checks only the start of the first name on the default tab, so any longer title still
        // passes.
        assertTrue(GuideGoodsTest.goodsNames(list).get(0).startsWith("加厚雨衣雨裤套装"));
        // The screenshot is taken once the first tab has filled, before the second tab is chosen.
        AppHarness.screenshot(rank, "guide_rank");

        ((ViewGroup) ((ViewGroup) rank.findViewById(R.id.tab_lay)).getChildAt(0)).getChildAt(1).performClick();
        // Today's rank puts the goods bought today first, best sellers among them first.
        assertTrue(AppHarness.await(() -> GuideGoodsTest.goodsNames(list).subList(0, 3).equals(List.of(
                "电动车手机导航支架 防震防抖", "电动车挡风被 加绒加厚 防水防风", "3C认证电动车头盔 四季通用")), 10000));
        // The first row of today's ranking opens the goods detail, and its id is passed as the
        // "id" extra.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("tb1002", AppHarness.started(GoodsDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void aWithdrawalNeedsABoundAlipayAccountAndTheSmsCodeThenLeavesTheBalance() throws Exception {
        // 李四 has no Alipay account yet: the withdrawal page sends him to bind one.
        CommUtil.getInstance().saveLoginInfo("2", "李四", "13800000002");
        // For 李四 the withdrawal page starts BindAliActivity and finishes itself, which the next
        // lines launch and check.
        Activity unbound = AppHarness.launch(new Intent(AppHarness.app(), WithdrawActivity.class)).get();
        Activity bind = AppHarness.launch(AppHarness.started(BindAliActivity.class)).get();
        assertTrue(unbound.isFinishing());
        type(bind, R.id.et_ali_username, "李四");
        type(bind, R.id.et_ali_account, "lisi@example.com");
        type(bind, R.id.et_phone, "13900000222");
        bind.findViewById(R.id.btn_get_code).performClick();
        // The code is read from the backend, so the test waits until the backend has recorded a
        // code for that phone number.
        assertTrue(AppHarness.await(() -> server.smsCode("13900000222") != null, 10000));
        type(bind, R.id.et_code, server.smsCode("13900000222"));
        bind.findViewById(R.id.btn_submit).performClick();
        // The bind page finishes only after the backend accepts the account, and the two asserts
        // below read it back from user 2.
        assertTrue(AppHarness.await(bind::isFinishing, 10000));
        assertEquals("lisi@example.com", server.state().user(2).ali_account);
        assertEquals("李四", server.state().user(2).ali_name);

        // Back to user 1, whose balance of 128.5 is loaded next.
        CommUtil.getInstance().saveLoginInfo("1", "张三", "13800000001");
        Activity page = AppHarness.launch(new Intent(AppHarness.app(), WithdrawActivity.class)).get();
        assertTrue(AppHarness.await(() -> "128.5".equals(((TextView) page.findViewById(R.id.tvMoney)).getText().toString()), 10000));
        AppHarness.screenshot(page, "guide_withdraw");
        page.findViewById(R.id.tvAllMoney).performClick();
        assertEquals("128.5", ((TextView) page.findViewById(R.id.etMoney)).getText().toString());
        // A tap is taken once the one before it is handled.
        AppHarness.await(() -> true, 0);
        page.findViewById(R.id.btnGetCode).performClick();
        assertTrue(AppHarness.await(() -> server.smsCode("13800000001") != null, 10000));
        // Types a code that differs from the real one: if the backend issued "000000" it types
        // "111111", otherwise "000000".
        type(page, R.id.etCode, "000000".equals(server.smsCode("13800000001")) ? "111111" : "000000");
        page.findViewById(R.id.btnSubmit).performClick();
        assertTrue(AppHarness.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // A failed request leaves the button usable for the retry.
        assertTrue(page.findViewById(R.id.btnSubmit).isEnabled());

        // The retry uses the real code from the backend.
        type(page, R.id.etCode, server.smsCode("13800000001"));
        page.findViewById(R.id.btnSubmit).performClick();
        // A successful withdrawal starts ResultActivity, which is launched so its button can be
        // tapped.
        Activity result = AppHarness.launch(AppHarness.started(ResultActivity.class)).get();
        // Withdrawing the whole 128.5 leaves the commission balance at "0.00".
        assertEquals("0.00", server.state().user(1).commission_money);
        result.findViewById(R.id.id_0149).performClick();
        assertTrue(AppHarness.started(WithdrawDetailActivity.class) != null);
    }

    @Test
    public void theSearchEntryKeepsItsHistoryAndSearchesAHotWordOnTheChosenPlatform() throws Exception {
        Activity search = AppHarness.launch(new Intent(AppHarness.app(), SearchActivity.class)).get();
        View root = search.getWindow().getDecorView();
        assertTrue(AppHarness.await(() -> AppHarness.texts(root).contains("挡风被") && AppHarness.texts(root).contains("京东"), 10000));
        ((ViewGroup) ((ViewGroup) search.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(2).performClick();
        // The screenshot shows the platform tab at index 2, which the click above chose.
        AppHarness.screenshot(search, "guide_search_entry");

        RecyclerView hot = search.findViewById(R.id.search_hot_rv);
        // The hot word at position 1 is "挡风被"; tapping it passes that keyword and the chosen tab
        // index 2 to the results page.
        hot.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_search_his).performClick();
        Intent results = AppHarness.started(SearchResultActivity.class);
        assertEquals("挡风被", results.getStringExtra("keyWord"));
        assertEquals(2, results.getIntExtra("tabIndex", -1));

        // A fresh SearchActivity shows the search made above as its only history entry.
        Activity again = AppHarness.launch(new Intent(AppHarness.app(), SearchActivity.class)).get();
        RecyclerView history = again.findViewById(R.id.search_history_rv);
        assertTrue(AppHarness.await(() -> history.getAdapter().getItemCount() == 1
                && AppHarness.texts(history).contains("挡风被"), 10000));
        again.findViewById(R.id.tv_clear).performClick();
        // Clearing asks for confirmation, and GuideInviteTest.confirm answers the dialog with that
        // message.
        GuideInviteTest.confirm("是否删除搜索历史");
        assertTrue(AppHarness.await(() -> history.getAdapter().getItemCount() == 0, 5000));
    }

    @Test
    public void theInviteDetailListsWhomTheUserInvitedByAuthorization() throws Exception {
        Activity page = AppHarness.launch(new Intent(AppHarness.app(), InviteDetailActivity.class).putExtra("user_id", "1")).get();
        ViewPager pages = page.findViewById(R.id.viewpager);
        // The first tab lists all three invitees, in this order.
        GuideTeamTest.pageShowing(pages, 0, "王五.*赵六.*孙七");
        ((SlidingTabLayout) page.findViewById(R.id.tab_layout)).setCurrentTab(2);
        // The third tab lists 孙七 but not 王五; the page texts serve as the failure message.
        String unauthorized = GuideTeamTest.pageShowing(pages, 2, "孙七");
        assertTrue(unauthorized, !unauthorized.contains("王五"));
    }
}
