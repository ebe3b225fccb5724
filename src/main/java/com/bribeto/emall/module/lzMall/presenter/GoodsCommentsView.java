/*
 * Receives each page of comments together with the page number that was requested.
 */
package com.bribeto.emall.module.lzMall.presenter;

import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.EMallGoodsCommentsEntity;

public interface GoodsCommentsView extends BaseView {
    void showComments(EMallGoodsCommentsEntity model, int page);
}
