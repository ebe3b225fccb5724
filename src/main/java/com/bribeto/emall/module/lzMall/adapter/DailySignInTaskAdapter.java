/*
 * Lists tasks with icon, name plus progress, remark, button text and "+score". The action button
 * is registered as a child click so the using screen handles it.
 */
package com.bribeto.emall.module.lzMall.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.EMallTaskEntity;

/**
 * 描述：签到任务列表
 */
public class DailySignInTaskAdapter extends BaseQuickAdapter<EMallTaskEntity.DataBean.TaskBeanX.TaskBean, BaseViewHolder> {


    public DailySignInTaskAdapter() {
        super(R.layout.item_daily_sign_in_task);
    }

    @Override
    protected void convert(BaseViewHolder helper, EMallTaskEntity.DataBean.TaskBeanX.TaskBean item) {
        // The button is disabled only when stat is 2; every other stat enables it.
        helper.getView(R.id.tv_action).setEnabled(item.getStat() != 2);
        Glide.with(mContext)
                .load(item.getIcon())
                .placeholder(R.mipmap.sh_goods_default)
                .error(R.mipmap.sh_goods_default)
                .into((ImageView) helper.getView(R.id.iv_task_icon));
        // Progress is appended only when total_num is above 1. Example: name "Share", yes_num 1,
        // total_num 3 gives "Share1/3"; with total_num 1 only "Share" is shown.
        helper.setText(R.id.tv_task_name, item.getTask_name() + (item.getTotal_num() > 1 ? item.getYes_num() + "/" + item.getTotal_num() : ""));
        helper.setText(R.id.tv_task_desc, item.getRemark());
        helper.setText(R.id.tv_action, item.getButton_txt());
        helper.setText(R.id.tv_task_score, "+" + item.getScore());

        // A disabled button receives no clicks, so tasks with stat 2 never reach the child-click
        // handler.
        helper.addOnClickListener(R.id.tv_action);
    }
}
