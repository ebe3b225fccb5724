/*
 * Shows the summary for a new rental order and then places it. initViews reads the product, cycle
 * and spec ids from the intent. initData has CreateYmzcOrderPresenter fetch the "info" summary,
 * and showCreateOrder renders it while caching the store address, phone and coordinate for the
 * click handlers. When onConfirm is called, the same ids are sent with "xd", and showOrderBean
 * opens CashierActivity with the returned order number, title and money. The presenter's popups
 * are dismissed on back press and on destroy.
 */
package com.bribeto.emall.module.ymzw;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.CreateYmzcOrderBean;
import com.bribeto.emall.entity.CreateYmzcOrderEntity;
import com.bribeto.emall.entity.CreateYmzcOrderKnow;
import com.bribeto.emall.module.comm.CashierActivity;
import com.bribeto.emall.module.ymzw.presenter.CreateYmzcOrderPresenter;
import com.bribeto.emall.module.ymzw.presenter.CreateYmzcOrderView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.widget.CustomRoundAngleImageView;

import java.util.List;

public class CreateYmzcOrderActivity extends BaseActivity implements CreateYmzcOrderView {


    @BindView(R.id.create_ymzc_order_loc_addr)
    TextView createYmzcOrderLocAddr;
    @BindView(R.id.create_ymzc_order_loc_name)
    TextView createYmzcOrderLocName;
    @BindView(R.id.create_ymzc_order_loc_mobile)
    TextView createYmzcOrderLocMobile;
    @BindView(R.id.create_ymzc_order_product_pic)
    CustomRoundAngleImageView createYmzcOrderProductPic;
    @BindView(R.id.create_ymzc_order_product_name)
    TextView createYmzcOrderProductName;
    @BindView(R.id.create_ymzc_order_product_attr)
    TextView createYmzcOrderProductAttr;
    @BindView(R.id.create_ymzc_order_product_time)
    TextView createYmzcOrderProductTime;
    @BindView(R.id.create_ymzc_order_product_rent)
    TextView createYmzcOrderProductRent;
    @BindView(R.id.create_ymzc_order_product_init)
    TextView createYmzcOrderProductInit;
    @BindView(R.id.create_ymzc_order_product_deposit)
    TextView createYmzcOrderProductDeposit;
    @BindView(R.id.create_ymzc_order_total_money)
    TextView createYmzcOrderTotalMoney;
    @BindView(R.id.create_ymzc_order_init_name)
    TextView createYmzcOrderInitName;
    @BindView(R.id.create_ymzc_order_init_layout)
    View createYmzcOrderInitLayout;
    @BindView(R.id.create_ymzc_order_credit_money)
    TextView createYmzcOrderCreditMoney;
    @BindView(R.id.create_ymzc_order_credit_money_layout)
    RelativeLayout createYmzcOrderCreditMoneyLayout;
    @BindView(R.id.tv_real_pay_money)
    TextView tvRealPayMoney;
    private CreateYmzcOrderPresenter presenter;
    /**
     * locAddr, locMobile and coordinate stay null until showCreateOrder gets a dept, so earlier
     * clicks pass null to the phone message or to the map screen.
     */
    private String locAddr;
    private String locMobile;
    private String coordinate;
    /**
     * productId and cycleId default to -1 when the intent lacks them, and that value is sent to
     * the presenter unchanged.
     */
    private int productId;
    private int cycleId;
    private String specIdStr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_ymzc_order_layout;
    }

    @Override
    protected void initViews() {
        // Registers this activity so finishActivity in onDestroy can remove it again.
        addActivity(this);
        setToolbarTitle("创建订单");
        setStatusBarFitsSystemWindows();
        productId = getIntent().getIntExtra("product_id", -1);
        cycleId = getIntent().getIntExtra("cycle_id", -1);
        specIdStr = getIntent().getStringExtra("speid_str");
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open presenter popup. Only a later back press leaves the screen.
        if (presenter.isPopupShowing()) {
            presenter.dismissPopup();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated CreateYmzcOrderActivity_ViewBinding. Its findRequired calls throw if
        // a bound id is missing from the layout present at this point.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // presenter is only assigned in initData, so this assumes initData ran. The presenter is
        // torn down and its popups closed before the activity is removed from the registered list.
        presenter.onDestroy();
        presenter.dismissAll();
        finishActivity(CreateYmzcOrderActivity.class);
        super.onDestroy();
    }

    @OnClick({2131362272, 2131362275, 2131362276})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131362272:
                // Passes the cached store phone, which is null if the summary has not arrived yet.
                presenter.showMessage(locMobile);
                break;
            case 2131362275:
                // The map screen gets the raw coordinate string and the address from the last
                // summary.
                Intent intent = new Intent(this, MapLocActivity.class);
                intent.putExtra("coordinate", coordinate);
                intent.putExtra("addr", locAddr);
                startActivity(intent);
                break;
            case 2131362276:
                // Returns early when isDoubleClick() reports a rapid repeat, so repeated taps do not
                // send duplicate "zulintip" requests.
                if (CommUtil.getInstance().isDoubleClick()) return;
                String userId = CommUtil.getInstance().getUid();
                int shopId = CommUtil.getInstance().getDefaultShopId();
                presenter.loadKnowledge(userId, shopId, productId, "zulintip");
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        presenter = new CreateYmzcOrderPresenter(this, this);
        String userId = CommUtil.getInstance().getUid();
        int shopId = CommUtil.getInstance().getDefaultShopId();
        // The same user, shop, product, cycle and spec values are sent again in onConfirm, so the
        // placed order matches the summary shown.
        presenter.createOrder(userId, shopId, productId, cycleId, specIdStr, "info");
    }

    @Override
    public void showCreateOrder(CreateYmzcOrderEntity entity) {
        CreateYmzcOrderEntity.DataBean data = entity.getData();
        if (data != null) {
            CreateYmzcOrderEntity.DataBean.DeptBean dept = data.getDept();
            CreateYmzcOrderEntity.DataBean.GoodsBean goods = data.getGoods();
            // total_money is shown exactly as received, with no formatting.
            String totalMoney = data.getTotal_money();
            createYmzcOrderTotalMoney.setText(totalMoney);
            if (dept != null) {
                locAddr = dept.getAddress();
                locMobile = dept.getTel();
                String name = dept.getName();
                coordinate = dept.getCoordinate();
                createYmzcOrderLocAddr.setText(locAddr);
                createYmzcOrderLocMobile.setText(locMobile);
                createYmzcOrderLocName.setText(name);
            }
            if (goods != null) {
                String goodsImg = goods.getGoods_img();
                String spuName = goods.getGoods_name();
                String cycleName = goods.getCycle_str();
                String spe_str = goods.getSpe_str();
                String periodFee = goods.getSpe_money();
                String deposit = goods.getYajin_money();
                String productInit = goods.getInit_money();
                float initMoneyS = goods.getInit_money_s();
                String initName = goods.getInit_name();
                createYmzcOrderProductName.setText(spuName);
                createYmzcOrderProductAttr.setText(spe_str);
                createYmzcOrderProductTime.setText(cycleName);
                createYmzcOrderProductRent.setText(periodFee);
                createYmzcOrderProductDeposit.setText(deposit);
                // The init row text is only set when init_money_s is positive. Otherwise the whole
                // row is hidden just below, so leftover text never shows.
                if (initMoneyS > 0) {
                    createYmzcOrderInitName.setText(initName);
                    createYmzcOrderProductInit.setText(productInit);
                }
                createYmzcOrderInitLayout.setVisibility(initMoneyS > 0 ? View.VISIBLE : View.GONE);

                // When a credit amount is present, the amount to pay now reads "0". Otherwise it
                // is the deposit without its "￥" sign, so "￥300.00" becomes "300.00".
                if (!StringUtil.isEmpty(goods.getCredit_money())) {
                    tvRealPayMoney.setText("0");
                } else {
                    tvRealPayMoney.setText(deposit.replace("￥", ""));
                }
                // The credit row appears only when credit_money is non-empty, and it shows the
                // amount negated, so "50" is displayed as "-50".
                createYmzcOrderCreditMoneyLayout.setVisibility(StringUtil.isEmpty(goods.getCredit_money()) ? View.GONE : View.VISIBLE);
                if (!StringUtil.isEmpty(goods.getCredit_money())) {
                    createYmzcOrderCreditMoney.setText("-" + goods.getCredit_money());
                }
                // Loads the product image resized to 200 by 200, using the same drawable while
                // loading and on error. DATA caches the fetched source data on disk.
                Glide.with(this)
                        .load(goodsImg)
                        .placeholder(2131231164)
                        .error(2131231164)
                        .override(200, 200)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(createYmzcOrderProductPic);
            }
        }
    }

    @Override
    public void onConfirm() {
        String userId = CommUtil.getInstance().getUid();
        int shopId = CommUtil.getInstance().getDefaultShopId();
        // Called back through CreateYmzcOrderView. It places the order with the "xd" action using
        // the ids read in initViews.
        presenter.loadCreateOrderBean(userId, shopId, productId, cycleId, specIdStr, "xd");
    }

    @Override
    public void showOrderBean(CreateYmzcOrderBean bean) {
        CreateYmzcOrderBean.DataBean data = bean.getData();
        // Without data no cashier screen opens and the user stays here.
        if (data != null) {
            String money = data.getMoney();
            String orderTitle = data.getOrder_title();
            String orderSn = data.getOrder_sn();
            Intent intent = new Intent(this, CashierActivity.class);
            intent.putExtra("order_sn", orderSn);
            intent.putExtra("order_title", orderTitle);
            intent.putExtra("money", money);
            // isFrom and dopost are fixed values handed to CashierActivity for its own handling.
            intent.putExtra("isFrom", 201);
            intent.putExtra("dopost", "pay");
            // This screen is not finished, so it remains underneath the cashier.
            startActivity(intent);
        }
    }

    @Override
    public void showKnowledge(CreateYmzcOrderKnow entity) {
        List<CreateYmzcOrderKnow.DataBean> data = entity.getData();
        // The tip list is handed to the presenter, which owns the popup that displays it.
        presenter.showKnowList(data);
    }
}
