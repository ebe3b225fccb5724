/*
 * Draws an order's log as a timeline. Each entry shows two time strings, an operation label, a
 * remark, a dot icon chosen by opt_type and a four-column grid of its photos. The entry at adapter
 * position 0 gets its own dot, highlight colour and hidden guideline. Tapping a photo collects the
 * on-screen bounds of every photo in that grid and opens ZoomMediaUtil's preview at the tapped
 * index.
 */
package com.bribeto.emall.module.ymzw.adapter;

import android.app.Activity;
import android.graphics.Rect;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.PreViewInfo;
import com.bribeto.emall.entity.YmzwOrderInfoLogEntity;
import com.bribeto.emall.utils.ZoomMediaUtil;

import java.util.ArrayList;

public class OrderLogAdapter extends BaseQuickAdapter<YmzwOrderInfoLogEntity.DataBean.LogBean, BaseViewHolder> {


    public OrderLogAdapter() {
        super(R.layout.item_order_log);
    }

    @Override
    protected void convert(BaseViewHolder helper, YmzwOrderInfoLogEntity.DataBean.LogBean item) {
        String optType = item.getOpt_type();
        helper.setText(R.id.tv_time1, item.getTime_one());
        helper.setText(R.id.tv_time2, item.getTime_two());
        helper.setText(R.id.tv_opt_type_text, item.getOpt_type_text());
        helper.setText(R.id.tv_remark, item.getRemark());

        ImageView image = helper.getView(R.id.iv_point);
        // opt_type must be non-null, because a switch on a null String throws
        // NullPointerException; any unknown value gets the generic dot.
        switch (optType) {
            case "create":
                image.setImageResource(R.drawable.round_dot_create_order);
                break;
            case "delivery":
                image.setImageResource(R.drawable.round_dot_fh);
                break;
            case "pay":
                image.setImageResource(R.drawable.round_dot_ts);
                break;
            default:
                image.setImageResource(R.drawable.round_dot_other);
                break;
        }
        // The first-row check runs after the switch so that its dot overrides any opt_type icon.
        boolean isFirst = helper.getAdapterPosition() == 0;
        if (isFirst) {
            image.setImageResource(R.drawable.round_dot_first);
        }
        // setVisible hides the view with INVISIBLE, so the guideline's space is kept on the first
        // row.
        helper.setVisible(R.id.guideline, !isFirst);
        RecyclerView photoRecyclerView = helper.getView(R.id.rv_content_photos);
        photoRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        // A fresh photo adapter is bound on every convert call and replaces whatever grid the
        // recycled row held.
        OrderLogPhotoAdapter orderLogPhotoAdapter = new OrderLogPhotoAdapter();
        orderLogPhotoAdapter.bindToRecyclerView(photoRecyclerView);
        orderLogPhotoAdapter.setNewData(item.getImages());
        // previewInfos is built in the same order as getImages, so index i here matches photo
        // position i; getImages must not be null for this loop.
        ArrayList<PreViewInfo> previewInfos = new ArrayList<>();
        for (String img : item.getImages()) {
            previewInfos.add(new PreViewInfo(img));
        }
        orderLogPhotoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The bounds are refreshed on each tap, so they reflect where the thumbnails sit at
            // that moment; mContext must be an Activity for the cast below.
            for (int i = 0; i < orderLogPhotoAdapter.getItemCount(); i++) {
                ImageView photoView = (ImageView) orderLogPhotoAdapter.getViewByPosition(i, R.id.iv_photo);
                Rect rect = new Rect();
                photoView.getGlobalVisibleRect(rect);
                previewInfos.get(i).setBounds(rect);
            }
            ZoomMediaUtil.previewInfos((Activity) mContext, previewInfos, position);
        });

        // Position 0 uses colorPrimaryDark for all four texts; other rows use grayWhite for
        // tv_time1 and tv_remark, and grayText for the other two.
        helper.setTextColor(R.id.tv_time1, isFirst ? ContextCompat.getColor(mContext, R.color.colorPrimaryDark) : ContextCompat.getColor(mContext, R.color.grayWhite));
        helper.setTextColor(R.id.tv_time2, isFirst ? ContextCompat.getColor(mContext, R.color.colorPrimaryDark) : ContextCompat.getColor(mContext, R.color.grayText));
        helper.setTextColor(R.id.tv_opt_type_text, isFirst ? ContextCompat.getColor(mContext, R.color.colorPrimaryDark) : ContextCompat.getColor(mContext, R.color.grayText));
        helper.setTextColor(R.id.tv_remark, isFirst ? ContextCompat.getColor(mContext, R.color.colorPrimaryDark) : ContextCompat.getColor(mContext, R.color.grayWhite));
    }
}
