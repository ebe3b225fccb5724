/*
 * Robolectric tests for rating one finished rental order (ZC202301010005) against a freshly seeded
 * backend. In each test, user 1 attaches store photos through the album chooser and picker, and
 * the photos upload before the stars are set. The four star bars are set with synthetic touches,
 * and the rating is submitted; the test then reads the comment stored in the server state. Photos
 * are real PNG files that pickedPhoto writes to the app cache and hands back the way the picker
 * does. served polls the backend's upload URL so each test can wait until an upload has landed
 * before going on.
 */
package com.bribeto.emall.ymzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.user.ImagePreviewActivity;
import com.bribeto.emall.module.ymzc.MyOrderAppraiseActivity;
import com.bribeto.emall.widget.ProgressHUD;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import backend.BackendServer;
import backend.State;

/** Job 6: rating a finished rental: stars, text and photos. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1280dp")
public class AppraiseTest {

    /** Touches star n of a rating bar, as a finger would. */
    private static void rate(Activity a, int id, int n) {
        // The centre of star n is taken as width * (n - 0.5) / 5, so the bar is treated as five
        // equal stars across its full width; on a 300-pixel bar, n = 4 gives 300 * 3.5 / 5 = 210.
        View bar = a.findViewById(id);
        float x = bar.getWidth() * (n - 0.5f) / 5;
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point and the same time make a tap with no movement, so the
        // bar settles on the star under x instead of dragging.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(now, now, action, x, bar.getHeight() / 2f, 0);
            bar.dispatchTouchEvent(e);
            // Each obtained event goes back to the pool once the bar has handled it.
            e.recycle();
        }
    }

    /** Photos in the phone's pictures, as the gallery picker hands them back. */
    private static Intent pickedPhoto(String... names) throws Exception {
        // One ImageItem per name, in the order given; an empty call gives an empty list.
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String name : names) {
            File file = new File(AppHarness.app().getCacheDir(), name);
            // Each file is a 64x64 PNG of one solid colour, and the same name overwrites the file
            // from an earlier call.
            Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(40, 160, 90));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ImageItem item = new ImageItem();
            // Only uri is set on the item, so the page has to work from the file's URI alone.
            item.uri = Uri.fromFile(file);
            items.add(item);
        }
        return new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
    }

    /**
     * True only for an HTTP 200 answer; a refused connection or any other IOException counts as
     * not served, so a polling caller simply tries again.
     */
    private static boolean served(String url) {
        try {
            return ((java.net.HttpURLConnection) new java.net.URL(url).openConnection()).getResponseCode() == 200;
        } catch (java.io.IOException e) {
            return false;
        }
    }

    @Test
    public void aFinishedRentalIsRatedWithStarsTextAndAPhotoOnce() throws Exception {
        // Signing in reseeds the backend, so this test's first upload is expected under
        // uploads/1.jpg.
        BackendServer server = Ymzc.signIn(1);
        Activity rate = Ymzc.open(MyOrderAppraiseActivity.class, "order_sn", "ZC202301010005");
        Ymzc.shows(rate, "小蜜蜂电动车南山店", "雅迪冠能 长续航套餐");

        // A photo of the store from the album.
        RecyclerViewTap.last(rate, R.id.rv_shop);
        // Robolectric's latest popup is the chooser that the tap on the list's last cell opened.
        PopupWindow choose = shadowOf(AppHarness.app()).getLatestPopupWindow();
        Ymzc.tap(choose.getContentView(), "从手机相册选择");
        // The album is opened only once the runtime permissions are granted, so the picker launch
        // is checked after this.
        assertTrue(AppHarness.allowPermissions(rate));
        Intent picker = Ymzc.started(ImageGridActivity.class);
        // The picker's result goes back to the rating page with the picker's own result code, as
        // it would from ImageGridActivity.
        shadowOf(rate).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS, pickedPhoto("shop.png"));
        // The photo reached the server, which serves it back, and the page took the answer (its
        // loading dialog, shown until then, is gone).
        assertTrue(Ymzc.await(() -> served(server.baseUrl() + "uploads/1.jpg") && ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof ProgressHUD && d.isShowing())));

        // Submitting with no stars set must be refused with the "rate every item" toast.
        Ymzc.tap(rate, "提交评价");
        Ymzc.toast("请为每一项打分");
        rate(rate, R.id.srb_shop, 4);
        // Four stars on the shop bar shows its matching label and message.
        Ymzc.shows(rate, "好", "我们会继续努力做的更好");
        rate(rate, R.id.srb_rent_car_experience, 5);
        rate(rate, R.id.srb_app, 5);
        rate(rate, R.id.srb_service, 3);
        ((EditText) rate.findViewById(R.id.et_shop_allow_tip)).setText("店员很热情");
        AppHarness.screenshot(rate, "ymzc_appraise");
        Ymzc.tap(rate, "提交评价");
        Ymzc.toast("提交成功");
        // A successful submit closes the page.
        assertTrue(rate.isFinishing());

        // The stored comment maps the bars as shop_star 4, goods_star 5 and service_star 3; the
        // srb_app value is not checked here.
        State.YmzcComment c = Ymzc.order(server, "ZC202301010005").comment;
        assertEquals(4, c.shop_star);
        assertEquals(5, c.goods_star);
        assertEquals(3, c.service_star);
        assertEquals("店员很热情", c.shop_content);
        // shop_images holds the upload id as text, here the single id "1".
        assertEquals("1", c.shop_images);

        // Once rated, the page shows the rating and takes no other.
        Activity again = Ymzc.open(MyOrderAppraiseActivity.class, "order_sn", "ZC202301010005");
        Ymzc.shows(again, "店员很热情");
        // The reopened page shows the saved text with the text box disabled, so a second rating
        // cannot be typed.
        assertFalse(again.findViewById(R.id.et_shop_allow_tip).isEnabled());
    }

    @Test
    public void aPhotoDeletedInThePreviewIsNotSentWithTheRating() throws Exception {
        BackendServer server = Ymzc.signIn(1);
        Activity rate = Ymzc.open(MyOrderAppraiseActivity.class, "order_sn", "ZC202301010005");
        Ymzc.shows(rate, "小蜜蜂电动车南山店");

        // Two photos of the store from the album, uploaded as ids 1 and 2.
        RecyclerViewTap.last(rate, R.id.rv_shop);
        Ymzc.tap(shadowOf(AppHarness.app()).getLatestPopupWindow().getContentView(), "从手机相册选择");
        assertTrue(AppHarness.allowPermissions(rate));
        shadowOf(rate).receiveResult(Ymzc.started(ImageGridActivity.class), ImagePicker.RESULT_CODE_ITEMS,
                pickedPhoto("shop.png", "shop2.png"));
        // Both files have to be served, as ids 1 and 2, before the test goes on.
        assertTrue(Ymzc.await(() -> served(server.baseUrl() + "uploads/2.jpg")) && Ymzc.answered());

        // The first one is opened and deleted in the preview, which hands back the one left.
        Ymzc.tap(Ymzc.row(rate.findViewById(R.id.rv_shop), 0));
        Intent preview = Ymzc.started(ImagePreviewActivity.class);
        // The preview's extras list is copied, and its first entry is dropped to act as the
        // deletion.
        ArrayList<String> left = new ArrayList<>((ArrayList<String>) preview.getSerializableExtra("extras"));
        left.remove(0);
        // The shortened list goes back to the page under the same extras key, with result code 32.
        shadowOf(rate).receiveResult(preview, 32, new Intent().putExtra("extras", left));

        rate(rate, R.id.srb_shop, 4);
        rate(rate, R.id.srb_rent_car_experience, 5);
        rate(rate, R.id.srb_app, 5);
        rate(rate, R.id.srb_service, 3);
        Ymzc.tap(rate, "提交评价");
        Ymzc.toast("提交成功");
        // Only id 2 survives, so the deleted photo's id is never sent.
        assertEquals("2", Ymzc.order(server, "ZC202301010005").comment.shop_images);
    }

    /** Taps an item of a plain RecyclerView. */
    private static final class RecyclerViewTap {
        /**
         * Only attached children are counted, so this taps the last visible cell.
         */
        static void last(Activity a, int id) {
            androidx.recyclerview.widget.RecyclerView list = a.findViewById(id);
            list.getChildAt(list.getChildCount() - 1).performClick();
            // The wait's result is ignored; the caller reads the latest popup afterwards.
            Ymzc.await(() -> shadowOf(AppHarness.app()).getLatestPopupWindow() != null);
        }
    }
}
