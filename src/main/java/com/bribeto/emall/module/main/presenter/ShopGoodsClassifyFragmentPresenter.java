/*
 * Loads a shop's goods by category, optionally fetching the category list first. With loadCats,
 * flatMap chains two requests: the categories are shown, then the goods for the first category are
 * requested, or for -1 when there are none. Without loadCats only the goods for catId are
 * requested. Both paths render the goods and set the paging footer, so the bound view must
 * implement ShopGoodsClassifyFragmentView and PageView.
 */
package com.bribeto.emall.module.main.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.EMallShopCatsEntity;
import com.bribeto.emall.entity.EMallShopCatsGoodsEntity;
import com.bribeto.emall.module.comm.presenter.PageView;

import rx.Observable;
import rx.functions.Func1;

public class ShopGoodsClassifyFragmentPresenter extends BasePresenter {
    public ShopGoodsClassifyFragmentPresenter(Context context, BaseView baseView) {
        super(context, baseView);
    }

    /**
     * catId is used only when loadCats is false; otherwise the first returned category replaces
     * it. The dialog wraps the whole chain, so a single dialog covers both requests.
     */
    public void loadShopGoods(String slug, int catId, int page, boolean dialog, boolean loadCats) {
        if (loadCats) {
            addSubscription(ApiModel.getInstance().getEMallShopCats(slug)
                    .flatMap(new Func1<EMallShopCatsEntity, Observable<EMallShopCatsGoodsEntity>>() {
                        @Override
                        public Observable<EMallShopCatsGoodsEntity> call(EMallShopCatsEntity entity) {
                            ((ShopGoodsClassifyFragmentView) view).showShopCats(entity);
                            // A null or empty category list falls back to -1 as the category id.
                            // Otherwise the first entry's cat_id is used, e.g. categories 12 and
                            // 15 request category 12.
                            if (entity.getData() != null && entity.getData().size() > 0) {
                                return ApiModel.getInstance().getShopCatsGoods(slug, entity.getData().get(0).getCat_id(), page);
                            } else {
                                return ApiModel.getInstance().getShopCatsGoods(slug, -1, page);
                            }
                        }
                    })
                    .doOnSubscribe(() -> {
                        if (dialog) {
                            showDefaultLoading();
                        }
                    })
                    .doOnTerminate(() -> {
                        if (dialog) {
                            dismissLoading();
                        }
                    })
                    .subscribe(new HttpFunc<EMallShopCatsGoodsEntity>() {

                        // Only onNext is overridden here, so a failure in either chained request
                        // gets the base HttpFunc handling and leaves the footer as it was.
                        @Override
                        public void onNext(EMallShopCatsGoodsEntity data) {
                            ((ShopGoodsClassifyFragmentView) view).showCatGoods(data, page);
                            // Page 1 calls showLoading. Later pages compare the response's
                            // current_page with last_page: at or past it, e.g. 3 of 3, the end is
                            // shown; below it, e.g. 2 of 3, the footer is hidden.
                            if (page == 1) {
                                ((PageView) view).showLoading();
                            } else if (data.getData().getCurrent_page() >= data.getData().getLast_page()) {
                                ((PageView) view).showEmpty();
                            } else {
                                ((PageView) view).hideLoading();
                            }
                        }


                    })
            );
        } else {
            // Reloads one known category without fetching the categories again. The footer rule
            // and failure handling match the chained path.
            addSubscription(ApiModel.getInstance().getShopCatsGoods(slug, catId, page)
                    .doOnSubscribe(() -> {
                        if (dialog) {
                            showDefaultLoading();
                        }
                    })
                    .doOnTerminate(() -> {
                        if (dialog) {
                            dismissLoading();
                        }
                    })
                    .subscribe(new HttpFunc<EMallShopCatsGoodsEntity>() {

                        @Override
                        public void onNext(EMallShopCatsGoodsEntity data) {
                            ((ShopGoodsClassifyFragmentView) view).showCatGoods(data, page);
                            if (page == 1) {
                                ((PageView) view).showLoading();
                            } else if (data.getData().getCurrent_page() >= data.getData().getLast_page()) {
                                ((PageView) view).showEmpty();
                            } else {
                                ((PageView) view).hideLoading();
                            }
                        }

                    })
            );
        }

    }

}
