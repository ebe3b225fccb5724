/*
 * Fetches the lease home page data and hands it to IndexView.
 */
package com.bribeto.emall.module.lease.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.LeaseIndexEntity;

public class IndexPresenter extends BasePresenter {
    public IndexPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * showLoading toggles only the default loading dialog. The view's hideLoading is called after
     * a result is shown and also on error, whatever the flag is.
     */
    public void loadIndex(boolean showLoading) {
        addSubscription(
                ApiModel.getInstance()
                        .getLeaseIndex()
                        .doOnSubscribe(() -> {
                            if (showLoading) {
                                showDefaultLoading();
                            }
                        })
                        .doOnTerminate(() -> {
                            if (showLoading) {
                                dismissLoading();
                            }
                        })
                        .subscribe(new HttpFunc<LeaseIndexEntity>() {
                            @Override
                            public void onNext(LeaseIndexEntity entity) {
                                // The index is shown before hideLoading, so the content is already
                                // in place when the view's loading state ends.
                                super.onNext(entity);

                                ((IndexView) view).showIndex(entity);
                                ((IndexView) view).hideLoading();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ((IndexView) view).hideLoading();
                            }
                        })

        );
    }

}
