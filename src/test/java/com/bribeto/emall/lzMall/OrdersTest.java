/*
 * Tests the mall order pages under Robolectric against the in-process backend, signed in as user
 * 1. Pages are opened the way the app opens them: the list with a tab index, or detail() with an
 * order id. Each test acts on seeded orders: paying or cancelling, tracking and receiving,
 * reviewing with a photo, and refunding a line. Results are checked in toasts, in views, and in
 * the backend's orders, goods stock and comments, read through order() and the state. The review
 * test builds its photo with photoFile(), deletes it to force the failure path, and then builds it
 * again.
 */
package com.bribeto.emall.lzMall;

import static com.bribeto.emall.lzMall.MallScreens.text;
import static com.bribeto.emall.user.UserScreens.await;
import static com.bribeto.emall.user.UserScreens.awaitToast;
import static com.bribeto.emall.user.UserScreens.confirm;
import static com.bribeto.emall.user.UserScreens.row;
import static com.bribeto.emall.user.UserScreens.started;
import static com.bribeto.emall.user.UserScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.comm.CashierActivity;
import com.bribeto.emall.module.lzMall.LogisticsInfoActivity;
import com.bribeto.emall.module.lzMall.MyOrderCommentActivity;
import com.bribeto.emall.module.lzMall.MyOrderDetailActivity;
import com.bribeto.emall.module.lzMall.MyOrderListActivity;
import com.bribeto.emall.module.lzMall.MyOrderRefundActivity;
import com.bribeto.emall.user.UserScreens;
import com.bribeto.emall.wxapi.WXPayEntryActivity;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.State;

