/*
 * Submits a lease-shop complaint as one request chain. With no images the complaint is sent
 * directly with an empty id string. Otherwise the upload answer is first passed to the view, and
 * flatMap then turns it into the complaint call. The loading wraps the whole chain, and only a
 * successful complaint reaches onComplaintSubmitted.
 */
package com.bribeto.emall.module.lease.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.entity.UploadImgEntity;
import com.bribeto.emall.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Sends a complaint about the lease shop. Photos are uploaded first and the complaint carries the
 * ids the upload returns.
 */
public class ComplaintsPresenter extends BasePresenter {

    public ComplaintsPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * 提交投诉. images are Base64 photos joined with commas, "" for none.
     */
    public void submitComplaint(String act, String content, String remark, String images) {
        Observable<NomalEntity> request;
        if (StringUtil.isEmpty(images)) {
            request = ApiModel.getInstance().submitLeaseComplaint(act, content, remark, "");
        } else {
            // If the upload fails, the complaint call is never made and the error goes to the
            // HttpFunc subscriber below.
            request = ApiModel.getInstance().uploadImage(images, "jpg")
                    .doOnNext(entity -> ((ComplaintsView) view).showUploadResult(entity))
                    .flatMap((Func1<UploadImgEntity, Observable<NomalEntity>>) entity ->
                            ApiModel.getInstance().submitLeaseComplaint(act, content, remark, joinIds(entity)));
        }
        addSubscription(request
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<NomalEntity>() {
                    @Override
                    public void onNext(NomalEntity entity) {
                        super.onNext(entity);
                        ((ComplaintsView) view).onComplaintSubmitted();
                    }
                }));
    }

    // The uploaded image ids joined with commas, e.g. "12,15"
    private String joinIds(UploadImgEntity entity) {
        // A null data list gives "", the same value that is sent when no images were given; for
        // example, ids 12 and 15 give "12,15".
        List<String> ids = new ArrayList<>();
        if (entity.getData() != null) {
            for (UploadImgEntity.DataBean bean : entity.getData()) {
                ids.add(bean.getId());
            }
        }
        return TextUtils.join(",", ids);
    }
}
