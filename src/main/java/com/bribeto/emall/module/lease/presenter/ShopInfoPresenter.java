/*
 * Loads a lease shop's details and paged comments and performs comment actions. Results go to a
 * view that must implement both ShopInfoView and PageView, since the callbacks cast to each. When
 * the current page has reached the last page, showEmpty is called before that page is delivered,
 * which ends paging. Comment actions return untyped Gson maps that are re-serialised into the
 * comment bean types.
 */
package com.bribeto.emall.module.lease.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.LeaseShopCommentEntity;
import com.bribeto.emall.entity.LeaseShopEntity;
import com.bribeto.emall.module.comm.presenter.PageView;

import java.util.ArrayList;
import java.util.Iterator;

import rx.Observable;

public class ShopInfoPresenter extends BasePresenter {

    public ShopInfoPresenter(Context context, BaseView baseView) {
        super(context, baseView);
    }

    /**
     * 加载店铺信息
     */
    public void loadShopInfo(int shop_id,final int page) {
        // merge runs the shop request and the comment request concurrently under one loading
        // indicator. Results arrive in whichever order they finish, so onNext tells them apart by
        // type rather than by position.
        addSubscription(Observable.merge(
                ApiModel.getInstance().getLeaseShop("info"),
                ApiModel.getInstance().getLeaseShopComment("comment_list", shop_id, page)
        )
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<Object>() {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        if (o instanceof LeaseShopCommentEntity){
                            LeaseShopCommentEntity leaseShopCommentEntity = (LeaseShopCommentEntity) o;
                            if (leaseShopCommentEntity.getData()!=null){
                                // For example, current_page 3 with last_page 3 signals no more
                                // pages, yet the comments are still shown. A null data block shows
                                // nothing.
                                if (leaseShopCommentEntity.getData().getCurrent_page() >= leaseShopCommentEntity.getData().getLast_page()) {
                                    ((PageView) view).showEmpty();
                                }
                                ((ShopInfoView) view).showComments(page, leaseShopCommentEntity);
                            }
                        }else if (o instanceof LeaseShopEntity){
                            LeaseShopEntity leaseShopEntity = (LeaseShopEntity) o;
                            ((ShopInfoView)view).showShopInfo(leaseShopEntity);
                        }
                    }
                })
        );
    }

    /**
     * 加载评论
     */
    public void loadComments(String lang,int shop_id, final int page, final boolean showLoading) {
        // showLoading lets refresh or load-more calls skip the full-screen indicator. Both hooks
        // test it, so the indicator is never dismissed without having been shown.
        addSubscription(ApiModel.getInstance().getLeaseShopComment(lang,shop_id, page)
                .doOnSubscribe(() -> {
                    if (showLoading) {
                        showDefaultLoading();
                    }
                })
                .doOnTerminate(() -> {
                    if (showLoading) {
                        dismissLoading();
                    }
                })
                .subscribe(new HttpFunc<LeaseShopCommentEntity>() {
                    @Override
                    public void onNext(LeaseShopCommentEntity leaseShopCommentEntity) {
                        super.onNext(leaseShopCommentEntity);
                        if (leaseShopCommentEntity.getData() != null) {
                            if (leaseShopCommentEntity.getData().getCurrent_page() >= leaseShopCommentEntity.getData().getLast_page()) {
                                ((PageView) view).showEmpty();
                            }
                            ((ShopInfoView) view).showComments(page, leaseShopCommentEntity);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // After the stream completes, page 1 calls showLoading on the PageView and
                        // every later page calls hideLoading.
                        if (page == 1) {
                            ((PageView) view).showLoading();
                        } else {
                            ((PageView) view).hideLoading();
                        }
                    }
                }));
    }

    /**
     * 评论操作
     */
    public void operateComment(final int pos, final String action, String appKey, String conment_id) {
        // The rating and the two text arguments are fixed to 0.0f and empty strings. action
        // decides how the data field is parsed, and an action other than the three listed leaves
        // the view untouched.
        addSubscription(ApiModel.getInstance().submitCommentAction(action, appKey, conment_id, 0.0f, "", "")
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<Object>() {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        LinkedTreeMap root = (LinkedTreeMap) o;
                        Gson gson = new Gson();
                        switch (action){
                            case "comment_reply"://评论回复
                                // Here data is a JSON array. It is re-serialised, parsed as a list
                                // of maps, and each map is parsed into a SonListBean, so the view
                                // gets the replies for the comment at pos.
                                String json = gson.toJson((ArrayList) root.get("data"));
                                ArrayList<LinkedTreeMap> listMap = new ArrayList<>();
                                ArrayList<LeaseShopCommentEntity.DataBeanX.DataBean.SonListBean> list = new ArrayList<>();
                                Iterator<LinkedTreeMap> iterator = gson.fromJson(json,listMap.getClass()).iterator();
                                while (iterator.hasNext()){
                                    LinkedTreeMap map = iterator.next();
                                    LeaseShopCommentEntity.DataBeanX.DataBean.SonListBean dataBean = gson.fromJson(gson.toJson(map),LeaseShopCommentEntity.DataBeanX.DataBean.SonListBean.class);
                                    list.add(dataBean);
                                }
                                ((ShopInfoView)view).showSonComments(pos,list);
                                break;
                            case "comment_like"://点赞
                            case "comment_dislike"://点踩
                                // Like and dislike share this branch: data is a single comment
                                // object, parsed into a DataBean so the view can update the item
                                // at pos.
                                LinkedTreeMap treeMap = (LinkedTreeMap) root.get("data");
                                String itemJson = gson.toJson(treeMap);
                                LeaseShopCommentEntity.DataBeanX.DataBean bean = gson.fromJson(itemJson, LeaseShopCommentEntity.DataBeanX.DataBean.class);
                                ((ShopInfoView) view).showCommentAction(pos,bean);
                                break;
                        }
                    }
                }));
    }
}
