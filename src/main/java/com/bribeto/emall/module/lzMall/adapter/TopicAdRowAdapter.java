/*
 * Binds a single advertisement image inside a topic ad row and opens the ad's target when it is
 * tapped.
 */
package com.bribeto.emall.module.lzMall.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.EMallTopicEntity;
import com.bribeto.emall.utils.CommUtil;

public class TopicAdRowAdapter extends BaseQuickAdapter<EMallTopicEntity.DataBean.AdBean, BaseViewHolder> {

    public TopicAdRowAdapter(int adSize) {
        super(R.layout.item_topic_ad_grid);
    }

    @Override
    protected void convert(BaseViewHolder holder, EMallTopicEntity.DataBean.AdBean data) {
        ImageView imageView = holder.getView(R.id.iv_ad);
        // The image is loaded at its original size and cached on disk in both source and
        // transformed forms, with memory caching left on.
        Glide.with(mContext).load(data.getImg()).override(Target.SIZE_ORIGINAL).skipMemoryCache(false)
                .placeholder(R.drawable.mall_default)
                .error(R.drawable.mall_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
        // The ad's target flag, value and title are handed to CommUtil.openTopicLink, which
        // decides what the tap opens.
        imageView.setOnClickListener(v -> {
            CommUtil.getInstance().openTopicLink(mContext, data.getTarget().getFlag(), data.getTarget().getVal(), data.getTarget().getTitle());
        });
    }
}
