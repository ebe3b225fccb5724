/*
 * Shows two account status texts and opens the contact or real-name screen on button taps.
 * initData builds a MyAccountInfoPresenter with this activity as both context and view, then asks
 * it to load data for the current user id and default shop id from the CommUtil singleton. Results
 * arrive through showAccountInfo, which copies two texts from the entity's data into the bound
 * labels. onDestroy passes the teardown on to the presenter.
 */
package com.bribeto.emall.module.ymzc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.YmzcAccountInfoEntity;
import com.bribeto.emall.module.ymzc.presenter.MyAccountInfoPresenter;
import com.bribeto.emall.module.ymzc.presenter.MyAccountInfoView;
import com.bribeto.emall.utils.CommUtil;

public class MyAccountInfoActivity extends BaseActivity implements MyAccountInfoView {
    @BindView(R.id.tv_credit_status)
    TextView tvCreditStatus;
    @BindView(R.id.tv_contact_status)
    TextView tvContactStatus;

    MyAccountInfoPresenter presenter;

    @Override
    public void showAccountInfo(YmzcAccountInfoEntity accountInfoEntity) {
        // Both labels read from getData(), so the entity handed back must carry a data object.
        tvCreditStatus.setText(accountInfoEntity.getData().getIs_auth_txt());
        tvContactStatus.setText(accountInfoEntity.getData().getUrgent_txt());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_account_info;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("账号资料");
        setStatusBarFitsSystemWindows();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills tvCreditStatus, tvContactStatus and the two button click handlers. It follows
        // super.onCreate so that the views it looks up are found in the activity's content.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @OnClick({R.id.btn_real_name_info, R.id.btn_contract_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_contract_info:
                startActivity(new Intent(MyAccountInfoActivity.this, MyContactListActivity.class));
                break;
            case R.id.btn_real_name_info:
                startActivity(new Intent(MyAccountInfoActivity.this, MyRealInfoActivity.class));
                break;
        }
    }

    @Override
    protected void initData() {
        presenter = new MyAccountInfoPresenter(this,this);
        presenter.loadAccountInfo(CommUtil.getInstance().getUid(),CommUtil.getInstance().getDefaultShopId());

    }

}
