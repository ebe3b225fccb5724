/*
 * Receives one page of nearby shops with the requested page, the server's last page and the page
 * size.
 */
package com.bribeto.emall.module.main.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.EMallNearCityShopEntity;

public interface NearCityActivityView extends BaseView {
    void showNearCityShops(EMallNearCityShopEntity entity, int page, int lastPage,int pageSize);
}
