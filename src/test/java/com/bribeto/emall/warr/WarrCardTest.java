/*
 * Drives the warranty-card screens under Robolectric against a backend whose State the tests read
 * back to see what the screens sent. Before each test, setUp takes the server and its state and
 * saves a login and a default shop. Each test opens a screen with an "id" extra, acts as the user
 * through the scan, row, dialog and typing helpers, and waits for a toast, a finish or changed
 * text. It then checks both the views and the State fields the backend changed, looked up by card
 * id.
 */
package com.bribeto.emall.warr;

import static com.bribeto.emall.AppHarness.shows;
import static com.bribeto.emall.AppHarness.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.app.AppCompatActivity;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.comm.ScanActivity;
import com.bribeto.emall.module.warr.AddWarrCardActivity;
import com.bribeto.emall.module.warr.WarrCardActivity;
import com.bribeto.emall.module.warr.WarrCardApplyServiceActivity;
import com.bribeto.emall.module.warr.WarrCardInfoActivity;
import com.bribeto.emall.utils.CommUtil;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import backend.BackendServer;
import backend.State;

/**
 * Warranty cards, signed in as user 1, from the store page's module "BXK" (StoreFragment opens
 * WarrCardActivity with a plain intent): the list and cancelling, registering a card through the
 * scanner, a card's details and an after-sales request.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WarrCardTest {
    private BackendServer server;
    /**
     * The backend's State, which assertions read after the screens have acted; card() and the card
     * counts search its warranty_cards.
     */
    private State state;

    @Before
    public void setUp() throws Exception {
        // Taken fresh before each test so every test starts from the state AppHarness.backend()
        // hands out.
        server = AppHarness.backend();
        state = server.state();
        // The saved login makes the screens act as user 1, which is why the list test can assert
        // that a card showing "电池只数：1" stays hidden.
        CommUtil.getInstance().saveLoginInfo("1", "张三", "13800000001");
        // The store page the module grid belongs to is the default shop.
        CommUtil.getInstance().setDefaultShopId(1);
    }

    /**
     * Fails the test through Optional.get's NoSuchElementException when no card has that id, so a
     * wrong id surfaces at once instead of as a null.
     */
    private State.WarrantyCard card(int id) {
        return state.warranty_cards.stream().filter(c -> c.id == id).findFirst().get();
    }

    /**
     * The list and add screens are opened with 0 and the info and apply screens with a card's id,
     * such as 1 or 2. The controller is returned so a test can pause and resume the screen to make
     * it reload.
     */
    private static <T extends Activity> ActivityController<T> open(Class<T> cls, int cardId) throws Exception {
        return AppHarness.launch(new Intent(AppHarness.app(), cls).putExtra("id", cardId));
    }

    /** The list row that shows text. */
    private static View row(RecyclerView list, String text) {
        // Only children currently laid out are searched, so a row scrolled out of view is not
        // found and the AssertionError below is thrown; the first matching row wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHarness.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Acts on whichever dialog was shown last, so it must follow the click that opened the dialog;
     * a missing view id gives a NullPointerException.
     */
    private static void tapInLatestDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        // The condition never holds, so this only spends the full 50 ms, giving the click's work
        // time to run before the test reads results.
        AppHarness.await(() -> false, 50);
    }

    /**
     * Setting the text alone is not what these tests rely on: the done action after it is what
     * makes the add screen look the code up and answer with a toast.
     */
    private static void typeAndDone(Activity a, int field, String text) {
        EditText edit = a.findViewById(field);
        edit.setText(text);
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /** Scans code with the scanner the screen starts (request 20) and hands its answer back. */
    private static void scan(Activity a, int button, String code) throws Exception {
        a.findViewById(button).performClick();
        // The click must have started ScanActivity; the started intent is kept because the result
        // has to be handed back against it.
        Intent scanIntent = AppHarness.startedAllowing(a);
        assertEquals(ScanActivity.class.getName(), scanIntent.getComponent().getClassName());
        Activity scanner = AppHarness.launch(scanIntent).get();
        // The code is fed to the capture fragment as if read by the camera; the scanner must then
        // finish within 5 s, having set its result.
        CaptureFragment.showCode(code);
        assertTrue(AppHarness.await(scanner::isFinishing, 5000));
        // The scanner's own result code and intent are delivered with the original scanIntent, so
        // they match the request that started the scanner and reach the screen's result handler.
        shadowOf(a).receiveResult(scanIntent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    @Test
    public void theListShowsMyCardsAndACancelledCardLeavesIt() throws Exception {
        Activity list = open(WarrCardActivity.class, 0).get();
        // Waiting for "已过保" first lets the list load before the whole window's text is read once
        // and checked for several cards.
        assertTrue(shows(list, "已过保"));
        String texts = AppHarness.texts(list.getWindow().getDecorView());
        assertTrue(texts.contains("绿源 72V32Ah 锂电池") && texts.contains("电池只数：3"));
        assertTrue(texts.contains("已申请售后"));
        assertFalse("user 2's card", texts.contains("电池只数：1"));

        // The date area of card 2's row opens a confirmation dialog; confirming it cancels the
        // card.
        row(list.findViewById(R.id.appRefreshRecyclerView), "电池只数：3").findViewById(R.id.item_warr_card_date_con).performClick();
        assertTrue(AppHarness.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定取消申请保修卡吗"));
        tapInLatestDialog(R.id.tv_base_sure);

        // The row disappears once the list has reloaded, and the backend then holds card 2 with
        // status 0.
        assertTrue(AppHarness.await(() -> !AppHarness.texts(list.getWindow().getDecorView()).contains("电池只数：3"), 5000));
        assertEquals(0, card(2).status);
        AppHarness.screenshot(list, "warr_card_list");
    }

    @Test
    public void aCardWithAnAfterSalesRequestCannotBeCancelled() throws Exception {
        Activity list = open(WarrCardActivity.class, 0).get();
        assertTrue(shows(list, "已申请售后"));
        // Card 3 carries an after-sales request, so confirming the cancel only brings the refusal
        // toast; its status stays 1 and its row stays listed.
        row(list.findViewById(R.id.appRefreshRecyclerView), "已申请售后").findViewById(R.id.item_warr_card_date_con).performClick();
        tapInLatestDialog(R.id.tv_base_sure);
        assertTrue(AppHarness.await(() -> "该保修卡已申请售后，不能取消".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(1, card(3).status);
        assertTrue(shows(list, "已申请售后"));
    }

    @Test
    public void aCardIsRegisteredWithScannedCodesTheShopADateAndAPhotoAndThenListed() throws Exception {
        // The list's controller is kept so that, after the new card is added, pause and resume can
        // make the list reload.
        ActivityController<WarrCardActivity> listController = open(WarrCardActivity.class, 0);
        Activity list = listController.get();
        list.findViewById(R.id.edit_toolbar).performClick();
        // The toolbar's edit button starts the add screen, which shows the default shop 1's name
        // without any input.
        AppCompatActivity add = (AppCompatActivity) AppHarness.launch(AppHarness.nextStarted()).get();
        assertTrue(shows(add, "小蜜蜂电动车南山店"));

        // The battery's code, through the scanner: its model, rules and the codes sold with it.
        scan(add, R.id.addWarrCardQrcodeBtn, "XMF4820B001");
        // Scanning B001 fills in its model and its 36-month rule and lists the batch's codes up to
        // B004, with the scanned code already checked; clicking B002's row checks it as well.
        assertTrue(shows(add, "XMF4820B004"));
        assertTrue(AppHarness.texts(add.getWindow().getDecorView()).contains("小蜜蜂 48V20Ah 石墨烯电池"));
        assertEquals("36个月", ((TextView) add.findViewById(R.id.warrModelLable3)).getText().toString());
        RecyclerView codes = add.findViewById(R.id.addWarrCardCodeRecy);
        assertTrue(((CheckBox) row(codes, "XMF4820B001").findViewById(R.id.item_warr_code)).isChecked());
        row(codes, "XMF4820B002").performClick();

        // The purchase date from the picker.
        add.findViewById(R.id.addWarrCardTimeBtn).performClick();
        // Confirming the picker keeps its preset date, whatever day it is, so only the yyyy-MM-dd
        // shape is asserted, and the value is kept for later comparison.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        String date = ((TextView) add.findViewById(R.id.addWarrCardTime)).getText().toString();
        assertTrue(date, date.matches("\\d{4}-\\d{2}-\\d{2}"));

        // A photo of the receipt from the album.
        RecyclerView photos = add.findViewById(R.id.addWarrCardRecy);
        // The first cell of the photo list opens a popup; choosing the album item then starts the
        // image picker after a short wait.
        photos.getChildAt(0).performClick();
        tap(shadowOf(AppHarness.app()).getLatestPopupWindow().getContentView(), "从手机相册选择");
        AppHarness.await(() -> false, 300);
        Intent pick = AppHarness.startedAllowing(add);
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());
        // A real 60 by 80 JPEG is written to the cache so the chosen photo points at an existing
        // file.
        File receipt = new File(add.getCacheDir(), "receipt.jpg");
        try (FileOutputStream out = new FileOutputStream(receipt)) {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageItem item = new ImageItem();
        item.uri = Uri.fromFile(receipt);
        // The picker's answer is faked with result code 1004 and the item list under
        // "extra_result_items"; the adapter then holds 2 items, the picked photo among them.
        shadowOf(add).receiveResult(pick, 1004, new Intent().putExtra("extra_result_items", new ArrayList<>(Arrays.asList(item))));
        assertEquals(2, photos.getAdapter().getItemCount());
        AppHarness.screenshot(add, "warr_card_add");

        add.findViewById(R.id.addWarrCardBtn).performClick();
        // Submitting uploads and saves the card, so up to 10 s are allowed for the screen to
        // finish.
        assertTrue(AppHarness.await(add::isFinishing, 10000));
        // The new card is the last one in the state. Its codes are ids 5 and 6, the two checked
        // codes, and it has shop 1, the picked date and the one photo.
        State.WarrantyCard added = state.warranty_cards.get(state.warranty_cards.size() - 1);
        assertEquals(Arrays.asList(5, 6), added.codes);
        assertEquals(1, added.shop_id);
        assertEquals(date, added.buy_time);
        assertEquals(1, added.images.size());

        // Pausing and resuming the list makes it reload, and the new card's purchase date then
        // shows.
        listController.pause().resume();
        assertTrue(shows(list, "购买日期：" + date));
    }

    @Test
    public void codesThatAreUnknownOrOnACardAreRefusedAndASubmitWithoutDateRegistersNothing() throws Exception {
        Activity add = open(AddWarrCardActivity.class, 0).get();
        assertTrue(shows(add, "小蜜蜂电动车南山店"));
        EditText code = add.findViewById(R.id.addWarrCardQrcode);

        // An unknown code brings a toast and clears the field; A001 is already on a card and is
        // refused with a different toast.
        typeAndDone(add, R.id.addWarrCardQrcode, "XMF0000");
        assertTrue(AppHarness.await(() -> "保修码不存在，请核对后重新输入".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("", code.getText().toString());
        typeAndDone(add, R.id.addWarrCardQrcode, "XMF4820A001");
        assertTrue(AppHarness.await(() -> "该保修码已登记保修卡".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // A code of the batch that is on another user's card can't be chosen, nor can all be.
        typeAndDone(add, R.id.addWarrCardQrcode, "XMF4820B002");
        assertTrue(shows(add, "XMF4820B004"));
        // B004 is on another user's card, so clicking its row leaves it unchecked, and select-all
        // is disabled because not every code can be chosen.
        View taken = row(add.findViewById(R.id.addWarrCardCodeRecy), "XMF4820B004");
        taken.performClick();
        assertFalse(((CheckBox) taken.findViewById(R.id.item_warr_code)).isChecked());
        assertFalse(add.findViewById(R.id.addWarrCardCheckboxAll).isEnabled());

        // The shop can be entered again, here by scanning its code.
        add.findViewById(R.id.ll_shop_name_del).performClick();
        // Confirming the delete dialog brings back the shop-id input, which the scan of "2" then
        // fills, switching the shop to 2.
        tapInLatestDialog(R.id.tv_btn_right);
        assertTrue(add.findViewById(R.id.ll_shop_id_input).isShown());
        scan(add, R.id.addWarrCardModelBtn, "2");
        assertTrue(shows(add, "绿源电动车福田店"));

        // The card count is taken before submitting so it can show that a submit without a
        // purchase date saves nothing and the screen stays open.
        int cards = state.warranty_cards.size();
        add.findViewById(R.id.addWarrCardBtn).performClick();
        assertTrue(AppHarness.await(() -> "请选择购买时间".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(add.isFinishing());
        assertEquals(cards, state.warranty_cards.size());
    }

    @Test
    public void aCardShowsItsRulesAndCodesAndAnAfterSalesRequestReachesTheStore() throws Exception {
        ActivityController<WarrCardInfoActivity> infoController = open(WarrCardInfoActivity.class, 1);
        Activity info = infoController.get();
        // Waiting for the last code A004 lets the card load before the text is read once for
        // model, status and rule.
        assertTrue(shows(info, "XMF4820A004"));
        String texts = AppHarness.texts(info.getWindow().getDecorView());
        assertTrue(texts.contains("小蜜蜂 48V20Ah 石墨烯电池") && texts.contains("保修中") && texts.contains("36个月，至"));

        // The store's phone goes to the dialer.
        info.findViewById(R.id.warr_card_info_btu).performClick();
        // Confirming the call dialog starts a dial intent holding shop 1's number from the backend
        // state.
        tapInLatestDialog(R.id.tv_btn_right);
        Intent dial = AppHarness.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + state.shop(1).tel, dial.getDataString());

        info.findViewById(R.id.warr_card_apply_btu).performClick();
        // The apply screen is started with the same card id 1 and shows the store's address and
        // the card's code A001.
        Intent applyIntent = AppHarness.nextStarted();
        assertEquals(1, applyIntent.getIntExtra("id", 0));
        Activity apply = AppHarness.launch(applyIntent).get();
        assertTrue(shows(apply, state.shop(1).address));
        assertTrue(AppHarness.texts(apply.getWindow().getDecorView()).contains("XMF4820A001"));

        // The store's address opens the route there from where the user is.
        apply.findViewById(R.id.warr_card_apply_service_address_con).performClick();
        Intent route = AppHarness.startedAllowing(apply);
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        // The route URL puts the latitude first, followed by the longitude.
        assertTrue(route.getDataString(), route.getDataString().contains("destination=latlng:22.5471,113.9516"));
        AppHarness.screenshot(apply, "warr_card_apply_service");

        ((EditText) apply.findViewById(R.id.warr_card_apply_service_reason)).setText("电池充不满电");
        apply.findViewById(R.id.warr_card_apply_btu).performClick();
        // Submitting with a reason finishes the apply screen, and the backend then holds
        // apply_status 1 and that reason for card 1.
        assertTrue(AppHarness.await(apply::isFinishing, 5000));
        assertEquals(1, card(1).apply_status);
        assertEquals("电池充不满电", card(1).apply_reason);

        // Back on the card, it reloads and offers no second request.
        infoController.pause().resume();
        // After the reload the card has a request, so the apply button is hidden; waiting gives
        // the reload up to 5 s.
        assertTrue(AppHarness.await(() -> !info.findViewById(R.id.warr_card_apply_btu).isShown(), 5000));
    }

    @Test
    public void anExpiredCardOffersNoRequestAndARequestNeedsAReason() throws Exception {
        Activity expired = open(WarrCardInfoActivity.class, 2).get();
        assertTrue(shows(expired, "已过保"));
        // Card 2 is past its warranty, so its info screen offers no request button.
        assertFalse(expired.findViewById(R.id.warr_card_apply_btu).isShown());

        Activity apply = open(WarrCardApplyServiceActivity.class, 1).get();
        assertTrue(shows(apply, "XMF4820A001"));
        apply.findViewById(R.id.warr_card_apply_btu).performClick();
        // The apply screen is opened directly for card 1; submitting with an empty reason only
        // brings a toast, so the screen stays open and apply_status stays 0.
        assertTrue(AppHarness.await(() -> "请填写申请原因".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(apply.isFinishing());
        assertEquals(0, card(1).apply_status);
    }
}
