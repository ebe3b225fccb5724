/*
 * Binds coupon rows whose trailing control depends on the list type given at construction. Type 1
 * shows tv_coupons, type 2 shows the out-of-date label, and type 0 shows a checkbox when checkable
 * or a withdraw button otherwise. The amount text is the money string, or a rounded-down discount
 * for zero-money coupons. Checkbox and withdraw clicks go to the adapter's child-click listener.
 */
package com.bribeto.emall.module.user.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.EMallMyCouponsEntity;
import com.bribeto.emall.utils.StringUtil;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class MyCouponsAdapter extends BaseQuickAdapter<EMallMyCouponsEntity.DataBean.CouponBean, BaseViewHolder> {

    /**
     * Takes 0, 1 or 2 as used in convert; any other value shows none of the trailing controls and
     * uses the plain background.
     */
    private int type = 0;
    private boolean checkable = false;

    public MyCouponsAdapter(int type, String from, boolean checkable) {
        super(R.layout.item_my_coupons);
        this.type = type;
        this.checkable = checkable;
    }

    @Override
    protected void convert(BaseViewHolder helper, EMallMyCouponsEntity.DataBean.CouponBean item) {
        if (helper.getAdapterPosition() == 1) {
            helper.getView(R.id.rl_all_coupons).setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_default));
        }
        helper.setText(R.id.tv_coupons_title, StringUtil.nullToEmpty(item.getCc_name()));
        helper.setText(R.id.tv_coupons_time, StringUtil.nullToEmpty(item.getUse_time_text()));

        // A money value of "0" marks a discount coupon shown as "N折"
        helper.setGone(R.id.rl_money, !"0".equals(item.getMoney()));
        NumberFormat nf = new DecimalFormat("#.#");
        nf.setRoundingMode(RoundingMode.DOWN);
        // The discount rate is multiplied by 10 and cut, not rounded, to one decimal: a zekou of
        // 0.875 gives 8.75, shown as 8.7折, and 0.8 gives 8折 because # drops a zero decimal.
        helper.setText(R.id.tv_coupons_money, "0".equals(item.getMoney()) ? nf.format(item.getZekou() * 10) + "折" : StringUtil.nullToEmpty(item.getMoney()));
        helper.setText(R.id.tv_coupons_condition_text, StringUtil.nullToEmpty(item.getCondition_text()));
        helper.setText(R.id.tv_rule_text, StringUtil.nullToEmpty(item.getCondition_rule_text()));

        helper.setGone(R.id.tv_coupons, type == 1);
        helper.setGone(R.id.tv_out_of_date, type == 2);
        helper.setGone(R.id.cb_choose, type == 0 && checkable);
        helper.setGone(R.id.tv_withdraw, type == 0 && !checkable);

        if (type == 0) {
            // Only type-0 lists read the item's checked state, so it must be kept on the item for
            // the box to show it after rebinding.
            helper.setChecked(R.id.cb_choose, item.isChecked());
        }

        helper.setBackgroundRes(R.id.rl_all_coupons, type == 0 ? R.drawable.bg_coupons_select : R.color.bg_default);
        helper.addOnClickListener(R.id.cb_choose, R.id.tv_withdraw);
    }
}
