/*
 * Callbacks through which ActiveFragmentPresenter delivers comment, praise and activity results,
 * the storage-permission grant and a completed task action.
 */
package com.bribeto.emall.module.main.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.ActiveEntity;
import com.bribeto.emall.entity.CommentEntity;
import com.bribeto.emall.entity.ZanEntity;

public interface ActiveFragmentView extends BaseView {

    void showComments(CommentEntity commentEntity);
    void onStoragePermissionGranted();
    void showZan(ZanEntity zanEntity);
    void showActive(ActiveEntity activeEntity);
    void showActionSuccess();
}
