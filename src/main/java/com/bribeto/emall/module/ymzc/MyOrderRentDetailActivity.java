package com.bribeto.emall.module.ymzc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.YmzcRentDetailEntity;
import com.bribeto.emall.module.ymzc.presenter.MyOrderRentDetailPresenter;
import com.bribeto.emall.module.ymzc.presenter.MyOrderRentDetailView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.StringUtil;

/**
 * Shows one rent instalment of an order, picked by the order_sn, id and rent_type extras.
 */
public class MyOrderRentDetailActivity extends BaseActivity implements MyOrderRentDetailView {

    @BindView(2131363892)
    TextView tvMoney;
    @BindView(2131363955)
    TextView tvPayMoney;
    @BindView(2131363772)
    TextView tvDate;
    @BindView(2131363954)
    TextView tvPayDate;
    @BindView(2131363847)
    TextView tvHkStat;
    @BindView(2131363846)
    TextView tvHkNum;
    @BindView(2131363845)
    TextView tvHkDate;
    @BindView(2131363699)
    TextView tvBj;
    @BindView(2131363889)
    TextView tvLx;
    @BindView(2131362914)
    LinearLayout llHdStat;
    private MyOrderRentDetailPresenter presenter;
    /**
     * getStringExtra returns null when "order_sn" is absent, replacing this default. id and
     * rentType fall back to 0.
     */
    private String orderSn = "";
    private int id = 0;
    private int rentType = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_myorderrentdetaillist;
    }

    @Override
    public void showRentDetail(YmzcRentDetailEntity entity) {
        // Both amount views show sf_rent_money with a "¥" prefix.
        tvMoney.setText("¥".concat(StringUtil.nullToEmpty(entity.getData().getSf_rent_money())));
        tvPayMoney.setText("¥".concat(StringUtil.nullToEmpty(entity.getData().getSf_rent_money())));
        tvDate.setText(StringUtil.nullToEmpty(entity.getData().getRent_date()));
        tvPayDate.setText(StringUtil.nullToEmpty(entity.getData().getPay_date()));
        // The repayment block is visible only when hd_stat is 1 and rentType is 1.
        if (entity.getData().getHd_stat() == 1 && rentType == 1){
            llHdStat.setVisibility(View.VISIBLE);
        } else {
            llHdStat.setVisibility(View.GONE);
        }
        // Repayment texts are filled whenever hd_stat is 1, even while the block stays hidden
        // because rentType is not 1. getRepay() must then be non-null.
        if (entity.getData().getHd_stat() == 1) {
            tvHkStat.setText(StringUtil.nullToEmpty(entity.getData().getTip()));
            tvHkNum.setText(StringUtil.nullToEmpty(entity.getData().getDate_num()));
            tvHkDate.setText(StringUtil.nullToEmpty(entity.getData().getHk_date()));
            tvBj.setText(StringUtil.nullToEmpty(entity.getData().getRepay().getBenjin()));
            tvLx.setText(StringUtil.nullToEmpty(entity.getData().getRepay().getLixi()));
        }
    }

    @Override
    public void hideProgress() {

    }

    @Override
    protected void initViews() {
        setToolbarTitle("租金详情");
        setStatusBarFitsSystemWindows();
        Intent i = getIntent();
        orderSn = i.getStringExtra("order_sn");
        id = i.getIntExtra("id",0);
        rentType = i.getIntExtra("rent_type",0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    protected void initData() {
        presenter = new MyOrderRentDetailPresenter(MyOrderRentDetailActivity.this, this);
        presenter.loadRentDetail(CommUtil.getInstance().getUid(),CommUtil.getInstance().getDefaultShopId(),orderSn,id);
    }
}
