/*
 * Callbacks for the face recognition presenter: auth data, submit result or error, countdown ticks
 * and their end, and error messages.
 */
package com.bribeto.emall.module.comm.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.FaceAuthEntity;
import com.bribeto.emall.entity.NomalEntity;

public interface FaceRecView extends BaseView {
    void showFaceAuth(FaceAuthEntity faceAuthEntity);

    void showSubmitResult(NomalEntity nomalEntity);

    void showCountdown(Integer integer);

    void showError(String msg);

    void onCompleted();

    void showSubmitError();
}
