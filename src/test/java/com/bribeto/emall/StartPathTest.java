/*
 * Drives the app's start under Robolectric against the backend replacement that each test takes
 * from AppHarness.backend() beforehand. The paths covered are splash to consent or main, the home
 * tab and the other tabs checked against the server's State, the forced and optional version
 * prompts, and a session the server does not know. Expected texts are read from server.state()
 * before a screen opens. The test then polls the decor view's texts with AppHarness.await until
 * they appear or the time runs out. Screens the app starts are not opened for it: each is taken
 * from AppHarness.nextStarted() and launched by hand.
 */
package com.bribeto.emall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bribeto.emall.module.main.MainActivity;
import com.bribeto.emall.module.main.PermissionTipActivity;
import com.bribeto.emall.module.main.SplashActivity;
import com.bribeto.emall.module.user.LoginActivity;
import com.bribeto.emall.utils.CommUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.BackendServer;
import backend.State;

/** The start path: splash, consent on a first run, the main screen and its home tab. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    /**
     * The backend whose State the tests read, and alter through setLatestVersion, so that
     * expectations match what the app is served.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.backend();
    }

    /** Opens the main screen and waits for the update prompt it shows. */
    private Dialog updatePromptOfANewMainScreen() {
        // The activity is not kept, because the prompt is found through
        // ShadowDialog.getLatestDialog(), which returns the latest dialog created anywhere in the
        // app.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The main screen checks the version two seconds after it opens.
        assertTrue(AppHarness.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing(), 10000));
        // The 10 s wait covers the two-second delay plus the version request's round trip to the
        // backend.
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Opens the splash, advances the main looper's clock by 3 s so its delayed handoff runs, and
     * returns the intent it started without launching it, so a test can check which screen the app
     * chose.
     */
    private Intent splashThenNext() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return AppHarness.nextStarted();
    }

    @Test
    public void theManifestsApplicationHandsOverToMyApplication() {
        // Robolectric creates the manifest's application, the hot-patch entry, which hands over.
        assertTrue(RuntimeEnvironment.getApplication() instanceof SophixStubApplication);
        // The stub application forwarded its own context, so MyApplication.instance is wired to
        // the application Robolectric created.
        assertEquals(RuntimeEnvironment.getApplication(), MyApplication.instance.getApplicationContext());
        // Writing through publicPrefs and reading the "app_public" file back shows that both are
        // the same store; apply() updates the in-memory map at once, so the read right after sees
        // the value.
        MyApplication.publicPrefs.edit().putBoolean("isAgreePermission", true).apply();
        assertTrue(AppHarness.app().getSharedPreferences("app_public", 0).getBoolean("isAgreePermission", false));
    }

    @Test
    public void firstRunAsksConsentAndAgreeingOpensMainThenSecondStartGoesStraightThere() throws Exception {
        // With no consent stored yet, the splash hands over to PermissionTipActivity rather than
        // to the main screen.
        Intent next = splashThenNext();
        assertEquals(PermissionTipActivity.class.getName(), next.getComponent().getClassName());

        Activity consent = AppHarness.launch(next).get();
        // The consent screen must show the privacy-policy link text among its views' texts.
        assertTrue(AppHarness.texts(consent.getWindow().getDecorView()).contains("《示例隐私政策》"));
        consent.findViewById(R.id.btn_confirm).performClick();
        // Confirming starts the main screen and finishes the consent screen.
        assertEquals(MainActivity.class.getName(), AppHarness.nextStarted().getComponent().getClassName());
        assertTrue(consent.isFinishing());

        // A second splash in the same test goes straight to MainActivity, so the agreement was
        // stored.
        assertEquals(MainActivity.class.getName(), splashThenNext().getComponent().getClassName());
    }

    @Test
    public void homeTabShowsTheGoodsAndShopsTheServerHolds() throws Exception {
        State state = server.state();
        // The first recommended on-sale goods and the first shop in the app's city; get() throws
        // if the seed holds none, which fails the test before any screen opens.
        String goods = state.goods.stream().filter(g -> g.recommend && g.on_sale).findFirst().get().name;
        String shop = state.shops.stream().filter(s -> state.app.city.equals(s.city)).findFirst().get().name;

        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home tab asks for the location; the user allows it.
        assertTrue(AppHarness.await(() -> AppHarness.allowPermissions(main), 3000));
        View root = main.getWindow().getDecorView();
        // Both texts must appear together; the 10 s allows the answers from the backend to arrive
        // on other threads.
        boolean shown = AppHarness.await(() -> {
            String texts = AppHarness.texts(root);
            return texts.contains(goods) && texts.contains(shop);
        }, 10000);
        assertTrue("home shows " + goods + " and " + shop, shown);
    }

    @Test
    public void eachOtherTabShowsWhatTheServerHoldsForTheSignedInUser() throws Exception {
        State state = server.state();
        // Signs in locally as user 1 by saving the uid, name and mobile, with no sign-in screen
        // involved.
        State.User user = state.user(1);
        CommUtil.getInstance().saveLoginInfo(String.valueOf(user.uid), user.username, user.mobile);
        String post = state.materials.get(0).content;
        String category = state.categories.get(0).cat_name;
        // The cart's expected goods: the first cart row of that user, looked up by its goods_id.
        String cartGoods = state.goods(state.carts.stream().filter(c -> c.uid == user.uid).findFirst().get().goods_id).name;

        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        // The two arrays are parallel: tab i must show expected[i], and the mine tab shows the
        // username.
        int[] tabs = {R.id.tab_material_circle, R.id.tab_cat, R.id.tab_cart, R.id.tab_mine};
        String[] expected = {post, category, cartGoods, user.username};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // Copied to a local so that the lambda captures an effectively final value.
            String text = expected[i];
            assertTrue("tab " + i + " shows " + text, AppHarness.await(() -> AppHarness.texts(root).contains(text), 10000));
        }
    }

    @Test
    public void forcedUpdateShowsAPromptThatCannotBeDismissed() throws Exception {
        // The server now reports 9.0 as its latest version, with the forced flag set.
        server.setLatestVersion("9.0", true);
        Dialog prompt = updatePromptOfANewMainScreen();
        // The prompt carries the server's remark text for that version.
        assertTrue(AppHarness.texts(prompt.getWindow().getDecorView()).contains(server.state().app.remark));
        // A forced prompt hides its cancel row, and a back press leaves it showing.
        assertFalse(prompt.findViewById(R.id.cancel_layout).isShown());
        prompt.onBackPressed();
        assertTrue(prompt.isShowing());
        prompt.dismiss(); // the prompt is shared app-wide; later tests start without it
    }

    @Test
    public void anOptionalUpdateCanBeDeclinedAndStaysQuietThatDay() throws Exception {
        // The same latest version, but not forced, so the prompt offers a cancel row.
        server.setLatestVersion("9.0", false);
        Dialog prompt = updatePromptOfANewMainScreen();
        prompt.findViewById(R.id.cancel_layout).performClick();
        assertFalse(prompt.isShowing());

        Robolectric.buildActivity(MainActivity.class).setup();
        // await returns false when its condition never holds: for 5 s after a new main screen
        // opens, the latest dialog is still the declined prompt, so no new prompt was made.
        assertFalse(AppHarness.await(() -> ShadowDialog.getLatestDialog() != prompt, 5000));
    }

    @Test
    public void aSessionTheServerNoLongerKnowsLeadsToTheSignInPage() throws Exception {
        // A stored session for uid 999, a user the test expects the server not to hold.
        CommUtil.getInstance().saveLoginInfo("999", "旧用户", "13900000000");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        // Each poll drains every queued started intent, skipping those without a component and any
        // other screen, and succeeds as soon as LoginActivity shows up.
        assertTrue(AppHarness.await(() -> {
            Intent started;
            while ((started = AppHarness.nextStarted()) != null) {
                if (started.getComponent() != null
                        && started.getComponent().getClassName().equals(LoginActivity.class.getName())) {
                    return true;
                }
            }
            return false;
        }, 10000));
    }
}
