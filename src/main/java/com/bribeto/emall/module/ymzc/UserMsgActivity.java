/*
 * Shows the user's "my" page: the app version, whether the account is real-name verified, and
 * entries that open the orders, account, bank card and document pages. initViews creates
 * UserMsgPresenter and asks it for the user's rent data. The presenter answers through
 * showRentList, which sets the verification label. Clicks on the menu rows are handled in
 * onViewClicked, and most of them open a new activity.
 */
package com.bribeto.emall.module.ymzc;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.IndexRentMyEntity;
import com.bribeto.emall.module.ymzc.presenter.UserMsgPresenter;
import com.bribeto.emall.module.ymzc.presenter.UserMsgView;
import com.bribeto.emall.utils.CommUtil;

public class UserMsgActivity extends BaseActivity implements UserMsgView {

    @BindView(R.id.user_info_versionName)
    TextView userInfoVersionName;
    @BindView(R.id.user_info_isAuth)
    TextView userInfoIsAuth;
    /**
     * Created in initViews and used by both the loader and onDestroy.
     */
    private UserMsgPresenter presenter;

    @Override
    protected int getLayoutId() {
        setStatusBarFitsSystemWindows();
        return  R.layout.activity_my_ymzc;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("我的");
        presenter = new UserMsgPresenter(this,this);
        // Must come after the presenter is created on the line above, because it calls the
        // presenter.
        loadMyRentList();
    }

    @Override
    protected void initData() {
        // The version text is prefixed with "v", for example "v1.2.0".
        userInfoVersionName.setText("v".concat(JUtils.getVersionName()));
    }

    private void loadMyRentList() {
        String uid = CommUtil.getInstance().getUid();
        int shopId = CommUtil.getInstance().getDefaultShopId();
        presenter.loadMyRentList(uid,shopId);
    }

    @Override
    public void showRentList(IndexRentMyEntity body) {
        IndexRentMyEntity.DataBean bean = body.getData();
        // A response with no data leaves the label untouched.
        if (bean != null ){
            // Only an is_auth value of exactly 1 counts as verified. The text and the background
            // drawable change together.
            boolean isAuth = bean.getIs_auth() == 1;
            userInfoIsAuth.setText(isAuth ? "已实名" : "未实名");
            userInfoIsAuth.setBackgroundResource(isAuth ? R.drawable.ship_label1 : R.drawable.ship_label2);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released and its dialog dismissed before the base class tears down the
        // activity.
        presenter.onDestroy();
        presenter.dismissDialog();
        super.onDestroy();
    }

    @OnClick({R.id.user_info_my_order,R.id.user_info_setting,R.id.user_info_gps,R.id.user_info_battery,R.id.user_info_my_contact, R.id.user_info_service, R.id.user_info_lease_auth})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.user_info_my_order:
                startActivity(new Intent(this, MyOrderListActivity.class));
                break;
            case R.id.user_info_setting: //账户信息
                startActivity(new Intent(this, MyAccountInfoActivity.class));
                break;
            case R.id.user_info_gps://银行卡
                startActivity(new Intent(this, BankListActivity.class));
                break;
            case R.id.user_info_battery: //常见问题
                openLeaseArgument("question-article");
                break;
            case R.id.user_info_my_contact:
                openLeaseArgument("about");
                break;
            case R.id.user_info_service: //客服
                // The service row does not open a page; it hands a fixed phone number to the
                // presenter to copy.
                presenter.copyText("400-0000-000");
                break;
            case R.id.user_info_lease_auth:
                openLeaseArgument("lz_yszc");
                break;
        }

    }

    /**
     * Opens the shared document page. The sign extra selects which page is shown, such as "about"
     * or "lz_yszc".
     */
    private void openLeaseArgument(String about) {
        Intent intent1 = new Intent(this, LeaseArgumentActivity.class);
        intent1.putExtra("sign", about);
        startActivity(intent1);
    }

}
