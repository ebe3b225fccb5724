/*
 * Binds each product row with its name, a picture loaded by Glide, and a two-part price line of
 * money plus points. setPriceText builds that line as one string, then colours its pieces by
 * locating the 元, + and 积 markers. The number parts use red_eb3333 and the unit parts use
 * black_333333.
 */
package com.bribeto.emall.module.user.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.AllProductEntity;

public class MyIntegralAdapter extends BaseQuickAdapter<AllProductEntity.DataBeanX.ListBean.DataBean,BaseViewHolder> {


    public MyIntegralAdapter() {
        super(R.layout.item_myintegral);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllProductEntity.DataBeanX.ListBean.DataBean item) {
        // Both values go through String.valueOf, so their text follows Java's default formatting
        // of whatever numeric type the bean returns.
        String productMoney = String.valueOf(item.getDgoods_price());
        String productIntegral = String.valueOf(item.getDgoods_score());
        helper.setText(R.id.tv_myintegral_description, item.getGoods_name());
        setPriceText(helper, productMoney, productIntegral);
        ImageView iv_myintegral_img = helper.getView(R.id.iv_myintegral_img);
        Glide.with(mContext).load(item.getGoods_img())
                .placeholder(R.drawable.ic_default_pic)
                .error(R.drawable.ic_default_pic)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(iv_myintegral_img);
    }

    /**
     * Example: money 12.5 and points 300 give 12.5元 + 300积分. Here 12.5 is red, 元 and + are
     * black_333333, the space after 元 keeps the default colour, " 300" is red, and 积分 is
     * black_333333. Positions come from indexOf, which finds the first occurrence of each marker.
     */
    private void setPriceText(BaseViewHolder helper, String productMoney, String productIntegral) {
        String priceText = productMoney.concat("元 + ").concat(productIntegral).concat("积分");
        SpannableStringBuilder style=new SpannableStringBuilder(priceText);
        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.red_eb3333)),0,priceText.indexOf("元"),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.black_333333)),priceText.indexOf("元"),priceText.indexOf("元")+1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.black_333333)),priceText.indexOf("+"),priceText.indexOf("+")+1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.red_eb3333)),priceText.indexOf("+")+1,priceText.indexOf("积"),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.black_333333)),priceText.indexOf("积"),priceText.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_myintegral_price, style);
    }
}
