package com.bribeto.emall.module.ymzw.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.YmzwProductInfoEntity;

public interface YmzcProductInfoView extends BaseView
{

    /**
     * 显示商品信息
     */
    void showProductInfo(YmzwProductInfoEntity ymzwProductInfoEntity);
    /**
     * 显示商品详情
     */
    void showProductDetail(YmzwProductInfoEntity ymzwProductInfoEntity);

    /**
     * 请求成功
     */
    void onRequestSuccess();

    /**
     * Receives the mobile number from the error when its reason mentions real-name authentication.
     */
    void showRealNameTip(String mobile);

}
