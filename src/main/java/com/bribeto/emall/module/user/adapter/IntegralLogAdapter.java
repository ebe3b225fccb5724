/*
 * Binds each points-log entry to a row built from item_integral_log, showing the entry's change
 * description in the title view and its score, converted to text with String.valueOf, in the score
 * view.
 */
package com.bribeto.emall.module.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.IntegralListEntity;

public class IntegralLogAdapter extends BaseQuickAdapter<IntegralListEntity.DataBeanX.DataBean,BaseViewHolder>{
    public IntegralLogAdapter() {
        super(R.layout.item_integral_log);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralListEntity.DataBeanX.DataBean item) {
        helper.setText(R.id.tv_integral_title, item.getChange_desc());
        helper.setText(R.id.tv_integral_score, String.valueOf(item.getScore()));
    }

}
