/*
 * Callbacks the rescue home presenter uses to deliver the index, a created order, and the prompts
 * for the two submit errors it recognises.
 */
package com.bribeto.emall.module.rescueMaintenance.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.RescueCreateOrderEntity;
import com.bribeto.emall.entity.RescueIndexEntity;

public interface RescueMainView extends BaseView {
    void showIndex(RescueIndexEntity entity);
    void showCreateOrder(RescueCreateOrderEntity entity);
    void showUnbindPrompt(String errorMessage);
    void showOrderConflict(String errorMessage,String order_id);

}
