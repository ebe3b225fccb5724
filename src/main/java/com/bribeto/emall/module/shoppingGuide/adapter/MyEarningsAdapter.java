/*
 * Binds one platform's earnings row (name, paid order count, paid amount and earnings) and stripes
 * the list by position.
 */
package com.bribeto.emall.module.shoppingGuide.adapter;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.DaoGouMyEarningEntity;
import com.bribeto.emall.utils.StringUtil;

/**
 * 我的收益明细
 */

public class MyEarningsAdapter extends BaseQuickAdapter<DaoGouMyEarningEntity.DataBean.PlatformDataBean, BaseViewHolder> {
    public MyEarningsAdapter() {
        super(R.layout.item_my_earnings);
    }

    @Override
    protected void convert(BaseViewHolder holder, DaoGouMyEarningEntity.DataBean.PlatformDataBean item) {
        LinearLayout llContent = holder.getView(R.id.llContent);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) llContent.getLayoutParams();
        // The first bind of a view records its original height and background in a tag, so a
        // recycled view can be put back after it has served as a striped row.
        if (llContent.getTag(R.id.llContent) == null) {
            llContent.setTag(R.id.llContent, new Object[]{params.height, llContent.getBackground()});
        }
        Object[] original = (Object[]) llContent.getTag(R.id.llContent);
        // Odd positions become 40dp rows on backColor, and even ones get the saved values back;
        // e.g. position 3 is striped and position 4 restored. Without the restore, a view recycled
        // from row 3 would keep the stripe at row 4.
        if (holder.getAdapterPosition() % 2 != 0) {
            params.height = JUtils.dpToPx(40f);
            llContent.setLayoutParams(params);
            llContent.setBackgroundResource(R.color.backColor);
        } else {
            params.height = (Integer) original[0];
            llContent.setLayoutParams(params);
            llContent.setBackground((Drawable) original[1]);
        }
        holder.setText(R.id.tvPlatform, StringUtil.nullToEmpty(item.getName()));
        holder.setText(R.id.tvOrderNum, StringUtil.nullToEmpty(item.getPay_num()));
        holder.setText(R.id.tvPayMoney, "¥" + StringUtil.nullToEmpty(item.getCj_money()));
        holder.setText(R.id.tvEarnings, "¥" + StringUtil.nullToEmpty(item.getJs_money()));
    }
}
