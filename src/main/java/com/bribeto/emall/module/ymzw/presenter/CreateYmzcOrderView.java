/*
 * Callbacks for the order-creation screen: the preview and created-order results, the notice
 * payload, and the popup's confirm tap, which arrives after the popup is dismissed.
 */
package com.bribeto.emall.module.ymzw.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.CreateYmzcOrderBean;
import com.bribeto.emall.entity.CreateYmzcOrderEntity;
import com.bribeto.emall.entity.CreateYmzcOrderKnow;

public interface CreateYmzcOrderView extends BaseView {
    void onConfirm();
    
    void showOrderBean(CreateYmzcOrderBean bean);
    void showCreateOrder(CreateYmzcOrderEntity entity);
    
    void showKnowledge(CreateYmzcOrderKnow know);
}
