/*
 * Shows a shop's name, opening times, region and description, and opens an address screen or dials
 * the shop on click. The shop comes from the "shopInfo" argument read in initView, or later from
 * bindShopInfo. Both copy the coordinate, address, name and phone into fields that the click
 * handler uses.
 */
package com.bribeto.emall.module.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseFragment;
import com.bribeto.emall.entity.IndexNewEntity;
import com.bribeto.emall.module.user.ShopAddrActivity;
import com.bribeto.emall.utils.CommUtil;

public class StoreInfoFragment extends BaseFragment {


    @BindView(R.id.biz_info_shop_name)
    TextView bizInfoShopName;
    @BindView(R.id.biz_info_shop_time)
    TextView bizInfoShopTime;
    @BindView(R.id.biz_info_shop_addr)
    TextView bizInfoShopAddr;
    @BindView(R.id.biz_info_shop_intro)
    TextView bizInfoShopIntro;
    private IndexNewEntity.DataBean.ShopInfoBean shopInfo;
    private String coordinate;
    private String address;
    private String shopName;
    private String shopTel;

    /**
     * The shop is passed as a Serializable under "shopInfo", which initView reads back.
     */
    public static StoreInfoFragment newInstance(IndexNewEntity.DataBean.ShopInfoBean shopInfo) {
        StoreInfoFragment fragment = new StoreInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("shopInfo", shopInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs the views bound, so call it only after initView. A null value is ignored and the
     * earlier values stay. Unlike initView, empty times are shown as they are, without the
     * fallback text.
     */
    public  void bindShopInfo(IndexNewEntity.DataBean.ShopInfoBean shopInfoBean){
        if(shopInfoBean != null){
            shopInfo = shopInfoBean;
            coordinate = shopInfoBean.getCoordinate();
            address= shopInfoBean.getAddress();
            shopName = shopInfoBean.getName();
            shopTel = shopInfoBean.getTel();
            bizInfoShopName.setText(shopInfoBean.getName());
            bizInfoShopTime.setText(shopInfoBean.getTimes());
            bizInfoShopAddr.setText(shopInfoBean.getRegion());
            bizInfoShopIntro.setText(shopInfoBean.getRemark());
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_indx_info;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            shopInfo = (IndexNewEntity.DataBean.ShopInfoBean) getArguments().getSerializable("shopInfo");
        }
        if(shopInfo != null){
            coordinate = shopInfo.getCoordinate();
            address =shopInfo.getAddress();
            shopName =shopInfo.getName();
            shopTel =shopInfo.getTel();
            bizInfoShopName.setText(shopName);
            // Empty opening times show a fixed placeholder text instead of a blank field.
            bizInfoShopTime.setText(TextUtils.isEmpty(shopInfo.getTimes())?"未设置":shopInfo.getTimes());
            bizInfoShopAddr.setText(shopInfo.getRegion());
            bizInfoShopIntro.setText(shopInfo.getRemark());
        }

    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.shop_addr_more,R.id.call_shop})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.biz_info_shop_addr) {
           Intent intent=new Intent(getActivity(), ShopAddrActivity.class);
            intent.putExtra("coordinate",coordinate);
            intent.putExtra("shopAddress",address);
            intent.putExtra("shopName",shopName);
            intent.putExtra("shopName",shopName);
            intent.putExtra("shopTel",shopTel);
            startActivity(intent);
        }else if(id == R.id.store_info_footer){
            if (shopInfo != null) callShop(shopInfo.getTel());
        }
    }
    /**
     * Passes the number and this fragment's context to CommUtil's dialer.
     */
    public void callShop(String tel){
        CommUtil.getInstance().dialPhone(getContext(),tel);
    }
}
