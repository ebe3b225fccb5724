/*
 * Callbacks for a page of guide goods with its page number, and for ending or stopping load-more.
 */
package com.bribeto.emall.module.main.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.DaoGouPddGoodsListItemEntity;

import java.util.List;

public interface GuideClassifyGoodsFragmentView extends BaseView {
  void showGoods(List<DaoGouPddGoodsListItemEntity> goodsListItemEntityList, int page);

  void finishLoadMore();

  void showNoMoreData();
}
