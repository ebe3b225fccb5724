/*
 * Binds rows of an invitation earnings leaderboard: name, invited count and formatted reward
 * amount. Rank is taken from the row position. The first three positions get medal images and one
 * text colour, and later rows show their numeric rank in another colour.
 */
package com.bribeto.emall.module.lzMall.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.EMallShareLogEntity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.StringUtil;

/**
 * 邀请赚钱排行榜适配器
 */
public class InviteEarningsRankingAdapter extends BaseQuickAdapter<EMallShareLogEntity.DataBean.ZictBean, BaseViewHolder> {


    public InviteEarningsRankingAdapter() {
        super(R.layout.adapter_invite_earnings_ranking_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, EMallShareLogEntity.DataBean.ZictBean item) {
        helper.setText(R.id.tv_name, StringUtil.nullToEmpty(item.getUsername()));//用户名称
        helper.setText(R.id.tv_friends_amount, StringUtil.nullToEmpty(item.getUser_num()));//人数
        helper.setText(R.id.tv_money, CommUtil.getInstance().formatPrice(StringUtil.nullToEmpty(item.getJiangli_money())));//金额
        // Rank comes from the adapter position, not from the data, so the list order is the
        // ranking; positions 0, 1 and 2 replace the number with the first, second and third place
        // images.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.iv_top_icon, true);//图标
            helper.setGone(R.id.tv_top_ranking, false);//排名
            helper.setImageResource(R.id.iv_top_icon, R.drawable.ranking_list_top_one);//第一名
        } else if (helper.getAdapterPosition() == 1) {
            helper.setGone(R.id.iv_top_icon, true);//图标
            helper.setGone(R.id.tv_top_ranking, false);//排名
            helper.setImageResource(R.id.iv_top_icon, R.drawable.ranking_list_top_two);//第二名
        } else if (helper.getAdapterPosition() == 2) {
            helper.setGone(R.id.iv_top_icon, true);//图标
            helper.setGone(R.id.tv_top_ranking, false);//排名
            helper.setImageResource(R.id.iv_top_icon, R.drawable.ranking_list_top_three);//第三名
        } else {
            helper.setGone(R.id.iv_top_icon, false);//图标
            helper.setGone(R.id.tv_top_ranking, true);//排名
            // Positions start at zero, so the row at position 3 shows "4".
            helper.setText(R.id.tv_top_ranking, "" + (helper.getAdapterPosition() + 1));//排名
        }
        // All three texts use color28 for positions below 3 and colorA2 for the rest, which
        // matches the medal split above.
        helper.setTextColor(R.id.tv_name,
                ContextCompat.getColor(mContext, helper.getAdapterPosition() < 3 ? R.color.color28 : R.color.colorA2));
        helper.setTextColor(R.id.tv_friends_amount,
                ContextCompat.getColor(mContext, helper.getAdapterPosition() < 3 ? R.color.color28 : R.color.colorA2));
        helper.setTextColor(R.id.tv_money,
                ContextCompat.getColor(mContext, helper.getAdapterPosition() < 3 ? R.color.color28 : R.color.colorA2));
    }
}
