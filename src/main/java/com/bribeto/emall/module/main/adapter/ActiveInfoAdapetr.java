/*
 * Binds one comment on an activity detail page to an item_ac_comment row: username, time and text.
 * The avatar is loaded by Glide at 200x200 px, with default_head shown while it loads and when the
 * load fails.
 */
package com.bribeto.emall.module.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.ActiveInfoEntity;

public class ActiveInfoAdapetr extends BaseQuickAdapter<ActiveInfoEntity.DataBeanX.CommentListBean.DataBean, BaseViewHolder> {
    public ActiveInfoAdapetr() {
        super(R.layout.item_ac_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActiveInfoEntity.DataBeanX.CommentListBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getUsername());
        helper.setText(R.id.tv_time, item.getAdd_time());
        helper.setText(R.id.tv_content, item.getContent());
        // Glide ties the load to the view, so a recycled row drops the earlier avatar request.
        ImageView avatar = helper.getView(R.id.iv);
        Glide.with(mContext)
                .load(item.getAvatar())
                .override(200, 200)
                .placeholder(R.drawable.default_head)
                .error(R.drawable.default_head)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(avatar);
    }
}
