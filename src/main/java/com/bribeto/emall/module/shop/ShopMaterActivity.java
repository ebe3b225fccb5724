/*
 * Displays a shop's profile: logo, name, introduction, phone, address, manager and a grid of shop
 * photos, each section hidden when its value is empty. initViews reads shop_id. initData wires
 * pull-to-refresh and the photo grid, then requests the data. showShopMater fills the views and
 * keeps tel, coordinate and the photo list for later clicks. The call button dials tel, the
 * navigation button splits coordinate and opens a map, and tapping a photo opens a zoomable
 * preview built from previewInfos.
 */
package com.bribeto.emall.module.shop;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.PreViewInfo;
import com.bribeto.emall.entity.ShopMaterEntity;
import com.bribeto.emall.module.shop.presenter.ShopMaterPresenter;
import com.bribeto.emall.module.shop.presenter.ShopMaterView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.OpenLocalMapUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ZoomMediaUtil;
import com.bribeto.emall.widget.NineGridView;
import com.bribeto.emall.widget.NineGridViewAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @package name：com.bribeto.emall.module.shop
 * @class name:ShopMaterActivity
 */
public class ShopMaterActivity extends BaseActivity implements ShopMaterView {

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.iv_shop_img)
    ImageView ivShopImg;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_introduce)
    TextView tvShopIntroduce;
    @BindView(R.id.tv_shop_phone)
    TextView tvShopPhone;
    @BindView(R.id.llTel)
    LinearLayout llTel;
    @BindView(R.id.tv_phone_call)
    TextView tvPhoneCall;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_address_nav)
    TextView tvAddressNav;
    @BindView(R.id.llUser)
    LinearLayout llUser;
    @BindView(R.id.tv_shop_user)
    TextView tvShopUser;
    @BindView(R.id.llShopPhoto)
    LinearLayout llShopPhoto;
    @BindView(R.id.ngv_photo)
    NineGridView ngvPhoto;

    private int shopId = -1;
    /**
     * Comma-separated pair from the response; the navigation click passes its second part before
     * its first to the map helper.
     */
    private String coordinate = "";
    private String tel = "";
    private NineGridViewAdapter photoAdapter;
    private ShopMaterPresenter presenter;
    /**
     * One preview entry per photo URL, rebuilt on each response; the photo click fills in screen
     * bounds before previewing.
     */
    private ArrayList<PreViewInfo> previewInfos = new ArrayList<>();
    private List<String> photoUrls = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.shop_mater_layout;
    }

    /**
     * Hook for the presenter to stop the pull-to-refresh spinner.
     */
    @Override
    public void finishRefresh() {
        srl.finishRefresh();
    }

    @Override
    public void showShopMater(ShopMaterEntity entity) {
        ShopMaterEntity.DataBean data = entity.getData();
        if (data != null) {
            Glide.with(this).load(data.getLogo()).placeholder(2131231164).error(2131231164).into(ivShopImg);
            tvShopName.setText(StringUtil.nullToEmpty(data.getName()));
            // An empty remark falls back to a default welcome introduction.
            tvShopIntroduce.setText(StringUtil.isEmpty(data.getRemark()) ? "介绍：欢迎光临！" : "介绍：" + StringUtil.nullToEmpty(data.getRemark()));
            tvShopPhone.setText("联系电话：" + StringUtil.nullToEmpty(data.getTel()));
            // The call button is hidden when there is no phone number, so tel is not dialed empty
            // from here.
            tvPhoneCall.setVisibility(StringUtil.isEmpty(data.getTel()) ? View.GONE : View.VISIBLE);
            tvShopAddress.setText(StringUtil.nullToEmpty(data.getRegion()));
            llAddress.setVisibility(StringUtil.isEmpty(data.getRegion()) ? View.GONE : View.VISIBLE);
            tvAddressNav.setVisibility(StringUtil.isEmpty(data.getCoordinate()) ? View.GONE : View.VISIBLE);
            tvShopUser.setText("店长：" + StringUtil.nullToEmpty(data.getUser_name()));
            llUser.setVisibility(StringUtil.isEmpty(data.getUser_name()) ? View.GONE : View.VISIBLE);
            llTel.setVisibility(StringUtil.isEmpty(data.getTel()) ? View.GONE : View.VISIBLE);
            // The photo section shows only when thumb holds at least one URL.
            llShopPhoto.setVisibility(data.getThumb() == null || data.getThumb().size() <= 0 ? View.GONE : View.VISIBLE);
            if (data.getThumb() != null) {
                // The response list replaces photoUrls and is handed to the adapter again.
                // previewInfos is rebuilt from it, one entry per URL.
                this.photoUrls = data.getThumb();
                photoAdapter.setImages(photoUrls);
                ngvPhoto.setAdapter(photoAdapter);
                previewInfos.clear();
                for (String photoUrl : photoUrls) {
                    PreViewInfo info = new PreViewInfo(photoUrl);
                    previewInfos.add(info);
                }
            }
            // Saved for the click handlers below.
            coordinate = data.getCoordinate();
            tel = data.getTel();
        }
    }

    @Override
    protected void initViews() {
        setToolbarTitle("店铺资料");
        setStatusBarFitsSystemWindows();
        Intent intent = getIntent();
        shopId = intent.getIntExtra("shop_id", -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.tv_phone_call, R.id.tv_address_nav})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone_call:// 电话拨打
                CommUtil.getInstance().dialPhone(this, tel);
                break;
            case R.id.tv_address_nav:// 导航
                // Does nothing without a coordinate; otherwise "a,b" is split and b is passed
                // before a, with the address text as both of the last two arguments.
                if (StringUtil.isEmpty(coordinate)) return;
                String[] split = coordinate.split(",");
                OpenLocalMapUtil.openMap(this, split[1], split[0], tvShopAddress.getText().toString(), tvShopAddress.getText().toString());
                break;
        }
    }

    @Override
    protected void initData() {
        // The zoom viewer's loader is prepared before any preview can open.
        ZoomMediaUtil.initLoader();
        String uid = CommUtil.getInstance().getUid();
        srl.setEnableRefresh(true);
        srl.setEnableLoadMore(false);
        // Refresh requests the same shop again with the same user id.
        srl.setOnRefreshListener(refreshLayout -> {
            presenter.loadShopMater(shopId, uid);
        });
        photoAdapter = new NineGridViewAdapter(this, photoUrls) {
        };
        ngvPhoto.setAdapter(photoAdapter);
        ngvPhoto.setImageItemClickListener((context, imageView, index, imageInfo) -> {
            // Records the on-screen rectangle of each grid cell in the preview entry with the same
            // index, so the zoom can start from it; a missing child leaves an empty rectangle.
            for (int i = 0; i < ngvPhoto.getChildCount(); i++) {
                View itemView = ngvPhoto.getChildAt(i);
                Rect bounds = new Rect();
                if (itemView != null) {
                    ImageView thumbView = (ImageView) itemView;
                    thumbView.getGlobalVisibleRect(bounds);
                }
                previewInfos.get(i).setBounds(bounds);
                previewInfos.get(i).setUrl(previewInfos.get(i).getUrl());
            }
            // Opens the preview at the tapped index.
            ZoomMediaUtil.previewInfos(ShopMaterActivity.this, previewInfos, index);
        });
        presenter = new ShopMaterPresenter(this, this);
        // First load; later loads come only from pull-to-refresh.
        presenter.loadShopMater(shopId, uid);
    }


}
