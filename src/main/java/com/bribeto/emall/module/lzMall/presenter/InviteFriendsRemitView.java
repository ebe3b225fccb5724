/*
 * View for the invite record list; showInviteRemit receives each page together with its page
 * number.
 */
package com.bribeto.emall.module.lzMall.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.EMallInviteRemitEntity;

public interface InviteFriendsRemitView extends BaseView {

    //列表
    void showInviteRemit(EMallInviteRemitEntity entity,int page);

}
