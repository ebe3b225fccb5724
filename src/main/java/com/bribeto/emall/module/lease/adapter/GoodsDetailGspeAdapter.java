/*
 * Lists a product's spec attributes, one row per attribute, each with a flow layout of value tags.
 * A value is disabled when its store count is below 1 and it is not a date value. Otherwise it is
 * red when selected and gray with black text when not. Tapping an enabled tag changes the selected
 * flags inside the item's value list, redraws the tags and calls the listener. The caller then
 * reads those flags to work out the chosen spec.
 */
package com.bribeto.emall.module.lease.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.LeaseGoodsDetailEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class GoodsDetailGspeAdapter
        extends BaseQuickAdapter<LeaseGoodsDetailEntity.DataBean.SpeAttrBean, BaseViewHolder> {

    /**
     * The same list given to the adapter; it is used only to find the last row, whose divider is
     * hidden.
     */
    private List<LeaseGoodsDetailEntity.DataBean.SpeAttrBean> specs;

    private NotifPopAttrListener listener;

    /**
     * Set at the start of each convert, before the tag adapter created there inflates any tag
     * view.
     */
    private LayoutInflater inflater;

    public GoodsDetailGspeAdapter(List<LeaseGoodsDetailEntity.DataBean.SpeAttrBean> data) {
        super(R.layout.item_product_spec, data);
        specs = data;
    }

    public void setListener(NotifPopAttrListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaseGoodsDetailEntity.DataBean.SpeAttrBean item) {
        inflater = LayoutInflater.from(mContext);
        String name = item.getName();
        // An attribute with an empty name is labeled "默认规格".
        helper.setText(R.id.tv_spec_key, TextUtils.isEmpty(name) ? "默认规格" : name);

        TagFlowLayout flowLayout = helper.getView(R.id.id_flowlayout);
        // Allows at most one tag per attribute; the selection state is kept in the value beans
        // rather than in the flow layout.
        flowLayout.setMaxSelectCount(1);
        List<LeaseGoodsDetailEntity.DataBean.SpeAttrBean.ValsBean> vals = item.getVals();
        TagAdapter<LeaseGoodsDetailEntity.DataBean.SpeAttrBean.ValsBean> tagAdapter =
                new TagAdapter<LeaseGoodsDetailEntity.DataBean.SpeAttrBean.ValsBean>(vals) {
                    @Override
                    public View getView(FlowLayout parent, int position, LeaseGoodsDetailEntity.DataBean.SpeAttrBean.ValsBean bean) {
                        TextView tv = (TextView) inflater.inflate(R.layout.item_flow_tv, parent, false);
                        tv.setText(bean.getVal());
                        int store_count = bean.getStore_count();
                        int selected = bean.getSelected();
                        boolean hasDate = bean.isDate();
                        // Disabled tags are checked first, so an out-of-stock value flagged
                        // selected still draws gray.
                        if(store_count < 1 && !hasDate){
                            tv.setBackgroundResource(R.drawable.bg_gray_txt_btn_radius);
                            tv.setTextColor(ContextCompat.getColor(mContext,R.color.txt_gray));
                        }else if(selected == 1){
                            tv.setBackgroundResource(R.drawable.bg_red_txt_btn_radius);
                            tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_white));
                        }else {
                            tv.setBackgroundResource(R.drawable.bg_gray_txt_btn_radius);
                            tv.setTextColor(ContextCompat.getColor(mContext,R.color.txt_black));
                        }
                        return tv;
                    }
                };
        // The divider shows on every row but the last: with three specs, positions 0 and 1 show it
        // and position 2 hides it.
        helper.setVisible(R.id.v_line,helper.getAdapterPosition() < (specs.size() - 1));
        flowLayout.setAdapter(tagAdapter);
        flowLayout.setOnTagClickListener((view, position, parent) -> {
            LeaseGoodsDetailEntity.DataBean.SpeAttrBean.ValsBean valsBean
                    = vals.get(position);
            boolean hasDate = valsBean.isDate();
            int store_count = valsBean.getStore_count();
            // Taps on disabled tags return false and change nothing.
            if(store_count < 1 && !hasDate){
                return false;
            }
            // The clicked value flips between 0 and 1 and every other value is set to 0, so
            // tapping a selected tag clears the attribute's selection.
            for (LeaseGoodsDetailEntity.DataBean.SpeAttrBean.ValsBean val : vals) {
                if(val.getId() == valsBean.getId()){
                    valsBean.setSelected(valsBean.getSelected() == 1 ? 0 : 1);
                }else{
                    val.setSelected(0);
                }
            }
            ((TagFlowLayout)parent).getAdapter().notifyDataChanged();
            if(listener != null){
                listener.onAttrChanged();
            }
            return true;
        });
    }

    /**
     * Callback fired after any accepted tag tap, so the host can react to the new spec selection.
     */
    public interface NotifPopAttrListener{
        void onAttrChanged();
    }
}
