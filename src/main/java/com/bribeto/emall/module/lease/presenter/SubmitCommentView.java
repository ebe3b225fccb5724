/*
 * Screen callbacks: showImageUploaded receives the photo upload answer before the comment is sent,
 * and onCommentSaved follows a saved comment.
 */
package com.bribeto.emall.module.lease.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.LeaseAddCommentGoodsEntity;
import com.bribeto.emall.entity.UploadImgEntity;

/**
 * Callbacks from SubmitCommentPresenter for the lease comment screen.
 */
public interface SubmitCommentView extends BaseView {
    void showCommentAdded(LeaseAddCommentGoodsEntity data);

    void showImageUploaded(UploadImgEntity data);

    void onCommentSaved();
}
