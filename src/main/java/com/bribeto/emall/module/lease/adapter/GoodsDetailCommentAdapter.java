/*
 * Binds a goods comment row: the avatar loaded with Glide, a masked user name and the comment
 * text. Null fields are shown as empty.
 */
package com.bribeto.emall.module.lease.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.LeaseGoodsDetailEntity;
import com.bribeto.emall.utils.StringUtil;

public class GoodsDetailCommentAdapter
        extends BaseQuickAdapter<LeaseGoodsDetailEntity.DataBean.CommentBean, BaseViewHolder> {

    public GoodsDetailCommentAdapter() {
        super(R.layout.item_comment_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaseGoodsDetailEntity.DataBean.CommentBean item) {
        // A null avatar is turned into "", and a failed load falls back to the default head image.
        Glide.with(mContext)
                .load(StringUtil.nullToEmpty(item.getAvatar()))
                .placeholder(R.drawable.ic_user_head)
                .error(R.drawable.ic_user_head)
                .into((ImageView)helper.getView(R.id.iv_user_head));

        String username = StringUtil.nullToEmpty(item.getUsername());
        // Names longer than five characters keep their first three and last two characters around
        // six asterisks, so "abcdefg" becomes "abc******fg". Shorter names are shown as they are.
        if(username.length() > 5){
            username = username.substring(0,3) + "******" + username.substring(username.length() - 2);
        }

        helper.setText(R.id.tv_user_name,username);
        helper.setText(R.id.tv_comment,StringUtil.nullToEmpty(item.getContent()));
    }
}
