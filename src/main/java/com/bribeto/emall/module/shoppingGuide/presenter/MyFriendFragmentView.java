/*
 * Screen contract for the friends screen, receiving either the filtered friend list or the
 * invitation list loaded by MyFriendFragmentPresenter.
 */
package com.bribeto.emall.module.shoppingGuide.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.DaoGouFriendEntity;
import com.bribeto.emall.entity.DaoGouInvitationFriendEntity;

public interface MyFriendFragmentView extends BaseView {

    void showFriendList(DaoGouFriendEntity daoGouFriendEntity);

    void showInvitationList(DaoGouInvitationFriendEntity daoGouInvitationFriendEntity);
}
