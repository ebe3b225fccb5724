/*
 * Callbacks that ActiveInfoPresenter uses to hand its three loaded results to the screen: the
 * activity detail, its comments and its likes.
 */
package com.bribeto.emall.module.shop.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.ActiveInfoEntity;
import com.bribeto.emall.entity.CommentEntity;
import com.bribeto.emall.entity.ZanEntity;

public interface ActiveInfoView extends BaseView {
    void showActiveInfo(ActiveInfoEntity activeInfoEntity);

    void showComments(CommentEntity comment);

    void showZans(ZanEntity zan);
}
