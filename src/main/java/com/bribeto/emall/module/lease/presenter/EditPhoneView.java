/*
 * View contract that receives the phone number after a successful change.
 */
package com.bribeto.emall.module.lease.presenter;

import com.bribeto.emall.base.BaseView;

public interface EditPhoneView extends BaseView {
    void showPhone(String phone);
}
