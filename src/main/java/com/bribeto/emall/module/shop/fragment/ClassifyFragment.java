/*
 * Shows one category's products in a two-column grid that pages through the results, with
 * pull-to-refresh and load-more. Requests go through AllProductPresenter, and results come back
 * through the ClassifyProductView callbacks showProducts and showLoadError. The requested page is
 * held in page, and the isRefreshing/isLoadingMore flags tell finishLoading which indicator to
 * stop. Search keywords and activityType are read from the host, which must be an
 * AllProductActivity because of the casts. The category id lives in the fragment arguments, so
 * refreshes pick up changes made by selectClassify.
 */
package com.bribeto.emall.module.shop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.base.BaseFragment;
import com.bribeto.emall.entity.AllProductEntity;
import com.bribeto.emall.module.shop.AllProductActivity;
import com.bribeto.emall.module.shop.ProductInfoActivity;
import com.bribeto.emall.module.shop.adapter.ClassifyAdapter;
import com.bribeto.emall.module.shop.presenter.AllProductPresenter;
import com.bribeto.emall.module.shop.presenter.ClassifyProductView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.widget.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ClassifyFragment extends BaseFragment implements ClassifyProductView {

    @BindView(R.id.app_refresh_recyclerView)
    RecyclerView appRefreshRecyclerView;
    @BindView(R.id.app_refresh_refreshLayout)
    SmartRefreshLayout appRefreshRefreshLayout;

    /**
     * Set by the pull-to-refresh listener and cleared by finishLoading once that load ends.
     */
    private boolean isRefreshing;
    /**
     * Set by the load-more listener; besides stopping the footer, it decides whether a failure
     * rolls page back.
     */
    private boolean isLoadingMore;
    /**
     * Becomes true only at the end of initView, after the views and presenter exist; loadData does
     * nothing before then.
     */
    private boolean isPrepared;
    /**
     * Page number of the latest request: 1 for a new query, raised by one for each load-more.
     */
    private int page = 1;
    private String classifyId;
    private int activityType;

    private ClassifyAdapter adapter;
    private AllProductPresenter presenter;

    private List<AllProductEntity.DataBeanX.ListBean.DataBean> productList = new ArrayList<>();

    /**
     * Stores the category id under "classify" in the arguments, where initView and pull-to-refresh
     * read it.
     */
    public static ClassifyFragment newInstance(String classifyId) {
        ClassifyFragment fragment = new ClassifyFragment();
        Bundle args = new Bundle();
        args.putString("classify", classifyId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Switches category and reloads page 1 with the search box text, as loadData does.
     * isRefreshing and isLoadingMore are not set here.
     */
    public void selectClassify(int classifyId) {
        this.classifyId = String.valueOf(classifyId);
        if (getArguments() != null) {
            getArguments().putString("classify", this.classifyId);
        }
        page = 1;
        String user_id = CommUtil.getInstance().getUid();
        String keywords = CommUtil.getInstance().getTextWithoutSpaces(((AllProductActivity) Objects.requireNonNull(getActivity())).searchEditText);
        presenter.loadAllProducts(activityType, user_id, keywords, this.classifyId, page);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() == null) {
            return;
        }
        // activityType comes from the host's shopId and goes with every product request.
        activityType = ((AllProductActivity) getActivity()).shopId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_refresh_layout;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            classifyId = getArguments().getString("classify");
        }
        // Load-more stays off while the list is shorter than the screen.
        appRefreshRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        appRefreshRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            isRefreshing = true;
            isLoadingMore = false;
            // Pull-to-refresh reads classifyId from the argument, which selectClassify keeps
            // current.
            if (getArguments() != null) {
                classifyId = getArguments().getString("classify");
            }
            loadData();
        });
        appRefreshRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            isRefreshing = false;
            isLoadingMore = true;
            // The page is raised before the request; showLoadError lowers it again if the request
            // fails.
            page ++;
            String user_id = CommUtil.getInstance().getUid();
            String keywords = CommUtil.getInstance().getTextWithoutSpaces(((AllProductActivity) Objects.requireNonNull(getActivity())).searchEditText);
            presenter.loadAllProducts(activityType, user_id, keywords, classifyId, page);
        });

        appRefreshRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new ClassifyAdapter();
        adapter.bindToRecyclerView(appRefreshRecyclerView);
        appRefreshRecyclerView.addItemDecoration(new GridSpacingItemDecoration(JUtils.dpToPx(1.0F), false, true, false));
        adapter.setEmptyView(((BaseActivity) Objects.requireNonNull(getActivity())).createFullMessageView("暂无商品"));
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), ProductInfoActivity.class);
            // position indexes productList, the same list instance handed to the adapter through
            // setNewData.
            intent.putExtra("product_id",productList.get(position).getGspe_id());
            intent.putExtra("shop_id",CommUtil.getInstance().getDefaultShopId());
            getActivity().startActivity(intent);
        });
        presenter = new AllProductPresenter(getActivity(), this);
        isPrepared = true;
        // 进入时初始化加载数据
        if (!TextUtils.isEmpty(classifyId)) {
            loadData();
        }
    }

    @Override
    protected void loadData() {
        // Loads only after initView and while isVisibleToUser is set; otherwise the call is
        // ignored.
        if (isPrepared && isVisibleToUser) {
            page = 1;
            String user_id = CommUtil.getInstance().getUid();
            String keywords = CommUtil.getInstance().getTextWithoutSpaces(((AllProductActivity) Objects.requireNonNull(getActivity())).searchEditText);
            presenter.loadAllProducts(activityType, user_id, keywords, classifyId, page);
        }
    }

    @Override
    public void showLoadError() {
        // A failed load-more gives back its page, so the next attempt requests it again.
        if (isLoadingMore) {
            page--;
        }
        finishLoading();
    }

    /**
     * Stops only the indicator for the load in progress and clears its flag, so a later callback
     * cannot stop it twice.
     */
    private void finishLoading() {
        if (isRefreshing) {
            appRefreshRefreshLayout.finishRefresh();
            isRefreshing = false;
        }
        if (isLoadingMore) {
            appRefreshRefreshLayout.finishLoadMore();
            isLoadingMore = false;
        }
    }

    @Override
    public void showProducts(AllProductEntity allProducts) {
        // Ends any active refresh or load-more before applying data.
        finishLoading();
        boolean isEmpty = true;
        AllProductEntity.DataBeanX bean = allProducts.getData();
        if (bean != null) {
            AllProductEntity.DataBeanX.ListBean listBean = bean.getList();
            if (listBean != null) {
                // lastPage is the total page count reported by the server.
                int lastPage = listBean.getLast_page(); // 获取总页码
                List<AllProductEntity.DataBeanX.ListBean.DataBean> mClassifyProducts = listBean.getData();
                isEmpty = mClassifyProducts == null || mClassifyProducts.isEmpty();
                // Page 1 replaces the list and re-enables load-more after a previous "no more
                // data" state.
                if (page == 1) {
                    productList.clear();
                    appRefreshRefreshLayout.setNoMoreData(false);
                }
                // Reaching the last page disables further loading, e.g. page 3 with lastPage 3.
                if (page >= lastPage) {
                    appRefreshRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                if (!isEmpty) {
                    productList.addAll(mClassifyProducts);
                }
                // The whole accumulated list is passed again, so the grid shows every page loaded
                // so far.
                adapter.setNewData(productList);
            }
        }
    }

    /**
     * Merges a ListBean as showProducts does, but it neither stops the refresh indicators nor
     * resets the no-more-data state on page 1.
     */
    public void addListData(AllProductEntity.DataBeanX.ListBean listBean) {
        boolean isEmpty = true;
        if (listBean != null) {
            int lastPage = listBean.getLast_page(); // 获取总页码
            List<AllProductEntity.DataBeanX.ListBean.DataBean> mClassifyProducts = listBean.getData();
            isEmpty = mClassifyProducts == null || mClassifyProducts.isEmpty();
            if (page == 1) {
                productList.clear();
            }
            if (page >= lastPage) {
                appRefreshRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            if (!isEmpty) {
                productList.addAll(mClassifyProducts);
            }
            adapter.setNewData(productList);
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is released before the view is torn down.
        presenter.onDestroy();
        super.onDestroyView();
    }

    /**
     * 搜索商品列表
     * @param keywords 关键字
     */
    public void searchProducts(String keywords) {
        // Unlike loadData, this uses the keywords passed in and skips the prepared and visibility
        // check.
        page = 1;
        String user_id = CommUtil.getInstance().getUid();
        presenter.loadAllProducts(activityType, user_id, keywords, classifyId, page);
    }
}
