/*
 * Fetches the academy index from the API and hands it to the bound view. The loading dialog can
 * wrap the request, and the view's refresh indicator is stopped on both success and failure.
 */
package com.bribeto.emall.module.main.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.MaterialCircleAcademyIndexEntity;

public class MaterialCircleAcademyFragmentPresenter extends BasePresenter {
    public MaterialCircleAcademyFragmentPresenter(Context context, BaseView baseView) {
        super(context, baseView);
    }

    /**
     * The loading flag controls only the dialog, which is shown on subscribe and dismissed when
     * the request terminates either way. The refresh indicator is stopped whatever the flag is.
     */
    public void loadAcademyIndex(boolean loading) {
        addSubscription(ApiModel.getInstance().getMaterialCircleAcademy("index")
                .doOnSubscribe(() -> {
                    if (loading) {
                        showDefaultLoading();
                    }
                })
                .doOnTerminate(() -> {
                    if (loading) {
                        dismissLoading();
                    }
                })
                .subscribe(new HttpFunc<MaterialCircleAcademyIndexEntity>() {
                    @Override
                    public void onNext(MaterialCircleAcademyIndexEntity entity) {
                        super.onNext(entity);
                        ((MaterialCircleAcademyFragmentView) view).stopRefreshing();
                        ((MaterialCircleAcademyFragmentView) view).showAcademyIndex(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ((MaterialCircleAcademyFragmentView) view).stopRefreshing();
                    }
                })
        );
    }

}
