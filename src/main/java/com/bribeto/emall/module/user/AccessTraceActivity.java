/*
 * Shows the user's visit history as a grouped three-column grid, where the user can open a shop or
 * product, load older pages and delete a product entry. AccessTracePresenter fetches pages, and
 * showAccessTrace flattens each response into one list of rows that it hands to
 * AccessTraceAdapter: type 1 time headers, type 2 shop rows and type 3 product cells. page and
 * isLoadingMore track paging between the load-more listener and the response. A long press records
 * clickedPosition and opens a delete dialog, and onTraceCleared later removes the row at that
 * position, so it must still point at the pressed row.
 */
package com.bribeto.emall.module.user;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.AccessTraceEntity;
import com.bribeto.emall.entity.AccessTraceItem;
import com.bribeto.emall.module.main.MainActivity;
import com.bribeto.emall.module.shop.ProductInfoActivity;
import com.bribeto.emall.module.user.adapter.AccessTraceAdapter;
import com.bribeto.emall.module.user.presenter.AccessTracePresenter;
import com.bribeto.emall.module.user.presenter.AccessTraceView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 访问足迹
 */
public class AccessTraceActivity extends BaseActivity implements AccessTraceView {
    @BindView(R.id.app_refresh_recyclerView)
    RecyclerView appRefreshRecyclerView;
    @BindView(R.id.app_refresh_refreshLayout)
    SmartRefreshLayout appRefreshRefreshLayout;
    /**
     * data
     */
    private Dialog dialog;
    /**
     * Page numbers are 1-based. Load-more increments the page before its request, and
     * reloadAccessTrace resets it to 1.
     */
    private int page = 1;
    /**
     * True only between a load-more request and its response, so finishLoadMore and the page
     * step-back in showAccessTrace ignore the first load.
     */
    private boolean isLoadingMore;
    /**
     * The single row list passed to the adapter; page 1 clears it and later pages append to it.
     */
    private List<AccessTraceItem> items = new ArrayList<>();
    private AccessTraceAdapter adapter;
    /**
     * presenter
     */
    private AccessTracePresenter presenter;
    /**
     * Set by both click listeners. onTraceCleared removes this index, so a click between the long
     * press and the delete result changes which row is removed.
     */
    private int clickedPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_access_trace;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("访问足迹");
        setStatusBarFitsSystemWindows();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the dialog and super.onDestroy. A delete dialog that is
        // still showing is dismissed so it does not outlive the activity window.
        presenter.onDestroy();
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // Pull-to-refresh and auto load-more are both off, so new pages load only when the user
        // pulls up, even when the list does not fill the screen.
        appRefreshRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        appRefreshRefreshLayout.setEnableRefresh(false);
        appRefreshRefreshLayout.setEnableAutoLoadMore(false);
        appRefreshRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The flag is set and page is raised before the request; a null-data response steps
            // page back.
            isLoadingMore = true;
            page++;
            String uid = CommUtil.getInstance().getUid();
            presenter.queryAccessTrace(uid, "list", page);
        });

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Product cells (type 3) take 1 of 3 spans, so three fit per row; headers, shop
                // rows and null items take the whole row.
                AccessTraceItem item = (AccessTraceItem) adapter.getItem(position);
                //商品Item占1个位置,其余Item占据3个位置,即占满1整行
                return item != null && item.getItemType() == 3 ? 1 : 3;
            }
        });
        // The 1 matches the item type given to the time-header rows built in showAccessTrace.
        PinnedHeaderItemDecoration.Builder builder = new PinnedHeaderItemDecoration.Builder(1);
        builder.enableDivider(false);
        //构建一个ItemDecoration
        PinnedHeaderItemDecoration decoration = builder.create();
        //设置吸顶的分组Item View
        appRefreshRecyclerView.addItemDecoration(decoration);
        //初始化adapter
        adapter = new AccessTraceAdapter(null);
        // The adapter starts empty; showAccessTrace supplies the rows through setNewData.
        adapter.bindToRecyclerView(appRefreshRecyclerView);
        //初始化列表
        appRefreshRecyclerView.setLayoutManager(layoutManager);
        appRefreshRecyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.background_grey));
        adapter.setOnItemClickListener((adapter, view, position) -> {
            clickedPosition = position;
            AccessTraceItem item = (AccessTraceItem) adapter.getItem(position);
            if (item == null) return;
            int shop_id = item.getShop_id();
            // Type 2 opens the shop in MainActivity with shop_id. Type 3 opens ProductInfoActivity
            // with the product's gspe_id and its shop's id. Type 1 headers do nothing.
            switch (item.getItemType()) {
                case 2:
                    // Only the shop jump is guarded against double clicks.
                    if (CommUtil.getInstance().isDoubleClick())
                        return;
                    // 跳转进店
                    Intent mainIntent = new Intent(AccessTraceActivity.this, MainActivity.class);
                    mainIntent.putExtra("shop_id", shop_id);
                    startActivity(mainIntent);
                    break;
                case 3:
                    //跳转商品详情
                    Intent productIntent = new Intent(AccessTraceActivity.this, ProductInfoActivity.class);
                    productIntent.putExtra("product_id", item.getBean().getGspe_id());
                    productIntent.putExtra("shop_id", shop_id);
                    startActivity(productIntent);
                    break;
            }
        });
        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            clickedPosition = position;
            AccessTraceItem item = (AccessTraceItem) adapter.getItem(position);
            if (item == null) return false;
            // Only product cells with a bean can be deleted. Returning true consumes the long
            // press, and false lets it through.
            if (item.getItemType() == 3 && item.getBean() != null) {
                showDeleteDialog(item.getBean().getId());
                return true;
            }
            return false;
        });
        //初始化presenter
        presenter = new AccessTracePresenter(this, this);
        //查询访问足迹信息
        reloadAccessTrace();
    }

    /**
     * 从第一页重新查询访问足迹
     */
    private void reloadAccessTrace() {
        // Resetting page before the query keeps showAccessTrace's page == 1 check true, so the
        // list is cleared rather than appended to.
        page = 1;
        String uid = CommUtil.getInstance().getUid();
        presenter.queryAccessTrace(uid, "list", page);
    }

    public void finishLoadMore() {
        // Acts only after a load-more has started, so the footer is not touched on the first load.
        if (isLoadingMore) {
            appRefreshRefreshLayout.finishLoadMore();
            isLoadingMore = false;
        }
    }

    @Override
    public void showAccessTrace(AccessTraceEntity entity) {
        AccessTraceEntity.DataBean data = entity.getData();
        // A null data steps a load-more page back and ends the footer before returning.
        if (data == null) {
            if (isLoadingMore) page--;
            finishLoadMore();
            return;
        }
        finishLoadMore();
        int last_page = data.getLast_page();
        List<AccessTraceEntity.DataBean.ListBean> lists = data.getList();
        boolean empty = lists == null || lists.isEmpty();
        // page still holds the requested number here; for example, after one load-more from page 1
        // it is 2.
        if (page == 1) {
            items.clear();
        }
        // With page 2 and last_page 2 the footer switches to no-more-data, and the rows are still
        // added below.
        if (page >= last_page) {
            appRefreshRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (!empty) {
            // Each time group adds one type 1 header. Then, for each shop, it adds a type 2 row
            // followed by one type 3 cell per visited product, tagged with that shop's did. A
            // group with no shops keeps only its header.
            for (AccessTraceEntity.DataBean.ListBean dataBeanlist : lists) {
                String time = dataBeanlist.getTime();
                AccessTraceItem timeItem = new AccessTraceItem();
                timeItem.setAccessTime(time);
                timeItem.setItemType(1);
                items.add(timeItem);
                List<AccessTraceEntity.DataBean.ListBean.ItemsBean> itemsBeans = dataBeanlist.getItems();
                if (itemsBeans == null || itemsBeans.isEmpty()) continue;
                //遍历items
                for (AccessTraceEntity.DataBean.ListBean.ItemsBean itemBeans : itemsBeans) {
                    List<AccessTraceEntity.DataBean.ListBean.ItemsBean.VisitgoodsBean> visitgoodsBeans = itemBeans.getVisitgoods();
                    int shop_id = itemBeans.getDid();
                    String shop_name = itemBeans.getName();
                    String create_time = itemBeans.getCreate_time();
                    String shop_logo = itemBeans.getLogo();
                    AccessTraceItem storeItem = new AccessTraceItem();
                    storeItem.setShop_id(shop_id);
                    storeItem.setShop_name(shop_name);
                    storeItem.setShop_time(create_time);
                    storeItem.setShop_logo(shop_logo);
                    storeItem.setItemType(2);
                    items.add(storeItem);
                    for (AccessTraceEntity.DataBean.ListBean.ItemsBean.VisitgoodsBean goodsBean : visitgoodsBeans) {
                        AccessTraceItem goodsItem = new AccessTraceItem();
                        goodsItem.setBean(goodsBean);
                        goodsItem.setItemType(3);
                        goodsItem.setShop_id(itemBeans.getDid());
                        items.add(goodsItem);
                    }
                }
            }
        }
        // The same items list goes to the adapter on every call, and onTraceCleared removes rows
        // from it directly.
        adapter.setNewData(items);
    }

    /**
     * 弹出删除dialog
     */
    private void showDeleteDialog(int traceId) {
        // Returns while a dialog is already showing, so repeated long presses don't stack dialogs.
        if (dialog != null && dialog.isShowing()) return;
        dialog = new Dialog(this, R.style.MyDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_layout, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.addContentView(view, layoutParams);
        // 50 pixels of padding on each side of the decor view keeps the full-width dialog off the
        // screen edges.
        dialog.getWindow().getDecorView().setPadding(50, 0, 50, 0);
        dialog.show();

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
        TextView tvCancleOrder = (TextView) view.findViewById(R.id.tv_cancle_order);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);

        tvTitle.setText("系统提示");
        tvMessage.setText("是否删除当前商品足迹");
        tvCancleOrder.setText("取消");
        tvOk.setText("删除");
        tvMessage.setGravity(Gravity.CENTER_HORIZONTAL);
        tvCancleOrder.setOnClickListener(v -> dialog.dismiss());
        tvOk.setOnClickListener(v -> {
            //删除当前商品足迹
            dialog.dismiss();
            String uid = CommUtil.getInstance().getUid();
            // The dialog closes first, then the delete request goes out with the trace id captured
            // from the long press.
            presenter.clearTrace(uid, "del", traceId);
        });
    }

    @Override
    public void onTraceCleared() {
        ToastUtils.show(AccessTraceActivity.this, "删除足迹成功");
        // Removes the row at clickedPosition, then rebinds the rows from there on so their
        // positions stay current for clicks.
        items.remove(clickedPosition);
        adapter.notifyItemRemoved(clickedPosition);
        adapter.notifyItemRangeChanged(clickedPosition, items.size());
    }
}
