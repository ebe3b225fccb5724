/*
 * Tests the store points page and the card package, with user 1 signed in. The points page loads
 * the score and a list of goods bought with points. A goods row opens its product page, the buy
 * link opens all products with shop id -1, and the other link opens the points log. The card
 * package starts empty, and a refresh started on it must come to an end.
 */
package com.bribeto.emall.user;

import static com.bribeto.emall.user.UserScreens.await;
import static com.bribeto.emall.user.UserScreens.row;
import static com.bribeto.emall.user.UserScreens.started;
import static com.bribeto.emall.user.UserScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.shop.AllProductActivity;
import com.bribeto.emall.module.shop.ProductInfoActivity;
import com.bribeto.emall.module.user.IntegralLogActivity;
import com.bribeto.emall.module.user.MyCardPackageActivity;
import com.bribeto.emall.module.user.MyIntegralActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Store points with the goods they buy and their log (MyIntegralActivity, IntegralLogActivity); the card package. */
@RunWith(RobolectricTestRunner.class)
public class PointsAndCardsTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.backend();
        UserScreens.signIn(server.state(), 1);
    }

    @Test
    public void thePointsPageShowsTheScoreItsGoodsAndTheLog() throws Exception {
        Activity page = AppHarness.launch(new Intent(AppHarness.app(), MyIntegralActivity.class)).get();
        RecyclerView goods = page.findViewById(R.id.app_refresh_recycler_view);
        // The score and the goods list load separately, so the test waits for both: the score 320
        // and exactly three goods.
        await("the score and goods", () -> "320".contentEquals(((TextView) page.findViewById(R.id.tv_my_integral_num)).getText())
                && goods.getAdapter().getItemCount() == 3);
        String first = AppHarness.texts(row(page, R.id.app_refresh_recycler_view, 0));
        // The first row shows the name along with a price that combines money and points.
        assertTrue(first, first.contains("48V 智能充电器 快充版") && first.contains("99.0元 + 300积分"));
        tap(row(page, R.id.app_refresh_recycler_view, 0));
        // The first goods row is product 104.
        assertEquals(104, started(ProductInfoActivity.class).getIntExtra("product_id", 0));
        tap(page, R.id.tv_age_buy);
        // -1 is distinguishable from a missing extra, which getIntExtra would read as 0.
        assertEquals(-1, started(AllProductActivity.class).getIntExtra("shop_id", 0));

        tap(page, R.id.tv_age_interest);
        Activity log = AppHarness.launch(started(IntegralLogActivity.class)).get();
        RecyclerView entries = log.findViewById(R.id.app_refresh_recycler_view);
        await("the log", () -> entries.getAdapter().getItemCount() == 3);
        String newest = AppHarness.texts(row(log, R.id.app_refresh_recycler_view, 0));
        // The log lists three entries with the newest first; that one spent 30 points on goods.
        assertTrue(newest, newest.contains("积分兑换商品") && newest.contains("-30"));
    }

    @Test
    public void theCardPackageIsEmptyAndItsRefreshEnds() throws Exception {
        Activity page = AppHarness.launch(new Intent(AppHarness.app(), MyCardPackageActivity.class)).get();
        // The empty-state text is already there right after launch, before any refresh.
        assertTrue(AppHarness.texts(page.getWindow().getDecorView()).contains("暂无卡券"));
        SmartRefreshLayout refresh = page.findViewById(R.id.app_refresh_refresh_layout);
        // autoRefresh starts a refresh. The layout returns to RefreshState.None only once the page
        // finishes it, so a page that never ended the refresh would make the await fail.
        refresh.autoRefresh();
        await("the refresh to end", () -> refresh.getState() == RefreshState.None);
    }
}
