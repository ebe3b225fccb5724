/*
 * Callbacks for the contact screen: showing the loaded list, and a signal after a contact is added
 * or deleted.
 */
package com.bribeto.emall.module.ymzc.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.YmzcMyContactEntity;

public interface MyContactView extends BaseView {
    void showContacts(YmzcMyContactEntity data);

    void onContactChanged();
}
