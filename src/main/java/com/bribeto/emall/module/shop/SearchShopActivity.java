/*
 * Lists shops matching a keyword in a single list without paging. initData sets up the divided
 * list and adapter, then creates the presenter and asks for page 1. showSearchShops hands the
 * returned list straight to the adapter, replacing any previous content. Tapping a child view of a
 * shop row passes the keyword and that shop's id to the presenter's onSearchInput; product results
 * are ignored.
 */
package com.bribeto.emall.module.shop;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.SearchProductEntity;
import com.bribeto.emall.entity.SearchShopEntity;
import com.bribeto.emall.module.shop.adapter.SearchShopAdapter;
import com.bribeto.emall.module.shop.presenter.SearchShopPresenter;
import com.bribeto.emall.module.shop.presenter.SearchShopView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * @package name：com.bribeto.emall.module.shop
 * @class name:SearchShopActivity
 */
public class SearchShopActivity extends BaseActivity implements SearchShopView {

    @BindView(R.id.searchShopRecy)
    RecyclerView searchShopRecy;
    private String city;
    private String keyword;
    private SearchShopAdapter adapter;
    private SearchShopPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.search_shop_layout;
    }

    @Override
    public void showSearchShops(SearchShopEntity entity) {
        SearchShopEntity.DataBeanX data = entity.getData();
        if (data != null) {
            List<SearchShopEntity.DataBeanX.DataBean> data1 = data.getData();
            // When data is null nothing changes, so an earlier list stays on screen.
            adapter.setNewData(data1);
        }
    }

    @Override
    public void showSearchProducts(SearchProductEntity entity) {

    }

    @Override
    protected void initViews() {
        setToolbarTitle("搜索");
        setStatusBarFitsSystemWindows();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void initData() {
        searchShopRecy.setLayoutManager(new LinearLayoutManager(this));
        searchShopRecy.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(ContextCompat.getColor(this, 2131100077)).size(5).build());
        adapter = new SearchShopAdapter();
        adapter.bindToRecyclerView(searchShopRecy);
        adapter.setEmptyView(createFullMessageView("暂无门店"));
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            SearchShopEntity.DataBeanX.DataBean item = (SearchShopEntity.DataBeanX.DataBean) adapter.getItem(position);
            if (item == null) return;
            int id = item.getId();
            // The click can only come from a loaded row, and rows load only after the presenter
            // below is assigned.
            presenter.onSearchInput(keyword, id);
        });
        // Created after the adapter, so a response never finds the adapter unset.
        presenter = new SearchShopPresenter(this, this);
        presenter.searchShops(keyword, city, 1);
    }

}
