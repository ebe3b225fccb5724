/*
 * Drives the home tab of the main screen against the test backend and checks it against the
 * backend's State. It checks the shops, icons, city, banners and ads the tab shows, the
 * recommended goods it pages in on a pull-up, the screens its rows and icons start with their
 * extras, and the pop-up ad's close. setUp takes the backend and its State before every test, and
 * each test opens the main screen through MainScreens.main, which waits for the location
 * permission to be allowed. Most expected texts and counts are read from that State, so they
 * follow changes to the backend's data.
 */
package com.bribeto.emall.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.lzMall.DailySignInActivity;
import com.bribeto.emall.module.lzMall.MyIntegralActivity;
import com.bribeto.emall.module.lzMall.ServiceSiteActivity;
import com.bribeto.emall.module.lzMall.TopicActivity;
import com.bribeto.emall.module.main.MainActivity;
import com.bribeto.emall.module.main.NearCityActivity;
import com.bribeto.emall.module.main.SearchActivity;
import com.bribeto.emall.module.main.ShopIndexActivity;
import com.bribeto.emall.module.rescueMaintenance.RescueMainActivity;
import com.bribeto.emall.module.shoppingGuide.MyFriendActivity;
import com.bribeto.emall.module.shoppingGuide.ShareFriendActivity;
import com.bribeto.emall.module.user.LoginActivity;
import com.bribeto.emall.module.user.MyCouponsActivity;
import com.bribeto.emall.module.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.BackendServer;
import backend.State;

