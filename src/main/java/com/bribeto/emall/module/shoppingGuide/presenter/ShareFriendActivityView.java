/*
 * Screen contract for the share-friend screen: receives share data and links, the
 * unbound-invitation signal, and the three outcomes of binding a poster code.
 */
package com.bribeto.emall.module.shoppingGuide.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.DaoGouShareFriendEntity;

public interface ShareFriendActivityView extends BaseView {

    void showUnbindInvitation();

    void showShareFriend(DaoGouShareFriendEntity daoGouShareFriendEntity, boolean isFromShareLink);

    void showShareLink(String tel, String telFlag);

    void showBindPosterError(String reason);

    void showBindPosterConflict(String reason, String bindCode);

    void showBindSuccess(String code);
}
