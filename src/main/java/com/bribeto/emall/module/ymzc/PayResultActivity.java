/*
 * Shows the result of a payment, using the title and msg extras, and offers two ways onward:
 * paying for insurance at the cashier, or opening the order's detail page. Both buttons go through
 * onViewClicked, which switches on the clicked view's id, and each path closes this screen after
 * starting the next one.
 */
package com.bribeto.emall.module.ymzc;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.module.comm.CashierActivity;

public class PayResultActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.btnToOrder)
    Button btnToOrder;
    @BindView(R.id.btnBuyIns)
    Button btnBuyIns;

    private int extMonth = 0;
    private String orderSn = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_result;
    }


    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    @Override
    protected void initViews() {
        tvTitle.setText(this.getIntent().getStringExtra("title"));
        tvMsg.setText(this.getIntent().getStringExtra("msg"));
        orderSn = this.getIntent().getStringExtra("order_sn");
        extMonth = this.getIntent().getIntExtra("ext_month", 0);
        // The insurance button is shown only when ext_month is 0 or 1, and a missing extra counts
        // as 0. For example, ext_month 3 hides it.
        btnBuyIns.setVisibility(extMonth > 1 ? View.GONE : View.VISIBLE);

    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.btnBuyIns, R.id.btnToOrder})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btnBuyIns:
                intent = new Intent(this, CashierActivity.class);
                intent.putExtra("order_sn", orderSn);
                // The cashier is started with isFrom 106 and only the order number; no amount is
                // passed.
                intent.putExtra("isFrom", 106);
                this.startActivity(intent);
                // finish removes this screen, so going back from the next screen does not return
                // here. This matters because this screen ignores the back key.
                finish();
                break;
            case R.id.btnToOrder:
                intent = new Intent(this, MyOrderDetailActivity.class);
                intent.putExtra("order_sn", orderSn);
                this.startActivity(intent);
                finish();
                break;

        }
    }

}
