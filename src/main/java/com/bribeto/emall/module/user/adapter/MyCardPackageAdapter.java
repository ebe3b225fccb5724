/*
 * Supplies rows inflated from item_my_cardpackage for a list of address data entries, the same
 * bean type MyAddressAdapter binds, and its convert sets no views.
 */
package com.bribeto.emall.module.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.MyAddressEntity;

public class MyCardPackageAdapter extends BaseQuickAdapter<MyAddressEntity.DataBeanX.DataBean, BaseViewHolder> {


    public MyCardPackageAdapter() {
        super(R.layout.item_my_cardpackage);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAddressEntity.DataBeanX.DataBean item) {

    }
}
