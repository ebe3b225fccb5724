/*
 * Manages the user's emergency contacts through ApiModel. loadContacts fetches the list with the
 * action "list", deleteContact removes one with "del", and addContact saves one with "add". Every
 * request shows the loading indicator while running. After a delete or add succeeds, the server's
 * message is shown as a toast and the view is told through onContactChanged, so it can reload the
 * list.
 */
package com.bribeto.emall.module.ymzc.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.AddContactEntity;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.entity.YmzcMyContactEntity;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyContactPresenter extends BasePresenter {

    public MyContactPresenter(Context context, BaseView view) {
        super(context, view);
        Context currentContext = contextRef.get();
    }

    /**
     * The entity goes straight to showContacts without calling HttpFunc's own onNext.
     */
    public void loadContacts(String qqs, int userKey) {
        addSubscription(ApiModel.getInstance().getYmzcMyContact(qqs, userKey, "list").
                doOnSubscribe(this::showDefaultLoading).
                doOnTerminate(this::dismissLoading).
                subscribe(new HttpFunc<YmzcMyContactEntity>() {
                    @Override
                    public void onNext(YmzcMyContactEntity data) {
                        ((MyContactView) view).showContacts(data);
                    }
                }));
    }

    /**
     * Sends the action "del" with urgent_id identifying the contact to remove.
     */
    public void deleteContact(String qqs, int urgentContactsId, int urgent_id) {
        addSubscription(ApiModel.getInstance().deleteRemark(qqs, urgentContactsId, "del", urgent_id).
                doOnSubscribe(this::showDefaultLoading).
                doOnTerminate(this::dismissLoading).
                subscribe(new HttpFunc<NomalEntity>() {
                    @Override
                    public void onNext(NomalEntity data) {
                        ToastUtils.show(data.getMsg());
                        ((MyContactView) view).onContactChanged();
                    }
                }));
    }

    /**
     * The name is checked before the phone. The first empty value shows a toast and returns
     * without a request. The contact is sent as a one-element JSON array, the same format
     * addUrgentContacts uses for two contacts.
     */
    public void addContact(String qqs, int urgentContactsId, String urgentContactsName, String urgentContactsPhone) {
        if (StringUtil.isEmpty(urgentContactsName)) {
            ToastUtils.show("请输入联系人姓名");
            return;
        }

        if (StringUtil.isEmpty(urgentContactsPhone)) {
            ToastUtils.show("请输入联系人手机号");
            return;
        }

        List<AddContactEntity> contacts = new ArrayList<>();
        AddContactEntity contact1 = new AddContactEntity();
        contact1.setUrgent_name(urgentContactsName);
        contact1.setUrgent_phone(urgentContactsPhone);
        contacts.add(contact1);
        String paramJson = new Gson().toJson(contacts);

        addSubscription(ApiModel.getInstance().saveJson(qqs, urgentContactsId, "add", paramJson).
                doOnSubscribe(this::showDefaultLoading).
                doOnTerminate(this::dismissLoading).
                subscribe(new HttpFunc<NomalEntity>() {
                    @Override
                    public void onNext(NomalEntity data) {
                        // Shows the server's message text, then tells the view that the list
                        // changed.
                        ToastUtils.show(data.getMsg());
                        ((MyContactView) view).onContactChanged();
                    }
                }));
    }
}
