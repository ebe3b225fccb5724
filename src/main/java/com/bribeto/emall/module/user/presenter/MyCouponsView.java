/*
 * Single callback receiving the fetched coupon data from MyCouponsPresenter.
 */
package com.bribeto.emall.module.user.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.EMallMyCouponsEntity;

public interface MyCouponsView extends BaseView {
    void showCoupons(EMallMyCouponsEntity entity);
}
