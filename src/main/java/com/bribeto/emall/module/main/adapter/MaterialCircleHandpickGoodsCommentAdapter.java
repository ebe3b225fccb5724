/*
 * Binds one comment per row: it shows the text, adds a spacer under every row except the last, and
 * gives each row a button that copies that row's displayed text to the clipboard, with a toast on
 * success.
 */
package com.bribeto.emall.module.main.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.DaoGouMaterialCircleHandpickGoodsEntity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;

/**
 * 精选素材适配器-评论
 */
public class MaterialCircleHandpickGoodsCommentAdapter extends BaseQuickAdapter<DaoGouMaterialCircleHandpickGoodsEntity.DataBean.ListBean.DataBeanX.CommentBean, BaseViewHolder> {
    public MaterialCircleHandpickGoodsCommentAdapter() {
        super(R.layout.item_material_circle_handpick_goods_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, DaoGouMaterialCircleHandpickGoodsEntity.DataBean.ListBean.DataBeanX.CommentBean item) {
        helper.setText(R.id.tv_comment, StringUtil.nullToEmpty(item.getContent()));
        // The spacer shows only when the row is not the last one. Example: with 3 comments, rows 0
        // and 1 show it and row 2 hides it.
        helper.setGone(R.id.v_spacing, helper.getAdapterPosition() < getItemCount() - 1);
        helper.getView(R.id.btn_copy_comment).setOnClickListener(v -> {
            // The copy reads the TextView's current text at click time, not the bound item.
            CommUtil.getInstance().copyToClipboard(mContext, ((TextView) (helper.getView(R.id.tv_comment))).getText().toString(), new CommUtil.OnCopyListener() {
                @Override
                public void onSuccess() {
                    ToastUtils.show("复制成功");
                }

                @Override
                public void onFailure(Exception e) {

                }
            });
        });
    }
}
