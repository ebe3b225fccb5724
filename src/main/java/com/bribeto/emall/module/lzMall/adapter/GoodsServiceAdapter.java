/*
 * Binds service description rows, each with a title above its content.
 */
package com.bribeto.emall.module.lzMall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.EMallGoodsDetailEntity;
import com.bribeto.emall.utils.StringUtil;

/**
 * 商品 详情-服务说明
 */
public class GoodsServiceAdapter extends BaseQuickAdapter<EMallGoodsDetailEntity.DataBean.GoodsBean.ServiceBean, BaseViewHolder> {

    public GoodsServiceAdapter() {
        super(R.layout.adapter_goods_service_description_item);
    }

    /**
     * Each row is filled only from its item and no per-position state is kept, so recycled rows
     * need no reset.
     */
    @Override
    protected void convert(BaseViewHolder helper, EMallGoodsDetailEntity.DataBean.GoodsBean.ServiceBean item) {
        helper.setText(R.id.tv_service_title, StringUtil.nullToEmpty(item.getTitle()));
        helper.setText(R.id.tv_content, StringUtil.nullToEmpty(item.getContent()));
    }
}
