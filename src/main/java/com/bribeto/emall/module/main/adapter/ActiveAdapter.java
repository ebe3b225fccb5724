/*
 * Binds one activity-feed entry per item_active row: author name, time, avatar, a body laid out by
 * the entry's type, a like icon, a list of likers and a nested comment list. Image entries fill a
 * NineGridView, and tapping a thumbnail measures every thumbnail's on-screen bounds into
 * PreViewInfo objects that ZoomMediaUtil uses to open a zoomed preview. The like button, tv_more
 * and more_button are registered as child clicks for the host's BaseQuickAdapter child-click
 * listener. Comment taps from the nested CommentAdapter are passed on through
 * OnCommentItemListener, with this row's adapter position added.
 */
package com.bribeto.emall.module.main.adapter;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.ActiveEntity;
import com.bribeto.emall.entity.PreViewInfo;
import com.bribeto.emall.module.main.MainActivity;
import com.bribeto.emall.utils.ZoomMediaUtil;
import com.bribeto.emall.widget.NineGridView;
import com.bribeto.emall.widget.NineGridViewAdapter;
import com.bribeto.emall.widget.comment.ExpandTextView;
import com.bribeto.emall.widget.comment.PraiseListView;

import java.util.ArrayList;
import java.util.List;

public class ActiveAdapter extends BaseQuickAdapter<ActiveEntity.DataBeanX.DataBean, BaseViewHolder> {
    public ActiveAdapter() {
        super(R.layout.item_active);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActiveEntity.DataBeanX.DataBean item) {
        // The type picks the layout: "image" shows the grid with the title in the expandable text,
        // "article" shows the title in tv_title and the content in the expandable text, and any
        // other type shows the content, or the title when the content is empty.
        String c_type = item.getType();
        final String c_title = item.getTitle();
        final String c_active_content = item.getContent();
        final List<ActiveEntity.DataBeanX.DataBean.ImagesBean> images = item.getImages();
        helper.setText(R.id.c_name, item.getDname());
        helper.setText(R.id.c_time, item.getAdd_time());
        ExpandTextView content_title = helper.getView(R.id.c_active_content);
        NineGridView active_images = helper.getView(R.id.active_images);
        TextView content = helper.getView(R.id.tv_title);
        // When type is null or empty the views are set as for an unknown type.
        if (!TextUtils.isEmpty(c_type)) {
            switch (c_type) {
                case "image":
                    content.setVisibility(View.GONE);
                    active_images.setVisibility(View.VISIBLE);
                    //九宫格图片预览相关
                    final ArrayList<PreViewInfo> previewInfos = new ArrayList<>();
                    // previewInfos is filled in the same order as imgList, so grid child i pairs
                    // with previewInfos entry i. With no images, the grid is hidden.
                    if (images != null && !images.isEmpty()) {
                        PreViewInfo previewInfo;
                        List<String> imgList = new ArrayList<>();
                        for (int i = 0; i < images.size(); i++) {
                            previewInfo = new PreViewInfo(images.get(i).getUrl());
                            imgList.add(images.get(i).getUrl());
                            previewInfos.add(previewInfo);
                        }
                        // A new grid adapter and a new tap listener are built on every bind, so a
                        // recycled row never keeps the previous entry's images or preview list.
                        NineGridViewAdapter adapter = new NineGridViewAdapter(mContext, imgList) {
                        };
                        active_images.setAdapter(adapter);
                        // For each grid child i, its global visible rect is written into
                        // previewInfos entry i, and index picks the image the preview opens on. A
                        // null child leaves an empty Rect. mContext must be a MainActivity, or the
                        // cast throws ClassCastException.
                        active_images.setImageItemClickListener((context, imageView, index, list) -> {
                            for (int i = 0; i < active_images.getChildCount(); i++) {
                                View view = active_images.getChildAt(i);
                                Rect bound = new Rect();
                                if (view != null) {
                                    ImageView thumb = (ImageView) view;
                                    thumb.getGlobalVisibleRect(bound);
                                }
                                previewInfos.get(i).setBounds(bound);
                                previewInfos.get(i).setUrl(previewInfos.get(i).getUrl());
                            }
                            ZoomMediaUtil.previewInfos((MainActivity) mContext, previewInfos, index);
                        });
                    } else {
                        active_images.setVisibility(View.GONE);
                    }
                    content_title.setText(c_title);
                    break;
                case "article":
                    content.setVisibility(View.VISIBLE);
                    active_images.setVisibility(View.GONE);
                    content_title.setText(c_active_content);
                    content.setText(c_title);
                    break;
                default:
                    content.setVisibility(View.GONE);
                    active_images.setVisibility(View.GONE);
                    content_title.setText(!TextUtils.isEmpty(c_active_content) ? c_active_content : c_title);
                    break;
            }
        } else {
            content.setVisibility(View.GONE);
            active_images.setVisibility(View.GONE);
            content_title.setText(!TextUtils.isEmpty(c_active_content) ? c_active_content : c_title);
        }
        // An is_zhan of exactly 1 shows the filled like shape, and any other value shows the
        // default shape.
        helper.setImageResource(R.id.tv_zhan, item.getIs_zhan() == 1 ? R.drawable.shape_zhan : R.drawable.shape_zhan_default);

        final List<ActiveEntity.DataBeanX.DataBean.CommentListBean> comments = item.getComment_list();
        final List<ActiveEntity.DataBeanX.DataBean.ZhanListBean> zhan_list = item.getZhan_list();
        boolean hasComments = comments != null && !comments.isEmpty();
        boolean hasZans = zhan_list != null && !zhan_list.isEmpty();
        // setGone(id, true) shows the view and false hides it. The separators show when there are
        // comments or likes, and the divider between the like list and the comments shows only
        // when both are present.
        helper.setGone(R.id.line, hasComments || hasZans);//评论和赞 都为空时不显示
        helper.setGone(R.id.PraiseListView, hasZans);//是否有点赞列表
        helper.setGone(R.id.divide, hasComments && hasZans);//横线分隔
        helper.setGone(R.id.line2, hasComments || hasZans);
        PraiseListView praiseListView = helper.getView(R.id.PraiseListView);
        praiseListView.setDatas(zhan_list);
        //评论列表
        RecyclerView rvComment = helper.getView(R.id.rvComment);
        // Vertical scrolling is turned off so the nested list lays out every comment at full
        // height, and the feed's own RecyclerView does all the scrolling.
        rvComment.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        CommentAdapter commentAdapter = new CommentAdapter(comments);
        commentAdapter.bindToRecyclerView(rvComment);
        //为评论添加点击事件
        commentAdapter.setOnCommentItemListener((username, id) -> {
            if (commentListener != null) {
                commentListener.onCommentAction(username, helper.getAdapterPosition(), id);
            }
        });
        helper.addOnClickListener(R.id.btn_zhan);
        helper.addOnClickListener(R.id.tv_more);
        helper.addOnClickListener(R.id.more_button);
        // The avatar is decoded at 160x160 px, and empty_photo is shown while it loads or when the
        // load fails.
        Glide.with(mContext).load(item.getDlogo())
                .placeholder(R.drawable.empty_photo)
                .error(R.drawable.empty_photo)
                .override(160, 160)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into((ImageView) helper.getView(R.id.ivHeader));
    }

    /**
     * parent receives this feed row's adapter position, and position receives the comment id that
     * CommentAdapter reports.
     */
    public interface OnCommentItemListener {
        void onCommentAction(String name, int parent, int position);
    }

    /**
     * When this is null, comment taps are ignored.
     */
    private OnCommentItemListener commentListener;

    public void setOnCommentItemListener(OnCommentItemListener listener) {
        this.commentListener = listener;
    }
}
