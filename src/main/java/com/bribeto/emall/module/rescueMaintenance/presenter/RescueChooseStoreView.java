/*
 * View callback that receives a store page together with the page number it was requested for.
 */
package com.bribeto.emall.module.rescueMaintenance.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.RescueIndexEntity;

public interface RescueChooseStoreView extends BaseView{
    void showStores(RescueIndexEntity entity, int page);
}
