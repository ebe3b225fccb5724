/*
 * Drives the Mine tab of the main screen against the test backend. Signed in, it checks the
 * account card's texts and the screen and extras each tapped row starts; signed out, it checks
 * that rows lead to the login page. openMine opens the main screen, taps the Mine tab and waits
 * until the fragment's view shows a given text. It must run before tapOpens, which uses the main
 * and mine fields it sets.
 */
package com.bribeto.emall.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.lzMall.MaterialCircleActivity;
import com.bribeto.emall.module.lzMall.MyIntegralActivity;
import com.bribeto.emall.module.lzMall.MyOrderListActivity;
import com.bribeto.emall.module.main.MainActivity;
import com.bribeto.emall.module.main.StoreIndexActivity;
import com.bribeto.emall.module.main.fragment.MineFragment;
import com.bribeto.emall.module.shop.FocusShopActivity;
import com.bribeto.emall.module.shoppingGuide.AllOrderActivity;
import com.bribeto.emall.module.shoppingGuide.MyEarningsActivity;
import com.bribeto.emall.module.shoppingGuide.MyFriendActivity;
import com.bribeto.emall.module.shoppingGuide.ShareFriendActivity;
import com.bribeto.emall.module.user.AccessTraceActivity;
import com.bribeto.emall.module.user.LoginActivity;
import com.bribeto.emall.module.user.MyAddressActivity;
import com.bribeto.emall.module.user.MyCouponsActivity;
import com.bribeto.emall.module.user.MyInfoActivity;
import com.bribeto.emall.module.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.State;

/** The Mine tab (MineFragment): the account card, earnings, order badges and every row and shortcut. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private BackendServer server;
    private State state;
    /**
     * Set by openMine; tapOpens reads both and throws while they are null.
     */
    private MainActivity main;
    private View mine;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.backend();
        state = server.state();
        MainScreens.forgetLastTap();
    }

    private void openMine(String shows) {
        main = MainScreens.main();
        MainScreens.tap(main.findViewById(R.id.tab_mine));
        mine = MainScreens.fragmentView(main, MineFragment.class);
        // The tab's data loads after the fragment appears, so the expected text, the username or
        // the sign-in prompt, is awaited for up to 10 s.
        assertTrue(AppHarness.await(() -> AppHarness.texts(mine).contains(shows), 10000));
    }

    /** Taps the view and returns the screen it started (of that class). */
    private Intent tapOpens(int id, Class<?> screen) {
        // Clearing earlier starts means the lookup sees only what this tap started; the failure
        // message names the view's resource entry.
        MainScreens.clearStarted();
        MainScreens.tap(mine.findViewById(id));
        Intent intent = MainScreens.started(screen);
        assertNotNull(main.getResources().getResourceEntryName(id) + " opens " + screen.getSimpleName(), intent);
        return intent;
    }

    @Test
    public void signedInTheCardShowsTheAccountAndEachRowOpensItsScreen() {
        State.User user = MainScreens.signIn(state, 1);
        openMine(user.username);
        String texts = AppHarness.texts(mine);
        // The card's texts include the commission money and the name of the user's shop from the
        // backend.
        assertTrue(texts.contains(user.commission_money));
        assertTrue(texts.contains(state.shop(user.shop_id).name));
        // The to-deliver badge shows 2 for user 1's orders on the backend.
        assertEquals("2", AppHarness.texts(mine.findViewById(R.id.tv_deliver_badge)).trim());

        tapOpens(R.id.allOrder, MyOrderListActivity.class);
        // Each order-status row opens the order list scrolled to its tab: 2 to deliver, 3 to
        // receive, 4 to comment.
        assertEquals(2, tapOpens(R.id.user_wait_deliver, MyOrderListActivity.class).getIntExtra("scrollTo", 0));
        assertEquals(3, tapOpens(R.id.user_wait_receive, MyOrderListActivity.class).getIntExtra("scrollTo", 0));
        assertEquals(4, tapOpens(R.id.user_wait_comments, MyOrderListActivity.class).getIntExtra("scrollTo", 0));
        tapOpens(R.id.tvGuideOrder, AllOrderActivity.class);
        // Coupons carry the main screen's own shopId.
        assertEquals(main.shopId, tapOpens(R.id.myCoupons, MyCouponsActivity.class).getIntExtra("shop_id", 0));
        tapOpens(R.id.llAddress, MyAddressActivity.class);
        tapOpens(R.id.tvMyFt, MyFriendActivity.class);
        tapOpens(R.id.tvMyIntegral, MyIntegralActivity.class);
        tapOpens(R.id.tvAccessTrace, AccessTraceActivity.class);
        tapOpens(R.id.ll_earnings, MyEarningsActivity.class);
        // The commission rows set the earnings page's flag: 1 for today, 3 for this month, 4 for
        // last month.
        assertEquals(1, tapOpens(R.id.today_commission, MyEarningsActivity.class).getIntExtra("flag", 0));
        assertEquals(3, tapOpens(R.id.current_month_commission, MyEarningsActivity.class).getIntExtra("flag", 0));
        assertEquals(4, tapOpens(R.id.last_month_commission, MyEarningsActivity.class).getIntExtra("flag", 0));
        tapOpens(R.id.ll_focus_shop_info, FocusShopActivity.class);
        tapOpens(R.id.tv_use, StoreIndexActivity.class);
        tapOpens(R.id.fl_invitation, ShareFriendActivity.class);
        tapOpens(R.id.ll_user_info, MyInfoActivity.class);

        // the service phone: a confirmation, then the dialler with the number
        MainScreens.tap(mine.findViewById(R.id.tvServiceOnLine));
        // The service row opens a confirmation; after confirming, the next started intent dials
        // tel: followed by the backend's kefu_tel.
        MainScreens.confirm();
        Intent dial = AppHarness.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + state.app.kefu_tel, dial.getDataString());

        // a member below partner is asked to become one first
        MainScreens.tap(mine.findViewById(R.id.ll_open_vip_ok));
        // For user 1 the privilege row confirms first and then opens partner.html on the backend's
        // base URL.
        MainScreens.confirm();
        assertEquals(server.baseUrl() + "partner.html", MainScreens.started(WebActivity.class).getStringExtra("URL_H5"));
    }

    @Test
    public void aPartnersPrivilegeOpensTheMaterialCircle() {
        State.User user = MainScreens.signIn(state, 1);
        // Raising the signed-in user's curr_level to 2 on the backend before Mine opens makes the
        // privilege row open the material circle with no confirmation.
        user.level.curr_level = 2;
        openMine(user.username);
        tapOpens(R.id.ll_open_vip_ok, MaterialCircleActivity.class);
    }

    @Test
    public void signedOutTheCardAndTheRowsLeadToSignIn() {
        // Without signIn the card shows the sign-in prompt text, and these rows start the login
        // page.
        openMine("登录/注册");
        tapOpens(R.id.ll_user_info, LoginActivity.class);
        tapOpens(R.id.allOrder, LoginActivity.class);
        tapOpens(R.id.tv_use, LoginActivity.class);
    }
}
