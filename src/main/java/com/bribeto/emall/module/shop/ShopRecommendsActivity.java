/*
 * Lists the default shop's recommended products in a two-column grid, one page at a time, with
 * pull-to-refresh and load-more. initData wires both gestures and asks the presenter for page 1;
 * the presenter answers through showRecommends or showLoadError. The isRefreshing and
 * isLoadingMore flags record which gesture is waiting, so the callback stops the right indicator,
 * and the shared page counter tells showRecommends whether to replace or extend the product list.
 */
package com.bribeto.emall.module.shop;

import android.content.Intent;

import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.AllProductEntity;
import com.bribeto.emall.module.shop.adapter.ClassifyAdapter;
import com.bribeto.emall.module.shop.presenter.ShopRecommendsPresenter;
import com.bribeto.emall.module.shop.presenter.ShopRecommendsView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.widget.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ShopRecommendsActivity extends BaseActivity implements ShopRecommendsView {

    /**
     * At most one of these is true; each gesture sets its own flag and clears the other.
     */
    private boolean isRefreshing;
    private boolean isLoadingMore;
    /**
     * Products from every page loaded so far; it is also the adapter's data, so a click position
     * indexes it directly.
     */
    private List<AllProductEntity.DataBeanX.ListBean.DataBean> products = new ArrayList<>();
    private ShopRecommendsPresenter presenter;
    /**
     * One-based number of the last page requested; raised before a load-more request and reset to
     * 1 by a refresh.
     */
    private int page = 1;
    private ClassifyAdapter adapter;
    @BindView(R.id.app_refresh_recycler_view)
    RecyclerView appRefreshRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout appRefreshRefreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.common_all_recyclerview;
    }

    /**
     * Resets to page 1 so that showRecommends clears the list before adding the answer.
     */
    private void reloadRecommends() {
        page = 1;
        String uid = CommUtil.getInstance().getUid();
        // The two empty strings are passed for the presenter's third and fourth parameters, here
        // and in every other call to loadRecommends.
        presenter.loadRecommends(CommUtil.getInstance().getDefaultShopId(), CommUtil.getInstance().getUid(), "","",page);
    }

    @Override
    protected void initViews() {
        setToolbarTitle("店长推荐");
        setStatusBarFitsSystemWindows();
        presenter = new ShopRecommendsPresenter(this,this);
    }

    @Override
    protected void initData() {
        // Load-more stays off while the items do not fill the screen, so a short list never asks
        // for page 2.
        appRefreshRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // The casts pick the listener interface each setter expects for the lambda.
        appRefreshRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            isRefreshing = true;
            isLoadingMore = false;
            reloadRecommends();
        });
        appRefreshRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            isRefreshing = false;
            isLoadingMore = true;
            // Raised before the request so that showRecommends sees the number of the page it is
            // receiving.
            page ++;
            String uid = CommUtil.getInstance().getUid();
            presenter.loadRecommends(CommUtil.getInstance().getDefaultShopId(), uid, "", "", page);
        });
        adapter = new ClassifyAdapter();
        adapter.bindToRecyclerView(appRefreshRecyclerView);
        // The empty view appears when the adapter's data is empty.
        adapter.setEmptyView(createFullMessageView("暂无推荐商品"));
        // Two products per row.
        appRefreshRecyclerView.setLayoutManager(new GridLayoutManager(ShopRecommendsActivity.this,2));

        ((SimpleItemAnimator) Objects.requireNonNull(appRefreshRecyclerView.getItemAnimator()))
                .setSupportsChangeAnimations(false);
        // Spacing of 1dp, converted to pixels for this screen, around the grid items.
        appRefreshRecyclerView.addItemDecoration(new GridSpacingItemDecoration(JUtils.dpToPx(1.0F),false,true,false));

        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(ShopRecommendsActivity.this, ProductInfoActivity.class);
            // The product's gspe id and the default shop id are what the product screen receives.
            intent.putExtra("product_id",products.get(position).getGspe_id());
            intent.putExtra("shop_id",CommUtil.getInstance().getDefaultShopId());
            // The clicked item's rvImg view is shared into the next screen's transition under the
            // name "testImg".
            startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this,adapter.getViewByPosition(position,R.id.rvImg), "testImg").toBundle());
        });
        // The first request, for page 1, made once the views are ready.
        presenter.loadRecommends(CommUtil.getInstance().getDefaultShopId(), CommUtil.getInstance().getUid(), "","",page);
    }

    /**
     * Stops whichever indicator is pending and clears its flag; showRecommends also calls it to
     * end a refresh.
     */
    @Override
    public void showLoadError() {
        if (isRefreshing) {
            appRefreshRefreshLayout.finishRefresh();
            isRefreshing = false;
        }
        if (isLoadingMore) {
            appRefreshRefreshLayout.finishLoadMore();
            isLoadingMore = false;
            // The requested page did not arrive, so the next load-more asks for it again.
            page--;
        }

    }

    @Override
    public void showRecommends(AllProductEntity recommendsEntity) {
        // Load-more is finished here first, so the showLoadError call below sees isLoadingMore
        // false and leaves page unchanged.
        if (isLoadingMore) {
            appRefreshRefreshLayout.finishLoadMore();
            isLoadingMore = false;
        }
        // Only a pending refresh is stopped at this point.
        showLoadError();
        AllProductEntity.DataBeanX dataBeanX = recommendsEntity.getData();
        if (dataBeanX != null){
            AllProductEntity.DataBeanX.ListBean listBeans = dataBeanX.getList();
            if (listBeans != null) {
                // The server's number for the final page, compared with the requested page below.
                int lastPage = listBeans.getLast_page();
                List<AllProductEntity.DataBeanX.ListBean.DataBean> lists = listBeans.getData();
                boolean nodata =  lists == null || lists.isEmpty();
                // A first page replaces what was shown, so a refresh never duplicates products.
                if (page == 1){
                    products.clear();
                }
                // With last_page 3, pages 1 and 2 leave load-more on and page 3 turns it off; an
                // answer for a page beyond the last does the same.
                if (page >= lastPage){
                    appRefreshRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                // An empty or null page adds nothing, but a first page has still cleared the list,
                // so the empty view shows.
                if (!nodata) {
                    products.addAll(lists);
                }
                // The adapter gets the same list object again, which redraws it with the added
                // rows.
                adapter.setNewData(products);
            }
        }
    }
}
