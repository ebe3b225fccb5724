/*
 * Checks Taobao authorisation, with AlibcLogin's sign-in answered per test: a null answer gives
 * the cancel toast, and a Session gives a signed-in Taobao user. setUp marks user 1 unauthorised
 * in the backend and saves the app login, and the After hook resets the answer to null so a
 * success never leaks into the next test. goAuthorize calls CommUtil.authTaobao from a bare
 * activity with request code 7 and taps the prompt's button. page fetches a page's JSON from the
 * local backend by swapping the URL's host for the server's base URL, in place of the WebView's
 * own load.
 */
package com.bribeto.emall.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.platform.taobao.AliBcLoginActivity;
import com.bribeto.emall.module.platform.taobao.TaoBaoWebActivity;
import com.bribeto.emall.utils.CommUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;

/** Taobao authorisation: the prompt, the Taobao sign-in, the authorize page and its callback page. */
@RunWith(RobolectricTestRunner.class)
public class TaobaoAuthTest {
    /**
     * The toast expected whenever the sign-in answer is null.
     */
    private static final String CANCELLED = "10004:用户取消登录";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.backend();
        // The user starts unauthorised, so it is the callback load in the first test that sets
        // tb_auth.
        server.state().user(1).tb_auth = false;
        CommUtil.getInstance().saveLoginInfo("1", "张三", "13800000001");
    }

    @After
    public void taobaoSignInCancelsAgain() {
        AlibcLogin.setAnswer(null);
    }

    private static void taobaoSignInSucceeds() {
        Session user = new Session();
        user.nick = "淘宝用户";
        user.openId = "tb-open-1";
        user.topAccessToken = "tb-token-1";
        AlibcLogin.setAnswer(user);
    }

    /** A screen asks for the authorisation and the user taps 前往淘宝授权 in its prompt. */
    private static ShadowActivity goAuthorize() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // 7 is the request code the authorize screen must be started with, checked in the first
        // test.
        CommUtil.getInstance().authTaobao(caller, 7);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_go_auth).performClick();
        // Idling the main looper runs the posted sign-in result before the caller is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(caller);
    }

    /** What the WebView gets for a page: its host is pointed at this machine, as a host entry would. */
    private JSONObject page(String url) throws Exception {
        // The regex drops the scheme, host and the slash after it and keeps the path, so baseUrl
        // must end with a slash.
        try (InputStream in = new URL(url.replaceFirst("^https://[^/]+/", server.baseUrl())).openStream()) {
            // Only the reply's data object is returned; the first test reads its redirect.
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data");
        }
    }

    @Test
    public void agreeingOnTheAuthorizePageReturnsOkOnceTheCallbackPageLoads() throws Exception {
        taobaoSignInSucceeds();
        ShadowActivity.IntentForResult asked = goAuthorize().getNextStartedActivityForResult();
        assertEquals(TaoBaoWebActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(7, asked.requestCode);

        Activity web = AppHarness.launch(asked.intent).get();
        WebView webView = web.findViewById(R.id.auth_web_view);
        // The web screen loads its URL_H5 extra on start.
        String authorizePage = shadowOf(webView).getLastLoadedUrl();
        assertEquals(asked.intent.getStringExtra("URL_H5"), authorizePage);

        // The user agrees; the page leads the WebView on to the app's callback page.
        String callback = page(authorizePage).getString("redirect");
        // Completes the authorize page's client callbacks before the callback URL is loaded.
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
        webView.loadUrl(callback);
        // A Robolectric WebView fetches nothing, so the callback is fetched here, and that fetch
        // is what records tb_auth on the backend.
        page(callback);
        // Loading the callback URL makes the screen finish with RESULT_OK.
        assertTrue(AppHarness.await(web::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        assertTrue(server.state().user(1).tb_auth);
    }

    @Test
    public void aCancelledTaobaoSignInOpensNoAuthorizePage() {
        ShadowActivity caller = goAuthorize();
        assertEquals(CANCELLED, ShadowToast.getTextOfLatestToast());
        // After a cancelled sign-in no screen is started for a result.
        assertNull(caller.getNextStartedActivityForResult());
    }

    @Test
    public void theBaichuanSignInScreenShowsTheTaobaoUserAndOpensTheAuthorizeScreen() {
        Activity login = Robolectric.buildActivity(AliBcLoginActivity.class).setup().get();
        login.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No answer is set yet, so the first tap cancels. The second tap, after a success is set,
        // lists the nick and openid and starts the authorize screen.
        assertEquals(CANCELLED, ShadowToast.getTextOfLatestToast());

        taobaoSignInSucceeds();
        login.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppHarness.texts(login.getWindow().getDecorView()).contains("nickName：淘宝用户\nopenid：tb-open-1\n退出登录"));
        assertEquals(TaoBaoWebActivity.class.getName(), AppHarness.nextStarted().getComponent().getClassName());
    }
}
