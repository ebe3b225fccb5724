/*
 * Binds installment plan options, showing the amount per installment, the number of installments
 * and the fee per installment. Each item's checked flag picks the row's border and text colors,
 * and taps on the container go to the adapter's child click listener.
 */
package com.bribeto.emall.module.lease.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.LeasePaymentEntity;

public class HuaBeiInstallmentAdapter
        extends BaseQuickAdapter<LeasePaymentEntity.FenQiExtBean, BaseViewHolder> {

    public HuaBeiInstallmentAdapter() {
        super(R.layout.item_huabei_installment_with_price);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeasePaymentEntity.FenQiExtBean item) {
        helper.addOnClickListener(R.id.ll_container);
        // With hb_amount 100 and hb_fq_num 3 the title reads "¥100x3期"; the fee line reads "手续费¥"
        // + sxf + "/期".
        helper.setText(R.id.tv_item_title,"¥" + item.getHb_amount() + "x" + item.getHb_fq_num() + "期");
        helper.setText(R.id.tv_item_sub_title,"手续费¥" + item.getSxf() + "/期");
        // The checked row gets the highlighted background and black text on both lines; unchecked
        // rows use hint and gray text.
        helper.setBackgroundRes(R.id.ll_container,item.isChecked() ? R.drawable.bg_selected_beizhu : R.drawable.bg_selected_border);
        helper.setTextColor(R.id.tv_item_title,ContextCompat.getColor(mContext,
                item.isChecked() ? R.color.txt_black : R.color.txt_hint));
        helper.setTextColor(R.id.tv_item_sub_title,ContextCompat.getColor(mContext,
                !item.isChecked() ? R.color.txt_gray : R.color.txt_black));
    }
}
