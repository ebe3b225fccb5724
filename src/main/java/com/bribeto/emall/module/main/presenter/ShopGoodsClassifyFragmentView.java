/*
 * View contract for showing a shop's category list and the goods loaded for one category, passed
 * with its pid.
 */
package com.bribeto.emall.module.main.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.EMallShopCatsEntity;
import com.bribeto.emall.entity.EMallShopCatsGoodsEntity;

@SuppressWarnings("ALL")
public interface ShopGoodsClassifyFragmentView extends BaseView{
    void showShopCats(EMallShopCatsEntity catsEntity);
    void showCatGoods(EMallShopCatsGoodsEntity catsGoodsEntity, int pid);
}
