/*
 * Checks where tapping a push notification leads. Each test builds a NotificationMessage whose
 * extras are a JSON string, passes it to MyReceiver.onNotifyMessageOpened, and reads the activity
 * intent that the harness recorded as started. A signed-in user with a known order_type gets that
 * type's order screen, with the order key carried over. A signed-out user, another order type, or
 * extras that are not JSON get MainActivity. Sign-in comes from CommUtil.saveLoginInfo, so a
 * signed-out case has to run before that call.
 */
package com.bribeto.emall.push;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.module.door.DoorServiceInfoActivity;
import com.bribeto.emall.module.main.MainActivity;
import com.bribeto.emall.module.order.MyOrderDetailActivity;
import com.bribeto.emall.module.ymzw.YmzwOrderInfoActivity;
import com.bribeto.emall.utils.CommUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jpush.android.api.NotificationMessage;

/** A tapped push notification, handed to the receiver as JPush hands it. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    /**
     * Runs one tap through the receiver and returns the next intent that AppHarness recorded as
     * started; the order_type and key inside the extras decide which screen it names.
     */
    private static Intent tapped(String extras) {
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = extras;
        new MyReceiver().onNotifyMessageOpened(AppHarness.app(), message);
        return AppHarness.nextStarted();
    }

    private static void assertOpens(Class<?> screen, String extra, String value, Intent started) {
        // Compares class names because the started intent carries only a component, not an
        // activity instance.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(value, started.getStringExtra(extra));
    }

    @Test
    public void eachOrderTypeOpensItsOrderScreenWithTheOrder() {
        // Signs in first; without it, every tap opens MainActivity, as the second test shows.
        CommUtil.getInstance().saveLoginInfo("1", "张三", "13800000001");
        // Type 0 keys its order by order_id, while types 2, 4 and 5 key theirs by order_sn.
        assertOpens(MyOrderDetailActivity.class, "order_id", "7", tapped("{\"order_type\":0,\"order_id\":\"7\"}"));
        assertOpens(DoorServiceInfoActivity.class, "order_sn", "D1", tapped("{\"order_type\":2,\"order_sn\":\"D1\"}"));
        // Two classes share the name MyOrderDetailActivity, so the ymzc one is written out in full
        // because the import already takes the name.
        assertOpens(com.bribeto.emall.module.ymzc.MyOrderDetailActivity.class, "order_sn", "C1",
                tapped("{\"order_type\":4,\"order_sn\":\"C1\"}"));
        assertOpens(YmzwOrderInfoActivity.class, "order_sn", "W1", tapped("{\"order_type\":5,\"order_sn\":\"W1\"}"));
    }

    @Test
    public void signedOutOrAnotherTypeOpensTheMainScreen() {
        // Runs before saveLoginInfo, so even a valid type 0 order lands on MainActivity without an
        // order_id.
        assertOpens(MainActivity.class, "order_id", null, tapped("{\"order_type\":0,\"order_id\":\"7\"}"));
        CommUtil.getInstance().saveLoginInfo("1", "张三", "13800000001");
        // Types 1, 3 and 9 have no order screen, and the last entry is not JSON at all; each must
        // fall back to MainActivity with no order_sn.
        for (String extras : new String[]{"{\"order_type\":1}", "{\"order_type\":3}", "{\"order_type\":9}", "不是JSON"}) {
            assertOpens(MainActivity.class, "order_sn", null, tapped(extras));
        }
    }
}
