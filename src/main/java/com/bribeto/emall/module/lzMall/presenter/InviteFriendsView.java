/*
 * Callbacks that InviteFriendsPresenter casts its view to: share log pages, bind results (error,
 * conflict with the attempted code, success) and share info. Only showShareInfo has a default, an
 * empty body, so implementers may skip it.
 */
package com.bribeto.emall.module.lzMall.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.EMallShareInfoEntity;
import com.bribeto.emall.entity.EMallShareLogEntity;

public interface InviteFriendsView extends BaseView{

    //列表
    void showShareLog(EMallShareLogEntity entity,int page);

    //绑定推荐码失败
    void showBindError(String msg);

    //绑定推荐码失败，附带推荐码
    void showBindConflict(String msg,String code);

    //绑定推荐码成功
    void showBound(String code);

    //数据加载完毕
    void onListLoadFinished();

    //分享信息（推荐码与海报）
    default void showShareInfo(EMallShareInfoEntity entity) {
    }

}
