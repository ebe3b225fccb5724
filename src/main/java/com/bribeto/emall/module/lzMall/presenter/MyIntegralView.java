/*
 * View for the points list; showIntegralList takes the page number first, then the entity.
 */
package com.bribeto.emall.module.lzMall.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.MyIntegralEntity;

public interface MyIntegralView extends BaseView {

    //积分列表
    void showIntegralList(int page,MyIntegralEntity entity);

}
