/*
 * Tests of the team screens, meaning the friends list with its tiers, search and sorting, and the
 * team's orders, with user 1 signed in. pageShowing, a package-level helper also used by
 * GuideOlderScreensTest, polls a pager page's texts until they match a regular expression and then
 * returns them. The tests read and check only what the screens show.
 */
package com.bribeto.emall.shoppingGuide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.shoppingGuide.AllOrderActivity;
import com.bribeto.emall.module.shoppingGuide.MyFriendActivity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.wxapi.WXEntryActivity;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The team: friends who bound the user's invite code, their friends, and the team's orders. */
@RunWith(RobolectricTestRunner.class)
public class GuideTeamTest {

    @Before
    public void setUp() throws Exception {
        // The backend is started but its reference is not kept, since these tests check no backend
        // state.
        AppHarness.backend();
        CommUtil.getInstance().saveLoginInfo("1", "张三", "13800000001");
    }

    /** The texts of a pager's page once they match the pattern. */
    static String pageShowing(ViewPager pager, int position, String pattern) {
        // A one-element array lets the polling lambda hand out the texts it read last.
        String[] texts = {""};
        assertTrue(pattern, AppHarness.await(() -> {
            View page = GuideGoodsTest.page(pager, position);
            // While the page is not created the texts are empty, so the match fails and polling
            // goes on.
            texts[0] = page == null ? "" : AppHarness.texts(page);
            // (?s) lets . match line breaks, so "王五.*赵六" matches the names on separate lines in
            // that order. The pattern is a regex, so the dot in "¥1.5" matches any character.
            return texts[0].matches("(?s).*" + pattern + ".*");
        }, 10000));
        // Returns the texts from the poll that matched; on a timeout the assertion fails with the
        // pattern as its message.
        return texts[0];
    }

    @Test
    public void friendsShowTheTeamsTotalsAndEachTierAndRemindTheUnauthorized() throws Exception {
        Activity page = AppHarness.launch(new Intent(AppHarness.app(), MyFriendActivity.class)).get();
        ViewPager pages = page.findViewById(R.id.view_pager);
        String direct = pageShowing(pages, 0, "赵六");
        // The first tab holds the direct friends; 周八 appears only on the second tab, checked
        // below.
        assertTrue(direct.contains("王五") && direct.contains("孙七") && !direct.contains("周八"));
        // The total shown is 4, one more than the three direct friends listed on the first page.
        assertEquals("4", ((TextView) page.findViewById(R.id.tv_friends_num)).getText().toString());
        assertEquals("今日新增：¥3.5", ((TextView) page.findViewById(R.id.tv_today_money)).getText().toString());
        AppHarness.screenshot(page, "guide_friends");

        // 孙七 has not authorized Taobao: the reminder is a WeChat share.
        RecyclerView list = GuideGoodsTest.page(pages, 0).findViewById(R.id.rv_list);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvRelation).performClick();
        assertTrue(AppHarness.started(WXEntryActivity.class) != null);

        ((SlidingTabLayout) page.findViewById(R.id.tabLayout)).setCurrentTab(1);
        // The second tab shows 周八 followed by his amount.
        pageShowing(pages, 1, "周八.*¥1.5");
    }

    @Test
    public void friendsCanBeSearchedAndSortedByCommission() throws Exception {
        Activity page = AppHarness.launch(new Intent(AppHarness.app(), MyFriendActivity.class)).get();
        ViewPager pages = page.findViewById(R.id.view_pager);
        pageShowing(pages, 0, "赵六");

        // The first tap sorts by commission one way, and the second tap reverses the order.
        page.findViewById(R.id.ll_type3).performClick();
        pageShowing(pages, 0, "孙七.*王五.*赵六");
        page.findViewById(R.id.ll_type3).performClick();
        pageShowing(pages, 0, "赵六.*王五.*孙七");

        EditText search = page.findViewById(R.id.et_search);
        search.setText("赵");
        // Setting the text alone does not search; the Enter key-down event makes the screen filter
        // by "赵".
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(AppHarness.await(() -> {
            String texts = AppHarness.texts(GuideGoodsTest.page(pages, 0));
            return texts.contains("赵六") && !texts.contains("王五");
        }, 10000));
    }

    @Test
    public void teamOrdersAreSplitByStateAndTheOrderNumberCopies() throws Exception {
        Activity page = AppHarness.launch(new Intent(AppHarness.app(), AllOrderActivity.class)).get();
        ViewPager pages = page.findViewById(R.id.view_pager);
        // The first tab holds all orders and is awaited until the order number appears.
        String all = pageShowing(pages, 0, "G202401050001");
        assertTrue(all, all.contains("自购") && all.contains("王五") && all.contains("直属"));
        AppHarness.screenshot(page, "guide_orders");

        RecyclerView list = GuideGoodsTest.page(pages, 0).findViewById(R.id.rv_list);
        // vDaGou on the first row copies that row's order number to the clipboard.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.vDaGou).performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("G202401050001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        ((SlidingTabLayout) page.findViewById(R.id.tab_layout)).setCurrentTab(3);
        // The fourth tab (index 3) lists only expired orders, so no settled label appears there.
        String invalid = pageShowing(pages, 3, "已失效");
        assertTrue(invalid.contains("加厚雨衣雨裤套装") && !invalid.contains("已结算"));
    }
}
