/*
 * Shows each specification attribute of a product as a name over a TagFlowLayout of its values. A
 * value with stock below 1 is grayed out and cannot be picked. For the others, the selected flag
 * on each value bean decides the red or plain style. A tap flips the selected flag in the beans
 * themselves, redraws the tags and then calls the optional listener, so the host can read the
 * current choice straight from the entity.
 */
package com.bribeto.emall.module.shop.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.ProductInfoEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class ProductAttrAdapter extends BaseQuickAdapter<ProductInfoEntity.DataBean.SpeAttrBean, BaseViewHolder> {

    /**
     * This is reassigned on every bind, and the anonymous TagAdapter below reads it when it draws
     * each tag.
     */
    private LayoutInflater inflater;
    /**
     * This is optional; it stays null until setAttrListener is called.
     */
    private notifPopAttrListener attrListener;

    public ProductAttrAdapter() {
        super(R.layout.item_pop_product_detail_attr);
    }

    public void setAttrListener(notifPopAttrListener attrListener) {
        this.attrListener = attrListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ProductInfoEntity.DataBean.SpeAttrBean item) {
        inflater = LayoutInflater.from(mContext);
        holder.setText(R.id.tv_attr_name, item.getName());
        final TagFlowLayout layout = (TagFlowLayout) holder.getView(R.id.flowlayout);
        // This caps the layout's own selection at one tag, but the look of each tag comes from the
        // bean flags in getView.
        layout.setMaxSelectCount(1);
        final List<ProductInfoEntity.DataBean.SpeAttrBean.ValsBean> vals = item.getVals();
        layout.setAdapter(new TagAdapter<ProductInfoEntity.DataBean.SpeAttrBean.ValsBean>(vals) {
            @Override
            public View getView(FlowLayout parent, int position, ProductInfoEntity.DataBean.SpeAttrBean.ValsBean o) {
                TextView tv = (TextView) inflater.inflate(R.layout.item_tv_pop_tag, layout, false);
                tv.setText(o.getVal());

                // An out-of-stock value is drawn gray even if its selected flag is still 1.
                if (o.getStore_count() < 1) {
                    tv.setBackgroundResource(R.drawable.shape_gray_line_5dp);
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.tv_nodata));
                } else {
                    if (o.getSelected() == 1) {
                        tv.setBackgroundResource(R.drawable.shape_tv_payway);
                        tv.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                    } else {
                        tv.setBackgroundResource(R.drawable.shape_gray_line_5dp);
                        tv.setTextColor(ContextCompat.getColor(mContext, R.color.tv_black));
                    }
                }

                return tv;
            }
        });
        layout.setOnTagClickListener((view, position, parent) -> {
            ProductInfoEntity.DataBean.SpeAttrBean.ValsBean bean = vals.get(position);
            // A tap on an out-of-stock value changes nothing and returns false.
            if (bean.getStore_count() < 1){
                return false;
            }
            // The tapped value toggles its flag, and every value with a different id is set to 0,
            // so each attribute keeps at most one selected value. For example, with A selected and
            // B tapped, A becomes 0 and B becomes 1; a second tap on B sets B back to 0.
            for (ProductInfoEntity.DataBean.SpeAttrBean.ValsBean valsBean : vals) {
                if (valsBean.getId() == bean.getId()){
                    bean.setSelected(bean.getSelected() == 1 ? 0 : 1);
                } else {
                    valsBean.setSelected(0);
                }
            }
            // The tag adapter redraws every tag so that getView picks up the new flags before the
            // listener is told.
            TagAdapter adapter = (TagAdapter) ((TagFlowLayout) parent).getAdapter();
            adapter.notifyDataChanged();
            if (attrListener != null) {
                attrListener.onAttrChanged();
            }
            return true;
        });
    }

    /**
     * This is called after each change made by a tap on an in-stock value.
     */
    public interface notifPopAttrListener{
        //选择的属性发生变化
        void onAttrChanged();
    }
}
