/*
 * Callbacks MapLocPresenter casts its view to: the first location fix, the address window, and
 * three ways to open a location.
 */
package com.bribeto.emall.module.ymzw.presenter;

import com.baidu.location.BDLocation;
import com.bribeto.emall.base.BaseView;

public interface MapLocView extends BaseView {

    void showLocation(BDLocation location);

    void openInBaiduMap(BDLocation bdLocation);

    void openInAutonavi(BDLocation bdLocation);

    void openInBrowser(BDLocation bdLocation);

    void showAddressWindow();
}
