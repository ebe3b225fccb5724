/*
 * Shows one rent installment's detail for an order, and shows a repayment block only under certain
 * conditions. `initViews` reads `order_sn`, `id` and `rent_type` from the launching intent.
 * `initData` creates the presenter and requests the detail using `orderSn` and `id`, so
 * `initViews` must have run first. The presenter answers through `showRentDetail`, which fills the
 * text views and uses `rentType` together with the response's `hd_stat` to decide whether the
 * repayment block is visible.
 */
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

public class MyOrderRentDetailActivity extends BaseActivity implements MyOrderRentDetailView {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_pay_date)
    TextView tvPayDate;
    @BindView(R.id.tv_hk_stat)
    TextView tvHkStat;
    @BindView(R.id.tv_hk_num)
    TextView tvHkNum;
    @BindView(R.id.tv_hk_date)
    TextView tvHkDate;
    @BindView(R.id.tv_bj)
    TextView tvBj;
    @BindView(R.id.tv_lx)
    TextView tvLx;
    @BindView(R.id.ll_hd_stat)
    LinearLayout llHdStat;
    private MyOrderRentDetailPresenter presenter;
    /**
     * These defaults hold until `initViews` overwrites them. `orderSn` becomes null if the intent
     * lacks `order_sn`, and `id` and `rentType` fall back to 0.
     */
    private String orderSn = "";
    private int id = 0;
    /**
     * Only a value of 1, together with `hd_stat` 1, makes the `llHdStat` block visible.
     */
    private int rentType = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_myorderrentdetaillist;
    }

    @Override
    public void showRentDetail(YmzcRentDetailEntity entity) {
        // Both amount views show the same `sf_rent_money` value with a "¥" prefix. A null value
        // becomes an empty string, so the view shows just "¥".
        tvMoney.setText("¥".concat(StringUtil.nullToEmpty(entity.getData().getSf_rent_money())));
        tvPayMoney.setText("¥".concat(StringUtil.nullToEmpty(entity.getData().getSf_rent_money())));
        tvDate.setText(StringUtil.nullToEmpty(entity.getData().getRent_date()));
        tvPayDate.setText(StringUtil.nullToEmpty(entity.getData().getPay_date()));
        // For example, `hd_stat` 1 with `rentType` 1 shows the block, while `hd_stat` 1 with
        // `rentType` 0 hides it. Any other `hd_stat` also hides it.
        if (entity.getData().getHd_stat() == 1 && rentType == 1){
            llHdStat.setVisibility(View.VISIBLE);
        } else {
            llHdStat.setVisibility(View.GONE);
        }
        // Depends only on `hd_stat`, so the hidden block's texts are still filled when `rentType`
        // is not 1. `getRepay()` is dereferenced, so the response must carry it whenever `hd_stat`
        // is 1.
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
        // Binds the `@BindView` fields after `super.onCreate`.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on `presenter` having been created in `initData`.
        presenter.onDestroy();
    }

    @Override
    protected void initData() {
        presenter = new MyOrderRentDetailPresenter(MyOrderRentDetailActivity.this, this);
        presenter.loadRentDetail(CommUtil.getInstance().getUid(),CommUtil.getInstance().getDefaultShopId(),orderSn,id);
    }
}
