/*
 * Loads pages of the invite record list and sets the paging state on a view that must implement
 * both PageView and InviteFriendsRemitView. The paging check reads current_page and last_page
 * straight from the response data.
 */
package com.bribeto.emall.module.lzMall.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.EMallInviteRemitEntity;
import com.bribeto.emall.module.comm.presenter.PageView;

public class InviteFriendsRemitPresenter extends BasePresenter {

    public InviteFriendsRemitPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * 邀请好友记录列表
     */
    public void loadInviteRemit(String shareId, int page, boolean isShowLoadingDialog){
        // There is no onError override, so a failed page leaves the paging state and the view
        // unchanged.
        addSubscription(
                ApiModel.getInstance()
                        .getInviteRemit(shareId,page)
                        .doOnSubscribe(() -> {if (isShowLoadingDialog) showDefaultLoading();})
                        .doOnTerminate(() -> {if (isShowLoadingDialog) dismissLoading();})
                        .subscribe(new HttpFunc<EMallInviteRemitEntity>(){
                            @Override
                            public void onNext(EMallInviteRemitEntity entity) {
                                super.onNext(entity);
                                // Page 1 calls showLoading; a later page calls showEmpty once
                                // current_page reaches last_page, otherwise hideLoading. Example:
                                // page 2 with current_page 2 and last_page 2 gives showEmpty.
                                if(page == 1){
                                    ((PageView)view).showLoading();
                                }else {
                                    if(entity.getData().getCurrent_page() >= entity.getData().getLast_page())
                                        ((PageView)view).showEmpty();
                                    else
                                        ((PageView)view).hideLoading();
                                }
                                ((InviteFriendsRemitView)view).showInviteRemit(entity,page);
                            }
                        })
        );
    }
}
