/*
 * Receives the agreement URL produced by either LeaseArgumentPresenter request.
 */
package com.bribeto.emall.module.ymzc.presenter;

import com.bribeto.emall.base.BaseView;

public interface LeaseArgumentView extends BaseView {
    void showArgumentUrl(String url);
}
