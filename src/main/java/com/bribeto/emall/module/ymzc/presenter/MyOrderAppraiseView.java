/*
 * Callbacks MyOrderAppraisePresenter makes on success: the loaded appraisal, a finished
 * submission, and each uploaded image with its slot index.
 */
package com.bribeto.emall.module.ymzc.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.UploadImgEntity;
import com.bribeto.emall.entity.YmzcMyOrderAppraiseEntity;

/**
 * 我的订单评价视图
 */
public interface MyOrderAppraiseView extends BaseView {

    void showAppraise(YmzcMyOrderAppraiseEntity entity);

    void onAppraiseSubmitted();

    void onImageUploaded(int index, UploadImgEntity entity);
}
