/*
 * Binds each saved address to a row showing the recipient name, phone, a joined address line and a
 * default marker. Its edit and delete buttons report to the adapter's child-click listener. Every
 * bind also resets the margins of the row container.
 */
package com.bribeto.emall.module.user.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.MyAddressEntity;
import com.bribeto.emall.utils.LogUtil;

public class MyAddressAdapter extends BaseQuickAdapter<MyAddressEntity.DataBeanX.DataBean,BaseViewHolder> {

    public MyAddressAdapter() {
        super(R.layout.item_my_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAddressEntity.DataBeanX.DataBean item) {
        helper.setText(R.id.tv_my_address_name, item.getUsername());
        helper.setText(R.id.tv_my_address_phone, item.getTel());
        String province = item.getProvince();
        String city = item.getCity();
        String district = item.getCounty();
        String addrDetail = item.getAddress();
        String addr = "";
        // When province and city are the same string, the province is left out: province A, city
        // A, district B and detail C give ABC. Province must be non-null for equals, and concat
        // throws on a null part.
        if(province.equals(city)){
            addr = city.concat(district).concat(addrDetail);
        }else{
            addr = province.concat(city).concat(district).concat(addrDetail);
        }
        helper.setText(R.id.tv_my_address_detail, addr);
        // setGone shows the default marker only when is_default is 1 and hides it otherwise.
        helper.setGone(R.id.iv_my_address_default, item.getIs_default() == 1);
        helper.addOnClickListener(R.id.iv_my_address_edit, R.id.iv_my_address_dele);

        View address_container = helper.getView(R.id.address_container);
        // The new LinearLayout params take the container's current width and height. Both branches
        // then set 10dp left, 15dp top, 10dp right and 0 bottom, so the last row and all other
        // rows get the same margins.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(address_container.getLayoutParams());
        LogUtil.logInfo("第几个item", helper.getAdapterPosition()+"");
        if(getItemCount()-1 == helper.getAdapterPosition()){
            layoutParams.setMargins(JUtils.dpToPx(10),JUtils.dpToPx(15),JUtils.dpToPx(10),JUtils.dpToPx(0));
        }else{
            layoutParams.setMargins(JUtils.dpToPx(10),JUtils.dpToPx(15),JUtils.dpToPx(10),JUtils.dpToPx(0));
        }
        address_container.setLayoutParams(layoutParams);

    }

}
