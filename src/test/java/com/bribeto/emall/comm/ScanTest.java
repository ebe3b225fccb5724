/*
 * Robolectric tests drive ScanActivity with simulated decodes: CaptureFragment.showCode queues a
 * code as if the camera or a picked picture had been read, and each test then waits for the
 * scanner to finish and checks its result intent, the latest toast, the default shop id or the
 * MainEvent flags. The test registers itself on the default EventBus before each test and
 * unregisters after, so onMainEvent collects flags for exactly one test. The album path needs a
 * fixed order: tap the upload icon, confirm the picker was started, pause the scanner, queue any
 * code, then deliver the picker's result.
 */
package com.bribeto.emall.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.MainEvent;
import com.bribeto.emall.module.comm.ScanActivity;
import com.bribeto.emall.module.shop.SearchNewActivity;
import com.bribeto.emall.utils.CommUtil;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The scanner (ScanActivity): a code from the camera or from an album picture goes where the
 * caller's "isFrom" says: back to the caller as the result, or, from the store search, into the
 * default shop.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest {
    /**
     * Flags of each MainEvent posted on the default bus during one test, in posting order; JUnit
     * builds a new instance per test, so the list starts empty every time.
     */
    private final List<String> mainEvents = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppHarness.backend();
        CommUtil.getInstance().saveLoginInfo("1", "张三", "13800000001");
        // Without this registration, MainEvent posts from the scanner never reach onMainEvent and
        // the freshIndex check fails.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The default bus outlives the test, so an instance left registered would keep collecting
        // events from later tests.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMainEvent(MainEvent event) {
        mainEvents.add(event.getFlag());
    }

    /** The scanner as the store page, the warranty card and the invite screens start it: no isFrom. */
    private static ActivityController<ScanActivity> scanner() {
        return Robolectric.buildActivity(ScanActivity.class, new Intent(AppHarness.app(), ScanActivity.class)).setup();
    }

    private static void assertHandedBack(Activity scan, String code) {
        // Waits up to 5 s; then the scanner must have set result code 21, result_type 1 and the
        // code itself as result_string. A missing result_type reads as 0 and fails.
        assertTrue(AppHarness.await(scan::isFinishing, 5000));
        assertEquals(21, shadowOf(scan).getResultCode());
        Intent result = shadowOf(scan).getResultIntent();
        assertEquals(1, result.getIntExtra("result_type", 0));
        assertEquals(code, result.getStringExtra("result_string"));
    }

    /** Opens the album from the scanner and returns a picture holding code (none: null), as the picker does. */
    private static void pickFromAlbum(ActivityController<ScanActivity> controller, String code) throws Exception {
        Activity scan = controller.get();
        scan.findViewById(R.id.uploadIcon).performClick();
        Intent pick = AppHarness.startedAllowing(scan);
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());
        // The album is in front of the scanner while the user picks.
        controller.pause();
        // A null code queues nothing, so reading the picked picture finds no code.
        if (code != null) {
            CaptureFragment.showCode(code);
        }
        // The picture is an empty file: what reading it yields is whatever showCode queued, not
        // its bytes.
        File picture = new File(scan.getCacheDir(), "code.jpg");
        new FileOutputStream(picture).close();
        ImageItem item = new ImageItem();
        item.uri = Uri.fromFile(picture);
        // Answers the scanner's request code 1004 the way the picker does, with the items as an
        // ArrayList under extra_result_items.
        shadowOf(scan).receiveResult(pick, 1004,
                new Intent().putExtra("extra_result_items", new ArrayList<>(Collections.singletonList(item))));
    }

    @Test
    public void aScannedCodeGoesBackToTheCaller() throws Exception {
        Activity scan = scanner().get();
        assertTrue(AppHarness.texts(scan.getWindow().getDecorView()).contains("扫一扫"));
        AppHarness.screenshot(scan, "scan");
        // Always false, so this simply waits 200 ms: with no code read, the scanner must still be
        // open afterwards.
        AppHarness.await(() -> false, 200);
        assertFalse(scan.isFinishing());

        CaptureFragment.showCode("https://api.rental.example/wechatCode/?id=2");
        assertHandedBack(scan, "https://api.rental.example/wechatCode/?id=2");
    }

    @Test
    public void aCodeInAnAlbumPictureGoesBackAndAPictureWithoutOneEndsTheScan() throws Exception {
        ActivityController<ScanActivity> controller = scanner();
        pickFromAlbum(controller, "XMF4820B001");
        assertHandedBack(controller.get(), "XMF4820B001");

        ActivityController<ScanActivity> second = scanner();
        pickFromAlbum(second, null);
        // With nothing found the scanner closes, toasts "scan failed" and leaves the result code
        // at 0.
        assertTrue(second.get().isFinishing());
        assertEquals("scan failed", ShadowToast.getTextOfLatestToast());
        assertEquals(0, shadowOf(second.get()).getResultCode());
    }

    @Test
    public void fromTheStoreSearchAShopCodeBecomesTheDefaultShop() throws Exception {
        CommUtil.getInstance().setDefaultShopId(1);
        // The search screen is really opened so the test can see it close once a shop code is
        // taken.
        Activity search = Robolectric.buildActivity(SearchNewActivity.class).setup().get();
        Intent fromSearch = new Intent(search, ScanActivity.class).putExtra("isFrom", "search_new");

        Activity scan = AppHarness.launch(fromSearch).get();
        // A wechatCode link with id=2 sets shop 2 as default, posts freshIndex and closes the
        // search screen.
        CaptureFragment.showCode("https://api.rental.example/wechatCode/?id=2");
        assertTrue(AppHarness.await(scan::isFinishing, 5000));
        assertEquals(2, CommUtil.getInstance().getDefaultShopId());
        assertTrue(mainEvents.contains("freshIndex"));
        assertTrue(search.isFinishing());

        scan = AppHarness.launch(fromSearch).get();
        // A link of another form is refused; the default shop stays 2 from the scan before.
        CaptureFragment.showCode("https://www.example.com/shop?id=3");
        assertTrue(AppHarness.await(scan::isFinishing, 5000));
        assertEquals("请扫描正确的店铺码！", ShadowToast.getTextOfLatestToast());
        assertEquals(2, CommUtil.getInstance().getDefaultShopId());
    }

    @Test
    public void fromTheStoreSearchAShopCodeWithoutANumberIsRefused() throws Exception {
        CommUtil.getInstance().setDefaultShopId(1);
        Intent fromSearch = new Intent(AppHarness.app(), ScanActivity.class).putExtra("isFrom", "search_new");
        Activity scan = AppHarness.launch(fromSearch).get();
        // The id is not a number, so the code is refused and the default shop keeps its earlier 1.
        CaptureFragment.showCode("https://api.rental.example/wechatCode/?id=abc");
        assertTrue(AppHarness.await(scan::isFinishing, 5000));
        assertEquals("请扫描正确的店铺码！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, CommUtil.getInstance().getDefaultShopId());
    }

    @Test
    public void theTorchButtonSwitchesWhereThereIsAFlash() {
        Activity scan = scanner().get();
        TextView label = scan.findViewById(R.id.tv_title);
        // The package manager reports no camera flash at first, so the tap only toasts and the
        // label is unchanged.
        scan.findViewById(R.id.flash_view).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // a tap is taken again once the last one is done
        assertEquals("您的手机不支持闪光灯!", ShadowToast.getTextOfLatestToast());
        assertEquals("开启照明", label.getText().toString());

        // With the flash feature reported, each tap toggles the label: on, then off again.
        shadowOf(AppHarness.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        scan.findViewById(R.id.flash_view).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // a tap is taken again once the last one is done
        assertEquals("关闭照明", label.getText().toString());
        scan.findViewById(R.id.flash_view).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // a tap is taken again once the last one is done
        assertEquals("开启照明", label.getText().toString());
    }
}
