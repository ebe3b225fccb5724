/*
 * Loads the search-word data for the search screen, always inside the loading dialog, and passes
 * the parsed entity straight to the view.
 */
package com.bribeto.emall.module.main.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.EMallSearchEntity;

public class SearchActivityPresenter extends BasePresenter {
    public SearchActivityPresenter(Context context, BaseView baseView) {
        super(context, baseView);
    }

    public void loadSearchWords() {
        addSubscription(ApiModel.getInstance().getEMallSearch()
                .doOnSubscribe(() -> {
                    showDefaultLoading();
                })
                .doOnTerminate(() -> {
                    dismissLoading();
                })
                .subscribe(new HttpFunc<EMallSearchEntity>() {

                    // Only success is overridden. Failures get the base HttpFunc handling, and the
                    // view is not told that loading failed.
                    @Override
                    public void onNext(EMallSearchEntity data) {
                        super.onNext(data);
                        ((SearchActivityView) view).showSearchWords(data);
                    }

                })
        );
    }
}
