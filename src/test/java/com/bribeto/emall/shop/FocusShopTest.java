package com.bribeto.emall.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.main.StoreIndexActivity;
import com.bribeto.emall.module.shop.FocusShopActivity;
import com.bribeto.emall.utils.CommUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.State;

/** The followed shops (shop.FocusShopActivity from Mine): the pinned one first; pinning another makes it the store. */
@RunWith(RobolectricTestRunner.class)
public class FocusShopTest {

    @Test
    public void aShopPinnedBecomesTheStoreThatTheStorePageShows() throws Exception {
        State state = Shops.signIn(1, 1);
        // as Mine opens it
        Activity shops = Shops.open(new Intent(AppHarness.app(), FocusShopActivity.class));
        RecyclerView list = shops.findViewById(R.id.swipe_menu_recycler_view);
        assertTrue(Shops.shows(shops, "置顶的店铺"));
        assertTrue(Shops.shows(Shops.row(list, 0), state.shop(1).name));
        assertTrue(Shops.shows(Shops.row(list, 2), state.shop(3).name));

        Shops.tap(Shops.row(list, 2).findViewById(R.id.iv_cancel));
        Shops.tap(Shops.dialogWith(R.id.tv_btn_right).findViewById(R.id.tv_btn_right));
        assertEquals(3, CommUtil.getInstance().getDefaultShopId());
        assertTrue(Shops.until(() -> AppHarness.texts(Shops.row(list, 0)).contains(state.shop(3).name)));
        assertEquals(3, state.user(1).shop_id);

        Shops.tap(Shops.row(list, 0).findViewById(R.id.ll_top));
        Activity store = Shops.open(Shops.started(StoreIndexActivity.class));
        assertTrue(Shops.shows(store, state.shop(3).name));
    }
}
