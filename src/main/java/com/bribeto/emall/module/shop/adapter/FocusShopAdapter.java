/*
 * Lists the shops the user follows, and the layout of each row depends on its adapter position.
 * Row 0 is the pinned shop: it shows a "置顶的店铺" header, the top block, the goods count and up to
 * two tag icons, and tapping it opens the store page. Row 1 carries the "其他关注店铺" header. Every row
 * after row 0 shows a cancel icon, and its taps go to the child-click listener.
 */
package com.bribeto.emall.module.shop.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.FocusShopEntity;
import com.bribeto.emall.module.main.StoreIndexActivity;
import com.bribeto.emall.utils.CommUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class FocusShopAdapter extends BaseQuickAdapter<FocusShopEntity.DataBean, BaseViewHolder> {

    public FocusShopAdapter() {
        super(R.layout.item_focus_shop);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final FocusShopEntity.DataBean item) {
        item.getGoods_list();
        holder.setText(R.id.tv_focus_name, item.getDname());
        // BaseViewHolder.setGone shows the view when the flag is true, so the header appears only
        // at positions 0 and 1.
        holder.setGone(R.id.tv_head, holder.getAdapterPosition() > 1 ? false : true);
        holder.setText(R.id.tv_head, holder.getAdapterPosition() == 0 ? "置顶的店铺" : "其他关注店铺");
        holder.setGone(R.id.rl_top, holder.getAdapterPosition() == 0 ? true : false);
        holder.setGone(R.id.iv_cancel, holder.getAdapterPosition() == 0 ? false : true);
        holder.setGone(R.id.tv_num, holder.getAdapterPosition() == 0 ? true : false);
        holder.setText(R.id.tv_num, item.getGoods_num() + "件商品在售");
        // The tag strip shows only at position 0, and only when the module list is non-null and
        // non-empty.
        holder.setGone(R.id.ll_tag, holder.getAdapterPosition() == 0 ? item.getModule_list() != null && item.getModule_list().size() > 0 ? true : false : false);
        if (item.getModule_list() != null && item.getModule_list().size() > 0) {
            Glide.with(mContext).load(item.getModule_list().get(0).getIcon()).into((ImageView) holder.getView(R.id.iv_tag1));
            // The second tag icon shows only when there are two or more modules; any modules after
            // the second are ignored.
            holder.setGone(R.id.iv_tag2, item.getModule_list().size() > 1 ? true : false);
            if (item.getModule_list().size() > 1) {
                Glide.with(mContext).load(item.getModule_list().get(1).getIcon()).into((ImageView) holder.getView(R.id.iv_tag2));
            }
        }
        // The holder is never recycled, so the visibility and the row-0 click listener set above
        // stay with this row.
        holder.setIsRecyclable(false);

        RequestCreator requestCreator = Picasso.with(mContext).load(item.getDlogo());
        requestCreator.placeholder(R.drawable.icon_def_classify);
        requestCreator.error(R.drawable.icon_def_classify);
        // Picasso requires a resize before centerCrop, so the logo is cropped into a 200 by 200
        // bitmap.
        requestCreator.resize(200, 200);
        requestCreator.centerCrop();
        requestCreator.into((ImageView) holder.getView(R.id.iv_head));

        // Only the pinned row gets this listener. It stores the shop id in CommUtil before
        // starting StoreIndexActivity, which gets no intent extras.
        if (holder.getAdapterPosition() == 0){
            holder.getView(R.id.ll_top).setOnClickListener(view -> {
                CommUtil.getInstance().setDefaultShopId(item.getDid());
                mContext.startActivity(new Intent(mContext, StoreIndexActivity.class));
            });
        }
        holder.addOnClickListener(R.id.iv_cancel);
    }
}
