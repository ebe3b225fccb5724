/*
 * Opens two result screens straight from their intents as user 2 and checks each one. Each screen
 * must show its title and result text, and the back arrow in its toolbar must close it. One shared
 * helper does both checks, so a third page needs only one more call.
 */
package com.bribeto.emall.lease;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.bribeto.emall.R;
import com.bribeto.emall.module.lease.BalanceWithdrawResultActivity;
import com.bribeto.emall.module.lease.CreditAuditResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 9: the result pages nothing in the app starts open from their intents and lead back. */
@RunWith(RobolectricTestRunner.class)
public class LeaseResultPagesTest {

    @Before
    public void setUp() throws Exception {
        // Signing in comes first because the result screens open with the signed-in user.
        Lease.signIn(2);
    }

    /** Shows its title and result, and its title bar's back arrow closes it. */
    private void showsAndLeadsBack(Class<? extends Activity> page, String title, String result) throws Exception {
        // The page opens with no extras, showing that an empty intent is enough.
        Activity shown = Lease.open(page);
        assertTrue(Lease.texts(shown), Lease.texts(shown).contains(title) && Lease.texts(shown).contains(result));
        Toolbar bar = shown.findViewById(R.id.toolbar);
        View back = null;
        // The back arrow is found as the toolbar's ImageButton child; if there are several, the
        // loop keeps the last.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) back = bar.getChildAt(i);
        }
        back.performClick();
        // isFinishing proves the click closed the page rather than just moving focus.
        assertTrue(shown.isFinishing());
    }

    @Test
    public void theWithdrawalAndCreditResultsShowAndLeadBack() throws Exception {
        showsAndLeadsBack(BalanceWithdrawResultActivity.class, "提交结果", "提现申请已提交");
        showsAndLeadsBack(CreditAuditResultActivity.class, "信用审核结果", "信用审核已提交");
    }
}