/** The home tab (MallFragment): what it shows, its paging, its icon grid and its pop-up ad. */
@RunWith(RobolectricTestRunner.class)
public class MallHomeTest {
    /**
     * Taken from AppHarness before every test.
     */
    private BackendServer server;
    /**
     * The backend's data, read for expected texts and counts; the pop-up test also reads it after
     * the app's calls to see the close recorded.
     */
    private State state;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.backend();
        state = server.state();
    }

    /**
     * findViewById returns null when the layout has no view with that id, so a wrong id fails at
     * the first getAdapter call, not here.
     */
    private RecyclerView list(MainActivity main, int id) {
        return main.findViewById(id);
    }

    @Test
    public void homeShowsTheServersHomeAndPagesTheRecommendedGoods() throws Exception {
        MainActivity main = MainScreens.main();
        assertTrue(MainScreens.shows(main, state.shops.get(0).name));
        String texts = AppHarness.texts(main.getWindow().getDecorView());
        assertTrue(texts.contains(state.home.icons.get(0).title));
        assertTrue(texts.contains(state.app.city));
        assertEquals(state.home.banners.size(), ((com.youth.banner.Banner) main.findViewById(R.id.main_banner)).getRealCount());
        assertTrue(main.findViewById(R.id.iv_center_ad).isShown());
        assertTrue(AppHarness.await(() -> list(main, R.id.rv_center_ad).getAdapter().getItemCount() == state.home_ad_mix.size(), 5000));

        // Recommended goods the backend can page out: recommended, on sale and in stock. The first
        // page holds 10, and after the pull-up the list must reach this count; with 14 such goods,
        // for example, the pull-up must add one page of 4.
        long recommended = state.goods.stream().filter(g -> g.recommend && g.on_sale && g.stock > 0).count();
        RecyclerView goods = list(main, R.id.rv_rec_goods_list);
        assertEquals(10, goods.getAdapter().getItemCount());
        // pullUp scrolls the refresh layout's scrolling children to their end, then drags 600 px
        // upward in ten moves of 60 px, which the layout takes as a request for the next page.
        MainScreens.pullUp(main.findViewById(R.id.main_srl));
        assertTrue(AppHarness.await(() -> goods.getAdapter().getItemCount() == recommended, 5000));

        // The first city shop row must start the shop page with the id of the backend's first
        // shop.
        MainScreens.row(list(main, R.id.rv_city_shop_list), 0).performClick();
        assertEquals(state.shops.get(0).id, MainScreens.started(ShopIndexActivity.class).getIntExtra("shop_id", 0));
        MainScreens.tap(main.findViewById(R.id.tv_cityMore));
        assertNotNull(MainScreens.started(NearCityActivity.class));
        MainScreens.tap(main.findViewById(R.id.ll_search));
        // The search bar hands the backend's placeholder text to the search page as its keyword
        // extra.
        assertEquals(state.home.placeholder, MainScreens.started(SearchActivity.class).getStringExtra("keyword"));

        // The stair at index 1 is the one the specials row at index 1 shows; tapping its top image
        // starts the topic page tagged with the stair's val.
        State.Stair stair = state.home.stairs.get(1);
        MainScreens.tap(MainScreens.row(list(main, R.id.rv_specials), 1).findViewById(R.id.iv_top_img));
        Intent topic = MainScreens.started(TopicActivity.class);
        assertEquals(stair.val, topic.getStringExtra("tag"));
        // The started topic intent is then opened, and the stair's goods must show in its rows in
        // order, with no extra rows.
        TopicActivity page = MainScreens.open(topic);
        assertTrue(MainScreens.shows(page, stair.title));
        RecyclerView topicGoods = page.findViewById(R.id.rv_goods_list);
        for (int i = 0; i < stair.goods.size(); i++) {
            assertTrue(MainScreens.shows(MainScreens.row(topicGoods, i), state.goods(stair.goods.get(i)).name));
        }
        assertEquals(stair.goods.size(), topicGoods.getAdapter().getItemCount());
    }

    @Test
    public void withGpsOffTheHomeStillShowsTheServersGoods() throws Exception {
        // Turning the GPS provider off in the shadow LocationManager before the screen opens
        // checks that the home's goods still load without it.
        LocationManager location = (LocationManager) AppHarness.app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MainActivity main = MainScreens.main();
        // The first recommended goods that State.buyable accepts is expected on screen, with a
        // first page of 10 recommended goods.
        State.Goods first = state.goods.stream().filter(g -> g.recommend && state.buyable(g)).findFirst().get();
        assertTrue(MainScreens.shows(main, first.name));
        assertEquals(10, list(main, R.id.rv_rec_goods_list).getAdapter().getItemCount());
    }

    /** Each module of the grid: the screen it opens signed in; signed out, those behind sign-in open the login page. */
    @Test
    public void eachIconOpensItsScreenAndAsksForSignInWhereTheCodeDoes() {
        // Lookups go by the icon's val. A val with no entry here gives a null class, and
        // expected.getSimpleName() in the assertion message then throws.
        Map<String, Class<?>> screens = new LinkedHashMap<>();
        screens.put("wodejifen", MyIntegralActivity.class);
        screens.put("meiriqiandao", DailySignInActivity.class);
        screens.put("shangmenfuwu", RescueMainActivity.class);
        screens.put("fuwuwangdian", ServiceSiteActivity.class);
        screens.put("yaoqingfenxiang", ShareFriendActivity.class);
        screens.put("youhuiquan", MyCouponsActivity.class);
        screens.put("wodehaoyou", MyFriendActivity.class);
        screens.put("ev", TopicActivity.class);
        screens.put("hehuorentequan", WebActivity.class);

        // Runs the grid twice, signed out and then signed in, on a new main screen each time; the
        // sign-in comes before the screen opens.
        for (boolean signedIn : new boolean[]{false, true}) {
            if (signedIn) {
                MainScreens.signIn(state, 1);
            }
            MainActivity main = MainScreens.main();
            assertTrue(MainScreens.shows(main, state.home.icons.get(0).title));
            for (int i = 0; i < state.home.icons.size(); i++) {
                State.Icon icon = state.home.icons.get(i);
                // Signed out, only the fuwuwangdian icon and icons flagged special open their own
                // screen; the others must start the login page.
                boolean open = signedIn || icon.val.equals("fuwuwangdian") || icon.flag.equals("special");
                Class<?> expected = open ? screens.get(icon.val) : LoginActivity.class;
                // Clears earlier starts so the lookup below sees only what this click started.
                MainScreens.clearStarted();
                MainScreens.row(list(main, R.id.rv_module_list), i).findViewById(R.id.ll_root_layout).performClick();
                Intent intent = MainScreens.started(expected);
                assertNotNull(icon.title + " opens " + expected.getSimpleName(), intent);
                // Special icons open a topic page keyed by their val in the tag extra.
                if (icon.flag.equals("special")) {
                    assertEquals(icon.val, intent.getStringExtra("tag"));
                }
            }
        }
    }

    @Test
    public void thePopUpAdShowsUntilTheUserClosesItAndTheCloseIsReported() {
        // User 1 is signed in; the backend records the close in this user's closed_pops.
        State.User user = MainScreens.signIn(state, 1);
        MainActivity main = MainScreens.main();
        // The pop-up is shown asynchronously, so it is awaited for up to 10 s.
        assertTrue(AppHarness.await(() -> popUp() != null, 10000));
        Dialog pop = popUp();
        View close = pop.findViewById(R.id.ivNewcomerExit);
        assertEquals(View.VISIBLE, close.getVisibility());
        MainScreens.tap(close);
        assertFalse(pop.isShowing());
        // The close must reach the backend as the first pop's id in the user's closed_pops.
        assertTrue(AppHarness.await(() -> user.closed_pops.contains(state.home_pops.get(0).id), 5000));

        // A second main screen for the same user loads the home, shown by its first shop, and then
        // must show no pop-up.
        MainActivity again = MainScreens.main();
        assertTrue(MainScreens.shows(again, state.shops.get(0).name));
        assertTrue(popUp() == null);
    }

    /** The pop-up ad's dialog while it shows. */
    private static Dialog popUp() {
        // ShadowDialog also keeps dialogs already dismissed, so only one still showing that holds
        // the pop-up's close button counts.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.ivNewcomerExit) != null) return d;
        }
        return null;
    }
}
