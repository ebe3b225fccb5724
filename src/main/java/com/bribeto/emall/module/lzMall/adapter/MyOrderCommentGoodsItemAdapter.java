/*
 * Binds each ordered goods item into a review form row with product image, name, variant text, a
 * star rating, a remark box and a grid of review photos. Rating and remark edits are written
 * straight back into the bound EMallOrderDetailGoodsEntity, so the adapter's data list holds the
 * review state. Photo taps and removals are not handled here. They are forwarded through
 * OnChangeListener with the goods item id, so the host can change that item's image list.
 */
package com.bribeto.emall.module.lzMall.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.EMallOrderDetailGoodsEntity;
import com.bribeto.emall.module.lease.adapter.PhotoAddAdapter;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.widget.EditTextView;
import com.bribeto.emall.widget.SpaceItemDecoration;

public class MyOrderCommentGoodsItemAdapter extends BaseQuickAdapter<EMallOrderDetailGoodsEntity, BaseViewHolder> {

    /**
     * Receives photo events and may be null, in which case photo taps and removals are ignored; it
     * can be replaced later through setListener.
     */
    private OnChangeListener listener;

    public MyOrderCommentGoodsItemAdapter(OnChangeListener listener) {
        super(R.layout.item_comment_goods_list);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, EMallOrderDetailGoodsEntity entity) {
        Glide.with(mContext).load(entity.getGoods_img()).placeholder(R.drawable.mall_default).error(R.drawable.mall_default).into((ImageView) helper.getView(R.id.iv_product));
        helper.setText(R.id.tv_product_name, StringUtil.nullToEmpty(entity.getGoods_name()));
        helper.setText(R.id.tv_product_sku, StringUtil.nullToEmpty(entity.getGoods_color()));
        ((SimpleRatingBar) helper.getView(R.id.ratingbar))
                .setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                        // The listener is replaced before setRating below, so the callback fired
                        // while a recycled row is restored writes to this entity and not to the
                        // one bound before. The rating is truncated to an int, so a bar value of
                        // 3.5 is stored as 3.
                        entity.setRating((int) rating);
                    }
                });
        ((SimpleRatingBar) helper.getView(R.id.ratingbar)).setRating(entity.getRating());
        EditTextView etContent = helper.getView(R.id.et_content);
        // A recycled EditTextView still carries the watcher of the entity it showed before, kept
        // in the view's tag. It is removed first; otherwise setText below would copy this entity's
        // remark into the previous entity.
        if (etContent.getTag(R.id.et_content) instanceof TextWatcher) {
            etContent.removeTextChangedListener((TextWatcher) etContent.getTag(R.id.et_content));
        }
        etContent.setText(StringUtil.nullToEmpty(entity.getRemark()));
        TextWatcher remarkWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        entity.setRemark(s.toString());
                    }
                };
        etContent.addTextChangedListener(remarkWatcher);
        // Stored on the view so that the next bind of this recycled row can detach it.
        etContent.setTag(R.id.et_content, remarkWatcher);

        RecyclerView evaluateImgRv = helper.getView(R.id.evaluate_img_list_rv);  //订单评价项中的图片列表
        PhotoAddAdapter photoAddAdapter = new PhotoAddAdapter(mContext, entity.getImageList(), 9, R.drawable.add_photo);   //订单评价项中的图片适配器

        // A new PhotoAddAdapter is created on every bind, wrapping this entity's own image list
        // rather than a shared one.
        evaluateImgRv.setAdapter(photoAddAdapter);
        evaluateImgRv.setLayoutManager(new GridLayoutManager(mContext, 5));
        // Decorations pile up on a reused RecyclerView, so the spacing is added only while none is
        // present, on the first bind of that view.
        if (evaluateImgRv.getItemDecorationCount() == 0) {
            evaluateImgRv.addItemDecoration(new SpaceItemDecoration(5, JUtils.dpToPx(10)));
        }
        // Both callbacks pass entity.getId() so the host can tell which goods item's photo list a
        // tap or removal position belongs to.
        photoAddAdapter.setOnItemClickListener((view, position) -> {
            if (null != listener) {
                listener.onPhotoClick(entity.getId(), view, position);
            }
        });
        photoAddAdapter.setOnRemoveClickListener(position -> {
            if (null != listener) {
                listener.onPhotoDelete(entity.getId(), position);
            }
        });
    }

    public void setListener(OnChangeListener listener) {
        this.listener = listener;
    }

    public interface OnChangeListener {
        void onPhotoClick(int itemId, View view, int position);

        void onPhotoDelete(int itemId, int position);
    }

}
