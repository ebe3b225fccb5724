/*
 * Shows the user's points balance and a two-column, paged grid of products, with buttons that open
 * other shop screens for the same shop_id. MyIntegralPresenter fetches the data and answers
 * through showIntegralScore and showProductList. Pull-to-refresh reloads the score and the
 * products from page 1, while load-more advances page and fetches products only. The page counter,
 * the accumulated list and the refreshing/loadingMore flags are shared between the listeners and
 * the callbacks.
 */
package com.bribeto.emall.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.AllProductEntity;
import com.bribeto.emall.entity.IntegralListEntity;
import com.bribeto.emall.entity.IntegralScoreEntity;
import com.bribeto.emall.module.shop.AllProductActivity;
import com.bribeto.emall.module.shop.ProductInfoActivity;
import com.bribeto.emall.module.shop.ShopMaterActivity;
import com.bribeto.emall.module.user.adapter.MyIntegralAdapter;
import com.bribeto.emall.module.user.presenter.MyIntegralPresenter;
import com.bribeto.emall.module.user.presenter.MyIntegralView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.widget.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的积分页面
 */
public class MyIntegralActivity extends BaseActivity implements MyIntegralView {
    @BindView(R.id.my_integral_num)
    TextView myIntegralNum;
    @BindView(R.id.app_refresh_recyclerView)
    RecyclerView appRefreshRecyclerView;
    @BindView(R.id.app_refresh_refreshLayout)
    SmartRefreshLayout appRefreshRefreshLayout;

    /**
     * Set before each request; showProductList reads it to decide whether to clear the list and
     * whether more pages remain.
     */
    private int page = 1;
    /**
     * Accumulates every loaded page and is cleared only when a page-1 result arrives.
     */
    private List<AllProductEntity.DataBeanX.ListBean.DataBean> list = new ArrayList<>();
    private MyIntegralAdapter adapter;
    /**
     * Record which gesture is in flight, so finishRefresh stops only the matching indicator.
     */
    private boolean refreshing, loadingMore;
    private MyIntegralPresenter presenter;
    /**
     * Read from the shop_id extra, or -1 when that extra is absent; passed to every load and to
     * the screens opened by the buttons.
     */
    private int shopId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_integral;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("我的积分");
        setStatusBarFitsSystemWindows();
        shopId = getIntent().getIntExtra("shop_id", -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers to this activity after the base class has
        // created it.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.tv_age_lease, R.id.tv_age_interest, R.id.tv_age_buy, R.id.tv_age_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Two buttons lead to the same product list; each target screen receives this screen's
            // shopId.
            case R.id.tv_age_lease:
            case R.id.tv_age_buy:
                startActivityWithShopId(AllProductActivity.class);
                break;
            case R.id.tv_age_interest:
                startActivityWithShopId(IntegralLogActivity.class);
                break;
            case R.id.tv_age_return:
                startActivityWithShopId(ShopMaterActivity.class);
                break;
        }
    }

    @Override
    protected void initData() {
        // Automatic load-more is off, so the next page is fetched only on an explicit pull-up.
        appRefreshRefreshLayout.setEnableAutoLoadMore(false);
        appRefreshRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshing = true;
            loadingMore = false;
            // Refresh resets to page 1 and also reloads the score, keeping the balance current.
            page = 1;
            String uid = CommUtil.getInstance().getUid();
            presenter.loadIntegralScoreAndProducts(uid, shopId, page, 1);
        });
        appRefreshRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshing = false;
            loadingMore = true;
            // page is advanced before the request, so showProductList sees the new value when the
            // result returns.
            page++;
            String uid = CommUtil.getInstance().getUid();
            presenter.loadProductList(uid, shopId, page, 1);
        });
        //recyclerView设置适配器
        appRefreshRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new MyIntegralAdapter();
        adapter.bindToRecyclerView(appRefreshRecyclerView);
        //设置分割线
        GridSpacingItemDecoration grid = new GridSpacingItemDecoration(JUtils.dpToPx(10.0F), true, true, false);
        appRefreshRecyclerView.addItemDecoration(grid);
        //添加空页面
        adapter.setEmptyView(createMessageView("暂无商品"));
        //点击事件
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // product_id comes from the tapped item's getGspe_id, and shop_id comes from
            // CommUtil's default shop rather than this screen's shopId.
            Intent intent = new Intent(this, ProductInfoActivity.class);
            intent.putExtra("product_id", ((AllProductEntity.DataBeanX.ListBean.DataBean) adapter.getData().get(position)).getGspe_id());
            intent.putExtra("shop_id", CommUtil.getInstance().getDefaultShopId());
            startActivity(intent);
        });
        presenter = new MyIntegralPresenter(this, this);
        String uid = CommUtil.getInstance().getUid();
        // The first load on open uses page 1, the field's starting value.
        presenter.loadIntegralScoreAndProducts(uid, shopId, page, 1);
    }

    /**
     * Called at the top of showProductList so the spinner stops even when the payload turns out to
     * be empty.
     */
    public void finishRefresh() {
        if (refreshing) {
            appRefreshRefreshLayout.finishRefresh();
            refreshing = false;
        }
        if (loadingMore) {
            appRefreshRefreshLayout.finishLoadMore();
            loadingMore = false;
        }
    }

    private void startActivityWithShopId(Class<? extends BaseActivity> activityClass) {
        Intent intent = new Intent(this, activityClass);
        intent.putExtra("shop_id", shopId);
        startActivity(intent);
    }

    @Override
    public void showProductList(AllProductEntity productEntity) {
        finishRefresh();
        AllProductEntity.DataBeanX data = productEntity.getData();
        if (data != null) {
            AllProductEntity.DataBeanX.ListBean listBean = data.getList();
            if (listBean != null) {
                int last_page = listBean.getLast_page();
                List<AllProductEntity.DataBeanX.ListBean.DataBean> dataBeans = listBean.getData();
                boolean isEmpty = (dataBeans == null || dataBeans.isEmpty());
                // With last_page 3, page 1 replaces the list, page 2 appends, and page 3 appends
                // and disables further load-more; a null or empty page still refreshes the
                // adapter.
                if (page == 1) {
                    list.clear();
                }
                if (page >= last_page) {
                    appRefreshRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                if (!isEmpty) {
                    list.addAll(dataBeans);
                }
                // setNewData receives the whole accumulated list, not just the new page.
                adapter.setNewData(list);
            }
        }
    }

    @Override
    public void showIntegralScore(IntegralScoreEntity integralScoreEntity) {
        // The score is written only when data is present and the view field is not null.
        IntegralScoreEntity.DataBean data = integralScoreEntity.getData();
        if (data != null) {
            int score = data.getScore();
            if (myIntegralNum != null) {
                myIntegralNum.setText(String.valueOf(score));
            }
        }
    }

    @Override
    public void showIntegralList(IntegralListEntity integralListEntity) {

    }
}
