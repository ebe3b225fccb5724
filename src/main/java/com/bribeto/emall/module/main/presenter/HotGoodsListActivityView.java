/*
 * Receives a page of hot goods with the requested page number.
 */
package com.bribeto.emall.module.main.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.EMallHotListEntity;

public interface HotGoodsListActivityView extends BaseView {

  void showHotGoods(EMallHotListEntity entity, int page);
}
