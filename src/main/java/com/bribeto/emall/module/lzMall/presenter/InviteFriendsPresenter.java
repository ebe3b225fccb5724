/*
 * Loads share log pages and share info for the invite screen and binds a poster code. The view
 * must implement both InviteFriendsView and PageView, since loadShareLog casts to each. Paging
 * state comes from the requested page number and the server's current_page and last_page. Bind
 * failures are told apart by the code carried in EMallBindPosterCodeException.
 */
package com.bribeto.emall.module.lzMall.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.config.exception.EMallBindPosterCodeException;
import com.bribeto.emall.entity.EMallShareInfoEntity;
import com.bribeto.emall.entity.EMallShareLogEntity;
import com.bribeto.emall.entity.NomalEntity;
import com.bribeto.emall.module.comm.presenter.PageView;

public class InviteFriendsPresenter extends BasePresenter {

    public InviteFriendsPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * 分享记录列表
     */
    public void loadShareLog(String shareId, int isPoster, int page, boolean isShowLoadingDialog){
        // The dialog is shown only when isShowLoadingDialog is true; paging callbacks run either
        // way.
        addSubscription(
                ApiModel.getInstance()
                        .getShareLog(shareId,isPoster,page)
                        .doOnSubscribe(() -> {if (isShowLoadingDialog) showDefaultLoading();})
                        .doOnTerminate(() -> {if (isShowLoadingDialog) dismissLoading();})
                        .subscribe(new HttpFunc<EMallShareLogEntity>(){
                            @Override
                            public void onNext(EMallShareLogEntity entity) {
                                super.onNext(entity);
                                // Page 1 always calls showLoading without checking the last page.
                                // For later pages, reaching or passing last_page calls showEmpty,
                                // otherwise hideLoading. Example: page 3 with current_page 3 and
                                // last_page 3 gives showEmpty; current_page 2 of 3 gives
                                // hideLoading.
                                if(page == 1){
                                    ((PageView)view).showLoading();
                                }else {
                                    if(entity.getData().getList().getCurrent_page() >= entity.getData().getList().getLast_page())
                                        ((PageView)view).showEmpty();
                                    else
                                        ((PageView)view).hideLoading();
                                }
                                ((InviteFriendsView)view).onListLoadFinished();
                                ((InviteFriendsView)view).showShareLog(entity,page);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure the list is finished, then showLoading and
                                // hideLoading are called in that order, leaving the paging state
                                // as hideLoading sets it.
                                super.onError(e);
                                ((InviteFriendsView)view).onListLoadFinished();
                                ((PageView)view).showLoading();
                                ((PageView)view).hideLoading();
                            }
                        })
        );
    }

    /**
     * 分享信息
     */
    public void loadShareInfo(String orderSn){
        // Blocks with the loading dialog; the result goes to showShareInfo, which a view may leave
        // as the interface's empty default.
        addSubscription(
                ApiModel.getInstance()
                        .getEMallShareInfo(orderSn)
                        .doOnSubscribe(this::showDefaultLoading)
                        .doOnTerminate(this::dismissLoading)
                        .subscribe(new HttpFunc<EMallShareInfoEntity>(){
                            @Override
                            public void onNext(EMallShareInfoEntity entity) {
                                super.onNext(entity);
                                ((InviteFriendsView)view).showShareInfo(entity);
                            }
                        })
        );
    }

    /**
     * 绑定推荐码
     */
    public void bindPosterCode(String type,String code){
        // Always sends the action "band_code"; type is forwarded as is and also decides whether
        // success is reported.
        addSubscription(
                ApiModel.getInstance()
                        .postBindCode("band_code",type,code)
                        .doOnSubscribe(this::showDefaultLoading)
                        .doOnTerminate(this::dismissLoading)
                        .subscribe(new HttpFunc<NomalEntity>(){
                            @Override
                            public void onNext(NomalEntity entity) {
                                super.onNext(entity);
                                // Only type "band" calls showBound; other types succeed silently.
                                // type must not be null, because equals is called on it.
                                if(type.equals("band"))
                                    ((InviteFriendsView)view).showBound(code);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Errors other than EMallBindPosterCodeException are left to
                                // super.onError alone.
                                if(!(e instanceof EMallBindPosterCodeException)) return;
                                EMallBindPosterCodeException exception = (EMallBindPosterCodeException) e;
                                // 601 shows the reason as a plain error; 602 also hands back the
                                // attempted code; any other code does nothing more.
                                if(exception.getCode() == 601){
                                    ((InviteFriendsView)view).showBindError(exception.getReason());
                                }else if(exception.getCode() == 602){
                                    ((InviteFriendsView)view).showBindConflict(exception.getReason(),code);
                                }
                            }
                        })
        );
    }

}
