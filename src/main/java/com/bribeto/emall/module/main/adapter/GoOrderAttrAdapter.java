/*
 * Lists a product's spec groups for ordering. Each row shows the group name, or "默认规格" when the
 * name is empty, above a TagFlowLayout of its values. Each value is styled from its store_count
 * and selected fields. Tapping a value that is in stock toggles it, clears the other values in the
 * same group, redraws the tags and calls NotifPopAttrListener. The selection is kept in the
 * ValsBean objects themselves, so the host reads the chosen values back from its data.
 */
package com.bribeto.emall.module.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.ProductAttrEntity;
import com.bribeto.emall.utils.StringUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class GoOrderAttrAdapter extends BaseQuickAdapter<ProductAttrEntity.DataBean.SpeAttrBean, BaseViewHolder> {

    public GoOrderAttrAdapter() {
        super(R.layout.adapter_pin_good_order_attr);
    }

    public interface NotifPopAttrListener{
        void onAttrChanged();
    }

    private NotifPopAttrListener attrListener;

    public void setAttrListener(NotifPopAttrListener attrListener) {
        this.attrListener = attrListener;
    }


    @Override
    protected void convert(BaseViewHolder helper, ProductAttrEntity.DataBean.SpeAttrBean item) {
        // The inflater has to be set before the tag adapter is built, because the adapter's
        // getView reads this field. It is set again on every bind.
        inflater = LayoutInflater.from(mContext);
        String attr = "默认规格";
        if (!StringUtil.isEmpty(item.getName())) {
            attr = item.getName();
        }
        helper.setText(R.id.tv_order_item_public_attr,attr);
        // adapter在convert时，重新给定TagFlowLayout赋值
        TagFlowLayout tagFlowLayout = helper.getView(R.id.tag_order_item_public_attr);
        tagFlowLayout.setMaxSelectCount(1);

        //规格列表
        List<ProductAttrEntity.DataBean.SpeAttrBean.ValsBean> vals = item.getVals();
        TagAdapter tagAdapter = new TagAdapter<ProductAttrEntity.DataBean.SpeAttrBean.ValsBean>(vals) {
            @Override
            public View getView(FlowLayout parent, int position, ProductAttrEntity.DataBean.SpeAttrBean.ValsBean vlBean) {
                TextView tv = (TextView) inflater.inflate(R.layout.adapter_pin_good_order_tag, tagFlowLayout, false);
                tv.setText(vlBean.getVal());
                // 判断规格输达标
                int store_count = vlBean.getStore_count();
                int selected = vlBean.getSelected();
                // An item with store_count below 1 always gets the disabled look in grey, whatever
                // its selected flag. An item in stock shows the selected background in blue when
                // selected is 1, and otherwise the disabled background with dark text.
                if (store_count<1) {
                    // 不可选
                    tv.setBackgroundResource(R.drawable.shape_bg_tablayout_tag_disenable);
                    tv.setTextColor(ContextCompat.getColor(mContext,R.color.c_d1d1d1));
                }else{
                    if (selected==1) {
                        tv.setBackgroundResource(R.drawable.shape_bg_tablayout_tag_selected);
                        tv.setTextColor(ContextCompat.getColor(mContext,R.color.blue_selected));
                    }else{
                        tv.setBackgroundResource(R.drawable.shape_bg_tablayout_tag_disenable);
                        tv.setTextColor(ContextCompat.getColor(mContext,R.color.c_333));
                    }
                }
                return tv;
            }
        };

        tagFlowLayout.setAdapter(tagAdapter);
        // The listener reads vals by tag position, so tag pos must match its index in vals. An
        // out-of-stock value returns false and the selection is left unchanged.
        tagFlowLayout.setOnTagClickListener((view, pos, parent) -> {
            ProductAttrEntity.DataBean.SpeAttrBean.ValsBean adapterBean = vals.get(pos);
            // 库存为0时，不可选
            if(adapterBean.getStore_count()<1){
                return false;
            }
            // The tapped value is found by id. Example: A(id 1, selected 0) and B(id 2, selected
            // 1); tapping A gives A=1 and B=0, and tapping A again gives A=0, so a group can end
            // up with nothing selected.
            for(ProductAttrEntity.DataBean.SpeAttrBean.ValsBean dataBean: vals){
                if(dataBean.getId() == adapterBean.getId()){
                    int selected = adapterBean.getSelected();
                    adapterBean.setSelected((selected==1) ? 0 : 1);
                }else{
                    dataBean.setSelected(0);
                }
            }
            ((TagFlowLayout) parent).getAdapter().notifyDataChanged();
            if (attrListener!=null) {
                attrListener.onAttrChanged();
            }
            return true;
        });
    }
    /**
     * This is shared by every row and replaced at the start of each convert.
     */
    private LayoutInflater inflater;
}
