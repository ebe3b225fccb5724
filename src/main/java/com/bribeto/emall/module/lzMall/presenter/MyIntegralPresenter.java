/*
 * Loads pages of the points list, filtered by type, for a view that must implement both PageView
 * and MyIntegralView, since the callback casts to each.
 */
package com.bribeto.emall.module.lzMall.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.MyIntegralEntity;
import com.bribeto.emall.module.comm.presenter.PageView;

public class MyIntegralPresenter extends BasePresenter {

    public MyIntegralPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * 积分列表
     */
    public void loadIntegralList(int type,int page,boolean isShowLoadingDialog){
        // There is no onError override, so a failed page does not change the paging state.
        addSubscription(
                ApiModel.getInstance()
                        .getMyIntegral(type,page)
                        .doOnSubscribe(()->{if (isShowLoadingDialog) showDefaultLoading();})
                        .doOnTerminate(()->{if (isShowLoadingDialog) dismissLoading();})
                        .subscribe(new HttpFunc<MyIntegralEntity>(){
                            @Override
                            public void onNext(MyIntegralEntity entity) {
                                super.onNext(entity);

                                // Page 1 calls showLoading; later pages compare jifen_list's
                                // current_page with last_page. Example: page 4 with current_page 4
                                // and last_page 4 gives showEmpty; current_page 2 of 5 gives
                                // hideLoading.
                                if(page == 1){
                                    ((PageView)view).showLoading();
                                }else {
                                    if(entity.getData().getJifen_list().getCurrent_page() >= entity.getData().getJifen_list().getLast_page())
                                        ((PageView)view).showEmpty();
                                    else
                                        ((PageView)view).hideLoading();
                                }
                                ((MyIntegralView)view).showIntegralList(page,entity);
                            }
                        })
        );
    }

}
