/*
 * Drives the rescue and maintenance flow under Robolectric against a BackendServer whose State the
 * tests both read and edit. Each test starts signed in, with a location near the stores that comes
 * from the LocationSetting system property; tearDown clears that property. The system does not
 * open screens here: each test reads the intent a tap started through AppHarness.started and
 * launches it itself. Results from child screens (store list, image picker, address book) are fed
 * back with receiveResult. Orders are looked up by order_sn in the server state to check what the
 * app sent and what it changed.
 */
package com.bribeto.emall.rescueMaintenance;

import static com.bribeto.emall.AppHarness.shows;
import static com.bribeto.emall.AppHarness.started;
import static com.bribeto.emall.AppHarness.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.door.DoorServiceTest;
import com.bribeto.emall.module.comm.CashierActivity;
import com.bribeto.emall.module.main.MainActivity;
import com.bribeto.emall.module.rescueMaintenance.RescueChooseStoreActivity;
import com.bribeto.emall.module.rescueMaintenance.RescueMainActivity;
import com.bribeto.emall.module.rescueMaintenance.RescueMineActivity;
import com.bribeto.emall.module.rescueMaintenance.RescueOrderListActivity;
import com.bribeto.emall.module.rescueMaintenance.RescueOrderDetailActivity;
import com.bribeto.emall.module.user.MyAddressActivity;
import com.bribeto.emall.wxapi.WXPayEntryActivity;
import com.baidu.location.LocationSetting;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import backend.BackendServer;
import backend.State;

/** Rescue and maintenance: the request from the home grid, paid at the cashier, and the user's orders. */
@RunWith(RobolectricTestRunner.class)
public class RescueTest {
    /**
     * The fake backend; its state() holds the orders and addresses that both the app and the
     * assertions see.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Gives each test a signed-in user and a location the stores serve.
        server = DoorServiceTest.signedInNearTheStores();
    }

    @After
    public void tearDown() {
        // Clears the location property so no later test inherits it; with it cleared, the app sees
        // the unserved default place used in the second test.
        System.clearProperty(LocationSetting.PROPERTY);
    }

    /** The home tab's grid icon "上门服务", tapped by a signed-in user; the request screen with its location allowed. */
    private Activity openFromHomeGrid() throws Exception {
        // Fully sets up MainActivity so its home tab loads and asks for its permissions.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Grants the permissions the home tab asks for, polling for up to 3000 ms.
        assertTrue(AppHarness.await(() -> AppHarness.allowPermissions(main), 3000));
        View[] icon = new View[1];
        // The grid fills in asynchronously, so the icon is polled for up to 10 s; the one-slot
        // array lets the lambda hand the found view out.
        assertTrue(AppHarness.await(() -> (icon[0] = AppHarness.find(main.getWindow().getDecorView(), "上门服务")) != null, 10000));
        View cell = icon[0];
        while (cell.getId() != R.id.ll_root_layout) cell = (View) cell.getParent();
        tap(cell);
        // The location the home tab was allowed serves this screen too.
        Activity screen = AppHarness.launch(started(RescueMainActivity.class)).get();
        // A service type label on screen shows the type list has loaded.
        assertTrue(shows(screen, "爆胎补胎"));
        return screen;
    }

