/*
 * Binds a recommended goods entry to a card with a reward text, shop name, coupon block, monthly
 * sales, a struck-through original price, the final price, the goods image and a name with a
 * platform icon. String values pass through StringUtil.nullToEmpty in most places. The name is
 * first shown as plain text. A Glide target later swaps in a SpannableString whose first four
 * characters are covered by the platform icon. The SpannableString is kept as a keyed tag on the
 * view so that a callback arriving after the view was rebound is ignored.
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

public class HomeRecommendGoodsAdapter extends BaseQuickAdapter<DaoGouPddGoodsListItemEntity, BaseViewHolder> {
    public HomeRecommendGoodsAdapter() {
        super(R.layout.item_fra_home_recommend_goods);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DaoGouPddGoodsListItemEntity pdd) {
        helper.setText(R.id.item_fra_home_recommend_goods_desc, StringUtil.nullToEmpty(pdd.getZhuan_info().getShow_txt()));
        helper.setText(R.id.item_fra_home_recommend_goods_shop,StringUtil.nullToEmpty(pdd.getShop_name()));

        // setGone shows the view when the flag is true and removes it from layout when false, so
        // the tag appears for any show type other than 0.
        helper.setGone(R.id.item_fra_home_recommend_goods_tag, !(pdd.getZhuan_info().getShow_type() == 0));
        // Show types other than 0 and 2 get the 元 suffix: type 1 with text 5 shows 5元, while type
        // 0 or 2 with the same text shows 5.
        if ((0 != pdd.getZhuan_info().getShow_type()) && (2 != pdd.getZhuan_info().getShow_type())) {
            helper.setText(R.id.item_fra_home_recommend_goods_desc,pdd.getZhuan_info().getShow_txt().concat("元"));
        } else {
            helper.setText(R.id.item_fra_home_recommend_goods_desc,pdd.getZhuan_info().getShow_txt());
        }
        // The shop line is removed from layout when the shop name is null or empty.
        helper.setGone(R.id.item_fra_home_recommend_goods_shop, !StringUtil.isEmpty(pdd.getShop_name()));

        // The coupon block appears only when has_coupon is 1, and the coupon amount gets the 元
        // suffix, so 3 becomes 3元.
        helper.setGone(R.id.item_fra_home_recommend_goods_discount, pdd.getHas_coupon() == 1);
        helper.setText(R.id.item_fra_home_recommend_goods_discount_price,pdd.getCoupon_money().concat("元"));
        // A null sales tip shows just 月销 and a null price just ¥, because nullToEmpty turns null
        // into an empty string.
        helper.setText(R.id.item_fra_home_recommend_goods_sale,"月销"+StringUtil.nullToEmpty(pdd.getSales_tip()));
        helper.setText(R.id.item_fra_home_recommend_goods_old_price, "¥" + StringUtil.nullToEmpty(pdd.getGoods_price()));
        // The original price and the final-price row follow the same has_coupon rule as the coupon
        // block.
        helper.setGone(R.id.item_fra_home_recommend_goods_old_price, pdd.getHas_coupon() == 1);
        helper.setGone(R.id.item_fra_home_recommend_goods_new_price_ll,(pdd.getHas_coupon() == 1));
        helper.setText(R.id.item_fra_home_recommend_goods_new_price, "¥" + StringUtil.nullToEmpty(pdd.getEnd_price()));

        TextView text = helper.getView(R.id.item_fra_home_recommend_goods_name);
        // The leading "logo " reserves four characters for the icon span and one for the gap, so a
        // name Tea becomes "logo Tea" and the icon later covers "logo".
        SpannableString spannableString = new SpannableString("logo "+StringUtil.nullToEmpty(pdd.getGoods_name()));
        // The name view is set here with the plain name. The callback below adds the platform icon
        // after the platform image loads, if the view still shows this item.
        text.setLineSpacing(12.0F, 1.0F);
        text.setText(StringUtil.nullToEmpty(pdd.getGoods_name()));
        // The view id serves as the tag key, and each bind stores a new SpannableString, so the
        // callback of an earlier request no longer matches.
        text.setTag(R.id.item_fra_home_recommend_goods_name, spannableString);
        // Without a platform image URL no request is made and the name stays plain.
        if(!StringUtil.isEmpty(pdd.getPlatform_img())){
            Glide.with(mContext).load(pdd.getPlatform_img())
                    .error(R.mipmap.item_recommend_goods_shop_icon)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // Identity comparison, because the view may have been recycled for
                            // another item while the image loaded.
                            if (text.getTag(R.id.item_fra_home_recommend_goods_name) != spannableString) {
                                return;
                            }
                            // A drawable in an image span must have bounds before it is drawn.
                            // Here it is a square with JUtils.dpToPx(15.0F) per side.
                            resource.setBounds(0, 0, JUtils.dpToPx(15.0F),  JUtils.dpToPx(15.0F));
                            CenterAlignImageSpan span = new CenterAlignImageSpan(resource);
                            // The span covers indexes 0 to 3, the four letters of logo, and leaves
                            // the following space as visible text.
                            spannableString.setSpan(span, 0, "logo".length(),  Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            text.setLineSpacing(12.0F, 1.0F);
                            text.setText(spannableString);
                        }
                    });
        }
        TextView oldPriceTV = helper.getView(R.id.item_fra_home_recommend_goods_old_price);
        // setPaintFlags replaces the whole flag set, so anti-aliasing is set together with the
        // strike-through.
        oldPriceTV.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);

        // The goods image also uses ALL, keeping both source and resized copies on disk.
        Glide.with(mContext).load(pdd.getGoods_img())
                .placeholder(R.drawable.ic_loading_place_holder)
                .error(R.drawable.ic_loading_place_holder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(((ImageView)helper.getView(R.id.item_fra_home_recommend_goods_image)));


    }
}
