/*
 * Robolectric tests for paying rent by bank card and for managing the cards it is paid from.
 * payWithCode runs the SMS step on the pay page: it asks for a code, types a wrong one and then
 * the code the backend holds for the mobile number. The first test creates a credit rental and
 * pays its first rent; the second pays an overdue bill. The third adds a card from an OCR camera
 * photo, makes it the default and deletes the old card. Each test checks the order, bill or card
 * records in the server state as well as what the screens show.
 */
package com.bribeto.emall.ymzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.lease.MyBankListActivity;
import com.bribeto.emall.module.ymzc.AddBankActivity;
import com.bribeto.emall.module.ymzc.BankListActivity;
import com.bribeto.emall.module.ymzc.BankPayActivity;
import com.bribeto.emall.module.ymzc.CreateNewLeaseOrderActivity;
import com.bribeto.emall.module.ymzc.MyOrderRentListActivity;
import com.bribeto.emall.module.ymzc.PayResultActivity;
import com.baidu.ocr.ui.camera.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;

/** Job 3: paying rent by bank card with the bank's SMS code, and the cards rent is paid from. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1280dp")
public class BankPayTest {

    /** Types the code the bank sent to mobile and pays. */
    private void payWithCode(Activity pay, BackendServer server, String mobile) {
        // The card part shows once the user's cards have come.
        Ymzc.shows(pay, "获取验证码");
        // Asking for a code makes the backend record one for this mobile number, which
        // server.smsCode reads below.
        Ymzc.tap(pay, "获取验证码");
        Ymzc.toast("验证码已发送");
        ((EditText) pay.findViewById(R.id.etCardPhoneCode)).setText("000000".equals(server.smsCode(mobile)) ? "111111" : "000000");
        Ymzc.tap(pay, "确认支付");
        Ymzc.toast("验证码错误");
        ((EditText) pay.findViewById(R.id.etCardPhoneCode)).setText(server.smsCode(mobile));
        Ymzc.tap(pay, "确认支付");
        Ymzc.toast("支付成功");
    }

    @Test
    public void aCreditRentalPaysItsFirstRentByBankCard() throws Exception {
        BackendServer server = Ymzc.signIn(1);
        // User 1's existing credit order is moved to status 5 in the server state before the
        // create page loads.
        Ymzc.order(server, "ZC202403010002").order_status = 5;
        // lease_type 1 is the credit rental, shown as 信用租 below.
        Activity create = Ymzc.open(CreateNewLeaseOrderActivity.class, "package_id", 1, "lease_type", 1, "ext_id", "11");
        Ymzc.shows(create, "信用租", "嘉兴银行", "1500.00元", "¥299.00");
        Ymzc.tap(create, R.id.create_newOrder_deposit_layout_sure);
        Ymzc.tap(create, "立即支付");
        Intent next = Ymzc.started(BankPayActivity.class);
        String orderSn = next.getStringExtra("order_sn");
        // The amount is passed on to the pay page as the text "299.00".
        assertEquals("299.00", next.getStringExtra("money"));

        Activity pay = Ymzc.open(next);
        // The default card and the phone number appear masked, leaving only the card's last four
        // digits and part of the phone number readable.
        Ymzc.shows(pay, "¥299.00", "订单编号：" + orderSn, "招商银行（**** 5678）", "将向138****0001发送验证短信");
        AppHarness.screenshot(pay, "ymzc_bank_pay");
        payWithCode(pay, server, "13800000001");
        // A paid first rent takes the new order to status 2.
        Ymzc.assertStatus(server, orderSn, 2);
        assertEquals(orderSn, Ymzc.started(PayResultActivity.class).getStringExtra("order_sn"));
    }

    @Test
    public void anOverdueBillOfACreditRentalIsPaidByBankCard() throws Exception {
        BackendServer server = Ymzc.signIn(1);
        Activity bills = Ymzc.open(MyOrderRentListActivity.class, "order_sn", "ZC202403010002", "rent_type", 1);
        Ymzc.shows(bills, "已逾期", "￥269.00", "租金已逾期，请尽快支付：¥269.00");
        Ymzc.tap(bills, "去支付");
        Intent next = Ymzc.started(BankPayActivity.class);
        // The bill page starts the pay page with isFrom 103 and the bill's zdid, here 5.
        assertEquals(103, next.getIntExtra("isFrom", 0));
        assertEquals(5, next.getIntExtra("zdid", 0));
        Activity pay = Ymzc.open(next);
        Ymzc.shows(pay, "¥269.00");
        payWithCode(pay, server, "13800000001");
        // The second bill of the order (index 1) turns to stat 1 once paid.
        assertTrue(Ymzc.await(() -> Ymzc.order(server, "ZC202403010002").bills.get(1).stat == 1));
        assertTrue(pay.isFinishing());
    }

    /** The row of the card whose number ends in tail. */
    private static View row(Activity list, String tail) {
        // The card row is two parents above the text view that shows the number's tail, so this
        // depends on the row's layout depth.
        return (View) Ymzc.find(list.getWindow().getDecorView(), tail).getParent().getParent();
    }

    @Test
    public void aCardIsAddedFromItsPhotoMadeDefaultAndDeleted() throws Exception {
        BackendServer server = Ymzc.signIn(1);
        Activity list = Ymzc.open(BankListActivity.class);
        Ymzc.shows(list, "**** **** **** 5678");
        Ymzc.tap(list, "添加银行卡");
        Activity add = Ymzc.open(Ymzc.started(AddBankActivity.class));
        Ymzc.shows(add, "张三");

        // The OCR camera's photo: a picture in which no number can be read, then the card.
        for (String printed : new String[]{"", "6222 0212 3456 7890 123"}) {
            Ymzc.tap(add, "拍照识别");
            Intent camera = Ymzc.started(CameraActivity.class);
            // The photo is written to the path the camera intent names, since the page reads it
            // from there after the result.
            try (FileOutputStream out = new FileOutputStream(camera.getStringExtra("outputFilePath"))) {
                // The card digits follow a fixed prefix with spaces stripped; ISO-8859-1 keeps
                // every char as exactly one byte.
                out.write(("\u00ff\u00d8JFIF card " + printed.replace(" ", "")).getBytes(StandardCharsets.ISO_8859_1));
            }
            // The camera result carries no data, only RESULT_OK.
            Shadows.shadowOf(add).receiveResult(camera, Activity.RESULT_OK, new Intent());
            if (printed.isEmpty()) Ymzc.toast("未识别到银行卡号，请手动输入");
        }
        assertTrue(Ymzc.await(() -> "6222021234567890123".equals(((EditText) add.findViewById(R.id.etCardNo)).getText().toString())));
        ((EditText) add.findViewById(R.id.etCardPhone)).setText("13800000009");
        Ymzc.tap(add, "获取验证码");
        Ymzc.toast("验证码已发送");
        ((EditText) add.findViewById(R.id.etCardPhoneCode)).setText(server.smsCode("13800000009"));
        Ymzc.tap(add, "确认添加");
        // Adding is refused until the withholding agreement is ticked.
        Ymzc.toast("请先阅读并同意《代扣协议》");
        Ymzc.tap(add, "我已阅读并同意");
        Ymzc.tap(add, "确认添加");
        Ymzc.toast("添加成功");
        assertTrue(add.isFinishing());
        // A 19-digit number is masked in groups of 4, 4, 4 and 3, keeping its last four digits.
        Ymzc.shows(list, "**** **** **** *** 0123");
        AppHarness.screenshot(list, "ymzc_bank_list");
        // One set of cards: the lease's card list holds it too.
        Ymzc.shows(Ymzc.open(MyBankListActivity.class), "工商银行", "招商银行");

        Ymzc.tap(row(list, "0123"), "默认");
        Ymzc.tap(Ymzc.dialog("是否确认将该卡设置为默认扣款账号？").getWindow().getDecorView(), "确定");
        assertTrue(Ymzc.await(() -> server.state().bank_cards.stream()
                .anyMatch(c -> c.uid == 1 && c.card_no.endsWith("0123") && c.is_default == 1)));

        Ymzc.tap(row(list, "5678"), "管理");
        Ymzc.tap(row(list, "5678"), "删除");
        Ymzc.tap(Ymzc.dialog("是否确认将该卡删除？").getWindow().getDecorView(), "确定");
        // After the 5678 card is deleted, user 1 has one card left, and that card is still the
        // default.
        assertTrue(Ymzc.await(() -> server.state().bank_cards.stream().filter(c -> c.uid == 1).count() == 1));
        assertTrue(server.state().bank_cards.stream().anyMatch(c -> c.uid == 1 && c.is_default == 1));
    }
}
