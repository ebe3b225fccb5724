/*
 * Covers the user's bank cards. One test adds a card from a photo whose printed number fills the
 * form, then confirms it with the SMS code the backend issued. The other makes a card the default
 * and deletes another. setUp signs user 2 in and marks external storage mounted for the photo
 * step. cards filters the server's cards to user 2, in stored order, so index-based asserts see
 * only that user's list.
 */
package com.bribeto.emall.lease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.TextView;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.lease.AddBankActivity;
import com.bribeto.emall.module.lease.MyBankListActivity;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import backend.BackendServer;
import backend.State;

/** Job 7: the user's bank cards, and a card added from its photo with the bank's SMS code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LeaseBankTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Lease.signIn(2);
        // External storage is reported as mounted before any photo is taken, since the photo step
        // needs it.
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
    }

    /** User 2's cards, as the server holds them. */
    private List<State.BankCard> cards() {
        return server.state().bank_cards.stream().filter(c -> c.uid == 2).collect(Collectors.toList());
    }

    /**
     * Only the list's text is read, so the delete check below ignores text elsewhere on the
     * screen.
     */
    private String shownCards(MyBankListActivity list) {
        return AppHarness.texts(list.findViewById(R.id.rv_list));
    }

    @Test
    public void aCardPhotographedAndVerifiedBySmsIsAddedAndListed() throws Exception {
        MyBankListActivity list = Lease.open(MyBankListActivity.class);
        Lease.await(list, "招商银行");
        Lease.tap(list, "+ 添加银行卡");
        AddBankActivity add = Lease.follow(AddBankActivity.class);

        Lease.click(add, R.id.choose_image);
        // The photo carries this printed number, and the screen has to read it into et_bank_no.
        Lease.takePhoto(add, "card=6217 0012 3456 7890 123");
        // Spaces are stripped from the expected value, so the field must hold the bare digits,
        // 6217001234567890123.
        assertTrue(AppHarness.await(() -> "62170012345678901 23".replace(" ", "").contentEquals(
                ((TextView) add.findViewById(R.id.et_bank_no)).getText()), 8000));

        Lease.type(add, R.id.et_bank_phone, "13800000002");
        Lease.tap(add, "获取验证码");
        Lease.awaitToast("验证码已发送");
        // The typed code is chosen to differ from the one the server sent: 111111 if the server's
        // code is 000000, otherwise 000000.
        Lease.type(add, R.id.et_bank_code, "000000".equals(server.smsCode("13800000002")) ? "111111" : "000000");
        Lease.tap(add, "我已阅读并同意");
        Lease.tap(add, "提交");
        // The wrong code is refused with a toast, and the form stays open for a retry.
        Lease.awaitToast("验证码错误");
        // The code the backend issued for the card's phone number.
        Lease.type(add, R.id.et_bank_code, server.smsCode("13800000002"));
        AppHarness.screenshot(add, "lease_add_bank");
        Lease.tap(add, "提交");
        Lease.awaitToast("添加成功");
        assertTrue(add.isFinishing());
        Lease.await(list, "建设银行");
        State.BankCard added = cards().get(cards().size() - 1);
        // The new card is stored with its digits and the phone number entered, and is_default is
        // 0.
        assertEquals("6217001234567890123 13800000002 0", added.card_no + " " + added.mobile + " " + added.is_default);
    }

    @Test
    public void aCardIsMadeTheDefaultAndAnotherDeleted() throws Exception {
        MyBankListActivity list = Lease.open(MyBankListActivity.class);
        Lease.await(list, "招商银行");
        AppHarness.screenshot(list, "lease_bank_list");
        // Tapping this card and confirming makes it the default; it is the second of user 2's
        // cards, which is why cards().get(1) is checked.
        Lease.tap(list.findViewById(R.id.rv_list), "招商银行");
        Lease.tap(list, "确定");
        Lease.awaitToast("设置成功");
        assertEquals(1, cards().get(1).is_default);
        // Deleting a card and confirming leaves user 2 with one card.
        Lease.tap(list.findViewById(R.id.rv_list), "删除");
        Lease.tap(list, "确定");
        Lease.awaitToast("删除成功");
        assertEquals(1, cards().size());
        // The list refreshes later, so its text is polled until the deleted bank is gone and the
        // remaining one is still shown.
        assertTrue(AppHarness.await(() -> !shownCards(list).contains("工商银行") && shownCards(list).contains("招商银行"), 8000));
    }
}
