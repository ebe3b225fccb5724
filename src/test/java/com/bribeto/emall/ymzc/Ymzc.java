package com.bribeto.emall.ymzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.utils.CommUtil;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.State;

/** What the car-rental tests share: a signed-in user in a store, the orders' states. */
final class Ymzc extends AppHarness {
    private Ymzc() {
    }

    /** The backend seeded anew, user uid signed in, the store page's default shop chosen. */
    static BackendServer signIn(int uid) throws IOException {
        BackendServer server = signedIn(uid, 0);
        CommUtil.getInstance().setDefaultShopId(server.state().user(uid).shop_id);
        return server;
    }

    static boolean await(BooleanSupplier condition) {
        return until(condition);
    }

    static void toast(String text) {
        awaitToast(text);
    }

    static State.YmzcOrder order(BackendServer server, String orderSn) {
        for (State.YmzcOrder o : server.state().ymzc_orders) {
            if (o.order_sn.equals(orderSn)) return o;
        }
        throw new AssertionError("no order " + orderSn);
    }

    static void assertStatus(BackendServer server, String orderSn, int status) {
        assertTrue("order " + orderSn + " reaches status " + status,
                await(() -> order(server, orderSn).order_status == status));
        assertEquals(status, order(server, orderSn).order_status);
    }
}
