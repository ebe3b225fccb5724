/*
 * Binds each ZdBean from the retreat-reason entity into an item_apply_retreat_order row, showing
 * its money and title strings.
 */
package com.bribeto.emall.module.ymzw.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.RetreatReasonEntity;

/**
 * 申请退祖订单适配器
 */
public class ApplyRetreatOrderAdapter extends BaseQuickAdapter<RetreatReasonEntity.DataBean.ZdBean, BaseViewHolder> {


    public ApplyRetreatOrderAdapter() {
        super(R.layout.item_apply_retreat_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, RetreatReasonEntity.DataBean.ZdBean item) {
        // Money is displayed exactly as the bean holds it; no currency sign or number formatting
        // is added here.
        helper.setText(R.id.tv_price, item.getMoney());
        helper.setText(R.id.tv_tv, item.getTitle());
    }
}
