/*
 * Renders each stair entry as a top banner image above a two-column grid of its goods. It does
 * this by nesting a MallFragmentStairGoodsAdapter inside every bound row. Tapping a goods cell
 * opens GoodsDetailActivity with that item's goods_id as the "goods_id" extra. Tapping the banner
 * passes the entry's target flag, value and title to CommUtil.openTopicLink.
 */
package com.bribeto.emall.module.main.adapter;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.EMallIndexEntity;
import com.bribeto.emall.module.lzMall.GoodsDetailActivity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.GridSpacingItemDecoration;

public class MallFragmentStairAdapter extends BaseQuickAdapter<EMallIndexEntity.DataBean.StairBean, BaseViewHolder> {
    public MallFragmentStairAdapter() {
        super(R.layout.item_mall_frag_stair);
    }

    @Override
    protected void convert(BaseViewHolder helper, EMallIndexEntity.DataBean.StairBean item) {
        Glide.with(mContext)
                .load(item.getImage())
                .placeholder(R.mipmap.img_jz)
                .error(R.mipmap.img_jz)
                .into(((ImageView) helper.getView(R.id.iv_top_img)));

        RecyclerView rvGoods = helper.getView(R.id.rv_goods);
        // A new inner adapter is created on every bind and bound to the row's RecyclerView. It
        // replaces whatever adapter a recycled row held before.
        MallFragmentStairGoodsAdapter goodsAdapter = new MallFragmentStairGoodsAdapter();
        goodsAdapter.bindToRecyclerView(rvGoods);
        rvGoods.setLayoutManager(new GridLayoutManager(mContext, 2));
        // A recycled row keeps its RecyclerView and that view's decorations, so this check adds
        // the 10dp two-column spacing only once. Without it, every rebind would stack another
        // spacing decoration and the gaps would keep growing.
        if (rvGoods.getItemDecorationCount() == 0) {
            rvGoods.addItemDecoration(new GridSpacingItemDecoration(2, JUtils.dpToPx(10), false));
        }
        goodsAdapter.setNewData(item.getGoods_list());
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            EMallIndexEntity.DataBean.StairBean.StairGoodsBean stairGoodsBean = (EMallIndexEntity.DataBean.StairBean.StairGoodsBean) adapter.getData().get(position);
            mContext.startActivity(new Intent(mContext, GoodsDetailActivity.class)
                    .putExtra("goods_id", stairGoodsBean.getGoods_id()));
        });

        helper.getView(R.id.iv_top_img)
                .setOnClickListener(v -> CommUtil.getInstance().openTopicLink(mContext, item.getTarget_flag(), item.getTarget_val(), item.getTarget_title()));
    }
}
