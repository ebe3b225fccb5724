/*
 * Binds a mixed feed where each ContentEntity's item type picks how it is drawn. Type 1 is a goods
 * card placed in two staggered columns, type 2 is a title row, and type 3 is a member block with a
 * nine-image grid, a join button, a name, a logo and a divider. The constructor starts with no
 * data and adds no type-to-layout mapping, so addItemType must map types 1 to 3 to layouts holding
 * these view ids before items are shown. Any other item type binds nothing.
 */
package com.bribeto.emall.module.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.ContentEntity;
import com.bribeto.emall.widget.NineGridView;
import com.bribeto.emall.widget.NineGridViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class IndexContentAdapter extends BaseMultiItemQuickAdapter<ContentEntity, BaseViewHolder> {

    /**
     * Protected, so instances come from this package or a subclass.
     */
    protected IndexContentAdapter() {
        super(null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContentEntity item) {

        switch (item.getItemType()){
                case 1:
                    View mCustomView = helper.getView(R.id.item_fra_index_goods_cl);

                    // 两列交错设置左右间距
                    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Position parity picks the column: position 0 gives (0+1)%2 = 1, so left 10dp
                    // and right 5dp, and position 1 gives 0, so left 5dp and right 10dp. The gap
                    // between columns is then 10dp, and each outer edge is also 10dp.
                    if ((helper.getAdapterPosition() + 1) % 2 == 0){
                        params.setMargins(JUtils.dpToPx(5.0F),JUtils.dpToPx(5.0F),JUtils.dpToPx(10.0F),JUtils.dpToPx(5.0F));
                    }else{
                        params.setMargins(JUtils.dpToPx(10.0F),JUtils.dpToPx(5.0F),JUtils.dpToPx(5.0F),JUtils.dpToPx(5.0F));
                    }
                    // New params replace the old ones on each bind, with width matching the parent
                    // and height wrapping the content.
                    mCustomView.setLayoutParams(params);

                    helper.setText(R.id.item_fra_index_goods_title,item.getGoods_name());
                    helper.setText(R.id.item_fra_index_goods_view,String.valueOf(item.getVisit_count()));
                    // Visit count and price pass through String.valueOf, so the numbers show
                    // without any price formatting.
                    helper.setText(R.id.item_fra_index_goods_fnh,String.valueOf(item.getDgoods_price()));

                    Glide.with(mContext).load(item.getGoods_img())
                            .placeholder(R.drawable.ic_loading_place_holder)
                            .error(R.drawable.ic_loading_place_holder)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into((ImageView) helper.getView(R.id.item_fra_index_goods_img));
                    break;
                case 2:
                    helper.setText(R.id.item_fra_index_member_title,item.getTitle());
                    break;
                case 3:
                    // The grid is set up only when the member has at least one goods entry.
                    List<ContentEntity.ContentGoodsListBean> mGrid = item.getGoods_list();

                    if (mGrid!=null && !mGrid.isEmpty()) {
                        ArrayList<String> mImg = new ArrayList<>();

                        // Collects each goods image URL in list order for the grid.
                        for (int i=0;i<mGrid.size();i++){
                            mImg.add(mGrid.get(i).getGoods_img());
                        }

                        NineGridView def_mImg = helper.getView(R.id.item_fra_index_member_grid);

                        def_mImg.setAdapter(new NineGridViewAdapter(mContext, mImg) {
                            @Override
                            protected ImageView createImageView(Context context) {
                                ImageView imageView = new ImageView(context);
                                // FIT_XY stretches each image to the bounds of its grid cell.
                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                return imageView;
                            }
                        });
                        def_mImg.setImageItemClickListener((mContext, imageView, index, list) ->{
                        });

                    }

                    // Only the not-joined state registers the button for the adapter's child click
                    // callback.
                    if (item.isJoin()){
                        helper.setText(R.id.item_fra_index_member_join,"已关注");
                    }else{
                        helper.setText(R.id.item_fra_index_member_join,"+加入会员");
                        helper.addOnClickListener(R.id.item_fra_index_member_join);
                    }
                    helper.setText(R.id.item_fra_index_member_name,item.getName());
                    // The divider is hidden on the adapter's last position and shown on every
                    // other position.
                    helper.setGone(R.id.item_fra_index_member_line, !(getItemCount()-1 == helper.getAdapterPosition()));

                    // The logo loads into the member head view with AUTOMATIC disk caching.
                    Glide.with(mContext).load(item.getLogo())
                            .placeholder(R.drawable.ic_loading_place_holder)
                            .error(R.drawable.ic_loading_place_holder)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into((ImageView)helper.getView(R.id.item_fra_index_member_head));
                    break;
        }
    }

}
