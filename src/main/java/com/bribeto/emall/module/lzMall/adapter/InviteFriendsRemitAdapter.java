/*
 * Binds invitation payout records, showing the amount with a ¥ prefix, the payout time and a
 * combined status line.
 */
package com.bribeto.emall.module.lzMall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.EMallInviteRemitEntity;
import com.bribeto.emall.utils.StringUtil;

/**
 * 邀请汇款记录适配器
 */
public class InviteFriendsRemitAdapter extends BaseQuickAdapter<EMallInviteRemitEntity.DataBean.DataBeanX, BaseViewHolder> {

    public InviteFriendsRemitAdapter() {
        super(R.layout.adapter_invite_friends_remit_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, EMallInviteRemitEntity.DataBean.DataBeanX item) {
        helper.setText(R.id.tv_money, "¥"+item.getMoney());//金额
        helper.setText(R.id.tv_time, StringUtil.nullToEmpty(item.getDakuan_time()));//汇款时间
        // Status and type are joined as "status(type)", so status "paid" with type "bank" reads
        // "paid(bank)".
        helper.setText(R.id.tv_remit_status, StringUtil.nullToEmpty(item.getStatus_txt()) +"("+ StringUtil.nullToEmpty(item.getType_txt()) +")");//汇款状态
    }
}
