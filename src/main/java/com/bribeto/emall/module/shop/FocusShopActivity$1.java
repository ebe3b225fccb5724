package com.bribeto.emall.module.shop;

import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.entity.FocusShopEntity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.ConfirmDialogUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Confirm handler that sets a followed shop as the default.
 */
class FocusShopActivity$1 implements ConfirmDialogUtil.OnClickListener {
    final FocusShopActivity activity;
    final FocusShopEntity.DataBean bean;

    FocusShopActivity$1(FocusShopActivity activity, FocusShopEntity.DataBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onConfirm() {
        // The shop's did becomes the stored default, and the reload reads it back. RefreshMy lets
        // other subscribers update.
        CommUtil.getInstance().setDefaultShopId(bean.getDid());
        String uid = CommUtil.getInstance().getUid();
        int shopId = CommUtil.getInstance().getDefaultShopId();

        activity.presenter.loadFocusShop(uid, shopId, false);
        EventBus.getDefault().post(new EventModel.RefreshMy());
    }

    @Override
    public void onCancel() {
    }
}
