/*
 * Binds the user's bank cards with bank name, masked card number, a default-card toggle and the
 * bank image. The image shows as both logo and grayscale card background. Clicks on the card,
 * delete icon and menu icon go to the adapter's child click listener.
 */
package com.bribeto.emall.module.lease.adapter;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.LeaseMyBankListEntity;
import com.bribeto.emall.utils.StringUtil;

public class MyBankListAdapter extends BaseQuickAdapter<LeaseMyBankListEntity.DataBean.BanklistBean,BaseViewHolder> {

    public MyBankListAdapter() {
        super(R.layout.item_my_bank_card);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaseMyBankListEntity.DataBean.BanklistBean item) {
        helper.setText(R.id.tv_bank_name,item.getBack_name());
        helper.setText(R.id.tv_card_number_end,maskCardNum(item.getAll_card_num()));
        // The toggle is checked only when is_default is 1.
        helper.setChecked(R.id.tg_default_card,item.getIs_default() == 1);

        ImageView ivCardBg = helper.getView(R.id.iv_card_bg);
        ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 0 turns the card background gray whatever colors the loaded image has.
        colorMatrix.setSaturation(0); // 去色，显示为灰度
        ivCardBg.setColorFilter(new ColorMatrixColorFilter(colorMatrix));

        ImageView ivBankLogo = helper.getView(R.id.iv_bank_logo);
        // Both the logo and the card background load the bank image; with no image, both views
        // are cleared to the placeholder.
        if(item.getBankimage() != null && !item.getBankimage().isEmpty()){
            Glide.with(mContext).load(item.getBankimage()).placeholder(R.drawable.ic_user_head)
                    .error(R.drawable.ic_user_head).diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(ivBankLogo);
            Glide.with(mContext).load(item.getBankimage()).placeholder(R.drawable.ic_user_head)
                    .error(R.drawable.ic_user_head).diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into((ImageView)helper.getView(R.id.iv_card_bg));
        } else {
            // Clearing cancels any load still running from the holder's earlier item, so an old
            // bank's image cannot arrive after the placeholder is set.
            Glide.with(mContext).clear(ivBankLogo);
            ivBankLogo.setImageResource(R.drawable.ic_user_head);
            Glide.with(mContext).clear(ivCardBg);
            ivCardBg.setImageResource(R.drawable.ic_user_head);
        }

        helper.addOnClickListener(R.id.rlBank,R.id.ivDel,R.id.ivMenu);
    }

    /**
     * Keeps the last four characters and replaces the rest with asterisks, adding a space after
     * every fourth one. For a 16-digit number this gives "**** **** **** " plus the last four
     * digits. A 19-digit number gets an extra space before the last four. Null or empty input
     * returns "****". Non-empty input must have at least four characters for the substring.
     */
    protected String maskCardNum(String cardNumber){
        if(StringUtil.isEmpty(cardNumber)){
            return "****";
        }
        String end = cardNumber.substring(cardNumber.length() - 4);
        int remainNum = cardNumber.length() - 4;
        int counter = 0;
        String result = "";
        for (int i = 0; i < remainNum; i++) {
            result += "*";
            counter++;
            if(counter % 4 == 0){
                result += " ";
            }
        }
        // Fifteen asterisks end on a partial group with no trailing space, so a space is added
        // before the last four.
        if(cardNumber.length() == 19){
            result += " ";
        }
        result += end;
        return result;
    }
}
