/*
 * Binds index icon entries into cells showing an icon, a title and an optional badge counter.
 * Clicks are reported through the child-click listener on ll_root_layout rather than through item
 * clicks.
 */
package com.bribeto.emall.module.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.EMallIndexEntity;
import com.bribeto.emall.utils.StringUtil;

public class MallModuleAdapter extends BaseQuickAdapter<EMallIndexEntity.DataBean.IndexIconBean, BaseViewHolder> {

    public MallModuleAdapter(int index) {
        super(R.layout.item_mall_module01);

    }

    @Override
    protected void convert(BaseViewHolder helper, EMallIndexEntity.DataBean.IndexIconBean item) {
        Glide.with(mContext)
                .load(item.getIcon_url())
                .placeholder(R.mipmap.img_jz)
                .error(R.mipmap.img_jz)
                .into(((ImageView) helper.getView(R.id.iv_icon)));

        // The badge view is visible only when getTarget_badge() is non-empty, and its text is set
        // only in that case. A hidden badge therefore keeps whatever text it had before.
        helper.setGone(R.id.tv_msg_count, !StringUtil.isEmpty(item.getTarget_badge()));
        if (!StringUtil.isEmpty(item.getTarget_badge()))
            helper.setText(R.id.tv_msg_count, StringUtil.nullToEmpty(item.getTarget_badge()));
        helper.setText(R.id.tv_name, item.getTitle());

        helper.addOnClickListener(R.id.ll_root_layout);
    }

    public void setIndex(int index) {
    }
}
