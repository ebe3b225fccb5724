/*
 * Shows one reply inside a comment's nested list as the replier's name followed by the reply text,
 * each null replaced with an empty string.
 */
package com.bribeto.emall.module.lease.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.LeaseShopCommentEntity;
import com.bribeto.emall.utils.StringUtil;

public class ShopCommentTextItemAdapter extends BaseQuickAdapter<LeaseShopCommentEntity.DataBeanX.DataBean.SonListBean, BaseViewHolder> {
    public ShopCommentTextItemAdapter() {
        super(R.layout.item_shop_comment_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaseShopCommentEntity.DataBeanX.DataBean.SonListBean item) {
        // A full-width colon is appended so the name reads as a label, e.g. "name：".
        helper.setText(R.id.item_shop_comment_user_name, StringUtil.nullToEmpty(item.getUsername())+ "：");
        helper.setText(R.id.item_shop_comment_text_content, StringUtil.nullToEmpty(item.getContent()));
    }
}
