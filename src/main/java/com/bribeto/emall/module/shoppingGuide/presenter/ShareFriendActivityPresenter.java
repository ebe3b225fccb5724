/*
 * Backs the share-friend screen with three requests: loading share data, loading a share link for
 * a phone number, and binding a poster code. Each shows the default indicator from subscribe until
 * termination and reports results to ShareFriendActivityView. Failures are routed by exception
 * type: an unbound invitation code on load, and server codes 601 and 602 on binding; other errors
 * get only HttpFunc's handling.
 */
package com.bribeto.emall.module.shoppingGuide.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.config.exception.DaoGouUnBindInvitationCodeException;
import com.bribeto.emall.config.exception.EMallBindPosterCodeException;
import com.bribeto.emall.entity.DaoGouShareFriendEntity;
import com.bribeto.emall.entity.NomalEntity;

public class ShareFriendActivityPresenter extends BasePresenter {

    public ShareFriendActivityPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * isFromShareLink is not sent to the server; it is only passed back to the view along with the
     * result.
     */
    public void loadShareFriend(String typeNum,String id,boolean isFromShareLink) {
        addSubscription(ApiModel.getInstance()
                .getDaoGouShareFriend(typeNum,id)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<DaoGouShareFriendEntity>() {
                    @Override
                    public void onNext(DaoGouShareFriendEntity daoGouShareFriendEntity) {
                        super.onNext(daoGouShareFriendEntity);
                        ((ShareFriendActivityView)view).showShareFriend(daoGouShareFriendEntity,isFromShareLink);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only DaoGouUnBindInvitationCodeException reaches the view; any other
                        // failure leaves it untouched apart from HttpFunc's own onError.
                        if(e instanceof DaoGouUnBindInvitationCodeException){
                            ((ShareFriendActivityView)view).showUnbindInvitation();
                        }

                    }
                }));
    }

    /**
     * On success the view receives the caller's tel plus the tel_flag from data.link_my in the
     * response; the onError override adds nothing beyond HttpFunc.
     */
    public void loadShareLink(String ad_id, String type, String tel) {
        addSubscription(ApiModel.getInstance()
                .getDaoGouShareLink(ad_id,type,tel)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<DaoGouShareFriendEntity>() {
                    @Override
                    public void onNext(DaoGouShareFriendEntity daoGouShareFriendEntity) {
                        super.onNext(daoGouShareFriendEntity);
                        ((ShareFriendActivityView)view).showShareLink(tel,daoGouShareFriendEntity.getData().getLink_my().getTel_flag());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * Sends the fixed action "band_code" together with the given type and code.
     */
    public void bindPosterCode(String type,String code){
        addSubscription(ApiModel.getInstance()
                .postBindCode("band_code",type,code)
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<NomalEntity>() {
                    @Override
                    public void onNext(NomalEntity entity) {
                        super.onNext(entity);
                        // Success reaches the view only when type is exactly "band", and any other
                        // type completes silently; type must not be null, since equals is called
                        // on it.
                        if(type.equals("band")) {
                            ((ShareFriendActivityView) view).showBindSuccess(code);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors of any other type stop after HttpFunc's handling.
                        if (!(e instanceof EMallBindPosterCodeException)) {
                            return;
                        }
                        EMallBindPosterCodeException bindPosterCodeException = (EMallBindPosterCodeException) e;
                        // Code 601 shows the reason alone, 602 shows the reason together with the
                        // attempted code, and any other code is dropped.
                        if(bindPosterCodeException.getCode() == 601) {
                           ((ShareFriendActivityView) view).showBindPosterError(bindPosterCodeException.getReason());
                        }else if(bindPosterCodeException.getCode() == 602){
                            ((ShareFriendActivityView) view).showBindPosterConflict(bindPosterCodeException.getReason(), code);
                        }
                    }
                }));
    }
}
