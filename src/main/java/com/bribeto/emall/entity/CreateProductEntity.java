package com.bribeto.emall.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of the order confirmation list: a header with the shop name, or an item wrapping one
 * GoodsBean.
 */
public class CreateProductEntity extends SectionEntity<CreateOrderEntity.DataBean.GoodsBean> {

    public CreateProductEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CreateProductEntity(CreateOrderEntity.DataBean.GoodsBean goodsBean) {
        super(goodsBean);
    }
}
