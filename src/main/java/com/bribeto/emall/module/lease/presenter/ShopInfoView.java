/*
 * Callbacks for shop details, a page of comments, a comment updated by like or dislike, and one
 * comment's reply list. pos is passed back unchanged from operateComment.
 */
package com.bribeto.emall.module.lease.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.LeaseShopCommentEntity;
import com.bribeto.emall.entity.LeaseShopEntity;

import java.util.ArrayList;

public interface ShopInfoView extends BaseView{
    void showComments(int page, LeaseShopCommentEntity shopComments);
    void showShopInfo(LeaseShopEntity shopEntity);
    void showCommentAction(int pos, LeaseShopCommentEntity.DataBeanX.DataBean dataBean);
    void showSonComments(int pos, ArrayList<LeaseShopCommentEntity.DataBeanX.DataBean.SonListBean> list);
}
