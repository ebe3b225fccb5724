/*
 * Shows the user's real-name verification state. The presenter loads the profile, and showRealInfo
 * switches between the verified panel (phone, name and masked ID number) and the unverified panel
 * (phone only). The button opens CreditCertificationActivity. The EventBus subscriber reloads the
 * profile whenever a CreditCertificationSuccess event is posted, so the page can update without
 * being reopened. initViews registers with EventBus and onDestroy unregisters.
 */
package com.bribeto.emall.module.ymzc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.entity.IndexRentMyEntity;
import com.bribeto.emall.module.ymzc.presenter.RealInfoPresenter;
import com.bribeto.emall.module.ymzc.presenter.RealInfoView;
import com.bribeto.emall.module.ymzw.CreditCertificationActivity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyRealInfoActivity extends BaseActivity implements RealInfoView {

    private RealInfoPresenter presenter;
    @BindView(R.id.tvPhone1)
    TextView tvPhone1;
    @BindView(R.id.llNo)
    LinearLayout llNo;
    @BindView(R.id.tvPhone2)
    TextView tvPhone2;
    @BindView(R.id.tvRealName)
    TextView tvRealName;
    @BindView(R.id.tvRealId)
    TextView tvRealId;
    @BindView(R.id.llOk)
    LinearLayout llOk;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_my_real;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("实名信息");
        setStatusBarFitsSystemWindows();
        // Must stay paired with the unregister call in onDestroy, because EventBus keeps a
        // reference to each registered subscriber.
        EventBus.getDefault().register(this);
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
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel.CreditCertificationSuccess event){
        presenter.loadRealInfo(CommUtil.getInstance().getUid(),CommUtil.getInstance().getDefaultShopId());
    }

    @Override
    protected void initData() {
        presenter = new RealInfoPresenter(this, this);
        presenter.loadRealInfo(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId());
    }

    @Override
    public void showRealInfo(IndexRentMyEntity model) {

        // Any is_auth value other than 1 is shown as unverified.
        if (model.getData().getIs_auth() == 1) {

            llNo.setVisibility(View.GONE);
            llOk.setVisibility(View.VISIBLE);

            // A missing or empty value is shown as an empty string.
            tvPhone2.setText(StringUtil.isEmpty(model.getData().getMobile()) ? "" : model.getData().getMobile());
            tvRealName.setText(StringUtil.isEmpty(model.getData().getName()) ? "" : model.getData().getName());

            String sfzh = StringUtil.isEmpty(model.getData().getSfzh()) ? "" : model.getData().getSfzh();
            // A value shorter than five characters leaves tvRealId unchanged, so it keeps its
            // previous text.
            if (sfzh.length() >= 5) {

                // Mask the ID number, keeping its first three and last two characters.
                StringBuilder name = new StringBuilder(sfzh);
                // Worked case: ABCDEFGH becomes ABC, then thirteen asterisks, then GH. The number
                // of asterisks is fixed, so every masked ID is 18 characters long whatever the
                // input length.
                String prefix = sfzh.substring(0, 3);
                String rep = "*************";
                name.replace(0, name.length(), prefix.concat(rep));
                name.append(sfzh.substring(sfzh.length() - 2));
                tvRealId.setText(name);
            }

        } else {

            llNo.setVisibility(View.VISIBLE);
            llOk.setVisibility(View.GONE);
            String phone = model.getData().getMobile();
            phone = StringUtil.isEmpty(phone) ? "" : phone;
            tvPhone1.setText(phone);
            
        }
    }

    @OnClick(R.id.btnToCQ)
    public void onViewClicked() {

        Intent intent = new Intent(this, CreditCertificationActivity.class);
        intent.putExtra("is_form_user_independent", true);
        this.startActivity(intent);
    }
}
