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
 * Holds the uploaded ID-card image ids: image_side 1 fills frontImageId and image_side 2 fills
 * backImageId. These are public so the view can read them for submission.
 */
public class CreditCertificationPresenter extends BasePresenter{
    public String frontImageId;//正面图片id
    public String backImageId;//反面图片id
    private String lastUploadId;
    
    public CreditCertificationPresenter(Context context, BaseView v){
        super(context, v);
    }

    /**
     * 获取认证信息
     */
    public void loadCertification(String uid, int type) {
        addSubscription(ApiModel.getInstance().getCreditCertification(uid, type, "getdata")
            .doOnSubscribe(this::showDefaultLoading)
            .doOnTerminate(this::dismissLoading)
            .subscribe(new HttpFunc<CreditCertificationEntity>() {
                @Override
                public void onNext(CreditCertificationEntity entity) {
                    super.onNext(entity);

                    ((CreditCertificationView) view).showCertification(entity);
    
                    // The view is updated first, then both ids are overwritten from server data.
                    // String.valueOf never returns null, so neither id is null after a load.
                    frontImageId=String.valueOf(entity.getData().getZm_img());
                    backImageId=String.valueOf(entity.getData().getFm_img());
                }
            })
        );
    }
    
    /**
     * 先上传图片，然后再请求识别OCR
     */
    public void recognizeFace(String uid, int type, String action, int image_side, int is_cef) {
        // The upload result is recorded before ocrFace is called, because ocrFace reads
        // lastUploadId rather than the upload entity.
        addSubscription(ApiModel.getInstance().uploadAvatar(uid, action).doOnNext(entity -> {
            List<UploadImgEntity.DataBean> data = entity.getData();
            
            // With missing or empty data, lastUploadId keeps the previous upload's id, or null if
            // none, and the OCR request uses that value.
            if (data == null || data.isEmpty()){
                return;
            }
            
            UploadImgEntity.DataBean bean = data.get(0);
            
            if (bean != null) {
                lastUploadId = bean.getId();

                // Any other image_side still sets lastUploadId but neither stored side id.
                if (image_side == 1) {
                    frontImageId = bean.getId();
                } else if (image_side == 2) {
                    backImageId = bean.getId();
                }
            }
        }).flatMap(entity -> ApiModel.getInstance().ocrFace(uid, type, lastUploadId, image_side, is_cef))
        .doOnSubscribe(this::showDefaultLoading)
        .doOnTerminate(this::dismissLoading)
        .subscribe(new HttpFunc<OcrFaceEntity>() {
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
    public void submitCertification(String uid, int type, String cert_name, String cert_number, String birthday, String cert_address, String issuing_office, String expire_start_date, String expire_end_date, String cert_nation, String front_img_id, String reverse_img_id, String grace_img_id, String is_cef, int is_true) {
        // The front image is checked first, so if both are missing only the front message shows.
        // grace_img_id is not checked.
        if (TextUtils.isEmpty(front_img_id)) {
            ToastUtils.show("请上传身份证正面");
            return;
        }
        
        if (TextUtils.isEmpty(reverse_img_id)) {
            ToastUtils.show("请上传身份证反面");
            return;
        }
        
        addSubscription(ApiModel.getInstance().submitIdentityAuth(uid, type, cert_name, cert_number, birthday, cert_address, issuing_office, expire_start_date, expire_end_date, cert_nation, front_img_id, reverse_img_id, grace_img_id, is_cef, is_true)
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
