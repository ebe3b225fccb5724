/*
 * Shows goods that match a keyword, optionally within one shop, beside a list of recommended
 * goods, and pages through results with pull-to-refresh and load-more. initViews fills the search
 * box and shopId from the intent. initData then wires the triggers, builds both adapters and makes
 * the first request. Every trigger (search icon, keyboard search or done action, refresh, load
 * more) sends the box text, pageNum and shopId to the presenter, so all of them share pageNum. The
 * presenter answers through showSearchResult, and showLoading, hideLoading and showEmpty end the
 * refresh layout's animations.
 */
package com.bribeto.emall.module.main;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EMallCommGoodsBean;
import com.bribeto.emall.entity.EMallSearchResultEntity;
import com.bribeto.emall.module.comm.presenter.PageView;
import com.bribeto.emall.module.lzMall.GoodsDetailActivity;
import com.bribeto.emall.module.main.adapter.NearCityGoodsAdapter;
import com.bribeto.emall.module.main.presenter.SearchResultActivityPresenter;
import com.bribeto.emall.module.main.presenter.SearchResultActivityView;
import com.bribeto.emall.utils.GridSpacingItemDecoration;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.widget.EditTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 搜索结果
 */
public class SearchResultActivity extends BaseActivity implements SearchResultActivityView, PageView {
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.et_search)
    EditTextView etSearch;
    @BindView(R.id.rv_search_goods_list)
    RecyclerView rvSearchGoodsList;
    @BindView(R.id.rv_rec_goods_list)
    RecyclerView rvRecGoodsList;
    @BindView(R.id.ll_rec_info)
    LinearLayout llRecInfo;
    private SearchResultActivityPresenter presenter;
    private NearCityGoodsAdapter searchAdapter;
    private NearCityGoodsAdapter recommendAdapter;
    /**
     * Stays an empty string when the intent has no "shop_id" extra, and is sent unchanged with
     * every request.
     */
    private String shopId = "";
    /**
     * Page counter shared by every search trigger. New searches reset it to 1. onLoadMore advances
     * it.
     */
    private int pageNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_search_result;
    }

    @Override
    protected void initViews() {
        setStatusBarFitsSystemWindows();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        toolbar.setNavigationIcon(null);

        // Runs before initData, so the first request there already carries the keyword and shop id
        // from the intent.
        if (getIntent() != null) {
            etSearch.setText(StringUtil.defaultIfEmpty(getIntent().getStringExtra("keyWord"), ""));
            shopId = StringUtil.defaultIfEmpty(getIntent().getStringExtra("shop_id"), "");
        }
    }

    /**
     * Ends the load-more footer animation that onLoadMore started.
     */
    @Override
    public void hideLoading() {
        srl.finishLoadMore();
    }

    @OnClick({R.id.iv_search, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // Reset so a new search starts at the first page instead of continuing from where
                // load-more left off.
                pageNum = 1;
                presenter.loadSearchResult(etSearch.getText().toString(), pageNum, shopId);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    protected void initData() {
        // Returning false lets the editor also run its default handling of the action.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                pageNum = 1;
                presenter.loadSearchResult(etSearch.getText().toString(), pageNum, shopId);
            }
            return false;
        });
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request, so the presenter gets the next page; for example, 1
                // becomes 2 after the first load-more.
                pageNum++;
                presenter.loadSearchResult(etSearch.getText().toString(), pageNum, shopId);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                presenter.loadSearchResult(etSearch.getText().toString(), pageNum, shopId);
            }
        });

        searchAdapter = new NearCityGoodsAdapter();
        // Set before binding so the empty layout appears when the result list has no items.
        searchAdapter.setEmptyView(inflateView(this, R.layout.empty_view));
        searchAdapter.bindToRecyclerView(rvSearchGoodsList);
        // Starts with one column so the empty view spans the full width; showSearchResult switches
        // to two columns once goods arrive.
        rvSearchGoodsList.setLayoutManager(new GridLayoutManager(this, 1));
        rvSearchGoodsList.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(10), true));
        // Both lists open the detail screen with the tapped item's goods id, cast from the adapter
        // data to EMallCommGoodsBean.
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            EMallCommGoodsBean bean = (EMallCommGoodsBean) adapter.getData().get(position);
            startActivity(new Intent(this, GoodsDetailActivity.class).putExtra("goods_id", bean.getGoods_id()));
        });

        recommendAdapter = new NearCityGoodsAdapter();
        recommendAdapter.bindToRecyclerView(rvRecGoodsList);
        recommendAdapter.setEmptyView(createMessageView("无推荐商品~"));
        rvRecGoodsList.setLayoutManager(new GridLayoutManager(this, 2));
        rvRecGoodsList.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(10), true));
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            EMallCommGoodsBean bean = (EMallCommGoodsBean) adapter.getData().get(position);
            startActivity(new Intent(this, GoodsDetailActivity.class).putExtra("goods_id", bean.getGoods_id()));
        });

        // Created after the adapters and listeners exist, because its results are applied to them
        // in showSearchResult.
        presenter = new SearchResultActivityPresenter(this, this);
        // The initial request for page 1 uses the keyword from the intent, or an empty keyword
        // when none was passed.
        presenter.loadSearchResult(etSearch.getText().toString(), pageNum, shopId);
    }

    /**
     * Puts the refresh layout into its no-more-data state for load-more.
     */
    @Override
    public void showEmpty() {
        srl.finishLoadMoreWithNoMoreData();
    }

    /**
     * Ends the pull-to-refresh animation.
     */
    @Override
    public void showLoading() {
        srl.finishRefresh();
    }

    @Override
    public void showSearchResult(EMallSearchResultEntity searchResultEntity, int pageNum) {
        // A null data payload leaves both lists as they are.
        if (searchResultEntity.getData() != null) {
            // Two columns when there are goods; one column when the list is null or empty, so the
            // empty view fills the row.
            if (searchResultEntity.getData().getGoods_list() != null && searchResultEntity.getData().getGoods_list().size() > 0) {
                rvSearchGoodsList.setLayoutManager(new GridLayoutManager(this, 2));
            } else {
                rvSearchGoodsList.setLayoutManager(new GridLayoutManager(this, 1));
            }
            // Replaces the whole search list with the goods from this response, whatever the page.
            searchAdapter.setNewData(searchResultEntity.getData().getGoods_list());
            // Only page 1 resets the recommendations and decides whether their header section is
            // visible. Later pages append recommendations to the existing list.
            if (pageNum == 1) {
                recommendAdapter.setNewData(searchResultEntity.getData().getRecommend().getData());
                if (searchResultEntity.getData().getRecommend().getData() != null && searchResultEntity.getData().getRecommend().getData().size() > 0) {
                    rvRecGoodsList.setLayoutManager(new GridLayoutManager(this, 2));
                    llRecInfo.setVisibility(View.VISIBLE);
                } else {
                    rvRecGoodsList.setLayoutManager(new GridLayoutManager(this, 1));
                    llRecInfo.setVisibility(View.GONE);
                }
            } else {
                recommendAdapter.addData(searchResultEntity.getData().getRecommend().getData());
            }
        }
    }
}
