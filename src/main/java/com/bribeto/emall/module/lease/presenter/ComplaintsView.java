package com.bribeto.emall.module.lease.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.UploadImgEntity;

/**
 * Callbacks from ComplaintsPresenter: the uploaded photos, then the sent complaint.
 */
public interface ComplaintsView extends BaseView {
    void showUploadResult(UploadImgEntity uploadImgEntity);

    void onComplaintSubmitted();
}
