/*
 * Single callback that receives loaded store user information for display.
 */
package com.bribeto.emall.module.door.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.DoorUserInfoEntity;

/**
 * 用户信息
 */

public interface UserInfoView extends BaseView{
    void showUserInfo(DoorUserInfoEntity entity);
}
