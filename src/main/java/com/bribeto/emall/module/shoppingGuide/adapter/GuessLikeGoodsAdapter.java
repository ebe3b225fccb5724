/*
 * Binds one recommended goods card: the name with a platform icon in front, the share earnings
 * text, coupon and prices, and the goods image. Prices and coupon amount are plain strings from
 * the entity. The icon arrives asynchronously through a Glide target that checks the view's tag
 * before touching the text.
 */
package com.bribeto.emall.module.shoppingGuide.adapter;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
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

/**
 * 猜你喜欢适配器
 */
public class GuessLikeGoodsAdapter extends BaseQuickAdapter<DaoGouPddGoodsListItemEntity,BaseViewHolder> {


    public GuessLikeGoodsAdapter() {
        super(R.layout.item_guess_like_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, DaoGouPddGoodsListItemEntity entity) {

        ((TextView) holder.getView(R.id.originalPrice)).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        TextView tvGoodsName = (TextView) holder.getView(R.id.goodsName);
        //富文本
        SpannableString spannable = new SpannableString("logo ".concat(entity.getGoods_name()));
        tvGoodsName.setText(entity.getGoods_name());
        // The spannable is stored as the view's tag so the load callback can tell whether this
        // view still belongs to the same item.
        tvGoodsName.setTag(R.id.goodsName, spannable);
        // The plain name is shown at once; the icon is put in front of it once it has loaded.
        Glide.with(mContext).load(entity.getPlatform_img())
                .error(R.mipmap.default_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Views are recycled: if this one was rebound since the load started, its
                        // tag is a newer spannable, and this late icon is dropped instead of
                        // overwriting another item's name.
                        if (tvGoodsName.getTag(R.id.goodsName) != spannable) {
                            return;
                        }
                        resource.setBounds(0, 0, JUtils.dpToPx(15f), JUtils.dpToPx(15f));//必须设置图片大小，否则不显示
                        CenterAlignImageSpan span = new CenterAlignImageSpan(resource);
                        // Covers the four characters of "logo", which the image replaces; the
                        // following space stays as a gap, so "Tea" becomes icon, space, "Tea".
                        spannable.setSpan(span, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvGoodsName.setLineSpacing(12f, 1f);
                        tvGoodsName.setText(spannable);
                    }
                });

        // The earnings row is visible only when show_type is non-zero.
        holder.setGone(R.id.llShareMoney,entity.getZhuan_info().getShow_type()  != 0);

        // Type 2 text is shown as given, while other non-zero types get "元" appended, e.g. "3.5"
        // becomes "3.5元"; type 0 text is set too, but its row is hidden.
        if (entity.getZhuan_info().getShow_type() == 0 || entity.getZhuan_info().getShow_type() == 2) {
            holder.setText(R.id.tvShareMoney, entity.getZhuan_info().getShow_txt());//赚多少钱
        } else {
            holder.setText(R.id.tvShareMoney, entity.getZhuan_info().getShow_txt().concat("元"));//赚多少钱
        }

        // The shop type label, the struck-through original price and the coupon badge all appear
        // only when has_coupon is 1.
        holder.setGone(R.id.tvShopType,entity.getHas_coupon() == 1);

        holder.setText(R.id.tvMoney, "¥".concat(entity.getEnd_price()));
        holder.setText(R.id.originalPrice, "¥".concat(entity.getGoods_price()));//goods_price
        holder.setGone(R.id.originalPrice, entity.getHas_coupon() == 1);
        holder.setGone(R.id.llCoupon,entity.getHas_coupon() == 1);
        holder.setText(R.id.tvCoupon, entity.getCoupon_money().concat("元"));//优惠券
        Glide.with(mContext).load(entity.getGoods_img())
                .placeholder(R.drawable.ic_def)
                .error(R.drawable.ic_def)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((ImageView) holder.getView(R.id.image));
    }
}
