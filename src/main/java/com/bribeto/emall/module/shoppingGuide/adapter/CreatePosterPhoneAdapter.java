/*
 * Binds one selectable link row: its title, an address line, and a radio button whose state comes
 * from the item's checked flag.
 */
package com.bribeto.emall.module.shoppingGuide.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.DaoGouShareFriendEntity;
import com.bribeto.emall.utils.StringUtil;

public class CreatePosterPhoneAdapter extends BaseQuickAdapter<DaoGouShareFriendEntity.DataBean.LinkListBean, BaseViewHolder> {

    public CreatePosterPhoneAdapter() {
        super(R.layout.item_create_poser_phone);
    }

    @Override
    protected void convert(BaseViewHolder holder, DaoGouShareFriendEntity.DataBean.LinkListBean item) {
        holder.setText(R.id.tvTitle, StringUtil.nullToEmpty(item.getTitle()));
        // The address row is shown only when city_str is non-empty; otherwise it is removed from
        // the layout.
        holder.setGone(R.id.llAddress, !StringUtil.isEmpty(item.getCity_str()));
        holder.setText(R.id.tvAdress, StringUtil.nullToEmpty(item.getCity_str()));
        holder.setChecked(R.id.radioButton, item.isChecked());
    }
}
