/*
 * Shows paged search results for either shops or products, chosen by the "searchType" intent extra
 * (0 for shops, 1 for products) together with the "kwd" keyword. initViews reads the extras first.
 * initData then builds the presenter and only the adapter for the selected mode, wires item clicks
 * and requests the first page. The presenter answers through showSearchShops or
 * showSearchProducts, which merge each page into the list held in shops or products.
 * Pull-to-refresh resets page to 1 and load-more increments it, both through runSearch, so page is
 * the cursor shared between requests and their results.
 */
package com.bribeto.emall.module.shop;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.MainEvent;
import com.bribeto.emall.entity.SearchProductEntity;
import com.bribeto.emall.entity.SearchProductItem;
import com.bribeto.emall.entity.SearchShopEntity;
import com.bribeto.emall.module.shop.adapter.SearchProductAdapter;
import com.bribeto.emall.module.shop.adapter.SearchShopAdapter;
import com.bribeto.emall.module.shop.presenter.SearchShopPresenter;
import com.bribeto.emall.module.shop.presenter.SearchShopView;
import com.bribeto.emall.utils.CommUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @package name：com.bribeto.emall.module.shop
 * @class name:SearchResultActivity
 */
public class SearchResultActivity extends BaseActivity implements SearchShopView {

    @BindView(R.id.app_refresh_recycler_view)
    RecyclerView searchShopRecy;
    @BindView(R.id.app_refresh_RefreshLayout)
    SmartRefreshLayout appRefreshRefreshLayout;
    private String token;
    /**
     * Current page, starting at 1; a page-1 response replaces the list, later pages are appended
     * to it.
     */
    private int page = 1;
    private String keyword;
    /**
     * 0 selects shop search and 1 selects product search; with any other value, including the -1
     * default when the extra is absent, neither adapter is created and no request is sent.
     */
    private int searchType;
    private SearchShopAdapter shopAdapter;
    private SearchShopPresenter presenter;
    /**
     * Holds every loaded page of shops; the whole list is handed to the adapter after each
     * response.
     */
    private List<SearchShopEntity.DataBeanX.DataBean> shops = new ArrayList<>();
    private SearchProductAdapter productAdapter;
    /**
     * Holds every loaded page of flattened product rows, headers included.
     */
    private List<SearchProductItem> products = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_refresh_list_layout;
    }

    /**
     * Repeats the request for the current mode at the current page; used by both refresh and
     * load-more.
     */
    private void runSearch() {
        if (searchType == 0) {
            presenter.searchShops(token, keyword, page);
        } else if (searchType == 1) {
            presenter.searchProducts(token, keyword, page);
        }
    }

    @Override
    protected void initViews() {
        keyword = getIntent().getStringExtra("kwd");
        searchType = getIntent().getIntExtra("searchType", -1);
        // Any type other than 0 gets the product search title.
        setToolbarTitle(searchType == 0 ? "搜索店铺" : "搜索商品");
        setStatusBarFitsSystemWindows();
    }

    @Override
    public void showSearchShops(SearchShopEntity entity) {
        SearchShopEntity.DataBeanX data = entity.getData();
        if (data != null) {
            List<SearchShopEntity.DataBeanX.DataBean> data1 = data.getData();
            int last_page = data.getLast_page();
            boolean empty = data1 == null || data1.isEmpty();
            // The first page clears earlier results, so a refresh does not duplicate rows.
            if (page == 1) {
                shops.clear();
            }
            // Reaching the last page turns load-more off; for example page 3 with last_page 3
            // disables it, while page 2 of 3 leaves it on.
            if (page >= last_page) {
                appRefreshRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            if (!empty) {
                shops.addAll(data1);
            }
            // The adapter is updated even when the page added nothing, so its empty view can
            // appear.
            shopAdapter.setNewData(shops);
        }
    }

    @Override
    public void showSearchProducts(SearchProductEntity entity) {
        SearchProductEntity.DataBeanX data = entity.getData();
        if (data != null) {
            List<SearchProductEntity.DataBeanX.DataBean> data1 = data.getData();
            List<SearchProductItem> items = new ArrayList<>();
            // Flattens each shop group into its goods rows followed by one header row for that
            // shop; a shop with two goods yields goods, goods, header. The header row carries the
            // shop id and logo used when it is clicked.
            if (data1 != null && !data1.isEmpty()) {
                for (SearchProductEntity.DataBeanX.DataBean dataBean : data1) {
                    List<SearchProductEntity.DataBeanX.DataBean.GoodsBean> goods = dataBean.getGoods();
                    if (goods != null && !goods.isEmpty()) {
                        for (SearchProductEntity.DataBeanX.DataBean.GoodsBean item : goods) {
                            items.add(new SearchProductItem(item));
                        }
                    }
                    SearchProductItem searchProductItem = new SearchProductItem(true, dataBean.getDname());
                    searchProductItem.setShop_id(dataBean.getDid());
                    searchProductItem.setShop_logo(dataBean.getDlogo());
                    items.add(searchProductItem);
                }
            }
            int last_page = data.getLast_page();
            // Emptiness is judged on the flattened list, so a page whose groups have no goods
            // still counts as non-empty because each group adds a header row.
            boolean empty = items.isEmpty();
            if (page == 1) {
                products.clear();
            }
            if (page >= last_page) {
                appRefreshRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            if (!empty) {
                products.addAll(items);
            }
            productAdapter.setNewData(products);
        }
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // The user id is sent as the token with both kinds of search.
        token = CommUtil.getInstance().getUid();
        presenter = new SearchShopPresenter(this, this);
        searchShopRecy.setLayoutManager(new LinearLayoutManager(this));
        // 判断是否是搜索店铺，如果是则搜索店铺列表
        if (searchType == 0) {
            shopAdapter = new SearchShopAdapter();
            shopAdapter.bindToRecyclerView(searchShopRecy);
            shopAdapter.setEmptyView(createFullMessageView("暂无门店"));
            // Picking a shop stores its id as the default shop and posts a "freshIndex" event on
            // EventBus for subscribers. It then closes the earlier search screen and this one.
            shopAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                SearchShopEntity.DataBeanX.DataBean item = (SearchShopEntity.DataBeanX.DataBean) adapter.getItem(position);
                if (item == null) return;
                int id = item.getId();
                CommUtil.getInstance().setDefaultShopId(id);
                EventBus.getDefault().post(new MainEvent("freshIndex"));
                finishActivity(SearchNewActivity.class);
                finish();
            });
            presenter.searchShops(token, keyword, page);
        } else if (searchType == 1) {
            // 否则搜索商品列表
            productAdapter = new SearchProductAdapter();
            productAdapter.bindToRecyclerView(searchShopRecy);
            productAdapter.setEmptyView(createFullMessageView("暂无商品"));
            productAdapter.setOnItemClickListener((adapter, view, position) -> {
                SearchProductItem item = (SearchProductItem) adapter.getItem(position);
                if (item == null) return;
                // Header rows open the shop page by shop_id; goods rows open the product page with
                // gspe_id as product_id and did as shop_id.
                if (item.isHeader) {
                    Intent intent = new Intent(this, ShopInfoActivity.class);
                    intent.putExtra("shop_id", item.getShop_id());
                    startActivity(intent);
                } else {
                    int did = item.t.getDid();
                    int gspe_id = item.t.getGspe_id();
                    Intent intent = new Intent(this, ProductInfoActivity.class);
                    intent.putExtra("product_id", gspe_id);
                    intent.putExtra("shop_id", did);
                    startActivity(intent);
                }
            });
            presenter.searchProducts(token, keyword, page);
        }
        // Load-more stays disabled while the list does not fill the screen.
        appRefreshRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        appRefreshRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // The refresh indicator is closed at once, not when results arrive.
            appRefreshRefreshLayout.finishRefresh();
            page = 1;
            runSearch();
        });
        appRefreshRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // page is advanced before the request, so the response handler compares the page it
            // asked for against last_page.
            appRefreshRefreshLayout.finishLoadMore();
            page++;
            runSearch();
        });
    }

}
