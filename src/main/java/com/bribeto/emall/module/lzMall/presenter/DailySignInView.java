/*
 * Receives the task list that DailySignInPresenter loads, including the reload after each sign-in.
 */
package com.bribeto.emall.module.lzMall.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.EMallTaskEntity;

public interface DailySignInView extends BaseView {
    void showTaskList(EMallTaskEntity model);
}
