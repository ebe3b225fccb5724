/*
 * Shows the rescue user's avatar and username, and opens the order list when that row is tapped.
 * initData creates a RescueMinePresenter with this activity as its RescueMineView and calls
 * loadMine. showMine fills the views from a RescueMyEntity, and onDestroy passes destruction on to
 * the presenter.
 */
package com.bribeto.emall.module.rescueMaintenance;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.RescueMyEntity;
import com.bribeto.emall.module.rescueMaintenance.presenter.RescueMinePresenter;
import com.bribeto.emall.module.rescueMaintenance.presenter.RescueMineView;
import com.bribeto.emall.utils.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class RescueMineActivity extends BaseActivity implements RescueMineView {
    private RescueMinePresenter presenter;
    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.tv_userName)
    TextView tvUserName;

    @Override
    public void showMine(RescueMyEntity entity) {
        // When getData() is null, the avatar and name keep whatever they showed before; nothing is
        // cleared.
        if(entity.getData()!=null){
            // The same drawable serves as the placeholder while loading and as the fallback when
            // the load fails, so the avatar slot always shows an image.
            Glide.with(RescueMineActivity.this).load(entity.getData().getAvatar()).placeholder(R.drawable.icon_ceivillan_avater).error(R.drawable.icon_ceivillan_avater).into(avatar);
            tvUserName.setText(StringUtil.nullToEmpty(entity.getData().getUsername()));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rescue_mine;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("个人中心");
    }

    @Override
    protected void initData() {
        presenter = new RescueMinePresenter(this, this);
        presenter.loadMine();
    }

    @OnClick({R.id.ll_order_list})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_order_list:
                startActivity(new Intent(RescueMineActivity.this, RescueOrderListActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is only assigned in initData, so this guard covers destruction before initData
        // has run.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
