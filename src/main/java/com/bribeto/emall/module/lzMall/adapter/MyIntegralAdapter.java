/*
 * Binds points history rows: the change description, the date and the signed change in points.
 */
package com.bribeto.emall.module.lzMall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.MyIntegralEntity;

/**
 * 我的积分适配器
 */
public class MyIntegralAdapter extends BaseQuickAdapter<MyIntegralEntity.DataBeanX.JifenListBean.DataBean, BaseViewHolder> {

    public MyIntegralAdapter() {
        super(R.layout.adapter_my_integral_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyIntegralEntity.DataBeanX.JifenListBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getChange_desc());//积分变动说明
        helper.setText(R.id.tv_time, item.getChange_time());//日期
        // Positive values get an explicit "+", negatives keep their own "-", and zero shows as
        // "0"; for example 5 gives "+5" and -3 gives "-3".
        helper.setText(R.id.tv_integral_amount, (item.getJifen() > 0 ? "+" : "")+ item.getJifen());//积分
    }
}
