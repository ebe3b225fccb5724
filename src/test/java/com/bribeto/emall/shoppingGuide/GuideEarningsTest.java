/*
 * Checks the guide's earnings screens against the seeded backend: the period totals of
 * MyEarningsActivity and where its buttons lead, one platform's period summaries, the balance
 * ledger, and the withdrawal records split by state. setUp seeds the backend again before each
 * test and stores user 1's login, so every screen loads that user's figures. Each open call also
 * passes a text that the page is expected to show.
 */
package com.bribeto.emall.shoppingGuide;

import static com.bribeto.emall.AppHarness.open;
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
import com.bribeto.emall.module.lzMall.WithdrawalActivity;
import com.bribeto.emall.module.shoppingGuide.BalanceDetailActivity;
import com.bribeto.emall.module.shoppingGuide.MyEarningsActivity;
import com.bribeto.emall.module.shoppingGuide.MyPlatformEarningsActivity;
import com.bribeto.emall.module.shoppingGuide.WithdrawDetailActivity;
import com.bribeto.emall.utils.CommUtil;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Earnings by period and by platform, the balance ledger and the withdrawal records. */
@RunWith(RobolectricTestRunner.class)
public class GuideEarningsTest {

    @Before
    public void setUp() throws Exception {
        // backend() is called only for its seeding; this class keeps nothing it returns.
        AppHarness.backend();
        CommUtil.getInstance().saveLoginInfo("1", "张三", "13800000001");
    }

    /**
     * Reads a TextView's current text as a String, so the asserts compare plain strings.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void earningsShowEachPeriodsOrdersAndLeadToPlatformsLedgersAndWithdrawal() throws Exception {
        // Mine's "today" figure opens the page on its first period.
        Activity page = open(new Intent(AppHarness.app(), MyEarningsActivity.class).putExtra("flag", 1), "¥9.82");
        // Flag 1 selects the first period, whose figures are 128.50 in total, 2 orders and 3.50
        // settled.
        assertEquals("¥128.50", text(page, R.id.tv_money));
        assertEquals("2", text(page, R.id.tv_total_order_num));
        assertEquals("¥3.50", text(page, R.id.tv_settlement_money));
        AppHarness.screenshot(page, "guide_earnings");

        // 昨日: a friend's battery and a friend of a friend's mirrors
        ViewGroup tabs = (ViewGroup) ((ViewGroup) page.findViewById(R.id.tab_layout)).getChildAt(0);
        // The tab layout's first child holds the tab views, so child 1 is the second tab, 昨日.
        tabs.getChildAt(1).performClick();
        // Switching period reloads asynchronously, so this polls for up to 10 s; on failure the
        // assert reports the text actually shown.
        assertTrue(text(page, R.id.tv_clinch_deal_money), AppHarness.await(() -> text(page, R.id.tv_clinch_deal_money).equals("¥61.45"), 10000));
        assertEquals("¥59.95", text(page, R.id.tv_settlement_money));

        RecyclerView platforms = page.findViewById(R.id.rv_list);
        // Position 1 of the platform list passes on its key tmall and its display name as extras.
        platforms.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent tmall = AppHarness.started(MyPlatformEarningsActivity.class);
        assertEquals("tmall", tmall.getStringExtra("key"));
        assertEquals("天猫", tmall.getStringExtra("platform"));

        page.findViewById(R.id.tv_withdraw).performClick();
        Intent withdraw = AppHarness.started(WithdrawalActivity.class);
        // Withdrawal is opened with no extras, which shows either as no bundle or as an empty one.
        assertTrue(withdraw.getExtras() == null || withdraw.getExtras().isEmpty());
        page.findViewById(R.id.tv_balance_detail).performClick();
        AppHarness.started(BalanceDetailActivity.class);
        page.findViewById(R.id.tv_withdraw_detail).performClick();
        AppHarness.started(WithdrawDetailActivity.class);
    }

    @Test
    public void aPlatformShowsItsFourPeriods() throws Exception {
        Activity page = open(new Intent(AppHarness.app(), MyPlatformEarningsActivity.class)
                .putExtra("key", "tmall").putExtra("platform", "天猫"), "昨日概况");
        String texts = AppHarness.texts(page.getWindow().getDecorView());
        // Each period appears as one run of texts in this order: title, platform, the three
        // labels, then the order count and the two amounts. Today has no orders, and yesterday has
        // one of 59.95.
        assertTrue(texts, texts.contains("今日概况\n天猫\n付款笔数\n成交预估\n结算预估\n0\n¥0.00\n¥0.00"));
        assertTrue(texts, texts.contains("昨日概况\n天猫\n付款笔数\n成交预估\n结算预估\n1\n¥59.95\n¥59.95"));
    }

    @Test
    public void theLedgerShowsEachChangeWithTheBalanceAfterIt() throws Exception {
        Activity page = open(new Intent(AppHarness.app(), BalanceDetailActivity.class), "余额提现");
        String texts = AppHarness.texts(page.getWindow().getDecorView());
        // Each ledger entry shows its change followed by the balance after it: the withdrawal of
        // 20 leaves 128.50, which is 148.50 − 20, the balance shown after the invite reward.
        assertTrue(texts, texts.contains("余额提现\n-¥20\n"));
        assertTrue(texts, texts.contains("余额：¥128.50"));
        assertTrue(texts, texts.contains("邀请奖励\n+¥70.9\n"));
        assertTrue(texts, texts.contains("余额：¥148.50"));
        AppHarness.screenshot(page, "guide_ledger");
    }

    @Test
    public void withdrawalRecordsAreSplitByState() throws Exception {
        Activity page = open(new Intent(AppHarness.app(), WithdrawDetailActivity.class), "已到账");
        assertTrue(AppHarness.texts(page.getWindow().getDecorView()).contains("提现中"));
        ((SlidingTabLayout) page.findViewById(R.id.tabLayout)).setCurrentTab(1);
        // Tab 1 holds the records still in progress. page() returns null until that page is built,
        // so the poll retries until the page exists and shows the 20.0元 record but not the 50.0元
        // one.
        ViewPager pages = page.findViewById(R.id.viewPager);
        assertTrue(AppHarness.await(() -> {
            View withdrawing = GuideGoodsTest.page(pages, 1);
            if (withdrawing == null) return false;
            String texts = AppHarness.texts(withdrawing);
            return texts.contains("20.0元") && !texts.contains("50.0元");
        }, 10000));
        AppHarness.screenshot(page, "guide_withdraw_records");
    }
}
