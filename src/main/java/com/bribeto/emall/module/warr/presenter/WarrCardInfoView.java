package com.bribeto.emall.module.warr.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.WarrCardInfoEntity;

/**
 * Callback from WarrCardInfoPresenter with one warranty card.
 */
public interface WarrCardInfoView extends BaseView {
    void showCardInfo(WarrCardInfoEntity entity);
}
