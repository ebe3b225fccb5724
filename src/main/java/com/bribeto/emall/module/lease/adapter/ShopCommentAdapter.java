/*
 * Binds one shop comment per list row: the avatar, the name, a buyer or registered label, the star
 * rating, the text, the like and dislike counts and icons, an optional nine-cell image grid and an
 * optional nested reply list. Tapping an image copies each thumbnail's on-screen rectangle into
 * PreViewInfo entries and opens a zoom preview at the tapped index. Replies go into a new
 * ShopCommentTextItemAdapter on every bind. When there is more than one reply, only the first
 * shows until the "check all" row is tapped. Like, dislike and reply taps are registered as child
 * clicks for the owning adapter's listener.
 */
package com.bribeto.emall.module.lease.adapter;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.LeaseShopCommentEntity;
import com.bribeto.emall.entity.PreViewInfo;
import com.bribeto.emall.module.lease.ShopInfoActivity;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ZoomMediaUtil;
import com.bribeto.emall.widget.NineGridView;
import com.bribeto.emall.widget.NineGridViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShopCommentAdapter extends BaseQuickAdapter<LeaseShopCommentEntity.DataBeanX.DataBean, BaseViewHolder> {
    public ShopCommentAdapter() {
        super(R.layout.item_shop_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaseShopCommentEntity.DataBeanX.DataBean item) {
        Glide.with(mContext).load(item.getAvatar()).placeholder(2131231301).error(2131231301).into((ImageView) helper.getView(R.id.item_shop_comment_user_image));

        helper.setText(R.id.item_shop_comment_user_name, StringUtil.nullToEmpty(item.getUsername())); // 用户名称
        // An order_id above zero marks the writer as a buyer, e.g. order_id 0 gives "注册用户". The
        // same test decides the goods name visibility below.
        helper.setText(R.id.item_shop_rating, item.getOrder_id() > 0 ? "下单用户" : "注册用户"); // 是否是下单用户
        SimpleRatingBar item_shop_comment_rating = helper.getView(R.id.item_shop_comment_rating);
        item_shop_comment_rating.setRating(item.getStar_num()); // 评论的星级
        helper.setText(R.id.item_shop_comment_content, StringUtil.nullToEmpty(item.getContent())); // 评论的内容

        // In BaseQuickAdapter's holder, setGone(id, true) shows the view and false sets it GONE,
        // so the goods name appears only for buyers.
        helper.setGone(R.id.item_shop_comment_goods_name,item.getOrder_id()>0); // 设置是否展示评论宝贝，下单用户才有此内容

        helper.setText(R.id.item_shop_comment_goods_name, StringUtil.nullToEmpty(item.getGoods_name())); // 评论的宝贝
        // The counts are ints turned into text by concatenation, e.g. 12 becomes "12".
        helper.setText(R.id.item_shop_comment_like_num, StringUtil.nullToEmpty(item.getLike_num()+"")); // 点赞数量
        helper.setText(R.id.item_shop_comment_dislike_num, StringUtil.nullToEmpty(item.getDislike_num()+"")); // 点踩数量

        // Only the value 1 picks the active icon; any other value shows the inactive one. The
        // dislike icon below follows the same rule.
        helper.setImageResource(R.id.item_shop_comment_like_image,item.getIs_like()==1?R.drawable.good_btn:R.drawable.good_no); // 是否点赞
        helper.setImageResource(R.id.item_shop_comment_dislike_image,item.getIs_dislike()==1?R.mipmap.good_no_btn:R.drawable.good_no_2); // 是否被踩
        // The grid is shown and filled only when images_list is non-null and non-empty.
        helper.setGone(R.id.item_shop_comment_image_list, null != item.getImages_list() && item.getImages_list().size()>0);
        if(null != item.getImages_list() && item.getImages_list().size()>0){ // 评论的图片列表
            List<PreViewInfo> preViewInfoList = new ArrayList<>();
            NineGridView nineGridView = helper.getView(R.id.item_shop_comment_image_list);
            // The cast requires images_list to be an ArrayList at runtime.
            List<String> photoList = (ArrayList<String>) item.getImages_list();
            for (String url : photoList){
                // Entries are built in photoList order, so entry i matches grid cell i, which the
                // click handler relies on.
                preViewInfoList.add(new PreViewInfo(url));
            }
            nineGridView.setAdapter(new NineGridViewAdapter(mContext,photoList) {
            });
            nineGridView.setImageItemClickListener((context,view, index, model) -> {
                // Each child's global visible rect is stored in the entry with the same index so
                // the preview can start from the thumbnail's place. A null child leaves an empty
                // Rect.
                for (int i = 0; i < nineGridView.getChildCount(); i++) {
                    View childAt = nineGridView.getChildAt(i);
                    Rect bounds = new Rect();
                    if (childAt != null) {
                        ImageView thumbView = (ImageView) childAt;
                        //获取当前View的Rect,setBounds
                        thumbView.getGlobalVisibleRect(bounds);
                    }
                    //更新bounds
                    preViewInfoList.get(i).setBounds(bounds);
                    //更新url
                    preViewInfoList.get(i).setUrl(preViewInfoList.get(i).getUrl());
                }
                // This requires the adapter's context to be a ShopInfoActivity, or the cast
                // throws.
                ZoomMediaUtil.previewInfos((ShopInfoActivity) mContext,preViewInfoList,index);
            });
        }

        helper.setGone(R.id.item_shop_comment_item_reply_list,item.getSon_list() != null && item.getSon_list().size()>0);// 回复列表展示回复
        helper.setGone(2131363015,item.getSon_list() != null && item.getSon_list().size()>0);// 展示回复
        helper.setGone(R.id.item_shop_comment_check_all_reply,item.getSon_list() != null && item.getSon_list().size()>0);// 展示回复

        if(null != item.getSon_list() && item.getSon_list().size()>0){ // 评论的回复列表
            RecyclerView recyclerView = helper.getView(R.id.item_shop_comment_item_reply_list);
            // A new adapter is bound on every convert, replacing the one a recycled row held
            // before.
            ShopCommentTextItemAdapter itemAdapter = new ShopCommentTextItemAdapter();
            itemAdapter.bindToRecyclerView(recyclerView);
            // The nested list does not scroll vertically by itself, so scrolling is left to the
            // outer list.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // Like images_list, son_list must be an ArrayList at runtime for this cast.
            List<LeaseShopCommentEntity.DataBeanX.DataBean.SonListBean> sonListBeanList = (ArrayList<LeaseShopCommentEntity.DataBeanX.DataBean.SonListBean>) item.getSon_list();
            helper.setGone(R.id.item_shop_comment_check_all_reply,sonListBeanList.size()>1); // 大于一条显示查看全部
            if(sonListBeanList.size()>1){
                // For example, 4 replies show "查看全部3条回复" and list only the first reply.
                helper.setText(R.id.item_shop_comment_reply_num,"查看全部"+(sonListBeanList.size()-1)+"条回复");
                List<LeaseShopCommentEntity.DataBeanX.DataBean.SonListBean> list = new ArrayList<>();
                list.add(sonListBeanList.get(0));
                itemAdapter.setNewData(list);
            }else{
                itemAdapter.setNewData(sonListBeanList);
            }
            LogUtil.logInfo("itemAdapter",itemAdapter.toString());
            // Tapping swaps in the full reply list captured from this bind and hides the row. A
            // later bind of the same row sets a new listener.
            helper.getView(R.id.item_shop_comment_check_all_reply).setOnClickListener(v -> {
                    itemAdapter.setNewData(sonListBeanList);
                LogUtil.logInfo("itemAdapter",itemAdapter.toString());
                helper.setGone(R.id.item_shop_comment_check_all_reply,false);
            });

        }

        // 设置子控件的点击事件
        helper.addOnClickListener(R.id.tv_comment_like,
                R.id.tv_comment_dislike,R.id.tv_comment_comment);
    }
}
