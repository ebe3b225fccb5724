/*
 * Exercises the goods detail page and its reviews page under Robolectric, against the in-process
 * backend signed in as user 1. Pages open through detail(), which waits for a given text. Choices
 * for buying or adding to the cart are made in the shared bottom dialog that dialog() reads.
 * Outcomes are checked in toasts, in views, in the backend's coupons, carts and user score, and in
 * the intent started for the checkout. The task test advances the main looper by hand for the
 * browse timer and uses WXAPIFactory.setAnswer to decide whether a WeChat share round succeeds.
 */
package com.bribeto.emall.lzMall;

import static com.bribeto.emall.lzMall.MallScreens.text;
import static com.bribeto.emall.user.UserScreens.await;
import static com.bribeto.emall.user.UserScreens.awaitToast;
import static com.bribeto.emall.user.UserScreens.row;
import static com.bribeto.emall.user.UserScreens.started;
import static com.bribeto.emall.user.UserScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.MyApplication;
import com.bribeto.emall.R;
import com.bribeto.emall.module.lzMall.CreateOrderActivity;
import com.bribeto.emall.module.lzMall.adapter.GoodsCommentAdapter;
import com.bribeto.emall.module.lzMall.GoodsCommentsActivity;
import com.bribeto.emall.module.lzMall.GoodsDetailActivity;
import com.bribeto.emall.module.user.LoginActivity;
import com.bribeto.emall.user.UserScreens;
import com.bribeto.emall.utils.BottomDialogUtil;
import com.bribeto.emall.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.BackendServer;

/** The goods detail page (GoodsDetailActivity) and its reviews (GoodsCommentsActivity). */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.backend();
        UserScreens.signIn(server.state(), 1);
    }

    /** Opened as the home, search, category and cart screens open it. */
    static Activity detail(String goodsId, String shows) throws Exception {
        return MallScreens.open(new Intent(AppHarness.app(), GoodsDetailActivity.class).putExtra("goods_id", goodsId), shows);
    }

    /**
     * Looked up through the singleton on each call, so it returns whichever dialog content was set
     * last.
     */
    private static View dialog() {
        return BottomDialogUtil.getInstance().getContentView();
    }

    @Test
    public void aGoodsIsShownItsCouponTakenASpecAddedToTheCartAndBought() throws Exception {
        Activity page = detail("101", "小蜜蜂 新国标电动自行车 48V");
        String shown = text(page);
        // Before any tap the page must show the price, the first colour already selected and the
        // review count.
        assertTrue(shown, shown.contains("¥2399") && shown.contains("已选：颜色:珍珠白") && shown.contains("评价（3）"));

        tap(row(page, R.id.rvCoupons, 0).findViewById(R.id.rl_receive_bg));
        awaitToast("领取成功");
        assertTrue(server.state().coupons.stream().anyMatch(c -> c.uid == 1 && "商城满300减30".equals(c.title)));
        // Once the coupon is taken, its row hides the receive button.
        assertEquals(View.GONE, row(page, R.id.rvCoupons, 0).findViewById(R.id.rl_receive_bg).getVisibility());

        // 加入购物车: the black one.
        tap(page, R.id.id_0475);
        TagFlowLayout colours = dialog().findViewById(R.id.tag_flow_layout);
        // The second colour tag; the cart line it adds has sku "101-2" and quantity 1.
        tap(colours.getChildAt(1));
        tap(dialog().findViewById(R.id.btn_add_cart));
        awaitToast("添加成功");
        assertTrue(server.state().carts.stream().anyMatch(c -> c.uid == 1 && "101-2".equals(c.sku_id) && c.number == 1));

        tap(page, R.id.btnNowBuy);
        // The plus button raises the quantity from 1 to 2, the num the checkout then receives.
        tap(dialog().findViewById(R.id.iv_add));
        tap(dialog().findViewById(R.id.btn_buy));
        Intent checkout = started(CreateOrderActivity.class);
        assertEquals("10102", checkout.getStringExtra("gids"));
        assertEquals(2, checkout.getIntExtra("num", 0));
    }

    @Test
    public void theBrowseTaskIsReportedAfterItsTimeAndASharedGoodsReportsItsTask() throws Exception {
        Activity page = detail("104", "48V 智能充电器 快充版");
        // For this goods the page shows the task timer row.
        assertEquals(View.VISIBLE, page.findViewById(R.id.llTaskTime).getVisibility());
        // Advances the main looper past the timer so the page reports the browse task without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        awaitToast("浏览任务已完成");
        // The browse reward brings the score to 330; the share below brings it to 350, so that
        // task is worth 20 points.
        await("points", () -> server.state().user(1).score == 330);

        // The helmet's share task: cancelled in WeChat, nothing is reported; shared, it is done.
        page = detail("107", "3C认证 四季通用头盔");
        // This first share round has no answer set and ends without a report.
        tap(page, R.id.llShare);
        AppHarness.launch(started(WXEntryActivity.class));
        // Only the second share round is answered ERR_OK.
        WXAPIFactory.setAnswer(BaseResp.ErrCode.ERR_OK, null);
        tap(page, R.id.llShare);
        AppHarness.launch(started(WXEntryActivity.class));
        awaitToast("分享任务已完成");
        await("points", () -> server.state().user(1).score == 350);
    }

    @Test
    public void aSignedOutUserIsSentToSignInAndASoldOutGoodsCannotBeBought() throws Exception {
        // Clears the stored prefs after setUp signed in, leaving the app signed out.
        MyApplication.userPrefs.edit().clear().commit();
        Activity page = detail("106", "60V 32Ah 锂电池");
        // When the goods is sold out, buy-now is disabled while the add-to-cart button still takes
        // taps.
        assertFalse(page.findViewById(R.id.btnNowBuy).isEnabled());
        tap(page, R.id.id_0475);
        // When signed out, that tap starts sign-in instead of the spec dialog.
        started(LoginActivity.class);
    }

    @Test
    public void reviewsListAllOrThoseWithImages() throws Exception {
        Activity detail = detail("101", "评价（3）");
        tap(detail, R.id.llMoreComments);
        Activity page = AppHarness.launch(started(GoodsCommentsActivity.class)).get();
        await("tabs", () -> text(page).contains("全部(3)") && text(page).contains("有图(1)"));
        // Before filtering, the adapter holds all three reviews.
        assertEquals(3, ((GoodsCommentAdapter) ((RecyclerView) page.findViewById(R.id.rv_list)).getAdapter()).getData().size());
        tap(page, R.id.rb_have_img);
        // Filtering to reviews with images drops the text-only review and keeps the one with a
        // photo.
        await("images only", () -> !text(page).contains("送货快"));
        assertTrue(text(page).contains("车子很轻便"));
        AppHarness.screenshot(page, "goods_comments");
    }
}
