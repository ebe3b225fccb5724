/*
 * Binds academy article entries as a thumbnail, title, date and type marker, with optional styling
 * as rounded cards. The no-argument constructor leaves cardMode false. The boolean constructor can
 * turn card styling on, which changes only the corner radius, margins and padding applied in
 * convert.
 */
package com.bribeto.emall.module.main.adapter;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.MaterialCircleAcademyIndexEntity;
import com.bribeto.emall.utils.StringUtil;

public class MaterialCircleAcademyArticleAdapter extends BaseQuickAdapter<MaterialCircleAcademyIndexEntity.DataBean.ContentBean.ListBean, BaseViewHolder> {
    /**
     * Set only by a constructor. When true, each bound row gets a 5dp corner radius, 15dp side and
     * top margins, and extra inner padding.
     */
    private boolean cardMode = false;

    public MaterialCircleAcademyArticleAdapter() {
        super(R.layout.item_material_circle_article_type);
    }

    public MaterialCircleAcademyArticleAdapter(boolean card) {
        super(R.layout.item_material_circle_article_type);
        this.cardMode = card;
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialCircleAcademyIndexEntity.DataBean.ContentBean.ListBean item) {
        Glide.with(mContext)
                .load(StringUtil.nullToEmpty(item.getThumb()))
                .placeholder(R.mipmap.img_jz)
                .error(R.mipmap.img_jz)
                .into(((ImageView) helper.getView(R.id.iv_icon)));

        if (cardMode) {
            ((CardView) helper.getView(R.id.item_layout)).setRadius(JUtils.dpToPx(5));
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.getView(R.id.item_layout).getLayoutParams();
            layoutParams.topMargin = JUtils.dpToPx(15);
            layoutParams.leftMargin = JUtils.dpToPx(15);
            layoutParams.rightMargin = JUtils.dpToPx(15);
            // Only the last row gets the 15dp bottom margin, and every other row gets 0. For
            // example, with 4 items only position 3 gets it. Setting 0 explicitly also clears the
            // margin when a holder that was the last row is reused elsewhere.
            layoutParams.bottomMargin = helper.getAdapterPosition() == getItemCount() - 1 ? JUtils.dpToPx(15) : 0;
            helper.getView(R.id.item_layout).setLayoutParams(layoutParams);
            helper.getView(R.id.ll_root_layout).setPadding(JUtils.dpToPx(10), JUtils.dpToPx(15), JUtils.dpToPx(10), JUtils.dpToPx(15));
        }

        helper.setText(R.id.tv_title, StringUtil.nullToEmpty(item.getTitle()));
        helper.setText(R.id.tv_date, StringUtil.nullToEmpty(item.getCreate_time()));
        // The type marker is visible only for type 2 entries.
        helper.setGone(R.id.tv_type, item.getType() == 2);
    }
}
