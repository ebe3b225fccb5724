/*
 * Runs the identity-verification screen: it loads the saved verification data, uploads an ID-card
 * photo and asks the server to read it, and submits the completed form. Image ids move through
 * shared fields, filled either from the loaded record or from each upload, and submitCertification
 * takes its ids as arguments. Each request shows the default loading indicator while subscribed
 * and hands its result to the view cast as CreditCertificationView.
 */
package com.bribeto.emall.module.ymzw.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.AuthEntity;
import com.bribeto.emall.entity.CreditCertificationEntity;
import com.bribeto.emall.entity.OcrFaceEntity;
import com.bribeto.emall.entity.UploadImgEntity;
import com.bribeto.emall.utils.ToastUtils;

import java.util.List;

/**
 * Holds the uploaded ID-card image ids: side 1 fills frontImageId and side 2 fills
 * backImageId. These are public so the view can read them for submission.
 */
public class CreditCertificationPresenter extends BasePresenter{
    public String frontImageId;//正面图片id
    public String backImageId;//反面图片id
    /**
     * Id from the most recent upload, read by the OCR request chained after it.
     */
    private String lastUploadId;
    
    public CreditCertificationPresenter(Context context, BaseView v){
        super(context, v);
    }

    /**
     * 获取认证信息
     */
    public void loadCertification(String uid, int shopId) {
        addSubscription(ApiModel.getInstance().getCreditCertification(uid, shopId, "getdata")
            .doOnSubscribe(this::showDefaultLoading)
            .doOnTerminate(this::dismissLoading)
            .subscribe(new HttpFunc<CreditCertificationEntity>() {
                @Override
                public void onNext(CreditCertificationEntity entity) {
                    super.onNext(entity);

                    ((CreditCertificationView) view).showCertification(entity);
    
                    // These overwrite any ids from earlier uploads with the stored record's image
                    // values, converted with String.valueOf.
                    frontImageId=String.valueOf(entity.getData().getZm_img());
                    backImageId=String.valueOf(entity.getData().getFm_img());
                }
            })
        );
    }
    
    /**
     * 先上传图片，然后再请求识别OCR
     */
    public void recognizeFace(String uid, int shopId, String images, int side, int flag) {
        // Upload and OCR run as one chain: doOnNext records the uploaded id before flatMap starts
        // ocrFace, which reads lastUploadId. The loading indicator covers both requests because it
        // wraps the combined stream.
        addSubscription(ApiModel.getInstance().uploadAvatar(uid, images).doOnNext(entity -> {
            List<UploadImgEntity.DataBean> data = entity.getData();
            
            // An empty or missing list leaves all three id fields as they were.
            if (data == null || data.isEmpty()){
                return;
            }
            
            UploadImgEntity.DataBean bean = data.get(0);
            
            if (bean != null) {
                lastUploadId = bean.getId();

                // Any other side still sets lastUploadId but neither stored side id.
                if (side == 1) {
                    frontImageId = bean.getId();
                } else if (side == 2) {
                    backImageId = bean.getId();
                }
            }
        }).flatMap(entity -> ApiModel.getInstance().ocrFace(uid, shopId, lastUploadId, side, flag))
        .doOnSubscribe(this::showDefaultLoading)
        .doOnTerminate(this::dismissLoading)
        .subscribe(new HttpFunc<OcrFaceEntity>() {
            // Reached only after both the upload response and the OCR response arrive.
            @Override
            public void onNext(OcrFaceEntity entity) {
                super.onNext(entity);

                ((CreditCertificationView) view).showFaceResult(entity);
            }
        }));
    }

    /**
     * 提交认证信息
    */
    public void submitCertification(String uid, int shopId, String name, String sex, String nation, String idCard, String address, String issuingOffice, String startDate, String endDate, String frontImgId, String backImgId, String mobile, String act, int type) {
        // The front image is checked first, so if both are missing only the front message shows.
        // mobile is not checked.
        if (TextUtils.isEmpty(frontImgId)) {
            ToastUtils.show("请上传身份证正面");
            return;
        }
        
        // With frontImgId set but backImgId empty, the back-side prompt is shown and no request is
        // sent.
        if (TextUtils.isEmpty(backImgId)) {
            ToastUtils.show("请上传身份证反面");
            return;
        }
        
        // The ids sent are the arguments, which need not match the frontImageId and backImageId
        // fields.
        addSubscription(ApiModel.getInstance().submitIdentityAuth(uid, shopId, name, sex, nation, idCard, address, issuingOffice, startDate, endDate, frontImgId, backImgId, mobile, act, type)
            .doOnSubscribe(this::showDefaultLoading)
            .doOnTerminate(this::dismissLoading)
            .subscribe(new HttpFunc<AuthEntity>() {
                @Override
                public void onNext(AuthEntity entity) {
                    super.onNext(entity);

                    ((CreditCertificationView) view).showAuthResult(entity);
                }
            }));
    }
}
