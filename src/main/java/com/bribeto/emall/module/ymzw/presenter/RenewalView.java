/*
 * Receives the two results of RenewalPresenter: the renewal details and the outcome of creating
 * one.
 */
package com.bribeto.emall.module.ymzw.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.CreateRenewalEntity;
import com.bribeto.emall.entity.RenewalMsgEntity;

public interface RenewalView extends BaseView {
    void showRenewalMsg(RenewalMsgEntity entity);

    void showCreateRenewal(CreateRenewalEntity entity);
}
