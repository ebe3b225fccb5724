/*
 * Shows one row per spec group, each holding a TagFlowLayout of its values. Each chip's colours
 * come from its value's store_count, isDate and selected fields. A tap rewrites the selected
 * fields directly in those beans, redraws the chips and calls the registered NotifPopAttrListener.
 * The list given to the constructor goes to the superclass and is also kept in attrs for the
 * divider check.
 */
package com.bribeto.emall.module.ymzw.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.YmzwSpeItem;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class YmzcProductAttrAdapter extends BaseQuickAdapter<YmzwSpeItem, BaseViewHolder> {
    /**
     * 展示界面数据
     */
    private List<YmzwSpeItem> attrs;
    /**
     * 属性点击回调
     */
    private NotifPopAttrListener listener;

    /**
     * Refreshed from mContext on each convert call so that the tag adapter's getView can inflate
     * chips.
     */
    private LayoutInflater inflater;

    public YmzcProductAttrAdapter(List<YmzwSpeItem> attrs) {
        super(R.layout.item_ymzw_product_attr, attrs);
        this.attrs = attrs;
    }

    public void setOnSelectionChangedListener(NotifPopAttrListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, YmzwSpeItem item) {
        inflater = LayoutInflater.from(mContext);
        String title = item.getName();
        // A null or empty name shows the fixed default-spec label instead.
        helper.setText(R.id.tv_attr_title, TextUtils.isEmpty(title) ? "默认规格" : title);
        
        TagFlowLayout mFlowLayout = helper.getView(R.id.id_flowlayout);
        // The layout itself allows at most one selected chip per group, which matches the
        // single-selection rule applied to the beans below.
        mFlowLayout.setMaxSelectCount(1);
        List<YmzwSpeItem.ValsBean> itemVal = item.getVals();
        mFlowLayout.setAdapter(new TagAdapter<YmzwSpeItem.ValsBean>(itemVal) {

            @Override
            public View getView(FlowLayout parent, int position, YmzwSpeItem.ValsBean t) {
                TextView tv = (TextView) inflater.inflate(R.layout.widget_price_area_text_view,
                        parent, false);
                tv.setText(t.getVal());
                int store_count = t.getStore_count();
                int selected = t.getSelected();
                boolean isDate = t.isDate();
                // Out-of-stock values are greyed unless isDate is true, so date values stay
                // selectable at any stock level; otherwise a selected value of 1 picks the red
                // chip.
                if (store_count < 1 && !isDate) {
                    tv.setBackgroundResource(R.drawable.item_select_period_lay_black);
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.grayWhite));
                } else {
                    if (selected == 1) {
                        tv.setBackgroundResource(R.drawable.item_unselect_period_lay_red);
                        tv.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                    } else {
                        tv.setBackgroundResource(R.drawable.item_select_period_lay_black);
                        tv.setTextColor(ContextCompat.getColor(mContext, R.color.grayText));
                    }
                }
                return tv;
            }
        });

        // The divider shows on every row but the last: with three groups, positions 0 and 1 show
        // it, and position 2 hides it while keeping its space.
        helper.setVisible(R.id.view, helper.getAdapterPosition() < (attrs.size() - 1 ));
        mFlowLayout.setOnTagClickListener((view, position, parent) -> {
            YmzwSpeItem.ValsBean valsBean = itemVal.get(position);
            boolean isDate = valsBean.isDate();
            // Taps on out-of-stock values that are not dates return false before any bean changes.
            if (valsBean.getStore_count() < 1 && isDate == false) {
                return false;
            }
            // Values are matched by id: the tapped one flips its selected flag and every other is
            // reset to 0. With flags 0,1,0, tapping the first gives 1,0,0, while tapping the
            // second gives 0,0,0, so a second tap deselects.
            for (YmzwSpeItem.ValsBean sku : itemVal) {
                if (sku.getId() == valsBean.getId()) {
                    valsBean.setSelected(valsBean.getSelected() == 1 ? 0 : 1);
                } else {
                    sku.setSelected(0);
                }
            }
            TagFlowLayout mFlowLayout1 = (TagFlowLayout) parent;
            // notifyDataChanged rebuilds the chips from the updated beans so that their colours
            // match the new flags.
            mFlowLayout1.getAdapter().notifyDataChanged();
            if (listener != null) {
                listener.onSelectionChanged();
            }
            return true;
        });
    }

    //属性点击回调
    public interface NotifPopAttrListener {
        void onSelectionChanged();
    }
}
