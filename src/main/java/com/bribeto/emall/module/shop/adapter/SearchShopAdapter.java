/*
 * Shows each shop found by a search as a row with its name, a description, a Picasso-loaded logo
 * and a nine-image grid of its goods pictures. A tap on the enter-shop button goes to the
 * child-click listener.
 */
package com.bribeto.emall.module.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.SearchShopEntity;
import com.bribeto.emall.widget.NineGridView;
import com.bribeto.emall.widget.NineGridViewAdapter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class SearchShopAdapter extends BaseQuickAdapter<SearchShopEntity.DataBeanX.DataBean, BaseViewHolder> {

    public SearchShopAdapter() {
        super(R.layout.item_search_shop);
    }


    @Override
    protected void convert(BaseViewHolder holder, SearchShopEntity.DataBeanX.DataBean shop) {
        holder.setText(R.id.tv_search_shop_name, shop.getName());
        // A null or empty remark is shown as "暂无".
        holder.setText(R.id.tv_desc, TextUtils.isEmpty(shop.getRemark()) ? "暂无" : shop.getRemark());


        holder.addOnClickListener(R.id.tv_enter_shop);
        // The goods list is looped over directly, so it must be non-null; an empty list gives an
        // empty URL list for the grid.
        List<SearchShopEntity.DataBeanX.DataBean.GoodsListBean> good = shop.getGoods_list();
        ArrayList<String> urls = new ArrayList<>();
        for (SearchShopEntity.DataBeanX.DataBean.GoodsListBean goodsListBean : good) {
            urls.add(goodsListBean.getGoods_img());
        }
        final NineGridView nineGrid = holder.getView(R.id.ng_img);
        // A new grid adapter is built on every bind from this row's image URLs.
        nineGrid.setAdapter(new NineGridViewAdapter(mContext, urls) {
        });

        nineGrid.setImageItemClickListener(new NineGridView.ImageItemClickListener() {
            @Override
            public void onImageItemClick(Context context, NineGridView view, int index, List<String> urlList) {

            }
        });

        ImageView iv = holder.getView(R.id.iv_shop_pic);
        // The logo is resized to 200 by 200 before centerCrop, as Picasso requires.
        RequestCreator requestCreator = Picasso.with(mContext).load(shop.getLogo());
        requestCreator.placeholder(R.drawable.icon_def_classify);
        requestCreator.error(R.drawable.icon_def_classify);
        requestCreator.resize(200, 200);
        requestCreator.centerCrop();
        requestCreator.into(iv);



    }


}
