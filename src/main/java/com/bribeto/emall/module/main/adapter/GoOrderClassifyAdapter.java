/*
 * A category side list for the ordering page that tracks the selected row by both position and
 * name. convert colors the selected row. selectPosition sets the selection and redraws every row.
 * selectCategory matches the selection to a category name and scrolls that row into view. Syncing
 * is skipped while suppressSelection is true, until a call arrives with the name that is already
 * selected.
 */
package com.bribeto.emall.module.main.adapter;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.IndexNewEntity;

import java.util.List;

public class GoOrderClassifyAdapter extends BaseQuickAdapter<IndexNewEntity.DataBean.CatListBean, BaseViewHolder> {

    /**
     * This starts at 0, so the first row is highlighted, and the constructor sets selectedName to
     * match.
     */
    private int selectedPosition;
    private String selectedName;
    /**
     * Only the host sets this flag to true. selectCategory sets it back to false.
     */
    public boolean suppressSelection; // 为 true 时忽略分类同步，直到传入当前选中的分类

    public GoOrderClassifyAdapter(List<IndexNewEntity.DataBean.CatListBean> data) {
        super(R.layout.item_go_order_classfy, data);
        if (data != null && data.size() > 0) {
            selectedName = data.get(0).getCat_name();
        }
    }

    /**
     * 分类项目在list中滑动到可视范围内
     * @param index 需要查看的index
     */
    private void scrollToVisible(int index) {
        // getRecyclerView() requires the adapter to be bound to a RecyclerView, and the cast
        // requires a LinearLayoutManager.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager)getRecyclerView().getLayoutManager();
        if (linearLayoutManager == null) {
            return;
        }
        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        // An index at or above the first visible row is scrolled straight into view with
        // scrollToPosition.
        if (index <= firstVisibleItemPosition) {
            // item 在可视范围之上,滚动到可视范围
            getRecyclerView().scrollToPosition(index);
        } else if (index > lastVisibleItemPosition) {
            // item 在可视范围之下,滚动到可视范围
            getRecyclerView().scrollToPosition(index);
            // 这里这个变量是用在RecyclerView滚动到制定位置之后的
            int n = index - linearLayoutManager.findFirstVisibleItemPosition();
            if (n >= 0 && n < getRecyclerView().getChildCount()) {
                int top = getRecyclerView().getChildAt(n).getTop();
                // 跳转指定位置
                getRecyclerView().smoothScrollBy(0,top);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexNewEntity.DataBean.CatListBean item) {
        // The row compares its own adapter position with selectedPosition, so only the row at that
        // index gets the highlight colors.
        boolean selected = helper.getAdapterPosition() == selectedPosition;
        String catName = item.getCat_name();
        // All three views carry the category name as a tag.
        helper.setTag(R.id.tv_item_go_order_classfy_main_selected,catName)
                .setTag(R.id.tv_item_go_order_classfy_selected,catName)
                .setTag(R.id.tv_item_go_order_classfy_name,catName);

        helper.setText(R.id.tv_item_go_order_classfy_name,catName)
                .setTextColor(R.id.tv_item_go_order_classfy_name,
                        selected?
                                ContextCompat.getColor(mContext,R.color.tab_bg_down):ContextCompat.getColor(mContext,R.color.c_333));

        helper.setText(R.id.tv_item_go_order_classfy_name,item.getCat_name());
        helper.setBackgroundColor(R.id.tv_item_go_order_classfy_selected,
                selected?
                        ContextCompat.getColor(mContext,R.color.tab_bg_down):ContextCompat.getColor(mContext,R.color.c_f9f9f9)
        );
        // The selected row uses c_dcd9df here, and the other rows use c_f5f5f5.
        helper.setBackgroundColor(R.id.tv_item_go_order_classfy_main_selected,selected?
                ContextCompat.getColor(mContext,R.color.c_dcd9df):ContextCompat.getColor(mContext,R.color.c_f5f5f5));
    }

    /**
     * 主动对外提供选中某行
     */
    public void selectPosition(int position) {
        // notifyDataSetChanged rebinds every row, which takes the highlight off the row that was
        // selected before.
        if (mData != null && !mData.isEmpty()) {
            selectedPosition = position;
            selectedName = mData.get(position).getCat_name();
            notifyDataSetChanged();
        }
    }

    /**
     * 按分类名称同步选中
     *
     * @param catName 分类名称
     */
    public void selectCategory(String catName) {
        // Example: with "A" selected and suppression on, selectCategory("B") is ignored.
        // selectCategory("A") turns suppression off but still returns, so a later
        // selectCategory("B") then selects B.
        if (suppressSelection) {
            boolean differs_from_selected = !catName.equals(selectedName);
            if (!differs_from_selected) {
                suppressSelection = false; // 回到当前选中分类，恢复同步
            }
            return;
        }
        // A call with the name already selected does nothing, so repeated calls with the same name
        // neither redraw nor scroll.
        if (catName.equals(selectedName)) {
            return;
        }
        if (mData != null && !mData.isEmpty()) {
            for (int i = 0; i < mData.size(); i++) {
                IndexNewEntity.DataBean.CatListBean catListBean = mData.get(i);
                // The loop stops at the first other row whose name matches, so when two rows share
                // a name, the earlier one is selected.
                if (catListBean.getCat_name().equals(catName) && i != selectedPosition) {
                    selectPosition(i);
                    scrollToVisible(i);
                    break;
                }
            }
        }
    }
}
