/*
 * Tests the topic page against the backend. It launches TopicActivity with title and tag extras,
 * checks the goods list and its price sort, then checks that a tag the backend does not know is
 * refused with a toast.
 */
package com.bribeto.emall.lzMall;

import static com.bribeto.emall.lzMall.MallScreens.text;
import static com.bribeto.emall.user.UserScreens.await;
import static com.bribeto.emall.user.UserScreens.awaitToast;
import static com.bribeto.emall.user.UserScreens.row;
import static com.bribeto.emall.user.UserScreens.started;
import static com.bribeto.emall.user.UserScreens.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.lzMall.GoodsDetailActivity;
import com.bribeto.emall.module.lzMall.TopicActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A topic page (TopicActivity) as the home screen's ads and the coupons open it. */
@RunWith(RobolectricTestRunner.class)
public class TopicTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.backend();
    }

    /**
     * The tag picks the topic on the backend. The title is passed along with it.
     */
    private static Activity topic(String tag, String title) throws Exception {
        return AppHarness.launch(new Intent(AppHarness.app(), TopicActivity.class)
                .putExtra("title", title).putExtra("tag", tag)).get();
    }

    /**
     * Reads the product name shown in the goods list row at the given position.
     */
    private static String goodsName(Activity page, int position) {
        return ((TextView) row(page, R.id.rv_goods_list, position).findViewById(R.id.tv_product_name)).getText().toString();
    }

    @Test
    public void aTopicListsItsGoodsSortedByPriceAndAGoodsOpensItsPage() throws Exception {
        Activity page = topic("summer", "夏日骑行节");
        await("goods", () -> text(page).contains("3C认证 四季通用头盔"));
        AppHarness.screenshot(page, "topic");
        AppHarness.screenshot(page, "topic");
        // The first tap on ll_type2 sorts cheapest first, and a second tap reverses the order.
        // Both taps are needed, in this order, before row 0 holds the helmet.
        tap(page, R.id.ll_type2);
        await("cheapest first", () -> "手机导航支架 防震款".equals(goodsName(page, 0)));
        tap(page, R.id.ll_type2);
        await("dearest first", () -> "3C认证 四季通用头盔".equals(goodsName(page, 0)));
        // After the descending sort, row 0 is the helmet, which is goods 107.
        tap(row(page, R.id.rv_goods_list, 0));
        assertEquals("107", started(GoodsDetailActivity.class).getStringExtra("goods_id"));
    }

    @Test
    public void anUnknownTopicIsRefused() throws Exception {
        // The tag "gone" is not a topic on the backend, so only the refusal toast is expected.
        topic("gone", "");
        awaitToast("专题不存在");
    }
}
