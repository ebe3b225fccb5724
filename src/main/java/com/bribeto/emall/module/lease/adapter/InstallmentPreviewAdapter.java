package com.bribeto.emall.module.lease.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;

/**
 * Shows installment preview rows whose data is not bound, only their spacing: the last row gets an
 * 80dp bottom margin, and every other row is put back to the layout's own margin.
 */
public class InstallmentPreviewAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    /**
     * The layout's own bottom margin, taken from the first bound row; it is an Integer so null can
     * mean not yet read.
     */
    private Integer mDefaultBottomMargin;

    public InstallmentPreviewAdapter() {
        super(R.layout.item_installment_preview);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.getView(R.id.fl_recycler_item_container).getLayoutParams();
        // Read before any change, so the value saved is the margin from the layout file and not
        // the 80dp one.
        if (mDefaultBottomMargin == null) {
            mDefaultBottomMargin = layoutParams.bottomMargin;
        }
        // 最后一项留出底部间距
        if(helper.getAdapterPosition() == getItemCount() - 1){
            layoutParams.bottomMargin = JUtils.dpToPx(80.0F);
            helper.getView(R.id.fl_recycler_item_container).setLayoutParams(layoutParams);
        } else if (layoutParams.bottomMargin != mDefaultBottomMargin) {
            layoutParams.bottomMargin = mDefaultBottomMargin;
            helper.getView(R.id.fl_recycler_item_container).setLayoutParams(layoutParams);
        }
    }
}
