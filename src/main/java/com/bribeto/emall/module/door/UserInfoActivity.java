/*
 * Shows a user profile requested through UserInfoPresenter, using the uid, eid and default shop id
 * held by CommUtil, and opens DoorOrderActivity when the order entry is tapped. initData creates
 * the presenter and issues the request. showUserInfo, this activity's UserInfoView method, fills
 * the avatar, nickname, mobile and status views from the returned entity. onDestroy tears the
 * presenter down before the base activity does.
 */
package com.bribeto.emall.module.door;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.DoorUserInfoEntity;
import com.bribeto.emall.module.door.presenter.UserInfoPresenter;
import com.bribeto.emall.module.door.presenter.UserInfoView;
import com.bribeto.emall.utils.CommUtil;
import com.squareup.picasso.Picasso;

public class UserInfoActivity extends BaseActivity implements UserInfoView {

    @BindView(R.id.user_info_pic)
    ImageView userInfoPic;
    @BindView(R.id.user_info_nickname)
    TextView userInfoNickname;
    @BindView(R.id.user_info_mobile)
    TextView userInfoMobile;
    @BindView(R.id.user_info_status)
    TextView userInfoStatus;

    /**
     * Created in initData and released in onDestroy.
     */
    private UserInfoPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.user_info_activity;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("个人中心");
        setStatusBarFitsSystemWindows();
    }

    @Override
    protected void initData() {
        // The activity is passed for both constructor parameters.
        presenter = new UserInfoPresenter(this, this);

        String userUid = CommUtil.getInstance().getUid();
        int eid = CommUtil.getInstance().getEid();
        int shopId = CommUtil.getInstance().getDefaultShopId();

        presenter.loadUserInfo(userUid, eid, shopId);
    }

    @Override
    protected void onDestroy() {
        // Presenter teardown runs before the base class's onDestroy.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showUserInfo(DoorUserInfoEntity data) {
        DoorUserInfoEntity.DataBean dataBean = data.getData();
        // A response without a data block leaves every view as the layout set it.
        if (dataBean != null) {
            String avatar = dataBean.getAvatar();
            String mobile = dataBean.getMobile();
            String username = dataBean.getUsername();
            int jyorder = dataBean.getJyorder();

            userInfoNickname.setText(username);
            userInfoMobile.setText(mobile);

            String status = "";
            // Only jyorder 1 or 2 yields the "进行中" (in progress) label. For example, 2 gives "进行中
            // >", while 0 or 3 leaves just " >".
            switch (jyorder) {
                case 1:
                case 2:
                    status = "进行中";
                    break;
            }
            userInfoStatus.setText(status + " >");

            // Picasso shows default_icon while loading and on failure. It scales the image to
            // 200x200, with centerCrop filling that square and trimming the overflow.
            Picasso.with(this)
                    .load(avatar)
                    .placeholder(R.drawable.default_icon)
                    .error(R.drawable.default_icon)
                    .resize(200, 200)
                    .centerCrop()
                    .into(userInfoPic);
        }
    }

    @OnClick(R.id.user_info_my_order)
    public void onViewClicked() {
        Intent intent = new Intent(this, DoorOrderActivity.class);
        startActivity(intent);

    }
}
