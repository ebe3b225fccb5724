package com.bribeto.emall.module.warr.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.CodeRuleEntity;
import com.bribeto.emall.entity.ShopMsgEntity;
import com.bribeto.emall.entity.UploadImgEntity;
import com.bribeto.emall.entity.WarrCardEntity;

/**
 * Callbacks from WarrCardPresenter, shared by the card list and the add-card screen; each screen
 * fills only the ones it needs.
 */
public interface WarrCardView extends BaseView {
    void showWarrCard(WarrCardEntity entity);

    void showShopMsg(ShopMsgEntity entity);

    void showShopMsgError();

    void showCodeRule(CodeRuleEntity entity);

    void showCodeRuleError();

    void showUploadImg(UploadImgEntity entity);

    void onSubmitSuccess();
}
