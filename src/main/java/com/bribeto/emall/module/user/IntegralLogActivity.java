/*
 * Lists integral records for a shop page by page in a pull-to-refresh list. A refresh resets to
 * page 1 and load-more advances the page; both ask the presenter, which answers through
 * showIntegralList. The isRefreshing and isLoadingMore flags record which gesture is pending so
 * the matching indicator can be stopped when results arrive. dataList accumulates every loaded
 * page and is handed to the adapter as a whole.
 */
package com.bribeto.emall.module.user;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.AllProductEntity;
import com.bribeto.emall.entity.IntegralListEntity;
import com.bribeto.emall.entity.IntegralScoreEntity;
import com.bribeto.emall.module.user.adapter.IntegralLogAdapter;
import com.bribeto.emall.module.user.presenter.MyIntegralPresenter;
import com.bribeto.emall.module.user.presenter.MyIntegralView;
import com.bribeto.emall.utils.CommUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class IntegralLogActivity extends BaseActivity implements MyIntegralView {
    @BindView(R.id.app_refresh_recycler_view)
    RecyclerView appRefreshRecyclerView;
    @BindView(R.id.app_refresh_refresh_layout)
    SmartRefreshLayout appRefreshRefreshLayout;

    private MyIntegralPresenter presenter;
    private IntegralLogAdapter adapter;
    /**
     * Set by the refresh or load-more listener and cleared by finishRefreshLoad. After either
     * listener runs, only one of the two is true.
     */
    private boolean isRefreshing;
    private boolean isLoadingMore;

    /**
     * 1-based page number of the latest request. showIntegralList reads it to decide whether to
     * clear dataList.
     */
    private int page = 1;
    private List<IntegralListEntity.DataBeanX.DataBean> dataList = new ArrayList<>();
    private int shopId;

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_refresh_list_layout;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("积分记录");
        setStatusBarFitsSystemWindows();

        // A missing "shop_id" gives -1, which is passed to the presenter unchanged.
        shopId = getIntent().getIntExtra("shop_id", -1);
    }

    @Override
    protected void initData() {
        // Load-more runs only when the user pulls up, not automatically on reaching the end of the
        // list.
        appRefreshRefreshLayout.setEnableAutoLoadMore(false);
        appRefreshRefreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefreshing = true;
            isLoadingMore = false;
            reloadIntegralList();
        });

        appRefreshRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isRefreshing = false;
            isLoadingMore = true;

            // The page is advanced before the request so that showIntegralList sees the page just
            // requested.
            page++;
            String uid = CommUtil.getInstance().getUid();
            presenter.loadIntegralList(shopId, uid, page, "list");
        });

        appRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        appRefreshRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(ContextCompat.getColor(this, 2131100077))
                .size(2)
                .build());

        adapter = new IntegralLogAdapter();
        adapter.bindToRecyclerView(appRefreshRecyclerView);
        adapter.setEmptyView(createFullMessageView("暂无记录"));

        // The presenter is created before the first load. The listeners above use it only after a
        // user gesture.
        presenter = new MyIntegralPresenter(this, this);
        reloadIntegralList();
    }

    @Override
    protected void onDestroy() {
        // Lets the presenter release its work before the activity is torn down.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showIntegralScore(IntegralScoreEntity entity) {

    }

    @Override
    public void showIntegralList(IntegralListEntity entity) {
        // Indicators are stopped first so they end even when the response has no data block.
        finishRefreshLoad();

        IntegralListEntity.DataBeanX data = entity.getData();
        if (data != null) {
            int lastPage = data.getLast_page();
            List<IntegralListEntity.DataBeanX.DataBean> logBeanList = data.getData();
            boolean isListEmpty = logBeanList == null || logBeanList.isEmpty();

            // Page 1 means a first load or a refresh, so earlier records are dropped instead of
            // duplicated.
            if (page == 1) {
                dataList.clear();
            }

            // Once the requested page reaches last_page, load-more shows no more data. For
            // example, with last_page 3, the response for page 3 (after two pull-ups) turns it
            // off. A last_page of 1 or less turns it off on the first load.
            if (page>=lastPage){
                appRefreshRefreshLayout.finishLoadMoreWithNoMoreData();
            }

            if (!isListEmpty) {
                dataList.addAll(logBeanList);
            }

            // The same accumulated list is passed each time, so the adapter shows every page
            // loaded so far, or the empty view when there are none.
            adapter.setNewData(dataList);
        }
    }

    @Override
    public void showProductList(AllProductEntity entity) {

    }

    // 从第一页重新加载积分记录
    private void reloadIntegralList() {
        page = 1;
        String uid = CommUtil.getInstance().getUid();
        presenter.loadIntegralList(shopId, uid, page, "list");
    }

    public void finishRefreshLoad() {
        if (isRefreshing) {
            appRefreshRefreshLayout.finishRefresh();
            isRefreshing = false;
        }

        if (isLoadingMore) {
            appRefreshRefreshLayout.finishLoadMore();
            isLoadingMore = false;
        }
    }
}
