/*
 * Callbacks for the article detail screen: the loaded detail with a flag passed through by the
 * presenter, and the like state after a toggle.
 */
package com.bribeto.emall.module.shoppingGuide.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.BusinessTypeArticleDetailEntity;

public interface BusinessArticleDetailView extends BaseView {
    void showArticleDetail(BusinessTypeArticleDetailEntity entity, boolean isUpdateZan);
    void updateLikeState(int likeState);
}