/** My mall orders: the list by state, the detail and what it does with an order. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.backend();
        UserScreens.signIn(server.state(), 1);
    }

    /**
     * Looks up a seeded order by id; get() throws if the backend holds no order with that id.
     */
    private State.Order order(int id) {
        return server.state().orders.stream().filter(o -> o.order_id == id).findFirst().get();
    }

    /** The detail as the order list opens it. */
    static Activity detail(int orderId, String shows) throws Exception {
        // The id goes in as a string extra, as the order list sends it.
        return MallScreens.open(new Intent(AppHarness.app(), MyOrderDetailActivity.class)
                .putExtra("order_id", String.valueOf(orderId)), shows);
    }

    private static File photoFile() throws IOException {
        // The path in the cache dir is always the same, so a second call rewrites a file that a
        // delete removed.
        File photo = new File(AppHarness.app().getCacheDir(), "review.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40 by 40 bitmap compressed as PNG at quality 100 gives the picker a real image
            // file.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return photo;
    }

    @Test
    public void eachStateListsItsOrdersAndARowOpensItsDetail() throws Exception {
        // As the Mine tab's 待发货 opens it.
        Activity page = AppHarness.launch(new Intent(AppHarness.app(), MyOrderListActivity.class).putExtra("scrollTo", 2)).get();
        ViewPager pager = page.findViewById(R.id.my_orders_view_pager);
        assertEquals(2, pager.getCurrentItem());
        // The page's fragment view, where that state's list lives.
        View tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView();
        await("orders to deliver", () -> AppHarness.texts(tab).contains("3C认证 四季通用头盔")
                && AppHarness.texts(tab).contains("加厚电动车雨衣 双帽檐"));
        // An order in another state must not appear on this page.
        assertFalse(AppHarness.texts(tab).contains("48V 20Ah 铅酸电池组"));
        // The second row is order 3, which the detail intent must carry.
        tap(((RecyclerView) tab.findViewById(R.id.appRefreshRecyclerView)).getChildAt(1));
        Intent detail = started(MyOrderDetailActivity.class);
        assertEquals("3", detail.getStringExtra("order_id"));
    }

    @Test
    public void anUnpaidOrderGoesToTheCashierWithItsBillAndAPaidOneIsCancelled() throws Exception {
        Activity page = detail(1, "待付款");
        assertTrue(text(page).contains("¥599"));
        tap(page, R.id.btn_go_pay);
        Intent cashier = started(CashierActivity.class);
        // The detail page marks the cashier with isFrom 604.
        assertEquals(604, cashier.getIntExtra("isFrom", 0));
        Activity pay = AppHarness.launch(cashier).get();
        await("the bill", () -> text(pay).contains("48V 20Ah 铅酸电池组") && text(pay).contains("599"));
        // Paying is cancelled in WeChat: the cashier stays and the order is still to pay.
        tap(pay, R.id.pay_order_btu);
        AppHarness.launch(started(WXPayEntryActivity.class));
        awaitToast("付款已取消");
        // Opened from the detail, the cashier stays open after a cancelled payment, and the order
        // keeps status 0.
        assertFalse(pay.isFinishing());
        assertEquals(0, order(1).status);

        // A paid order not yet shipped may be cancelled; the stock comes back.
        int stock = server.state().goods(107).stock;
        Activity paid = detail(2, "待发货");
        tap(paid, R.id.btn_apply_cancel_order);
        confirm();
        awaitToast("取消成功");
        await("cancelled", () -> text(paid).contains("已取消"));
        // The cancelled order, shown as such on the page, has status 5 in the backend.
        assertEquals(5, order(2).status);
        assertEquals(stock + 2, server.state().goods(107).stock);
    }

    @Test
    public void aShippedOrderIsTrackedReceivedAndReviewedWithAPhoto() throws Exception {
        Activity page = detail(4, "待收货");
        // Opens the tracking page for the shipped order.
        tap(page, R.id.id_047e);
        Activity tracks = AppHarness.launch(started(LogisticsInfoActivity.class)).get();
        await("tracks", () -> text(tracks).contains("快件正在派送中"));
        assertTrue(text(tracks).contains("SF202312280004"));

        tap(page, R.id.btn_confirm_receipt);
        confirm();
        awaitToast("收货成功");
        // Confirming receipt moves the order to status 3 and shows the review button.
        await("to review", () -> order(4).status == 3 && page.findViewById(R.id.btn_comment).getVisibility() == View.VISIBLE);

        tap(page, R.id.btn_comment);
        Activity review = AppHarness.launch(started(MyOrderCommentActivity.class)).get();
        View goods = row(review, R.id.rv_goods_list, 0);
        ((SimpleRatingBar) goods.findViewById(R.id.ratingbar)).setRating(4);
        ((TextView) goods.findViewById(R.id.et_content)).setText("黑色很耐看，骑着很稳。");
        // The first image cell opens a dialog whose second entry leads to the album picker once a
        // permission is granted.
        tap(((RecyclerView) goods.findViewById(R.id.evaluate_img_list_rv)).getChildAt(0));
        tap(((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view)).getChildAt(1));
        assertTrue(AppHarness.allowPermissions(review));
        Intent picker = started(ImageGridActivity.class);
        ImageItem photo = new ImageItem();
        photo.uri = Uri.fromFile(photoFile());
        ArrayList<ImageItem> picked = new ArrayList<>(List.of(photo));
        // The picked image comes back with request code 1004 under the picker's extra_result_items
        // key.
        shadowOf(review).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", picked));
        // A photo gone from the phone can't be compressed: the review waits for another try.
        assertTrue(photoFile().delete());
        tap(review, R.id.btn_submit);
        awaitToast("图片压缩失败，请重试");
        assertEquals(3, order(4).status);
        // Rebuilds the file at the same path so the second submit can compress it.
        photoFile();
        tap(review, R.id.btn_submit);
        awaitToast("评价成功");
        // A successful review moves the order to status 4 and appends a comment for goods 101 with
        // 4 stars and one image.
        assertEquals(4, order(4).status);
        State.MallComment c = server.state().lzmall_comments.get(server.state().lzmall_comments.size() - 1);
        assertEquals(101, c.goods_id);
        assertEquals(4, c.star_num);
        assertEquals(1, c.images.size());
    }

    @Test
    public void aReceivedLineIsRefundedUpToWhatWasPaidForIt() throws Exception {
        Activity page = detail(5, "待评价");
        tap(row(page, R.id.rv_goods, 0).findViewById(R.id.btn_sale_refund));
        Activity refund = AppHarness.launch(started(MyOrderRefundActivity.class)).get();
        await("the line", () -> text(refund).contains("手机导航支架 防震款"));
        // 99 is more than the 29.90 paid for this line and is refused; 29.9 equals it and is
        // accepted.
        UserScreens.type(refund, R.id.et_refund_money, "99");
        tap(refund, R.id.btn_submit);
        awaitToast("退款金额不能超过29.90元");
        UserScreens.type(refund, R.id.et_refund_money, "29.9");
        tap(refund, R.id.btn_submit);
        awaitToast("申请退款成功，等待商家审核");
        // The line's refund flag becomes 1, and the detail row then hides its refund button.
        assertEquals(1, order(5).goods.get(0).refund);
        await("no second refund", () -> row(page, R.id.rv_goods, 0).findViewById(R.id.btn_sale_refund).getVisibility() != View.VISIBLE);
    }
}
