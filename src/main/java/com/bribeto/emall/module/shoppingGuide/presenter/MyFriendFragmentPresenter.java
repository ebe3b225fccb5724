/*
 * Loads paged lists for the friends screen: a filtered friend list and an invitation list, each
 * fetched through ApiModel and pushed to MyFriendFragmentView. Both methods follow one pattern: an
 * optional loading indicator bound to the request's lifetime, paging state set on the view through
 * PageView, then the data delivered. The view given to the constructor is cast to both PageView
 * and MyFriendFragmentView in the callbacks, so it has to implement both.
 */
package com.bribeto.emall.module.shoppingGuide.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.DaoGouFriendEntity;
import com.bribeto.emall.entity.DaoGouInvitationFriendEntity;
import com.bribeto.emall.module.comm.presenter.PageView;

public class MyFriendFragmentPresenter extends BasePresenter {

    public MyFriendFragmentPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * 好友列表
     */
    public void loadFriendList(int friend_level, String friend_reg_begintime, String friend_reg_endtime
            , String friend_totalearn_begin, String friend_totalearn_end, String toself_total_trade_begin
            , String toself_total_trade_end, String toself_consume_begin, String toself_consume_end
            , int page, String name, boolean isShowLoading) {
        // All range filters are forwarded unchanged as strings, and the argument order differs
        // from this method's own: name comes before page in the ApiModel call.
        addSubscription(ApiModel.getInstance()
                .getDaoGouFriendList(friend_level, friend_reg_begintime, friend_reg_endtime, friend_totalearn_begin, friend_totalearn_end, toself_total_trade_begin, toself_total_trade_end, toself_consume_begin, toself_consume_end, name, page)
                .doOnSubscribe(() -> {
                    if (isShowLoading) {
                        showDefaultLoading();
                    }
                })
                .doOnTerminate(() -> {
                    if (isShowLoading) {
                        dismissLoading();
                    }
                })
                .subscribe(new HttpFunc<DaoGouFriendEntity>() {
                    @Override
                    public void onNext(DaoGouFriendEntity daoGouFriendEntity) {
                        super.onNext(daoGouFriendEntity);
                        // Page 1 triggers showLoading, and unlike the hot-sell and search-result
                        // presenters the last-page check below still runs for page 1, so a
                        // single-page result ends in showEmpty right after.
                        if (page == 1) {
                            ((PageView) view).showLoading();
                        }
                        // A null data block skips the comparison and counts as having more pages,
                        // so hideLoading runs; when data is present, getList() must be non-null.
                        // Example: current_page 2 with last_page 2 gives showEmpty, current_page 1
                        // with last_page 4 gives hideLoading.
                        if (daoGouFriendEntity.getData() != null && daoGouFriendEntity.getData().getList().getCurrent_page() >= daoGouFriendEntity.getData().getList().getLast_page()) {
                            ((PageView) view).showEmpty();
                        } else {
                            ((PageView) view).hideLoading();
                        }
                        ((MyFriendFragmentView) view).showFriendList(daoGouFriendEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No list is delivered on error; after HttpFunc's handling the view only
                        // gets the showLoading and hideLoading pair.
                        super.onError(e);
                        ((PageView) view).showLoading();
                        ((PageView) view).hideLoading();
                    }
                })
        );
    }

    /**
     * Same flow as loadFriendList but filtered only by a start and end time; here the page
     * counters sit directly on data rather than on a nested list.
     */
    public void loadInvitationList(String startTime, String endTime , int page,boolean isShowLoading) {
        addSubscription(ApiModel.getInstance()
                .getDaoGouInvitationFriendList(startTime,endTime,page)
                .doOnSubscribe(() -> {
                    if (isShowLoading) {
                        showDefaultLoading();
                    }
                })
                .doOnTerminate(() -> {
                    if (isShowLoading) {
                        dismissLoading();
                    }
                })
                .subscribe(new HttpFunc<DaoGouInvitationFriendEntity>() {
                    @Override
                    public void onNext(DaoGouInvitationFriendEntity daoGouInvitationFriendEntity) {
                        super.onNext(daoGouInvitationFriendEntity);
                        if (page == 1) {
                            ((PageView) view).showLoading();
                        }
                        // Example: data with current_page 1 and last_page 1 yields showEmpty even
                        // on the first page, right after the showLoading above.
                        if (daoGouInvitationFriendEntity.getData() != null && daoGouInvitationFriendEntity.getData().getCurrent_page() >= daoGouInvitationFriendEntity.getData().getLast_page()) {
                            ((PageView) view).showEmpty();
                        } else {
                            ((PageView) view).hideLoading();
                        }
                        ((MyFriendFragmentView) view).showInvitationList(daoGouInvitationFriendEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the invitation list is not touched; the view only receives
                        // showLoading then hideLoading.
                        super.onError(e);
                        ((PageView) view).showLoading();
                        ((PageView) view).hideLoading();
                    }
                })
        );
    }
}
