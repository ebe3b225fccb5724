/*
 * Validates and submits reviews for the goods of one order. Each item needs a non-zero rating and
 * a remark; the first item failing either check gets a toast and nothing is sent. Ratings, remarks
 * and image ids go into one HashMap keyed by item id. When imagePath is set, the images are
 * uploaded first, and their returned ids are split back onto the items before the same submit
 * request runs.
 */
package com.bribeto.emall.module.lzMall.presenter;

import android.content.Context;

import com.bribeto.emall.api.ApiModel;
import com.bribeto.emall.api.HttpFunc;
import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;
import com.bribeto.emall.entity.EMallOrderDetailGoodsEntity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MyOrderCommentPresenter extends BasePresenter {

    public MyOrderCommentPresenter(Context context, BaseView view) {
        super(context, view);
    }

    /**
     * 提交评论
     */
    public void submitOrderComment(String id,String ordersn,ArrayList<EMallOrderDetailGoodsEntity> dataList,String imagePath){
        // Stays empty unless an item fails. Example: if the second item has rating 0, msg becomes
        // the prompt to rate item 2 and the loop stops. Rating is checked before remark, so an
        // item missing both reports only the rating. An empty dataList passes and submits empty
        // params.
        String msg = "";
        for (int i = 0,ilen = dataList.size(); i < ilen; i++) {
            EMallOrderDetailGoodsEntity detailGoodsEntity = dataList.get(i);
            if(detailGoodsEntity.getRating() == 0){
                msg = "请为第" + (i+1)+"个商品评分";
                break;
            }else if(StringUtil.isEmpty(detailGoodsEntity.getRemark())){
                msg = "请为第" + (i+1)+"个商品评价";
                break;
            }
        }

        if(!StringUtil.isEmpty(msg)){
            ToastUtils.show(msg);
            return;
        }

        // Every item gets all three keys; images starts as an empty string and is overwritten only
        // in the upload branch.
        HashMap<String, String> params = new HashMap<>();
        for (EMallOrderDetailGoodsEntity detailGoodsEntity : dataList) {
            params.put("star_num[" + detailGoodsEntity.getId() + "]",String.valueOf(detailGoodsEntity.getRating()));
            params.put("images[" + detailGoodsEntity.getId() + "]","");
            params.put("content[" + detailGoodsEntity.getId() + "]",detailGoodsEntity.getRemark());
        }

        // Without an image path the comment is submitted straight away.
        if(StringUtil.isEmpty(imagePath)){
            addSubscription(
                    ApiModel.getInstance()
                            .getOrderPayOptions(id,ordersn,params)
                            .doOnSubscribe(this::showDefaultLoading)
                            .doOnTerminate(this::dismissLoading)
                            .subscribe(new HttpFunc<Object>(){
                                @Override
                                public void onNext(Object obj) {
                                    super.onNext(obj);
                                    ((MyOrderCommentView)view).onCommentSubmitted();
                                }
                            })
            );
        }else {
            // Upload and submit form one chain, so the dialog stays up from the upload's start
            // until the submit ends.
            String uid = CommUtil.getInstance().getUid();
            addSubscription(
                    ApiModel.getInstance()
                            .uploadAvatar(uid,imagePath)
                            .flatMap(uploadImgEntity -> {
                                // 上传结果按商品顺序排列，依次取出每个商品的图片id
                                int index = 0;
                                // Each item takes as many consecutive ids as its getImageList()
                                // has entries. Example: items with 2, 0 and 1 images and returned
                                // ids 11, 12, 13 give "11,12", "" and "13". The upload result must
                                // hold at least as many entries as the items have images in total.
                                for (EMallOrderDetailGoodsEntity detailGoodsEntity : dataList) {
                                    StringBuilder imgs = new StringBuilder();
                                    for (int i = index; i < index + detailGoodsEntity.getImageList().size(); i++) {
                                        // A comma follows every id except the item's last, so
                                        // there is no trailing comma.
                                        imgs.append(uploadImgEntity.getData().get(i).getId()).append(i < index + detailGoodsEntity.getImageList().size()-1 ? ",":"");
                                    }
                                    params.put("images[" + detailGoodsEntity.getId() + "]", imgs.toString());
                                    index += detailGoodsEntity.getImageList().size();
                                }
                                // The same params map, now holding image ids, is submitted, and
                                // its result replaces the upload result downstream.
                                return ApiModel.getInstance().getOrderPayOptions(id, ordersn, params);
                            })
                            .doOnSubscribe(this::showDefaultLoading)
                            .doOnTerminate(this::dismissLoading)
                            .subscribe(new HttpFunc<Object>(){
                                @Override
                                public void onNext(Object obj) {
                                    super.onNext(obj);
                                    ((MyOrderCommentView)view).onCommentSubmitted();
                                }
                            })
            );
        }

    }
}
