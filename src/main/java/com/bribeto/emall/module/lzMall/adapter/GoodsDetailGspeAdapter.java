/*
 * Shows each product specification attribute as a titled row of single-choice tags. Each tag's
 * colour comes from its value's stock count and selected flag. A tap on an in-stock tag rewrites
 * the selected flags in that attribute's value list, redraws the row's tags and calls the optional
 * listener so the owner can react to the new choice.
 */
package com.bribeto.emall.module.lzMall.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.EMallGoodsDetailEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 商品详情规格属性
 */
public class GoodsDetailGspeAdapter extends BaseQuickAdapter<EMallGoodsDetailEntity.DataBean.SpeAttrBean, BaseViewHolder> {
    /**
     * Set on each bind from the current context and read later by the tags' getView, so tag views
     * are only inflated after convert has run.
     */
    private LayoutInflater inflater;
    /**
     * The same list passed to the base adapter, used here only to tell whether a row is the last
     * one.
     */
    private List<EMallGoodsDetailEntity.DataBean.SpeAttrBean> specs;
    private NotifPopAttrListener attrListener;

    public GoodsDetailGspeAdapter(List<EMallGoodsDetailEntity.DataBean.SpeAttrBean> data) {
        super(R.layout.adapter_gather_sepc_item, data);
        this.specs = data;
    }

    public void setAttrListener(NotifPopAttrListener attrListener) {
        this.attrListener = attrListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, EMallGoodsDetailEntity.DataBean.SpeAttrBean item) {
        inflater = LayoutInflater.from(mContext);
        String name = item.getName();
        // A null or empty attribute name falls back to the label "规格".
        helper.setText(R.id.tv_spec_title, TextUtils.isEmpty(name) ? "规格" : name);
        TagFlowLayout tagFlowLayout = helper.getView(R.id.tag_flow_layout);
        tagFlowLayout.setMaxSelectCount(1);
        List<EMallGoodsDetailEntity.DataBean.SpeAttrBean.ValsBean> vals = item.getVals();
        TagAdapter specificationsAttrTagAdapter = new TagAdapter<EMallGoodsDetailEntity.DataBean.SpeAttrBean.ValsBean>(vals) {
            @Override
            public View getView(FlowLayout parent, int position, EMallGoodsDetailEntity.DataBean.SpeAttrBean.ValsBean bean) {
                TextView tv = (TextView) inflater.inflate(R.layout.attr_tag_item_layout,
                        parent, false);
                tv.setText(bean.getVal());
                int count = bean.getStore_count();//库存数
                int isSelected = bean.getSelected();//0：否、1：是
                // Out-of-stock values always look disabled, whatever their selected flag; in-stock
                // values use the selected style only when the flag is 1.
                if (count < 1){
                    tv.setBackgroundResource(R.drawable.tag_invalid_bg);
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.colorB4));
                }else {
                    if (isSelected == 1) {
                        tv.setBackgroundResource(R.drawable.tag_selected_bg);
                        tv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    } else {
                        tv.setBackgroundResource(R.drawable.tag_invalid_bg);
                        tv.setTextColor(ContextCompat.getColor(mContext, R.color.color3D));
                    }
                }
                return tv;
            }
        };
        // Shows the divider on every row but the last, where it is hidden but keeps its space.
        helper.setVisible(R.id.view_line, helper.getAdapterPosition() < specs.size() - 1);
        tagFlowLayout.setAdapter(specificationsAttrTagAdapter);
        tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
            //选中
            EMallGoodsDetailEntity.DataBean.SpeAttrBean.ValsBean bean = vals.get(position);
            // Taps on values with no stock are consumed and change nothing.
            if (bean.getStore_count() <= 0) return true;
            // Every value whose id equals the tapped one gets selected 1 and all others 0, which
            // leaves one chosen id in this attribute.
            for (EMallGoodsDetailEntity.DataBean.SpeAttrBean.ValsBean valBean : vals) {
                if (valBean.getId() == bean.getId()) {
                    valBean.setSelected(1);
                }else {
                    valBean.setSelected(0);
                }
            }
            ((TagFlowLayout) parent).getAdapter().notifyDataChanged();
            // The listener is optional; without one the change only shows in this row.
            if (attrListener != null){
                attrListener.onChanged();
            }
            return true;
        });
    }

    /**
     * 半弹框回调
     */
    public interface NotifPopAttrListener {
        void onChanged();
    }
}
