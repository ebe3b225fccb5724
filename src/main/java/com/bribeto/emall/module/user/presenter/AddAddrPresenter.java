/*
 * Loads one saved address by id for editing, and validates and submits the address form. Both
 * requests follow the same Rx pattern: loading is shown on subscribe and dismissed on terminate,
 * and the result is passed to a view cast to AddAddrView. The save request is sent only after
 * every local check passes.
 */
package com.bribeto.emall.module.user.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.MyAddressInfoEntity;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.utils.CheckUtil;
import com.bribeto.emall.utils.ToastUtils;

public class AddAddrPresenter extends BasePresenter {

    public AddAddrPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * address_id selects which stored address is fetched. The entity is handed to the view
     * unchanged.
     */
    public void loadAddressInfo(String uid,String token,int address_id) {
        addSubscription(ApiModel.getInstance().getMyAddressInfo(uid,token,address_id)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(()-> dismissLoading())
                .subscribe(new HttpFunc<MyAddressInfoEntity>() {
                    @Override
                    public void onNext(MyAddressInfoEntity myAddressEntity) {
                        super.onNext(myAddressEntity);
                        ((AddAddrView)view).showAddressInfo(myAddressEntity);
                    }
                }));
    }

    public void saveAddress(String uId,String token,String region,String contact,String phone,String doorNum,
                            String address,String areaPrefix,String remark,int address_id) {
        // The checks run in order, and only the first failure shows a toast. Empty contact and
        // phone together show only the contact message. Region, areaPrefix and remark are not
        // checked.
        if(TextUtils.isEmpty(contact)){
            ToastUtils.show("请输入联系人");
        }else if(TextUtils.isEmpty(phone)){
            ToastUtils.show("请输入手机号");
        }else if(!CheckUtil.isMobileNo(phone)){
            ToastUtils.show("手机号不存在");
        }else if(TextUtils.isEmpty(address)){
            ToastUtils.show("请选择地址");
        }else if(TextUtils.isEmpty(doorNum)){
            ToastUtils.show("请输入门牌号");
        }else {
            // doorNum is sent with areaPrefix prepended, and areaPrefix is also passed on its own.
            // With areaPrefix "A" and doorNum "12", the door field sends "A12".
            addSubscription(ApiModel.getInstance().updateAddress(uId, token, region, contact, phone, areaPrefix+doorNum, address,areaPrefix, remark, address_id)
                    .doOnSubscribe(this::showDefaultLoading)
                    .doOnTerminate(()-> dismissLoading())
                    .subscribe(new HttpFunc<NomalEntity>() {
                        @Override
                        public void onNext(NomalEntity nomalEntity) {
                            super.onNext(nomalEntity);
                            ((AddAddrView)view).onSaveSuccess();
                        }
                    }));
        }

    }
}
