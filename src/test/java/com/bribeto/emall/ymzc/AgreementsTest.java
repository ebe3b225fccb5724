package com.bribeto.emall.ymzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.bribeto.emall.R;
import com.bribeto.emall.module.ymzc.CreateNewLeaseOrderActivity;
import com.bribeto.emall.module.ymzc.LeaseArgumentActivity;
import com.bribeto.emall.module.ymzc.LookArguActivity;
import com.bribeto.emall.module.ymzc.UserMsgActivity;
import com.bribeto.emall.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/** Job 8: agreements and help pages by alias, as the rental, lease, register and cashier screens open them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class AgreementsTest {

    /** The page the screen's web view shows, waited for. */
    private static String page(Activity a, int webViewId) {
        WebView web = a.findViewById(webViewId);
        assertTrue(Ymzc.await(() -> Shadows.shadowOf(web).getLastLoadedUrl() != null));
        return URLDecoder.decode(Shadows.shadowOf(web).getLastLoadedUrl(), StandardCharsets.UTF_8);
    }

    private static String leaseArgument(Object... extras) throws Exception {
        Activity a = Ymzc.open(LeaseArgumentActivity.class, extras);
        return Ymzc.texts(a) + page(a, R.id.zhima_credit_score_web_view);
    }

    @Test
    public void pagesComeByAliasByLeaseSignOrFromTheAppsOwnAddresses() throws Exception {
        Ymzc.signIn(1);
        // The help pages of the rental account.
        Activity me = Ymzc.open(UserMsgActivity.class);
        Ymzc.tap(me, "常见问题");
        String help = leaseArgument("sign", Ymzc.started(LeaseArgumentActivity.class).getStringExtra("sign"));
        assertTrue(help, help.contains("常见问题") && help.contains("如何租车"));
        // As the cashier opens the theft cover's terms.
        assertTrue(leaseArgument("sign", "insurance-detail").contains("保障费用99元"));
        // As the lease screens open their signs, and a loan's contract by file index.
        assertTrue(leaseArgument("sign", "shixin").contains("逾期未还将上报征信"));
        String contract = leaseArgument("sign", "3", "fileIndex", "3", "order_sn", "L001");
        assertTrue(contract, contract.contains("贷款合同") && contract.contains("订单号：L001"));
        // As the register screen opens its agreement: the app's own address.
        Activity register = Ymzc.open(LeaseArgumentActivity.class, "sign", "lz_register");
        Ymzc.shows(register, "注册协议");
        assertEquals(Constants.fwxyUrl, page(register, R.id.zhima_credit_score_web_view));

        Ymzc.open(LeaseArgumentActivity.class, "sign", "no-such-page");
        Ymzc.toast("协议不存在");
    }

    @Test
    public void theOrderPagesAgreementOpensInThePlainViewer() throws Exception {
        Ymzc.signIn(1);
        Activity create = Ymzc.open(CreateNewLeaseOrderActivity.class, "package_id", 1, "lease_type", 1, "ext_id", "11");
        Ymzc.shows(create, "查看《租赁协议》");
        Ymzc.tap(create, "查看《租赁协议》");
        Intent look = Ymzc.started(LookArguActivity.class);
        Activity viewer = Ymzc.open(look);
        Ymzc.shows(viewer, "租赁协议");
        assertTrue(page(viewer, R.id.zhima_credit_score_web_view).contains("甲方（出租方）"));
    }
}
