/*
 * Callback that receives the RescueMyEntity result from the presenter.
 */
package com.bribeto.emall.module.rescueMaintenance.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.RescueMyEntity;

public interface RescueMineView extends BaseView {

    void showMine(RescueMyEntity entity);
}
