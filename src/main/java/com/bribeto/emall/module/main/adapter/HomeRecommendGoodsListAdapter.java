/*
 * Binds a goods entry to the list-style goods card with the same fields and platform-icon name
 * treatment as the recommend grid. Text values are concatenated directly, so each string getter
 * used here must return non-null. The platform image is requested on every bind. The view's
 * default tag holds the SpannableString built for the current bind, so a late Glide callback for a
 * rebound view returns without touching it.
 */
package com.bribeto.emall.module.main.adapter;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.DaoGouPddGoodsListItemEntity;
import com.bribeto.emall.utils.CenterAlignImageSpan;
import com.bribeto.emall.utils.StringUtil;

public class HomeRecommendGoodsListAdapter extends BaseQuickAdapter<DaoGouPddGoodsListItemEntity, BaseViewHolder> {
    public HomeRecommendGoodsListAdapter() {
        super(R.layout.item_goods_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DaoGouPddGoodsListItemEntity shi) {
        helper.setText(R.id.item_fra_home_recommend_goods_desc,shi.getZhuan_info().getShow_txt());
        helper.setText(R.id.item_fra_home_recommend_goods_shop,shi.getShop_name());

        // The tag is shown for any show type other than 0.
        helper.setGone(R.id.item_fra_home_recommend_goods_tag, !(shi.getZhuan_info().getShow_type() == 0));
        // Types other than 0 and 2 append 元: type 3 with text 8 shows 8元, and type 0 with the same
        // text shows 8.
        if ((0 != shi.getZhuan_info().getShow_type()) && (2 != shi.getZhuan_info().getShow_type())) {
            helper.setText(R.id.item_fra_home_recommend_goods_desc,shi.getZhuan_info().getShow_txt().concat("元"));
        } else {
            helper.setText(R.id.item_fra_home_recommend_goods_desc,shi.getZhuan_info().getShow_txt());
        }
        // setVisible hides the shop view but keeps its space in layout, unlike the setGone calls
        // around it.
        helper.setVisible(R.id.item_fra_home_recommend_goods_shop, !StringUtil.isEmpty(shi.getShop_name()));

        // The coupon block, original price and final-price row all show only when has_coupon is 1.
        helper.setGone(R.id.item_fra_home_recommend_goods_discount, shi.getHas_coupon() == 1);
        helper.setText(R.id.item_fra_home_recommend_goods_discount_price,shi.getCoupon_money().concat("元"));
        // Sales reads 月销 followed by the tip, so tip 100 gives 月销100.
        helper.setText(R.id.item_fra_home_recommend_goods_sale,"月销".concat(shi.getSales_tip()));
        helper.setText(R.id.item_fra_home_recommend_goods_old_price, "¥".concat(shi.getGoods_price()));
        helper.setGone(R.id.item_fra_home_recommend_goods_old_price, shi.getHas_coupon() == 1);
        helper.setGone(R.id.item_fra_home_recommend_goods_new_price_ll,(shi.getHas_coupon() == 1));
        helper.setText(R.id.item_fra_home_recommend_goods_new_price, "¥".concat(shi.getEnd_price()));

        TextView text = helper.getView(R.id.item_fra_home_recommend_goods_name);
        SpannableString spannableString = new SpannableString("logo ".concat(shi.getGoods_name()));
        // The platform image is requested even when its URL is empty. The name is set at once and
        // again with the icon in the callback, if the view still shows this item.
        text.setTag(spannableString);
        // The plain name shows until the platform icon arrives; "logo " in the spannable reserves
        // the four characters the icon will cover and a gap before the name.
        text.setText(shi.getGoods_name());
        Glide.with(mContext).load(shi.getPlatform_img())
                .error(R.mipmap.item_recommend_goods_shop_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Identity check against the tag from the latest bind; a recycled view
                        // holds a newer SpannableString and is left alone.
                        if (text.getTag() != spannableString) {
                            return;
                        }
                        // The drawable needs bounds to be drawn inside the span; here it is a 15dp
                        // square.
                        resource.setBounds(0, 0, JUtils.dpToPx(15.0F),  JUtils.dpToPx(15.0F));
                        CenterAlignImageSpan span = new CenterAlignImageSpan(resource);
                        // The span covers indexes 0 to 3, the four letters of logo, and leaves the
                        // space as a gap before the name.
                        spannableString.setSpan(span, 0, "logo".length(),  Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        // Line spacing is set only here, so the plain name keeps whatever spacing
                        // the view already had.
                        text.setLineSpacing(12.0F, 1.0F);
                        text.setText(spannableString);
                    }
                });
        TextView oldPriceTV = helper.getView(R.id.item_fra_home_recommend_goods_old_price);
        // setPaintFlags replaces all flags, so anti-aliasing is set alongside the strike-through.
        oldPriceTV.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);

        // The goods image uses ALL, keeping source and resized copies on disk.
        Glide.with(mContext).load(shi.getGoods_img())
                .placeholder(R.drawable.ic_loading_place_holder)
                .error(R.drawable.ic_loading_place_holder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(((ImageView)helper.getView(R.id.item_fra_home_recommend_goods_image)));


    }
}
