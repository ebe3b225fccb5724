/*
 * Runs the version check and the common app-data request together and routes each result by its
 * type: the version goes to MainView, and the kefu_tel value is stored through CommUtil.
 */
package com.bribeto.emall.module.main.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.AppCommonDataEntity;
import com.bribeto.emall.entity.CheckVersionEntity;
import com.bribeto.emall.utils.CommUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainPresenter extends BasePresenter {
    public MainPresenter(Context context, BaseView view) {
        super(context, view);
    }

    public void checkVersion() {
        // merge emits each response as it arrives, in either order, so onNext tells them apart
        // with instanceof. Requests run on the io scheduler and results are handled on the main
        // thread, and an error in either source ends the merged stream.
        addSubscription(Observable.merge(ApiModel.getInstance().checkVersion(), ApiModel.getInstance().getAppCommonData())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new HttpFunc<Object>() {
          @Override
          public void onNext(Object object) {
            super.onNext(object);
            if (object instanceof CheckVersionEntity){
              ((MainView) view).showVersion((CheckVersionEntity) object);
            }else if (object instanceof AppCommonDataEntity){
              // The kefu_tel value is stored through setKfTel and is not passed to the view.
              CommUtil.getInstance().setKfTel(((AppCommonDataEntity) object).getData().getKefu_tel());
            }
          }
        }));
    }
}
