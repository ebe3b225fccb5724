/*
 * Binds a list of image URL strings into avatar rows. Each one loads into iv_avatar with Glide and
 * shows img_jz while loading or when the load fails.
 */
package com.bribeto.emall.module.main.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;

public class MallFragmentGoodsUserAvatarAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MallFragmentGoodsUserAvatarAdapter() {
        super(R.layout.item_mall_frag_goods_user_avatar);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Only the item at adapter position 0 has its left margin set to zero. The first avatar
        // then sits flush with the start of the list, and the later ones keep the margin from the
        // layout.
        if (helper.getAdapterPosition() == 0) {
            FrameLayout itemView = helper.getView(R.id.item_layout);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            layoutParams.leftMargin = 0;
            itemView.setLayoutParams(layoutParams);
        }
        Glide.with(mContext)
                .load(item)
                .placeholder(R.mipmap.img_jz)
                .error(R.mipmap.img_jz)
                .into(((ImageView) helper.getView(R.id.iv_avatar)));
    }
}
