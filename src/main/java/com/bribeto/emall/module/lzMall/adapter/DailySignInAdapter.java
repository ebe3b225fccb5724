/*
 * Renders the week's sign-in days. A signed day (is_sign 1) gets the signed background, white
 * score text and the checked icon. Any other day gets the dark background and the other text
 * color, plus a not-open icon when need_sign is -1 and the normal icon otherwise. Every day shows
 * its score followed by "积分" and its week day.
 */
package com.bribeto.emall.module.lzMall.adapter;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.EMallTaskEntity;

/**
 * 描述：签到列表
 */
public class DailySignInAdapter extends BaseQuickAdapter<EMallTaskEntity.DataBean.SignBeanX.SignBean, BaseViewHolder> {


    public DailySignInAdapter() {
        super(R.layout.item_daily_sign_in);
    }

    @Override
    protected void convert(BaseViewHolder helper, EMallTaskEntity.DataBean.SignBeanX.SignBean item) {
        // Both branches set the background, text color and icon, so a recycled row carries no
        // state from its previous item.
        if (item.getIs_sign() == 1) {
            ((CardView) helper.getView(R.id.cv_root)).setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.colorSigned));
            helper.setTextColor(R.id.tv_score, ContextCompat.getColor(mContext, R.color.qmui_config_color_white));
            helper.setImageResource(R.id.iv_sign_icon, R.mipmap.icon_sign_true);
        } else {
            ((CardView) helper.getView(R.id.cv_root)).setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimaryDark));
            helper.setTextColor(R.id.tv_score, ContextCompat.getColor(mContext, R.color.f7ead1));

            // need_sign is read only for unsigned days; a signed day shows the checked icon
            // whatever its value.
            if (item.getNeed_sign() == -1) {
                helper.setImageResource(R.id.iv_sign_icon, R.mipmap.icon_sign_no_open);
            } else {
                helper.setImageResource(R.id.iv_sign_icon, R.mipmap.icon_sign_normal);
            }
        }
        // Example: score 5 shows as "5积分".
        helper.setText(R.id.tv_score, item.getScore() + "积分");
        helper.setText(R.id.tv_sign_date, item.getWeek_day());
    }
}
