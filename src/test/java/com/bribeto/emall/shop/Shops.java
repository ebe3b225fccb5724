package com.bribeto.emall.shop;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bribeto.emall.AppHarness;

import backend.State;

/** What the shop and order tests share: a signed-in user at a store, pages, cart lines. */
public final class Shops extends AppHarness {
    private Shops() {
    }

    /** The backend seeded anew, the user signed in and the store shopId their current one. */
    public static State signIn(int uid, int shopId) throws Exception {
        return signedIn(uid, shopId).state();
    }

    /** The view of the page a fragment pager shows now, once it has one. */
    public static View page(ViewPager pager) {
        FragmentManager fragments = ((FragmentActivity) pager.getContext()).getSupportFragmentManager();
        Fragment[] page = new Fragment[1];
        until(() -> (page[0] = fragments.findFragmentByTag("android:switcher:" + pager.getId() + ":"
                + pager.getCurrentItem())) != null && page[0].getView() != null);
        return page[0].getView();
    }

    /** A line the user put in the store cart of shopId: num of the spec gspeId. */
    public static void cartLine(State state, int uid, int shopId, int gspeId, int num) {
        State.StoreCartItem line = new State.StoreCartItem();
        line.id = state.store_carts.size() + 1;
        line.uid = uid;
        line.shop_id = shopId;
        line.goods_id = gspeId / 100;
        line.gspe_id = gspeId;
        line.num = num;
        state.store_carts.add(line);
    }
}
