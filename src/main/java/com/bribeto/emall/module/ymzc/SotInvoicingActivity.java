/*
 * Shows the fee settlement for ending a lease and starts payment of the total. initViews reads the
 * order number, package id and rent type from the launching intent. initData asks
 * SotInvoicingPresenter for the settlement, and the presenter answers through showSettlement,
 * which fills in the overdue-rent and offset-rent sections and computes money. The pay button
 * hands money and the order number to CashierActivity. The overdue-rent agreement link requests a
 * document URL that comes back through showInvoiceUrl.
 */
package com.bribeto.emall.module.ymzc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.YmzcJieShuEntity;
import com.bribeto.emall.module.comm.CashierActivity;
import com.bribeto.emall.module.ymzc.presenter.SotInvoicingPresenter;
import com.bribeto.emall.module.ymzc.presenter.SotInvoicingView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.StringUtil;

public class SotInvoicingActivity extends BaseActivity implements SotInvoicingView{

    @BindView(R.id.tv_rent_type)
    TextView tvRentType;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_diff_day)
    TextView tvDiffDay;
    @BindView(R.id.ll_dif_day)
    LinearLayout llDifDay;
    @BindView(R.id.tv_diff_money)
    TextView tvDiffMoney;
    @BindView(R.id.ll_diff_money)
    LinearLayout llDiffMoney;
    @BindView(R.id.tv_dedit_money)
    TextView tvDeditMoney;
    @BindView(R.id.ll_dedit)
    LinearLayout llDedit;
    @BindView(R.id.tv_diff_msg)
    TextView tvDiffMsg;
    @BindView(R.id.tv_dedit_msg)
    TextView tvDeditMsg;
    @BindView(R.id.tv_zl_agreement)
    TextView tvZlAgreement;
    @BindView(R.id.tv_dq_agreement)
    TextView tvDqAgreement;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    /**
     * Created in initData. onDestroy calls it without a null check, so it must exist by the time
     * the activity is destroyed.
     */
    private SotInvoicingPresenter presenter;
    private String orderSn;
    /**
     * The amount sent to the cashier. It stays 0 until showSettlement runs, so a pay tap before
     * the response arrives sends "0.0".
     */
    private float money;
    private int packageId;
    private int rentType;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sot_invocing;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("费用结算");
        setStatusBarFitsSystemWindows();
        // The cashier closes this screen by its class once the settlement is paid.
        addActivity(this);
        orderSn = getIntent().getStringExtra("order_sn");
        // Missing extras default to 0 for both package_id and rent_type, and those values are then
        // passed on unchanged to the presenter and the cashier.
        packageId = getIntent().getIntExtra("package_id",0);
        rentType = getIntent().getIntExtra("rent_type",0);
    }

    @Override
    protected void initData() {
        // Uses the uid and shop id held by CommUtil together with the order number from the
        // intent. The reply arrives later in showSettlement.
        presenter = new SotInvoicingPresenter(this,this);
        presenter.requestSettlement(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(),
                orderSn);
    }

    /**
     * Bound to three views; a view id that is not one of these cases does nothing.
     */
    @OnClick({R.id.btn_pay, R.id.tv_zl_agreement, R.id.tv_dq_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                Intent intent =  new Intent(this,CashierActivity.class);
                intent.putExtra("order_sn", orderSn);
                intent.putExtra("order_title", "结束租赁费用结算");
                // money is sent as text, so 130f arrives at the cashier as "130.0". rent_type
                // travels under the key loan_type.
                intent.putExtra("money", String.valueOf(money));
                intent.putExtra("loan_type", rentType);
                intent.putExtra("isFrom", 102);
                intent.putExtra("dopost", "yuqiPay");
                startActivity(intent);
                break;
            case R.id.tv_dq_agreement:
                startActivity(new Intent(this, LeaseArgumentActivity.class).putExtra("sign", "lease-sign-qz"));
                break;
            case R.id.tv_zl_agreement:
                // Asks for the rental agreement file of this package and rent type. The result is
                // delivered asynchronously to showInvoiceUrl, not returned here.
                presenter.requestInvoice(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(), packageId, rentType, "",
                        "getfile");
                break;
        }
    }

    @Override
    public void showInvoiceUrl(String invoice_url) {
        Intent intent = new Intent(SotInvoicingActivity.this, LookArguActivity.class);
        intent.putExtra("sign", "lease-sign");
        intent.putExtra("url", invoice_url);
        startActivity(intent);
    }

    @Override
    public void showSettlement(YmzcJieShuEntity yuqi) {

        money = 0;
        // Appends the starting-month note in full-width brackets after the rent type.
        // StringUtil.nullToEmpty keeps a null loan type from breaking the concatenation.
        tvRentType.setText(StringUtil.nullToEmpty(yuqi.getData().getLoan_type()).concat(StringUtil.isEmpty(yuqi.getData().getExt_month()+"")
                ?"":"（"+yuqi.getData().getExt_month()+"个月起租）"));
        // A status_tip above 1 is labelled as early return, and any other value as overdue rent.
        // The same test decides below whether offset rent joins the total.
        tvOrderStatus.setText(yuqi.getData().getStatus_tip() > 1 ? "提前退租" : "租金逾期");


        //逾期租金
        llDifDay.setVisibility(yuqi.getData().getDiff_day() > 0 ? View.VISIBLE : View.GONE);
        llDiffMoney.setVisibility(yuqi.getData().getDiff_day() > 0 ? View.VISIBLE : View.GONE);
        tvDiffMsg.setVisibility(yuqi.getData().getDiff_day() > 0 ? View.VISIBLE : View.GONE);
        tvZlAgreement.setVisibility(yuqi.getData().getDiff_day() > 0 ? View.VISIBLE : View.GONE);
        // With diff_day = 3, the day line reads "3天（" + rent_day + "到期）" and the daily rate comes
        // from diff_money. With diff_day of 0 or less, these rows are hidden and keep their old
        // text.
        if (yuqi.getData().getDiff_day() > 0) {
            tvDiffDay.setText(StringUtil.nullToEmpty(String.valueOf(yuqi.getData().getDiff_day())).concat("天")
                            .concat("（").concat(StringUtil.nullToEmpty(yuqi.getData().getRent_day()))
                            .concat("到期）"));
            tvDiffMoney.setText(StringUtil.nullToEmpty(String.valueOf(yuqi.getData().getDiff_money())).concat("元/天"));
            tvDiffMsg.setText("租金到期前未退租视为自动续租1个月，逾期退租时将按照"
                            .concat(StringUtil.nullToEmpty(String.valueOf(yuqi.getData().getDiff_money())))
                            .concat("元/天收取逾期租金。"));
        }

        //待抵租金
        llDedit.setVisibility(yuqi.getData().getDai_money() > 0 ? View.VISIBLE : View.GONE);
        tvDeditMsg.setVisibility(yuqi.getData().getDai_money() > 0 ? View.VISIBLE : View.GONE);
        tvDqAgreement.setVisibility(yuqi.getData().getDai_money() > 0 ? View.VISIBLE : View.GONE);
        // The offset-rent row, its note and its agreement link appear only for a positive
        // dai_money.
        if (yuqi.getData().getDai_money() > 0) {
            tvDeditMoney.setText("¥".concat(StringUtil.nullToEmpty(String.valueOf(yuqi.getData().getDai_money()))));
        }
        // For example, with all_diff_money = 30 and dai_money = 100: status_tip 2 gives 130, while
        // status_tip 1 gives 30. The label then reads "¥130.0" or "¥30.0".
        if (yuqi.getData().getStatus_tip() > 1){
            money = yuqi.getData().getAll_diff_money() + yuqi.getData().getDai_money();
        } else {
            money = yuqi.getData().getAll_diff_money();
        }

        tvAllMoney.setText(String.valueOf("¥".concat(String.valueOf(money))));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields after the base class has set up the layout. The returned
        // Unbinder is not kept, so unbind is never called from here.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its reference to this view once the activity is destroyed.
        presenter.onDestroy();
    }
}
