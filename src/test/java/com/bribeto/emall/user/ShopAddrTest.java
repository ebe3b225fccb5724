/*
 * Tests the store address page. setUp opens it with the extras a store's info tab passes: a
 * "longitude,latitude" coordinate, an address, a name and a phone number. It then gives the page
 * window focus and permission to locate the user, and waits until the store name shows. Navigation
 * builds a web direction URL when no map app is installed. When both map apps are installed, a
 * popup lets the user choose, and the route intent goes to the chosen app's package. Calling the
 * store needs a confirm and then dials.
 */
package com.bribeto.emall.user;

import static com.bribeto.emall.user.UserScreens.await;
import static com.bribeto.emall.user.UserScreens.confirm;
import static com.bribeto.emall.user.UserScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.PopupWindow;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.user.ShopAddrActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A store's address on the map with the ways to get there (ShopAddrActivity). */
@RunWith(RobolectricTestRunner.class)
public class ShopAddrTest {
    private Activity page;

    /** Opens the page as a store's info tab does, and lets it locate the user. */
    @Before
    public void setUp() throws Exception {
        AppHarness.backend();
        // The coordinate is "longitude,latitude", so the routes below expect its halves swapped,
        // as latlng:22.5471,113.9516.
        ActivityController<Activity> controller = AppHarness.launch(new Intent(AppHarness.app(), ShopAddrActivity.class)
                .putExtra("coordinate", "113.9516,22.5471")
                .putExtra("shopAddress", "深圳市南山区科苑路15号")
                .putExtra("shopName", "小蜜蜂电动车南山店")
                .putExtra("shopTel", "0755-26000001"));
        page = controller.windowFocusChanged(true).get();
        // Granting permissions lets the page find the user's location, which becomes the route's
        // origin.
        assertTrue(AppHarness.allowPermissions(page));
        await("the store on the map", () -> AppHarness.texts(page.getWindow().getDecorView()).contains("小蜜蜂电动车南山店"));
    }

    /**
     * This registers a bare package with the shadow package manager, so the page finds that app
     * installed; only the package name is set.
     */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(AppHarness.app().getPackageManager()).installPackage(info);
    }

    @Test
    public void withoutAMapAppTheRouteOpensOnTheWebMapAndTheStoreCanBeCalled() {
        tap(page, R.id.ll_shop_address_navigate);
        Intent route = AppHarness.nextStarted();
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        String url = route.getDataString();
        // The origin is the location the page found during setUp, and the destination is the
        // store's coordinate written latitude first.
        assertTrue(url, url.startsWith("http://api.map.baidu.com/direction?origin=latlng:39.915119,116.403963")
                && url.contains("destination=latlng:22.5471,113.9516"));

        tap(page, R.id.ll_shop_address_phone);
        // The dial intent is started only after the confirm dialog.
        confirm();
        Intent dial = AppHarness.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0755-26000001", dial.getDataString());
    }

    @Test
    public void withBothMapAppsTheUserChoosesWhichOneRoutes() {
        install("com.baidu.BaiduMap");
        install("com.autonavi.minimap");
        tap(page, R.id.ll_shop_address_navigate);
        // The choice popup is read from the shadow application as the latest popup window shown.
        PopupWindow choices = shadowOf(AppHarness.app()).getLatestPopupWindow();
        assertTrue(choices.isShowing());
        tap(choices.getContentView().findViewById(R.id.ll_popup_window_map_amap));
        Intent route = AppHarness.nextStarted();
        assertEquals("com.autonavi.minimap", route.getPackage());
        // The route intent is addressed to the chosen app's package and carries a URI in that
        // app's scheme.
        assertTrue(route.getDataString(), route.getDataString().startsWith("amapuri://route/plan/?slat="));

        // The second tap reuses the `choices` reference, so the same popup has to show again for
        // the other option.
        tap(page, R.id.ll_shop_address_navigate);
        tap(choices.getContentView().findViewById(R.id.ll_popup_window_map_baidu));
        route = AppHarness.nextStarted();
        assertEquals("com.baidu.BaiduMap", route.getPackage());
        assertTrue(route.getDataString(), route.getDataString().contains("destination=latlng:22.5471,113.9516"));
    }
}
