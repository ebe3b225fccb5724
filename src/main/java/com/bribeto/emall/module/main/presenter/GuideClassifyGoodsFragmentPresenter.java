/*
 * Loads pages of guide goods for a classification, always with the TB platform code, and tells a
 * GuideClassifyGoodsFragmentView whether more pages remain.
 */
package com.bribeto.emall.module.main.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.DaoGouPddGoodsListEntity;
import com.bribeto.emall.utils.Constants;

public class GuideClassifyGoodsFragmentPresenter extends BasePresenter {
  public GuideClassifyGoodsFragmentPresenter(Context context,
      BaseView view) {
    super(context, view);
  }

  /**
   * No loading indicator wraps this request.
   */
  public void loadGoods(final int page, String classify, final String sort, String search,String relation_id) {
    addSubscription(ApiModel.getInstance().getPddGoodsList(page, classify,sort, search,relation_id, Constants.DaoGouPlatform.TB.getCode()).subscribe(new HttpFunc<DaoGouPddGoodsListEntity>() {
      @Override
      public void onNext(DaoGouPddGoodsListEntity daoGouPddGoodsListEntityn) {
        super.onNext(daoGouPddGoodsListEntityn);
        ((GuideClassifyGoodsFragmentView) view).showGoods(daoGouPddGoodsListEntityn.getData().getGoods_list().getData(), page);
        // Page 1 never changes load-more state. Later pages compare the requested page with
        // last_page: page 3 with last_page 3 shows no more data, and page 2 of 3 only finishes the
        // load-more.
        if (page > 1){
          if (page >= daoGouPddGoodsListEntityn.getData().getGoods_list().getLast_page()){
            ((GuideClassifyGoodsFragmentView) view).showNoMoreData();
          }else {
            ((GuideClassifyGoodsFragmentView) view).finishLoadMore();
          }
        }
      }

      @Override
      public void onError(Throwable throwable) {
        // On failure the load-more indicator is still finished, and no goods are passed on.
        super.onError(throwable);
        ((GuideClassifyGoodsFragmentView)view).finishLoadMore();
      }
    }));
  }
}
