/*
 * Shows topic advertisements as rows. Each item is a list of ads laid out side by side in a nested
 * grid with one column per ad. The row height is derived from the total width and the first ad's
 * aspect ratio.
 */
package com.bribeto.emall.module.lzMall.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.EMallTopicEntity;

import java.util.List;
import java.util.Objects;

public class TopicAdAdapter extends BaseQuickAdapter<List<EMallTopicEntity.DataBean.AdBean>, BaseViewHolder> {
    private int totalWidth;

    public TopicAdAdapter(int totalWidth) {
        super(R.layout.item_topic_ad);
        this.totalWidth = totalWidth;
    }

    @Override
    protected void convert(BaseViewHolder holder, List<EMallTopicEntity.DataBean.AdBean> data) {
        RecyclerView recyclerView = holder.getView(R.id.rv_ad_list);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        // Change animations are turned off on the nested list. This needs the list's item animator
        // to be present and to be a SimpleItemAnimator.
        Objects.requireNonNull(itemAnimator).setSupportsChangeAnimations(false);
        BaseQuickAdapter<EMallTopicEntity.DataBean.AdBean, BaseViewHolder> adLineAdapter = new TopicAdRowAdapter(data.size());
        adLineAdapter.bindToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, data.size()));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        // The list must be non-empty, and the first ad's size sets the height of the whole row.
        // With totalWidth 1080, three ads and a first ad of 400×200, 1080 / 3 = 360 (integer
        // division), and 360 × 0.5 gives 180 pixels.
        float ratio = data.get(0).getHeight() * 1.0f / data.get(0).getWidth();
        layoutParams.height = (int) (totalWidth / data.size() * ratio);
        recyclerView.setLayoutParams(layoutParams);
        adLineAdapter.setNewData(data);
    }
}
