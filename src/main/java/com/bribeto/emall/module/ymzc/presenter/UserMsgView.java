/*
 * Callback UserMsgPresenter uses to hand the loaded rental list to its screen.
 */
package com.bribeto.emall.module.ymzc.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.IndexRentMyEntity;

public interface UserMsgView extends BaseView {
    void showRentList(IndexRentMyEntity entity);
}
