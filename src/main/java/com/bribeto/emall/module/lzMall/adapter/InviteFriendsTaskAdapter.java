/*
 * Binds the friends invited for an invitation task: avatar, masked name, amount, invite time, and
 * either a continue-invite button or the earned and remaining amounts. Rows with status 0 show
 * only the button. Other statuses show the amounts, each hidden when its value is empty.
 */
package com.bribeto.emall.module.lzMall.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.EMallShareLogEntity;
import com.bribeto.emall.utils.StringUtil;

/**
 * 邀请好友任务适配器
 */
public class InviteFriendsTaskAdapter extends BaseQuickAdapter<EMallShareLogEntity.DataBean.EmallUrListBean, BaseViewHolder> {


    public InviteFriendsTaskAdapter() {
        super(R.layout.adapter_invite_friends_task_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, EMallShareLogEntity.DataBean.EmallUrListBean item) {
        Glide.with(mContext).load(item.getAvatar()).placeholder(R.drawable.ic_head_image_default).error(R.drawable.ic_head_image_default).into((ImageView) helper.getView(R.id.iv_avatar));//头像
        helper.setText(R.id.tv_name, maskName(StringUtil.nullToEmpty(item.getUsername())));//用户名称
        helper.setText(R.id.tv_integral_amount, String.valueOf(item.getDai_money()));//金额
        helper.setText(R.id.tv_time, StringUtil.nullToEmpty(item.getCreate_time()));//邀请时间
        // Only status 0 takes the button branch; any other value, not just 1, shows the amounts.
        if (item.getStatus() == 0) {
            helper.setGone(R.id.tv_continue_invite, true);//继续邀请
            helper.setGone(R.id.tv_monetary_astraea, false);//金额获得
            helper.setGone(R.id.tv_commission_left, false);//佣金剩余
        } else {
            helper.setGone(R.id.tv_continue_invite, false);//继续邀请
            helper.setGone(R.id.tv_monetary_astraea, true);//金额获得
            helper.setGone(R.id.tv_commission_left, !StringUtil.isEmpty(item.getTotal_money()));//佣金剩余
            // This later call sets the earned label's visibility and overrides the show just
            // above, so the label appears only when dai_money is non-empty.
            helper.setGone(R.id.tv_monetary_astraea, !StringUtil.isEmpty(item.getDai_money()));//金额获得
            helper.setText(R.id.tv_monetary_astraea, StringUtil.nullToEmpty(item.getDai_money()));//金额获得
            helper.setText(R.id.tv_commission_left, StringUtil.nullToEmpty(item.getTotal_money()));//佣金剩余
        }

        // Registered on every bind, but a gone button cannot be tapped, so clicks only come from
        // status 0 rows.
        helper.addOnClickListener(R.id.tv_continue_invite);
    }

    /**
     * 隐私化用户名称
     */
    private String maskName(String realName) {
        // Same masking as the review list: "abcd" becomes "a*d", "ab" becomes "a*", and shorter
        // names become "*".
        String anonymous = "*";
        if (realName.length() == 1) {
            return anonymous;
        } else if (realName.length() == 2) {
            return realName.substring(0, 1) + anonymous;
        } else if (realName.length() > 2) {
            return realName.substring(0, 1) + anonymous + realName.substring(realName.length() - 1);
        }
        return anonymous;
    }
}
