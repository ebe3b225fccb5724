/*
 * Loads the mall index and a paged common-goods list, and submits tracking actions, for a
 * MallFragmentView. The index load first shows the result, then either requests the platform index
 * or calls showEmpty, depending on the guide flag and canTop.
 */
package com.bribeto.emall.module.main.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.EMallCommGoodsListEntity;
import com.bribeto.emall.entity.EMallIndexEntity;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.utils.Constants;

import rx.Observable;
import rx.functions.Func1;

public class MallFragmentPresenter extends BasePresenter {
  public MallFragmentPresenter(Context context, BaseView view) {
    super(context, view);
  }

  /**
   * firstIn decides whether the loading dialog wraps the request. showIndex gets true for a
   * non-empty keyword and false for "".
   */
  public void loadMallIndex(String keyword, boolean firstIn, boolean canTop) {
    addSubscription( ApiModel.getInstance().getEMallIndex(keyword)
        .doOnSubscribe(() -> {if (firstIn) {showDefaultLoading();}})
        .doOnTerminate(() -> {if (firstIn) {dismissLoading();}})
        .flatMap(new Func1<EMallIndexEntity, Observable<?>>() {
          @Override
          public Observable<?> call(EMallIndexEntity entity) {
            ((MallFragmentView) view).showIndex(entity, !"".equals(keyword));
            // The TB platform index, page 1, is requested only when the response's guide equals 1
            // and canTop is true; its content is not shown, and onNext below calls showEmpty.
            if (entity.getData().getGuide() == 1 && canTop){
              return ApiModel.getInstance().getPddIndexPlatform(Constants.DaoGouPlatform.TB.getCode(), 1);
            } else {
              ((MallFragmentView) view).showEmpty();
            }
            return null;
          }
        }).subscribe(new HttpFunc<Object>() {
          @Override
          public void onError(Throwable throwable) {
                  // A failure in the index request or in the follow-up request ends with
                  // showEmpty.
                  super.onError(throwable);
                  ((MallFragmentView) view).showEmpty();
          }

                  @Override
          public void onNext(Object object) {
            super.onNext(object);
            ((MallFragmentView) view).showEmpty();
          }

        })
    );
  }

  /**
   * Appends a page of common goods; firstIn controls only the loading dialog.
   */
  public void loadCommGoods(final int page, boolean firstIn) {
    addSubscription( ApiModel.getInstance().getEMallCommGoodsList(page)
        .doOnSubscribe(() -> {if (firstIn) {showDefaultLoading();}})
        .doOnTerminate(() -> {if (firstIn) {dismissLoading();}})
        .subscribe(new HttpFunc<EMallCommGoodsListEntity>() {
          @Override
          public void onNext(EMallCommGoodsListEntity entity) {
            // After appending, setRefreshing gets true while current_page is below last_page: 2 of
            // 5 gives true, and 5 of 5 gives false.
            super.onNext(entity);
            ((MallFragmentView) view).appendGoods(entity, page);
            ((MallFragmentView) view).setRefreshing(entity.getData().getCurrent_page() < entity.getData().getLast_page());
          }
        })
    );
  }

  /**
   * Submits the action code and ignores the reply, with no loading dialog or view callback.
   */
  public void trackAction(int action){
    addSubscription(ApiModel.getInstance().getIdSubmit(action).subscribe(new HttpFunc<NomalEntity>(){
      @Override
      public void onNext(NomalEntity nomalEntity) {
        super.onNext(nomalEntity);

      }
    }));
  }

}
