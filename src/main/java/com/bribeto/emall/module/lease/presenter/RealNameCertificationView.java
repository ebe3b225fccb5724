/*
 * Callbacks for recognition results, successful verification, and the current or newly saved
 * mobile number.
 */
package com.bribeto.emall.module.lease.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.OcrFaceEntity;

public interface RealNameCertificationView extends BaseView {
    void showOcrResult(OcrFaceEntity ocrFaceEntity);
    void onAuthSuccess();
    void showNewMobile(String newMobile);
    void showMobile(String mobile);
}
