/*
 * Receives the loaded document, each seconds-left value of the countdown, and its end.
 */
package com.bribeto.emall.module.ymzc.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.ReadArgumentEntity;

/**
 * 阅读合同视图
 */
public interface ReadArgumentView extends BaseView {

    void showArgument(ReadArgumentEntity entity);

    void showCountdown(int left);

    void onCountdownFinished();
}
