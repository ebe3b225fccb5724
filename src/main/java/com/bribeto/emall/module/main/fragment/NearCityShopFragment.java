/*
 * Lists nearby shops vertically and opens a shop's index screen when one is tapped. initView sets
 * up the adapter, a message view from the host activity for the empty state, and a linear layout.
 * replaceShops and addShops pass the given entries straight to the adapter without copying them,
 * so both need initView to have run first.
 */
package com.bribeto.emall.module.main.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseFragment;
import com.bribeto.emall.entity.EMallIndexEntity;
import com.bribeto.emall.module.main.NearCityActivity;
import com.bribeto.emall.module.main.ShopIndexActivity;
import com.bribeto.emall.module.main.adapter.NearCityShopAdapter;

import java.util.List;

public class NearCityShopFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private NearCityShopAdapter shopAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_near_city_shop_layout;
    }

    @Override
    protected void initView() {
        shopAdapter = new NearCityShopAdapter();
        shopAdapter.bindToRecyclerView(rvList);
        // The host must be a NearCityActivity, or this cast throws ClassCastException.
        View view1 = ((NearCityActivity) requireActivity()).createFullMessageView("附近无门店~");
        shopAdapter.setEmptyView(view1);
        shopAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The adapter data holds exactly the entries passed to replaceShops or addShops, so
            // the cast matches that type; the entry's id is sent on as shop_id.
            EMallIndexEntity.DataBean.CityGoodsOrShopBean bean = (EMallIndexEntity.DataBean.CityGoodsOrShopBean) adapter.getData().get(position);
            startActivity(new Intent(requireContext(), ShopIndexActivity.class).putExtra("shop_id",
                    bean.getId()));
        });
        rvList.setLayoutManager(new LinearLayoutManager(requireContext()));
    }

    @Override
    protected void loadData() {

    }

    //替换
    public void replaceShops(List<EMallIndexEntity.DataBean.CityGoodsOrShopBean> cityGoodsOrShopsList) {
        // Replaces the shown shops with this list, dropping any shops appended earlier.
        shopAdapter.setNewData(cityGoodsOrShopsList);

    }

    //添加
    public void addShops(List<EMallIndexEntity.DataBean.CityGoodsOrShopBean> cityGoodsOrShopsList) {
        // Appends to the current list, keeping the shops already shown.
        shopAdapter.addData(cityGoodsOrShopsList);
    }
}
