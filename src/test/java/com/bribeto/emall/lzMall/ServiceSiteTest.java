/*
 * Tests the nearby service-site map with the system property emall.location set to a fixed
 * position before each test and cleared after it. One test taps the map where a site's marker is
 * drawn, then reads the site panel and follows its shop link. The other taps the panel's buttons
 * before any site is chosen. tapMapAt turns a server coordinate into a screen point through
 * MapView's own projection, so the tap lands where the map draws that point.
 */
package com.bribeto.emall.lzMall;

import static com.bribeto.emall.user.UserScreens.await;
import static com.bribeto.emall.user.UserScreens.started;
import static com.bribeto.emall.user.UserScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.lzMall.ServiceSiteActivity;
import com.bribeto.emall.module.shop.ShopMaterActivity;
import com.bribeto.emall.utils.OpenLocalMapUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

/** Nearby service sites on the map (ServiceSiteActivity) as the home grid's 服务网点 opens it. */
@RunWith(RobolectricTestRunner.class)
public class ServiceSiteTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.backend();
        // Set before any page launches, so the page starts from this fixed position.
        System.setProperty("emall.location", "22.5405,113.9530,广东省,深圳市,科苑路,科技园");
    }

    @After
    public void tearDown() {
        // Cleared so the property does not carry over to later tests in the same JVM.
        System.clearProperty("emall.location");
    }

    /** Taps the map just above a point given as the server's "lng,lat", where its marker stands. */
    private static void tapMapAt(MapView map, double lng, double lat) throws Exception {
        // The site's server coordinate is converted to Baidu's system first; the result is ordered
        // lng then lat, so it is swapped into LatLng's lat, lng order below.
        double[] baidu = OpenLocalMapUtil.toBaiduCoordinate(lng, lat);
        // toScreen is not public on MapView, so it is looked up by reflection and made accessible.
        Method toScreen = MapView.class.getDeclaredMethod("toScreen", LatLng.class);
        toScreen.setAccessible(true);
        PointF p = (PointF) toScreen.invoke(map, new LatLng(baidu[1], baidu[0]));
        long t = SystemClock.uptimeMillis();
        // The down and up events sit at the same spot, 4 pixels above the projected point and 50
        // ms apart, which makes one tap on the marker drawn there.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y - 4, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y - 4, 0));
    }

    @Test
    public void theNearestSitesAreMarkedAndASiteOpensItsShop() throws Exception {
        Activity page = AppHarness.launch(new Intent(AppHarness.app(), ServiceSiteActivity.class)).get();
        // The page needs its permissions granted before the map can show sites.
        assertTrue(AppHarness.allowPermissions(page));
        MapView map = page.findViewById(R.id.mapView);
        // The Nanshan site, a few hundred metres away.
        await("the site", () -> {
            try {
                tapMapAt(map, 113.9545, 22.5431);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return "小蜜蜂南山服务站".contentEquals(((TextView) page.findViewById(R.id.tvName)).getText());
        });
        String shown = MallScreens.text(page);
        // The page text is the failure message, so a mismatch shows what was displayed.
        assertTrue(shown, shown.contains("0755-26000001") && shown.contains("距你0.3km"));
        AppHarness.screenshot(page, "service_site");
        tap(page, R.id.tvEnterShop);
        // Entering the shop of the tapped site starts ShopMaterActivity for shop 1.
        assertEquals(1, started(ShopMaterActivity.class).getIntExtra("shop_id", 0));
    }

    @Test
    public void navigationAndTheShopWaitUntilASiteIsChosen() throws Exception {
        Activity page = AppHarness.launch(new Intent(AppHarness.app(), ServiceSiteActivity.class)).get();
        assertTrue(AppHarness.allowPermissions(page));
        // The site panel shows before any marker is tapped; both buttons do nothing yet.
        tap(page, R.id.btnNav);
        tap(page, R.id.tvEnterShop);
        // The page is still open after both taps, so neither button finished it without a chosen
        // site.
        assertFalse(page.isFinishing());
    }
}
