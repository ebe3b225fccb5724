/*
 * Callbacks MineFragmentPresenter uses to show user data and end refreshing.
 */
package com.bribeto.emall.module.main.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.UserMsgEntity;

public interface MineFragmentView extends BaseView {
    void showUserMsg(UserMsgEntity entity);

    void stopRefreshing();
}
