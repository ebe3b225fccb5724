/*
 * Card package screen contract that adds no methods to BaseView.
 */
package com.bribeto.emall.module.user.presenter;

import com.bribeto.emall.base.BaseView;

public interface MyCardPackageView extends BaseView {
}
