/*
 * Loads the home index for a page and hands the whole response to a HomeFragmentView, with no
 * loading indicator and no paging logic.
 */
package com.bribeto.emall.module.main.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.DaoGouPddIndexPddEntity;

public class HomeFragmentPresenter extends BasePresenter {


    public HomeFragmentPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * No error handling is added here, so showIndex is not called when the request fails.
     */
    public void loadIndex(int page) {
        addSubscription(ApiModel.getInstance().getDaoGouIndexPdd(page)
                .subscribe(new HttpFunc<DaoGouPddIndexPddEntity>() {
                    @Override
                    public void onNext(DaoGouPddIndexPddEntity daoGouPddIndexPddEntity) {
                        super.onNext(daoGouPddIndexPddEntity);
                        ((HomeFragmentView) view).showIndex(daoGouPddIndexPddEntity);
                    }

                }));
    }
}