    @Test
    public void aRequestWithTypeStorePhotoVoiceAndRemarkIsPrepaidAtTheCashier() throws Exception {
        Activity screen = openFromHomeGrid();
        // Waits for the located street name before choosing anything.
        assertTrue(shows(screen, "科苑路"));
        RecyclerView tags = screen.findViewById(R.id.rv_tagList);
        // The first type in the list; the order later records service_id 1.
        tap(tags.getChildAt(0));

        // The store is chosen in the store list.
        tap(screen.findViewById(R.id.tv_chooseStore));
        // The first store in the list shows as resting, yet it can still be chosen, and it then
        // appears on the request screen.
        assertTrue(shows(chooseNearestStore(screen), "休息中"));
        assertTrue(shows(screen, "小蜜蜂南山维修站"));

        // A voice note: the record button, then "完成录音".
        View recordButton = ((ViewGroup) screen.findViewById(R.id.recording_btn)).getChildAt(1);
        recordButton.performClick();
        // The record button raises a permission request, which is granted here before the clock
        // moves.
        assertTrue(AppHarness.await(() -> AppHarness.allowPermissions(screen), 3000));
        // Advances the main looper one second so the recording has some length before it is
        // completed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(screen.findViewById(R.id.btn_recComplete));
        assertTrue(shows(screen, "重新录音"));

        // A photo from the album, as the picker returns it.
        RecyclerView photos = screen.findViewById(R.id.rv_photoList);
        // The first cell of the photo list opens a source dialog; the album entry's parent row is
        // what takes the tap.
        tap(photos.getChildAt(0));
        tap((View) AppHarness.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从手机相册选择").getParent());
        assertTrue(AppHarness.await(() -> AppHarness.allowPermissions(screen), 3000));
        // The album choice starts the image picker, and its intent is kept so it can be answered
        // with a result.
        Intent pick = started(ImageGridActivity.class);
        File jpeg = new File(screen.getCacheDir(), "tyre.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            // Writes a real 40×30 JPEG to the cache so the returned item points at a readable
            // file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageItem item = new ImageItem();
        item.uri = Uri.fromFile(jpeg);
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // Answers the picker as it would answer, with result code 1004 and the items under
        // extra_result_items.
        shadowOf(screen).receiveResult(pick, 1004, new Intent().putExtra("extra_result_items", items));
        ((TextView) screen.findViewById(R.id.etv_remark)).setText("前轮没气了");
        AppHarness.screenshot(screen, "rescue_main");

        // The store asks a prepayment: the user confirms, and the cashier opens for it.
        tap(screen.findViewById(R.id.btn_next));
        // Confirming the prepayment dialog creates the order on the server and starts the cashier
        // for it.
        tap(AppHarness.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付并发起"));
        Intent cashier = started(CashierActivity.class);
        // The newest order is the last in rescue_orders; its fields show what the request carried:
        // type 1, store did 1, the remark, one image, an mp3 voice note and pre_pay 1.
        State.RescueOrder order = server.state().rescue_orders.get(server.state().rescue_orders.size() - 1);
        assertEquals(order.order_sn, cashier.getStringExtra("order_sn"));
        assertEquals(1, order.service_id);
        assertEquals("1", order.did);
        assertEquals("前轮没气了", order.remark);
        assertEquals(1, order.images.size());
        assertTrue(order.voice.endsWith(".mp3"));
        assertEquals(1, order.pre_pay);

        Activity pay = AppHarness.launch(cashier).get();
        assertTrue(shows(pay, "上门服务预付费"));
        tap(pay.findViewById(R.id.pay_order_btu));
        // The cashier hands off to WXPayEntryActivity; with no answer set, the payment comes back
        // cancelled and pre_pay stays 1.
        AppHarness.launch(started(WXPayEntryActivity.class));
        assertTrue(AppHarness.await(() -> "付款已取消".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(1, order.pre_pay);

        // Makes the next payment answer ERR_OK.
        WXAPIFactory.setAnswer(BaseResp.ErrCode.ERR_OK, null);
        tap(pay.findViewById(R.id.pay_order_btu));
        AppHarness.launch(started(WXPayEntryActivity.class));
        // Gives the main looper 300 ms so the success is recorded (pre_pay becomes 2) and the
        // order detail is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(2, order.pre_pay);
        assertEquals(order.order_sn, started(RescueOrderDetailActivity.class).getStringExtra("order_sn"));
    }

    /** The store list opened from screen; its first store (the nearest) chosen and handed back. */
    private static Activity chooseNearestStore(Activity screen) throws Exception {
        // The caller's tap has already started the store list. It is launched, the tv_detail of
        // its first row is tapped so it finishes with a result, and that result is handed to the
        // caller as the system would deliver it.
        Intent choose = started(RescueChooseStoreActivity.class);
        Activity stores = AppHarness.launch(choose).get();
        assertTrue(shows(stores, "小蜜蜂南山维修站"));
        tap(((RecyclerView) stores.findViewById(R.id.rv_list)).getChildAt(0).findViewById(R.id.tv_detail));
        assertTrue(stores.isFinishing());
        shadowOf(screen).receiveResult(choose, shadowOf(stores).getResultCode(), shadowOf(stores).getResultIntent());
        return stores;
    }

    private static String dialogText() {
        // All text in the latest dialog, joined, so that a message can be checked with contains.
        return AppHarness.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void aRequestNeedsAServedPlaceAndATypeAndOnlyOneWaitsAtATime() throws Exception {
        System.clearProperty(LocationSetting.PROPERTY); // Beijing: no store serves it
        // Opened directly by intent rather than from the home grid, so it asks for its own
        // permissions.
        Activity far = AppHarness.launch(new Intent(AppHarness.app(), RescueMainActivity.class)).get();
        assertTrue(AppHarness.await(() -> AppHarness.allowPermissions(far), 3000));
        assertTrue(shows(far, "天安门"));
        tap(far.findViewById(R.id.tv_chooseStore));
        // With no store in the area, choosing a store gives a dialog instead of the list.
        assertTrue(dialogText().contains("当前所在地区暂未开通上门服务门店"));
        tap(far.findViewById(R.id.btn_next));
        // Tapping next with no service type picked is refused.
        assertTrue(dialogText().contains("请选择服务类型"));

        // In Shenzhen, with an order of the user still waiting for a store.
        System.setProperty(LocationSetting.PROPERTY, DoorServiceTest.NEAR_THE_STORES);
        // Makes a stored order look fresh and still waiting: status 0 and addtime set to now, in
        // yyyy-MM-dd HH:mm:ss form.
        State.RescueOrder waiting = find("JY202403120003");
        waiting.status = 0;
        waiting.addtime = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        Activity screen = AppHarness.launch(new Intent(AppHarness.app(), RescueMainActivity.class)).get();
        assertTrue(shows(screen, "爆胎补胎"));
        tap(((RecyclerView) screen.findViewById(R.id.rv_tagList)).getChildAt(2));
        tap(screen.findViewById(R.id.tv_chooseStore));
        chooseNearestStore(screen);
        tap(screen.findViewById(R.id.btn_next)); // shows the voice, photos and remark
        tap(screen.findViewById(R.id.btn_next));
        tap(AppHarness.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付并发起"));
        // The new request is turned away because JY202403120003 is waiting; the dialog's confirm
        // opens that order's detail.
        assertTrue(AppHarness.await(() -> dialogText().contains("您有一个等待接单的服务订单"), 5000));
        tap(AppHarness.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("JY202403120003", started(RescueOrderDetailActivity.class).getStringExtra("order_sn"));
    }

    private State.RescueOrder find(String orderSn) {
        // Optional.get throws NoSuchElementException when no order has that sn, which fails the
        // test.
        return server.state().rescue_orders.stream().filter(o -> o.order_sn.equals(orderSn)).findFirst().get();
    }

    /**
     * Opens an order's detail screen directly and waits until its sn shows, meaning the detail has
     * loaded.
     */
    private static Activity detailOf(String orderSn) throws Exception {
        Intent intent = new Intent(AppHarness.app(), RescueOrderDetailActivity.class).putExtra("order_sn", orderSn);
        Activity detail = AppHarness.launch(intent).get();
        assertTrue(shows(detail, orderSn));
        return detail;
    }

    @Test
    public void myOrdersListTheirStatesAndAnAcceptedOneIsRePaidThenCancelledForAReason() throws Exception {
        // The head image on the request screen leads to the user's own page, and from there to the
        // order list.
        Activity request = AppHarness.launch(new Intent(AppHarness.app(), RescueMainActivity.class)).get();
        tap(request.findViewById(R.id.ll_head_img));
        Activity mine = AppHarness.launch(started(RescueMineActivity.class)).get();
        assertTrue(shows(mine, "张三"));
        tap(mine.findViewById(R.id.ll_order_list));
        Activity orders = AppHarness.launch(started(RescueOrderListActivity.class)).get();
        RecyclerView list = orders.findViewById(R.id.rvLsit);
        String[] states = {"门店已拒单", "已接单", "服务中", "已完成", "已取消"};  // newest first
        for (int i = 0; i < states.length; i++) {
            // Rows outside the view are not laid out, so each one is scrolled into view before its
            // state is looked for.
            list.scrollToPosition(i);
            assertTrue(states[i], shows(orders, states[i]));
        }
        list.scrollToPosition(0);
        AppHarness.screenshot(orders, "rescue_orders");
        // The second row, shown as accepted, is order JY202403110002.
        tap(list.getChildAt(1));
        String sn = started(RescueOrderDetailActivity.class).getStringExtra("order_sn");
        assertEquals("JY202403110002", sn);

        Activity detail = detailOf(sn);
        assertTrue(shows(detail, "电池没电"));
        AppHarness.screenshot(detail, "rescue_order_detail");
        // The prepayment still owed is paid from the order.
        tap(detail.findViewById(R.id.btnOrderRePay));
        Intent cashier = started(CashierActivity.class);
        // The cashier gets isFrom and the amount still owed as a two-decimal string.
        assertEquals(403, cashier.getIntExtra("isFrom", 0));
        assertEquals("20.00", cashier.getStringExtra("money"));
        Activity pay = AppHarness.launch(cashier).get();
        WXAPIFactory.setAnswer(BaseResp.ErrCode.ERR_OK, null);
        tap(pay.findViewById(R.id.pay_order_btu));
        AppHarness.launch(started(WXPayEntryActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(2, find(sn).pre_pay);
        // Once paid, the repay button hides after the detail reloads.
        assertTrue(AppHarness.await(() -> !detail.findViewById(R.id.btnOrderRePay).isShown(), 5000));

        tap(detail.findViewById(R.id.btnOrderCancel));
        assertTrue(AppHarness.await(() -> AppHarness.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不需要了") != null, 5000));
        View reasons = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Confirming with no reason picked only shows a toast and cancels nothing.
        tap(reasons.findViewById(R.id.btn_confirm));
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        // The reason row is the parent of the label and is what takes the tap.
        tap((View) AppHarness.find(reasons, "不需要了").getParent());
        tap(reasons.findViewById(R.id.btn_confirm));
        // Cancelling sets the server order's status to -1, after which the detail shows its cancel
        // tip.
        assertTrue(AppHarness.await(() -> find(sn).status == -1, 5000));
        assertTrue(AppHarness.await(() -> detail.findViewById(R.id.llCancelTip).isShown(), 5000));
    }

    @Test
    public void aRefusedOrderGoesToAnotherStoreAndMovesOnlyWithinItsArea() throws Exception {
        // Here JY202403120003 is the store-refused order. Its edit-store tip opens the store list,
        // and choosing the nearest store sets did to 1 and shows the order as waiting again.
        Activity detail = detailOf("JY202403120003");
        tap(detail.findViewById(R.id.tvEditStoreTip));
        chooseNearestStore(detail);
        assertTrue(AppHarness.await(() -> "1".equals(find("JY202403120003").did), 5000));
        assertTrue(shows(detail, "待接单"));

        // The user's address in Futian lies outside the Nanshan store's area: the place stays.
        State.Address far = server.state().addresses.get(1);
        tap(detail.findViewById(R.id.llEditAddress));
        Intent pick = started(MyAddressActivity.class);
        assertEquals("choose_address", pick.getStringExtra("type"));
        // Hands back the far address with result code 32, as the address book would.
        shadowOf(detail).receiveResult(pick, 32, chosen(far));
        assertTrue(AppHarness.await(() -> AppHarness.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "当前服务地点不在门店服务范围内，请重新选择服务地点或门店！") != null, 5000));
        State.RescueOrder order = find("JY202403120003");
        // The refused move leaves the server coordinate unchanged.
        assertEquals("113.9516,22.5471", order.coordinate);

        // The Nanshan address is served: the order moves there.
        order.coordinate = "113.9400,22.5300";
        tap(detail.findViewById(R.id.llEditAddress));
        shadowOf(detail).receiveResult(started(MyAddressActivity.class), 32, chosen(server.state().addresses.get(0)));
        assertTrue(AppHarness.await(() -> "修改服务地点成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("113.9516,22.5471", order.coordinate);
        assertTrue(shows(detail, "科苑路15号"));
    }

    /** What MyAddressActivity returns for a tapped address in "choose_address" mode. */
    private static Intent chosen(State.Address a) {
        // The address's county goes out as area, and its tel as userMobile.
        return new Intent().putExtra("id", a.id).putExtra("username", a.username).putExtra("userMobile", a.tel)
                .putExtra("province", a.province).putExtra("city", a.city).putExtra("area", a.county)
                .putExtra("address", a.address).putExtra("refreshAddr", true).putExtra("coordinate", a.coordinate);
    }
}
