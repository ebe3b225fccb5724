/*
 * Binds one friend entry: avatar, name, phone, registration time and commission, showing either
 * the commission or a relation button depending on status.
 */
package com.bribeto.emall.module.shoppingGuide.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.DaoGouFriendItemEntity;
import com.bribeto.emall.utils.CommUtil;

/**
 * 我的好友
 */

public class MyFriendAdapter extends BaseQuickAdapter<DaoGouFriendItemEntity, BaseViewHolder> {

    public MyFriendAdapter(boolean showDetail) {
        super(R.layout.item_my_friend);

    }

    @Override
    protected void convert(BaseViewHolder holder, DaoGouFriendItemEntity entity) {
        Glide.with(mContext).load(entity.getAvatar())
                .placeholder(R.drawable.ic_def)
                .error(R.drawable.ic_def)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((ImageView) holder.getView(R.id.head_icon));
        holder.setText(R.id.userName, entity.getUsername());
        holder.setText(R.id.phoneNum, entity.getMobile());
        holder.setText(R.id.tvRegTime, entity.getReg_time());
        // A status above zero shows the commission and status zero shows tvRelation instead; a
        // negative status hides both.
        holder.setText(R.id.tvMoney, "¥" + CommUtil.getInstance().formatDecimal(entity.getYongjin()));
        holder.setGone(R.id.tvMoney,entity.getStatus() > 0);
        holder.setGone(R.id.tvRelation,entity.getStatus() == 0);
        // Taps on tvRelation reach the adapter's item-child click listener along with the row
        // position.
        holder.addOnClickListener(R.id.tvRelation);
    }
}
