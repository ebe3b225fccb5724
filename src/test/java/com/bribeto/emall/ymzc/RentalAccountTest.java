/*
 * Robolectric tests for the rental account screens, against a freshly seeded backend. The first
 * test goes from the account page to orders and account info, then adds an emergency contact after
 * two invalid tries and deletes one. Each change is checked both on screen and in the server's
 * contact records. The second shows the checked identity for user 1 and, for user 2 with the
 * real-name record removed, the way to the check.
 */
package com.bribeto.emall.ymzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.ymzc.MyAccountInfoActivity;
import com.bribeto.emall.module.ymzc.MyContactListActivity;
import com.bribeto.emall.module.ymzc.MyOrderListActivity;
import com.bribeto.emall.module.ymzc.MyRealInfoActivity;
import com.bribeto.emall.module.ymzc.UserMsgActivity;
import com.bribeto.emall.module.ymzw.CreditCertificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;

/** Job 7: the rental account: real-name state, account info and emergency contacts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1280dp")
public class RentalAccountTest {

    @Test
    public void theAccountLeadsToOrdersAndContactsWhichAreAddedAndDeleted() throws Exception {
        BackendServer server = Ymzc.signIn(1);
        Activity me = Ymzc.open(UserMsgActivity.class);
        Ymzc.shows(me, "已实名", "v1.0", "我的银行卡");
        AppHarness.screenshot(me, "ymzc_account");
        Ymzc.tap(me, "我的订单");
        // This only checks that the order list is launched; it is not opened here.
        Ymzc.started(MyOrderListActivity.class);
        Ymzc.tap(me, "账户信息");
        Activity info = Ymzc.open(Ymzc.started(MyAccountInfoActivity.class));
        // User 1 starts with two contacts in the seed.
        Ymzc.shows(info, "已实名", "已添加2人");
        Ymzc.tap(info, "紧急联系人");

        Activity list = Ymzc.open(Ymzc.started(MyContactListActivity.class));
        Ymzc.shows(list, "王五", "13900000005", "赵六");
        Ymzc.tap(list, "添加紧急联系人");
        Dialog add = Ymzc.dialog("添加紧急联系人");
        // Confirming with no name must be refused.
        Ymzc.tap(add.getWindow().getDecorView(), "确定");
        Ymzc.toast("请输入联系人姓名");
        // Each attempt reopens the dialog and looks it up by its title.
        Ymzc.tap(list, "添加紧急联系人");
        add = Ymzc.dialog("添加紧急联系人");
        ((EditText) add.findViewById(R.id.et_name)).setText("孙七");
        ((EditText) add.findViewById(R.id.et_phone_number)).setText("1390000");
        Ymzc.tap(add.getWindow().getDecorView(), "确定");
        Ymzc.toast("请输入正确的手机号");
        Ymzc.tap(list, "添加紧急联系人");
        add = Ymzc.dialog("添加紧急联系人");
        ((EditText) add.findViewById(R.id.et_name)).setText("孙七");
        ((EditText) add.findViewById(R.id.et_phone_number)).setText("13900000007");
        Ymzc.tap(add.getWindow().getDecorView(), "确定");
        Ymzc.toast("保存成功");
        Ymzc.shows(list, "孙七", "13900000007");

        // The contact row is two parents above the name view, and its own 管理 and 删除 buttons are
        // tapped within it.
        View wang = (View) Ymzc.find(list.getWindow().getDecorView(), "王五").getParent().getParent();
        Ymzc.tap(wang, "管理");
        Ymzc.tap(wang, "删除");
        Ymzc.tap(Ymzc.dialog("是否确认删除该联系人？").getWindow().getDecorView(), "确定");
        Ymzc.toast("删除成功");
        assertTrue(Ymzc.await(() -> !Ymzc.texts(list).contains("王五")));
        // Two seeded contacts, plus one added and minus one deleted, leave 2 for user 1.
        assertEquals(2, server.state().ymzc_contacts.stream().filter(c -> c.uid == 1).count());
        assertFalse(server.state().ymzc_contacts.stream().anyMatch(c -> "王五".equals(c.urgent_name)));
    }

    @Test
    public void theRealNameStateShowsTheCheckedIdentityOrLeadsToTheCheck() throws Exception {
        Ymzc.signIn(1);
        Activity real = Ymzc.open(MyRealInfoActivity.class);
        // The ID number is shown masked, with only its first three and last two characters
        // readable.
        Ymzc.shows(real, "已实名认证", "张三", "440*************34", "13800000001");

        // User 2 has not had the real-name check yet.
        Ymzc.signIn(2).state().real_names.removeIf(a -> a.uid == 2);
        Ymzc.shows(Ymzc.open(UserMsgActivity.class), "未实名");
        real = Ymzc.open(MyRealInfoActivity.class);
        Ymzc.shows(real, "您尚未完成实名认证", "13800000002");
        Ymzc.tap(real, "去认证");
        // Opened from the user's own page, the check page gets is_form_user_independent set to
        // true.
        assertTrue(Ymzc.started(CreditCertificationActivity.class).getBooleanExtra("is_form_user_independent", false));
    }
}
