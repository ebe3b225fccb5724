/*
 * Renders a timeline-style list with three row kinds, chosen by each item's type: 1 is a time
 * header, 2 is a shop row with a round logo, and 3 is a goods row with price, name and picture.
 * The caller supplies the flat, ordered list, and convert reads one item at a time. Header rows
 * are set to span the full width when the list uses a multi-column layout.
 */
package com.bribeto.emall.module.user.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.AccessTraceEntity;
import com.bribeto.emall.entity.AccessTraceItem;
import com.bribeto.emall.utils.CommUtil;
import com.oushangfeng.pinnedsectionitemdecoration.utils.FullSpanUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AccessTraceAdapter extends BaseMultiItemQuickAdapter<AccessTraceItem, BaseViewHolder> {

    /**
     * The type codes 1, 2 and 3 registered here must match the cases in convert and the full-span
     * code 1 used below.
     */
    public AccessTraceAdapter(List<AccessTraceItem> data) {
        super(data);
        addItemType(1, R.layout.item_access_trace_time);
        addItemType(2, R.layout.item_access_trace_shop);
        addItemType(3, R.layout.item_access_trace_goods);

    }

    @Override
    protected void convert(BaseViewHolder helper, AccessTraceItem item) {
        switch (item.getItemType()){
            case 1:
                helper.setText(R.id.tv_access_trace_time, item.getAccessTime());
                break;
            case 2:
                helper.setText(R.id.tv_access_trace_shopname, item.getShop_name());
                CircleImageView ci_trace_shop = helper.getView(R.id.ci_trace_shop);
                // Shop logos load through Picasso, decoded at 200 by 200 pixels and center-cropped
                // into the circular view. The default picture shows while loading and on failure.
                RequestCreator load = Picasso.with(mContext).load(item.getShop_logo());
                load.placeholder(R.drawable.ic_default_pic);
                load.error(R.drawable.ic_default_pic);
                load.resize(200, 200);
                load.centerCrop();
                load.into(ci_trace_shop);
                break;
            case 3:
                // Goods rows need the item's bean, and their price text goes through CommUtil's
                // formatting rather than showing the raw value.
                AccessTraceEntity.DataBean.ListBean.ItemsBean.VisitgoodsBean bean = item.getBean();
                helper.setText(R.id.tv_access_trace_goods_price, CommUtil.getInstance().formatPrice(bean.getGoods_price()));
                helper.setText(R.id.tv_access_trace_goods_name, bean.getGoods_name());
                ImageView iv_access_trace_goods_img = helper.getView(R.id.iv_access_trace_goods_img);
                loadImage(iv_access_trace_goods_img, bean.getGoods_img());
                break;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Time headers (type 1) span the full row
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, 1);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Repeats the full-span setup for type 1 for each holder as it attaches, covering layouts
        // where span is set on each child rather than through the recycler-wide hook above.
        FullSpanUtil.onViewAttachedToWindow(holder, this, 1);
    }

    /**
     * Loads goods pictures with Glide, caching the fetched source data on disk
     * (DiskCacheStrategy.DATA) and center-cropping to the view.
     */
    private void loadImage(ImageView imageView, String img){
        Glide.with(mContext).load(img)
                .placeholder(R.drawable.ic_default_pic)
                .error(R.drawable.ic_default_pic)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(imageView);
    }

}
