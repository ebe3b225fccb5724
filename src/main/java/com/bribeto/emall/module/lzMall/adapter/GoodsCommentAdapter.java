/*
 * Binds product review rows: avatar, masked user name, time, text, star rating and an optional
 * image grid that opens a zoomable preview when an image is tapped. The constructor sets a compact
 * flag that limits the text to two lines ending in an ellipsis and the grid to the first three
 * images. Each bind also sets the row's divider and bottom margin by whether the row is last, and
 * restores the layout's own margin when a recycled view lands on another position.
 */
package com.bribeto.emall.module.lzMall.adapter;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EMallGoodsDetailEntity;
import com.bribeto.emall.entity.PreViewInfo;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ZoomMediaUtil;
import com.bribeto.emall.widget.NineGridView;
import com.bribeto.emall.widget.NineGridViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情-评论
 */
public class GoodsCommentAdapter extends BaseQuickAdapter<EMallGoodsDetailEntity.DataBean.CommentsBean, BaseViewHolder> {
    //是否紧凑
    private boolean compact = false;

    /**
     * Passing true selects the two-line text and three-image grid, and no setter for the flag is
     * shown.
     */
    public GoodsCommentAdapter(boolean compact) {
        super(R.layout.adapter_goods_comment);
        this.compact = compact;
    }

    @Override
    protected void convert(BaseViewHolder helper, EMallGoodsDetailEntity.DataBean.CommentsBean item) {
        // Recomputed on every bind because a recycled view can move between the last slot and any
        // other.
        boolean isLast = helper.getAdapterPosition() == getItemCount() - 1;
        // In this adapter library setGone shows the view when the flag is true, so the divider
        // appears on every row except the last.
        helper.setGone(R.id.view_base_line, !isLast);
        View mainContent = helper.getView(R.id.main_content);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mainContent.getLayoutParams();
        // The layout's first bottom margin is saved in a view tag once, before anything overwrites
        // it, so a view that was last and got 20dp gets its own margin back when bound to another
        // position.
        if (mainContent.getTag(R.id.main_content) == null) {
            mainContent.setTag(R.id.main_content, layoutParams.bottomMargin);
        }
        layoutParams.bottomMargin = isLast ? JUtils.dpToPx(20.0F) : (Integer) mainContent.getTag(R.id.main_content);
        mainContent.setLayoutParams(layoutParams);
        Glide.with(mContext).load(item.getAvatar()).placeholder(R.drawable.ic_head_image_default).error(R.drawable.ic_head_image_default).into((ImageView) helper.getView(R.id.head_image));
        helper.setText(R.id.tv_user_name, maskName(StringUtil.nullToEmpty(item.getUsername())));
        helper.setText(R.id.tv_comm_time, StringUtil.nullToEmpty(item.getCreate_time()));
        helper.setText(R.id.tv_comm_content, StringUtil.nullToEmpty(item.getContent()));
        ((SimpleRatingBar) helper.getView(R.id.rating_bar)).setRating(item.getStar_num());
        if (compact) {
            ((TextView) helper.getView(R.id.tv_comm_content)).setMaxLines(2);
            ((TextView) helper.getView(R.id.tv_comm_content)).setEllipsize(TextUtils.TruncateAt.END);
        }

        // Filled alongside the grid's URLs; the click handler below captures it and adds each
        // entry's screen bounds.
        ArrayList<PreViewInfo> previewInfoList = new ArrayList<>();
        NineGridView nineGridViewWrapper = helper.getView(R.id.nineGridView);
        // getImages() must not return null, since its size is read here and below.
        nineGridViewWrapper.setVisibility(item.getImages().size() > 0 ? View.VISIBLE : View.GONE);
        if (item.getImages().size() > 0) {
            List<String> imageList = new ArrayList<>();
            // Example: with five images in compact mode only the first three are shown and
            // previewable; with two, both are.
            if (compact) {
                if (item.getImages().size() >= 3) {
                    imageList = item.getImages().subList(0, 3);
                } else {
                    imageList = (ArrayList<String>) item.getImages();
                }
            } else {
                imageList = (ArrayList<String>) item.getImages();
            }
            for (String photoInfo : imageList) {
                PreViewInfo previewInfo = new PreViewInfo(photoInfo);
                previewInfoList.add(previewInfo);
            }
            nineGridViewWrapper.setAdapter(new NineGridViewAdapter(mContext, imageList) {});

            //图片点击
            nineGridViewWrapper.setImageItemClickListener((context, view, index, list) -> {
                // On each tap, each grid child's on-screen rectangle is written into the preview
                // entry at the same index, and a null child leaves an empty Rect; the list and
                // tapped index then go to the media preview, which needs mContext to be a
                // BaseActivity.
                for (int i = 0; i < nineGridViewWrapper.getChildCount(); i++) {
                    View v = nineGridViewWrapper.getChildAt(i);
                    Rect bounds = new Rect();
                    if (v != null) {
                        ((ImageView) v).getGlobalVisibleRect(bounds);
                    }
                    previewInfoList.get(i).setBounds(bounds);
                    previewInfoList.get(i).setUrl(previewInfoList.get(i).getUrl());
                }
                ZoomMediaUtil.previewInfos((com.bribeto.emall.base.BaseActivity) mContext, previewInfoList,index);
            });
        }
    }

    /**
     * 隐私化用户名称
     */
    private String maskName(String realName) {
        // Keeps only the first and last characters: "abcd" becomes "a*d", "ab" becomes "a*", and a
        // one-character or empty name becomes "*".
        String anonymous = "*";
        if (realName.length() == 1) {
            return anonymous;
        } else if (realName.length() == 2) {
            return realName.substring(0, 1) + anonymous;
        } else if (realName.length() > 2) {
            return realName.substring(0, 1) + anonymous + realName.substring(realName.length() - 1);
        }
        return anonymous;
    }
}
