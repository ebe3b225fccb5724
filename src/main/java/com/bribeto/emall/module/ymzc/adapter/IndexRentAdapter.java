/*
 * Binds rental packages on the home screen. Each package gets a thumbnail sized from the screen
 * width, a name, a rent amount and a Glide-loaded image.
 */
package com.bribeto.emall.module.ymzc.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.IndexRentEntity;

/**
 * 首页-开始租赁
 */
public class IndexRentAdapter extends BaseQuickAdapter<IndexRentEntity.DataBean.PackagelistBean, BaseViewHolder> {

    public IndexRentAdapter() {
        super(R.layout.item_index_rent);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexRentEntity.DataBean.PackagelistBean item) {
        ImageView thumb = helper.getView(R.id.item_index_rent_thumb);
        ViewGroup.LayoutParams layoutParams = thumb.getLayoutParams();
        // Height follows the width minus 10dp at a 5:11 ratio. For example, a 1080px screen at
        // density 3 gives (1080 - 30) * 5 / 11 = 477px after integer division.
        layoutParams.height = (JUtils.getScreenWidth() - JUtils.dpToPx(10.0F)) * 5 / 11;
        thumb.setLayoutParams(layoutParams);

        // Name and rent are set as given, without null-to-empty conversion.
        helper.setText(R.id.item_index_rent_name, item.getName());
        helper.setText(R.id.item_index_rent_rent, item.getRentmoney());

        // thumb is a single image URL. A null or empty one starts no load.
        if(item.getThumb() != null && !item.getThumb().isEmpty()) {
            //缩略图
            Glide.with(mContext)
                    .load(item.getThumb())
                    .placeholder(R.drawable.ic_default_img)
                    .error(R.drawable.ic_default_img)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(thumb);
        } else {
            // Cancels any pending load on the reused thumbnail so that an earlier package's image
            // cannot land on this row.
            Glide.with(mContext).clear(thumb);
            thumb.setImageResource(R.drawable.ic_default_img);
        }
    }
}
