/*
 * Callbacks for the verification screen: the saved record, the OCR result for an uploaded ID-card
 * side, and the outcome of submitting the form.
 */
package com.bribeto.emall.module.ymzw.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.AuthEntity;
import com.bribeto.emall.entity.CreditCertificationEntity;
import com.bribeto.emall.entity.OcrFaceEntity;

public interface CreditCertificationView extends BaseView{
    void showCertification(CreditCertificationEntity entity);
    void showFaceResult(OcrFaceEntity entity);
    void showAuthResult(AuthEntity entity);
}
