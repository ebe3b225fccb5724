/*
 * Loads the current user's rental list for the screen and offers a phone-dial helper and a dialog
 * release. The list request shows loading while in flight and hands the entity to the view cast as
 * UserMsgView.
 */
package com.bribeto.emall.module.ymzc.presenter;

import android.app.Dialog;
import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.IndexRentMyEntity;
import com.bribeto.emall.utils.CommUtil;

public class UserMsgPresenter extends BasePresenter {

    private final Context context;

    private Dialog dialog;
    public UserMsgPresenter(Context context, BaseView view) {
        super(context, view);
        // Context comes from the base class's contextRef and is what copyText passes to CommUtil.
        this.context = contextRef.get();
    }

    public void loadMyRentList(String token, int uid){
        addSubscription(ApiModel
                .getInstance()
                .getIndexRentMy(token, uid,"")
                .doOnSubscribe(this::showDefaultLoading)
                .doOnTerminate(this::dismissLoading)
                .subscribe(new HttpFunc<IndexRentMyEntity>() {
                    @Override
                    public void onNext(IndexRentMyEntity entity) {
                        ((UserMsgView)view).showRentList(entity);
                    }
                }));
    }


    //拨打电话
    public void copyText(String text) {
        // Passes text as the number to CommUtil.dialPhone with the stored context.
        CommUtil.getInstance().dialPhone(context,text);
    }
    //释放弹窗
    public void dismissDialog() {
        // Does nothing when dialog is null; otherwise dismisses it only if showing and clears the
        // field either way.
        if (dialog != null) {
            if (dialog.isShowing())
                dialog.dismiss();
            dialog = null;
        }
    }
}
