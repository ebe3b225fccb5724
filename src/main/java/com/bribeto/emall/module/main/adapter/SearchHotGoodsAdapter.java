/*
 * Binds one hot-goods row on the search page. The row's adapter position sets its margins and its
 * rank marker: rows 0–9 show an icon from rankIconIds, rows 10–30 show a drawn number, and later
 * rows show neither. The item's fields fill the image, the name, and the sale and rating counts.
 * The isLarge flag is fixed when the adapter is built; in large mode it gives two-line names, a
 * shown price, and a bigger image and rank marker.
 */
package com.bribeto.emall.module.main.adapter;

import android.text.Layout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.EMallHotListEntity;
import com.bribeto.emall.utils.StringUtil;

/**
 * <pre>
 *     describe: 搜索-热销商品适配器
 * </pre>
 */
public class SearchHotGoodsAdapter extends BaseQuickAdapter<EMallHotListEntity.DataBean.HotgoodsBean, BaseViewHolder> {

    /**
     * Only the one-argument constructor sets this; the no-argument constructor keeps the compact
     * layout.
     */
    private boolean isLarge = false;

    //前十名的排名图标
    private int[] rankIconIds = new int[]{
            2131231382,
            2131231384,
            2131231385,
            2131231386,
            2131231387,
            2131231388,
            2131231389,
            2131231390,
            2131231391,
            2131231383,
    };

    public SearchHotGoodsAdapter() {
        super(R.layout.layout_search_hot_goods_item);
    }

    public SearchHotGoodsAdapter(boolean isLarge) {
        super(R.layout.layout_search_hot_goods_item);
        this.isLarge = isLarge;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, EMallHotListEntity.DataBean.HotgoodsBean item) {
        // The first row gets a 20dp top margin; every other row gets no top margin and 15dp below
        // it, while the first row keeps whatever bottom margin its layout params already hold.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) baseViewHolder.itemView.getLayoutParams();
        if (baseViewHolder.getAdapterPosition() == 0) {
            layoutParams.topMargin = JUtils.dpToPx(20);
        } else {
            layoutParams.topMargin = JUtils.dpToPx(0);
            layoutParams.bottomMargin = JUtils.dpToPx(15);
        }
        baseViewHolder.itemView.setLayoutParams(layoutParams);

        baseViewHolder.getView(2131362706).setVisibility(baseViewHolder.getAdapterPosition() < 10 ? View.VISIBLE : View.GONE);
        // setGone shows the view when its flag is true, so the number view appears only for
        // positions 10 through 30, the same range the number branch below fills.
        baseViewHolder.setGone(2131363769, baseViewHolder.getAdapterPosition() >= 10 && baseViewHolder.getAdapterPosition() <= 30);

        if (baseViewHolder.getAdapterPosition() < 10) {
            // Positions 0–9 index straight into the ten-entry icon array, so position 3 takes the
            // fourth icon.
            baseViewHolder.setImageResource(2131362706, rankIconIds[baseViewHolder.getAdapterPosition()]);
        } else if (baseViewHolder.getAdapterPosition() >= 10 && baseViewHolder.getAdapterPosition() <= 30) {
            // The rank shown is one more than the position: position 10 shows "11" and position 30
            // shows "31"; SpanUtils writes the styled text into the view on create().
            SpanUtils ss = SpanUtils.with((TextView) baseViewHolder.getView(2131363769));
            ss.append(String.valueOf((baseViewHolder.getAdapterPosition() + 1)));
            ss.setFontFamily("Roboto Black Italic");
            ss.setBold();
            ss.setHorizontalAlign(Layout.Alignment.ALIGN_CENTER);
            ss.create();
        }


        // The same drawable stands in while the image loads and when loading fails.
        Glide.with(mContext).load(StringUtil.nullToEmpty(item.getGoods_img())).placeholder(2131231164).error(2131231164).into((ImageView) baseViewHolder.getView(2131362702));
        baseViewHolder.setText(R.id.tv_goods_name, StringUtil.nullToEmpty(item.getGoods_name()));
        ((TextView) baseViewHolder.getView(R.id.tv_goods_name)).setMaxLines(isLarge ? 2 : 1);
        // Empty counts fall back to "0", so a row with no sales reads "热销 0".
        baseViewHolder.setText(2131363992, "热销 " + StringUtil.defaultIfEmpty(item.getSell_count(), "0"));
        baseViewHolder.setText(2131363823, "好评 " + StringUtil.defaultIfEmpty(item.getHaoping(), "0"));
        // This view is shown only in the large layout.
        baseViewHolder.setGone(2131362949, isLarge);
        if (isLarge) {
            baseViewHolder.setText(R.id.tv_goods_money, StringUtil.defaultIfEmpty(item.getDgoods_price(), "0"));
            // Sizes change only in large mode, and the casts need the image and rank views to sit
            // inside a FrameLayout.
            FrameLayout.LayoutParams iconlayoutParams = (FrameLayout.LayoutParams) baseViewHolder.getView(2131362702).getLayoutParams();
            iconlayoutParams.width = ConvertUtils.dp2px(110);
            iconlayoutParams.height = ConvertUtils.dp2px(110);
            baseViewHolder.getView(2131362702).setLayoutParams(iconlayoutParams);


            FrameLayout.LayoutParams rankLayoutParams = (FrameLayout.LayoutParams) baseViewHolder.getView(2131362706).getLayoutParams();
            rankLayoutParams.width = ConvertUtils.dp2px(25);
            rankLayoutParams.height = ConvertUtils.dp2px(25);
            baseViewHolder.getView(2131362706).setLayoutParams(rankLayoutParams);
        }
    }
}
