/*
 * Screen callback that receives the nearby service-site result from ServiceSitePresenter.
 */
package com.bribeto.emall.module.lzMall.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.NearServiceSiteEntity;

public interface ServiceSiteView extends BaseView {

    void showNearSites(NearServiceSiteEntity nearSiteBean);

}
