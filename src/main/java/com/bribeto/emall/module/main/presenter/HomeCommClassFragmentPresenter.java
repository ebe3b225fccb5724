/*
 * Loads a page of goods for a classification and reports both the data and the paging state. The
 * view must implement PageView as well as HomeCommClassFragmentView, because the code casts to
 * both.
 */
package com.bribeto.emall.module.main.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.DaoGouPddGoodsListEntity;
import com.bribeto.emall.module.comm.presenter.PageView;

public class HomeCommClassFragmentPresenter extends BasePresenter {

  public HomeCommClassFragmentPresenter(Context context, BaseView view) {
    super(context, view);
  }

  /**
   * No loading dialog is shown here; the PageView calls carry the paging state.
   */
  public void loadGoods(final int page, String classify, final String sort, String search, int relation_id) {

    addSubscription(ApiModel.getInstance().getGoodsList(page, classify, sort, search, relation_id)
            .subscribe(new HttpFunc<DaoGouPddGoodsListEntity>() {
              @Override
              public void onNext(DaoGouPddGoodsListEntity daoGouGoodsListEntity) {
                super.onNext(daoGouGoodsListEntity);
                // After page 1 the branch depends on the response's current_page, not the
                // requested page: page 2 returning current_page 5 with last_page 5 calls
                // showEmpty, and current_page 4 calls hideLoading. showGoods follows in every
                // success case.
                if (page == 1) {
                  ((PageView) view).showLoading();
                } else {
                  if (daoGouGoodsListEntity.getData().getGoods_list().getCurrent_page()
                          >= daoGouGoodsListEntity.getData().getGoods_list().getLast_page()) {
                    ((PageView) view).showEmpty();
                  } else {
                    ((PageView) view).hideLoading();
                  }
                }
                ((HomeCommClassFragmentView) view).showGoods(daoGouGoodsListEntity);
              }

              @Override
              public void onError(Throwable throwable) {
                // On failure the view gets showLoading and then hideLoading, and no goods.
                super.onError(throwable);
                ((PageView) view).showLoading();
                ((PageView) view).hideLoading();
              }
            }));
  }
}
