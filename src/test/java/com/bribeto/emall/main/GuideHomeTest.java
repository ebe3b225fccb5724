/*
 * Tests the older shopping-guide screens by adding HomeFragment or GuideClassifyGoodsFragment over
 * MainActivity's content view. Login info is saved first, and fine-location permission is granted
 * before the fragment is added. GuideGoodsTest supplies the helpers that find a pager's pages and
 * read the goods names in a list. The first test covers the recommended page, its buttons and a
 * category tab's sort; the second covers a single platform category page.
 */
package com.bribeto.emall.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.main.MainActivity;
import com.bribeto.emall.module.main.fragment.GuideClassifyGoodsFragment;
import com.bribeto.emall.module.main.fragment.HomeFragment;
import com.bribeto.emall.module.shoppingGuide.ClassGoodsListActivity;
import com.bribeto.emall.module.shoppingGuide.GoodsDetailActivity;
import com.bribeto.emall.module.shoppingGuide.HotSellRankActivity;
import com.bribeto.emall.shoppingGuide.GuideGoodsTest;
import com.bribeto.emall.utils.CommUtil;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older shopping-guide home, which nothing starts: its recommended page, category tabs and goods. */
@RunWith(RobolectricTestRunner.class)
public class GuideHomeTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.backend();
        // Saved before any fragment loads, so its requests run as user 1.
        CommUtil.getInstance().saveLoginInfo("1", "张三", "13800000001");
    }

    /** The main screen, which used to host it, showing the fragment over its tabs. */
    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GuideGoodsTest.allow(main, Manifest.permission.ACCESS_FINE_LOCATION);
        // Added to android.R.id.content, so the fragment draws over the main screen's own tabs.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return main;
    }

    @Test
    public void theHomeShowsRecommendedGoodsAndACategoryTabSortsItsGoods() throws Exception {
        HomeFragment home = new HomeFragment();
        FragmentActivity main = host(home);
        View root = home.getView();
        ViewPager pages = root.findViewById(R.id.main_vp);
        // The pager has 5 pages, and page 0 has been created before its list is read.
        assertTrue(AppHarness.await(() -> pages.getAdapter().getCount() == 5 && GuideGoodsTest.page(pages, 0) != null, 10000));
        RecyclerView goods = GuideGoodsTest.page(pages, 0).findViewById(R.id.rv_home_recommend);
        assertTrue(AppHarness.await(() -> GuideGoodsTest.goodsNames(goods).size() == 10, 10000));
        assertTrue(AppHarness.texts(root).contains("骑行装备"));
        AppHarness.screenshot(main, "guide_home");

        // The first recommended goods opens the detail page with id pdd2002.
        goods.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("pdd2002", AppHarness.started(GoodsDetailActivity.class).getStringExtra("id"));
        root.findViewById(R.id.btn_rank).performClick();
        assertTrue(AppHarness.started(HotSellRankActivity.class) != null);
        AppHarness.await(() -> true, 0);
        root.findViewById(R.id.btn_more).performClick();
        // More opens the class list with special_value s1.
        assertEquals("s1", AppHarness.started(ClassGoodsListActivity.class).getStringExtra("special_value"));

        ((SlidingTabLayout) root.findViewById(R.id.main_tab)).setCurrentTab(1);
        // A one-slot array holds the list, because the lambda below can only capture effectively
        // final locals and assigns the list while it checks.
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(AppHarness.await(() -> GuideGoodsTest.page(pages, 1) != null
                && GuideGoodsTest.goodsNames(list[0] = GuideGoodsTest.page(pages, 1).findViewById(R.id.rvList)).size() == 3, 10000));
        // Tapping ll_type2 on that tab re-sorts its goods, so the knee pads come first.
        GuideGoodsTest.page(pages, 1).findViewById(R.id.ll_type2).performClick();
        assertTrue(AppHarness.await(() -> GuideGoodsTest.goodsNames(list[0]).get(0).startsWith("骑行护膝"), 10000));
    }

    @Test
    public void aPlatformCategoryPageListsItsTaobaoGoods() throws Exception {
        GuideClassifyGoodsFragment page = new GuideClassifyGoodsFragment(1, "骑行装备");
        host(page);
        // Its pager tells it when it is shown.
        page.setUserVisibleHint(true);
        RecyclerView goods = page.getView().findViewById(R.id.rv_list);
        // The platform category page lists two goods, and the windshield cover comes first.
        assertTrue(AppHarness.await(() -> GuideGoodsTest.goodsNames(goods).size() == 2, 10000));
        assertTrue(GuideGoodsTest.goodsNames(goods).get(0).startsWith("电动车挡风被"));
    }
}
