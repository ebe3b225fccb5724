/*
 * Loads pages of hot goods, hands them to HotGoodsListActivityView, then signals the paging state
 * through PageView using the page counters of the recommend section.
 */
package com.bribeto.emall.module.main.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.EMallHotListEntity;
import com.bribeto.emall.module.comm.presenter.PageView;

public class HotGoodsListActivityPresenter extends BasePresenter {

  public HotGoodsListActivityPresenter(Context context, BaseView view) {
    super(context, view);
  }

  /**
   * When showLoading is false, neither showDefaultLoading nor dismissLoading runs; the PageView
   * signals below are sent either way.
   */
  public void loadHotGoods(final int page, boolean showLoading){
    addSubscription(ApiModel.getInstance().getEMallHotList(page)
            .doOnSubscribe(() -> {if (showLoading) {showDefaultLoading();}})
            .doOnTerminate(() -> {if (showLoading) {dismissLoading();}})
            .subscribe(new HttpFunc<EMallHotListEntity>() {
              @Override
              public void onNext(EMallHotListEntity eMallHotListEntity) {
                super.onNext(eMallHotListEntity);
                ((HotGoodsListActivityView) view).showHotGoods(eMallHotListEntity, page);
                // The goods reach the view before the paging signal. On pages after the first,
                // current_page >= last_page (4 of 4, for example) calls showEmpty, and otherwise
                // hideLoading is called.
                if (page == 1) {
                  ((PageView)view).showLoading();
                } else {
                  if (eMallHotListEntity.getData().getRecommend().getCurrent_page()
                          >= eMallHotListEntity.getData().getRecommend().getLast_page()) {
                    ((PageView)view).showEmpty();
                  } else {
                    ((PageView)view).hideLoading();
                  }
                }
              }
            })
    );
  }
}
