/*
 * Robolectric tests for the rental home and the package page, with user 1 or 2 signed in. The
 * first test follows a banner to its web page and opens a package. It checks how a 3-month start
 * changes the price and which agreement it demands, and sees that a deposit rental goes straight
 * to the agreements page. The second checks the guards before renting: a user already renting on
 * credit is steered to a deposit rental, and a user without a real-name check is sent to the
 * check.
 */
package com.bribeto.emall.ymzc;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.ymzc.IndexRentActivity;
import com.bribeto.emall.module.ymzc.LeaseBannerInfoActivity;
import com.bribeto.emall.module.ymzc.ReadArgumentActivity;
import com.bribeto.emall.module.ymzc.RentInfoActivity;
import com.bribeto.emall.module.ymzw.CreditCertificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 1: the rental home (opened as the store page's module grid opens it for "RENTCAR"), its
 * banner pages and packages, and the check before renting.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1280dp")
public class RentHomeTest {

    @Test
    public void homeShowsPackagesAndRentalsAndAPackageOpensWithItsWaysToRent() throws Exception {
        Ymzc.signIn(1);
        Activity home = Ymzc.open(IndexRentActivity.class);
        Ymzc.shows(home, "雅迪冠能 长续航套餐", "299.00元/月", "绿源通勤 48V套餐", "租赁中", "本期租金待支付：¥199.00",
                "当前期数：3", "本期租金：¥199.00");
        AppHarness.screenshot(home, "ymzc_home");

        Ymzc.tap(home, "失信危害");
        Intent page = Ymzc.started(LeaseBannerInfoActivity.class);
        // The banner passes its content URL on to the web page.
        assertEquals("https://www.carrental.example/content?alias=breakfaith", page.getStringExtra("target_url"));
        Activity web = Ymzc.open(page);
        Ymzc.shows(web, "失信危害");
        // The page's WebView must load exactly the URL it was given.
        assertEquals(page.getStringExtra("target_url"),
                Shadows.shadowOf((WebView) web.findViewById(R.id.zhima_credit_score_web_view)).getLastLoadedUrl());

        Ymzc.tap(home, "雅迪冠能 长续航套餐");
        Intent info = Ymzc.started(RentInfoActivity.class);
        assertEquals(1, info.getIntExtra("package_id", 0));
        Activity pack = Ymzc.open(info);
        Ymzc.shows(pack, "雅迪冠能 长续航套餐", "销量：128", "信用租", "押金租", "1个月起租", "3个月起租", "12个月");
        AppHarness.screenshot(pack, "ymzc_package");

        // A 3-month start lowers the rent and asks for the start agreement before renting.
        Ymzc.tap(pack, "3个月起租");
        // A 3-month start drops the monthly rent from 299.00 to 269.00 and adds the start-activity
        // agreement.
        Ymzc.shows(pack, "269.00", "《起租活动协议》");
        // Ticking this box alone does not let a 3-month start through; renting still stops at the
        // activity-agreement toast.
        Ymzc.tap(pack, R.id.product_detail_checkbox_layout);
        Ymzc.tap(pack, R.id.product_detail_lease_layout);
        Ymzc.toast("请勾选活动协议");

        // A deposit rental needs no credit check: the agreements come next.
        Ymzc.tap(pack, "押金租");
        // Deposit terms replace the credit ones: 2000.00 paid up front, with rent paid monthly.
        Ymzc.shows(pack, "支付2000.00,租金月付", "12个月自动续租，随时可退");
        Ymzc.tap(pack, R.id.product_detail_lease_layout);
        Intent read = Ymzc.started(ReadArgumentActivity.class);
        assertEquals(1, read.getIntExtra("package_id", 0));
        // lease_type 2 is the deposit rental.
        assertEquals(2, read.getIntExtra("lease_type", 0));
    }

    @Test
    public void aCreditRentalIsAllowedOnceAtATimeAndNeedsTheRealNameCheck() throws Exception {
        Ymzc.signIn(1);
        Activity pack = Ymzc.open(RentInfoActivity.class, "package_id", 1, "name", "雅迪冠能 长续航套餐");
        Ymzc.shows(pack, "信用租");
        Ymzc.tap(pack, R.id.product_detail_checkbox_layout);
        Ymzc.tap(pack, R.id.product_detail_lease_layout);
        // User 1 rents on credit already (order ZC202403010002).
        Ymzc.tap(Ymzc.dialog("信用租只允许租赁一单").getWindow().getDecorView(), "使用押金租再下一单");
        Intent read = Ymzc.started(ReadArgumentActivity.class);
        assertEquals(2, read.getIntExtra("lease_type", 0));

        // User 2 has not had the real-name check yet.
        Ymzc.signIn(2).state().real_names.removeIf(a -> a.uid == 2);
        pack = Ymzc.open(RentInfoActivity.class, "package_id", 2, "name", "绿源通勤 48V套餐");
        Ymzc.shows(pack, "押金租");
        Ymzc.tap(pack, R.id.product_detail_lease_layout);
        Ymzc.tap(Ymzc.dialog("尚未进行实名认证，请认证后继续").getWindow().getDecorView(), "去认证");
        // The check page receives user 2's mobile number.
        assertEquals("13800000002", Ymzc.started(CreditCertificationActivity.class).getStringExtra("mobile"));
    }
}
