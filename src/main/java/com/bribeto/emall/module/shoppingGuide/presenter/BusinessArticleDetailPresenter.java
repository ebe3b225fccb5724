/*
 * Loads an article's detail and toggles its like. A successful like flips the state the view
 * shows, shows the server message and then reloads the detail without the overlay, so the two
 * methods chain.
 */
package com.bribeto.emall.module.shoppingGuide.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.BusinessTypeArticleDetailEntity;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.utils.ToastUtils;

public class BusinessArticleDetailPresenter extends BasePresenter {
    public BusinessArticleDetailPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * 获取文章详情
     */
    public void loadArticleDetail(int id, boolean needLoading, boolean isRefresh) {
        // needLoading guards the overlay, and isRefresh is handed to the view unchanged as its
        // second argument.
        addSubscription(ApiModel.getInstance().getArticleDetail("content", id)
                .doOnSubscribe(() -> {
                    if (needLoading) {
                        showDefaultLoading();
                    }
                })
                .doOnTerminate(() -> {
                    if (needLoading) {
                        dismissLoading();
                    }
                })
                .subscribe(new HttpFunc<BusinessTypeArticleDetailEntity>() {
                    @Override
                    public void onNext(BusinessTypeArticleDetailEntity entity) {
                        super.onNext(entity);
                        ((BusinessArticleDetailView) view).showArticleDetail(entity, isRefresh);
                    }
                }));
    }


    /**
     * 点赞文章
     */
    public void likeArticle(int id, int likeState) {
        // The like request always shows the overlay, unlike the silent reload it triggers.
        addSubscription(ApiModel.getInstance().deleteById("zan", id)
                .doOnSubscribe(() -> showDefaultLoading())
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<NomalEntity>() {
                    @Override
                    public void onNext(NomalEntity entity) {
                        super.onNext(entity);
                        ((BusinessArticleDetailView) view).updateLikeState(likeState == 1 ? 0 : 1);
                        ToastUtils.show(entity.getMsg());
                        // Reloads without the overlay and with isRefresh false, so the view gets
                        // the detail again after the like.
                        loadArticleDetail(id, false, false);
                    }
                }));
    }
}
