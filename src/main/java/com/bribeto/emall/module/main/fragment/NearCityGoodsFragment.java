/*
 * Shows goods from the city goods-or-shop entries in a grid, and opens a goods detail screen when
 * one is tapped. initView creates the adapter, its empty view, a one-column grid and the spacing
 * decoration. replaceGoods and addGoods copy each entry's id, image, name, price and sell count
 * into an EMallCommGoodsBean, then either swap the whole list or append to it. Both methods need
 * initView to have run first, because goodsAdapter is only created there.
 */
package com.bribeto.emall.module.main.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.base.BaseFragment;
import com.bribeto.emall.entity.EMallCommGoodsBean;
import com.bribeto.emall.entity.EMallIndexEntity;
import com.bribeto.emall.module.lzMall.GoodsDetailActivity;
import com.bribeto.emall.module.main.adapter.NearCityGoodsAdapter;
import com.bribeto.emall.utils.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class NearCityGoodsFragment extends BaseFragment {
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    private NearCityGoodsAdapter goodsAdapter;
    //替换商品
    public void replaceGoods(List<EMallIndexEntity.DataBean.CityGoodsOrShopBean> cityGoodsOrShop) {
        ArrayList<EMallCommGoodsBean> list = new ArrayList<>();
        for (int i = 0; i < cityGoodsOrShop.size(); i++) {
            EMallCommGoodsBean bean = new EMallCommGoodsBean();
            bean.setGoods_id(cityGoodsOrShop.get(i).getGoods_id());
            bean.setGoods_img(cityGoodsOrShop.get(i).getGoods_img());
            bean.setGoods_name(cityGoodsOrShop.get(i).getGoods_name());
            bean.setDgoods_price(cityGoodsOrShop.get(i).getDgoods_price());
            bean.setSell_count(cityGoodsOrShop.get(i).getSell_count());
            list.add(bean);
        }
        if (list.size()>0){
            rvGoods.setLayoutManager(new GridLayoutManager(requireContext(),2));
        }else {
            rvGoods.setLayoutManager(new GridLayoutManager(requireContext(),1));
        }
        // setNewData replaces the adapter's whole list, dropping anything addGoods appended
        // earlier.
        goodsAdapter.setNewData(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_near_city_goods_layout;
    }

    @Override
    protected void initView() {
        goodsAdapter=new NearCityGoodsAdapter();
        goodsAdapter.bindToRecyclerView(rvGoods);
        // The empty view is inflated through the hosting activity, so this fragment must be
        // attached to a BaseActivity or the cast throws ClassCastException.
        View view = ((BaseActivity) requireActivity()).inflateView(requireContext(), R.layout.empty_near_city_goods_layout);
        goodsAdapter.setEmptyView(view);
        rvGoods.setLayoutManager(new GridLayoutManager(requireContext(),1));
        // The spacing decoration is built for 2 columns with a 10dp gap converted to pixels. It is
        // added only once, here, while replaceGoods swaps the layout manager later.
        rvGoods.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(10),true));
        goodsAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // position indexes the adapter's data list, and the cast holds because both loaders
            // insert only EMallCommGoodsBean.
            EMallCommGoodsBean item = (EMallCommGoodsBean) adapter.getData().get(position);
            startActivity(new Intent(requireContext(),GoodsDetailActivity.class)
                    .putExtra("goods_id",item.getGoods_id()));
        });
    }

    /**
     * Nothing is fetched here; goods arrive only through replaceGoods and addGoods.
     */
    @Override
    protected void loadData() {

    }

    //加载商品
    public void addGoods(List<EMallIndexEntity.DataBean.CityGoodsOrShopBean> cityGoodsOrShop) {
        ArrayList<EMallCommGoodsBean> list = new ArrayList<>();
        for (int i = 0; i < cityGoodsOrShop.size(); i++) {
            EMallCommGoodsBean bean = new EMallCommGoodsBean();
            bean.setGoods_id(cityGoodsOrShop.get(i).getGoods_id());
            bean.setGoods_img(cityGoodsOrShop.get(i).getGoods_img());
            bean.setGoods_name(cityGoodsOrShop.get(i).getGoods_name());
            bean.setDgoods_price(cityGoodsOrShop.get(i).getDgoods_price());
            bean.setSell_count(cityGoodsOrShop.get(i).getSell_count());
            list.add(bean);
        }
        goodsAdapter.addData(list);
    }
}
