/*
 * Receives the full goods-list response for a classification page.
 */
package com.bribeto.emall.module.main.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.DaoGouPddGoodsListEntity;

public interface HomeCommClassFragmentView extends BaseView {
  void showGoods(DaoGouPddGoodsListEntity daoGouGoodsListEntity);
}
