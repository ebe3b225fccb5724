/*
 * Callbacks AccessTracePresenter uses: showAccessTrace after a page loads, and onTraceCleared
 * after a clear request succeeds.
 */
package com.bribeto.emall.module.user.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.AccessTraceEntity;

public interface AccessTraceView extends BaseView {
    void showAccessTrace(AccessTraceEntity entity);
    void onTraceCleared();
}
