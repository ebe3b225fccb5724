/*
 * Shows the agreements the user must read, each with its title and a checkbox. Title and checkbox
 * taps are forwarded to the child-click listener.
 */
package com.bribeto.emall.module.ymzc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.ReadArgumentEntity;

/**
 * 阅读协议
 */
public class ReadArgumentAdapter extends BaseQuickAdapter<ReadArgumentEntity.DataBean.CheckboxBean, BaseViewHolder> {
    public ReadArgumentAdapter() {
        super(R.layout.item_read_argument);
    }

    /**
     * The checkbox reflects check equal to 1; any other value leaves it unchecked, and the title
     * is set without null-to-empty conversion.
     */
    @Override
    protected void convert(BaseViewHolder helper, ReadArgumentEntity.DataBean.CheckboxBean item) {

        //协议标题
        helper.setText(R.id.item_read_argument_title, item.getText());

        //是否选中
        helper.setChecked(R.id.item_read_argument_check, item.getCheck() == 1);

        //点击事件
        helper.addOnClickListener(R.id.item_read_argument_view, R.id.item_read_argument_check);
    }
}
