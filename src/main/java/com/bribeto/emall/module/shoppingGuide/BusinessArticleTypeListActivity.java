/*
 * Shows a paged list of articles in one category, with pull-to-refresh and load-more. The category
 * id and the toolbar title come from the launching intent. initData sets up the refresh layout,
 * the adapter and item clicks, then has the presenter load page 1 for that category. Results
 * arrive in showArticleTypeList, and the PageView callbacks end the refresh and load-more
 * animations. Tapping an item requires login, then opens an article or a video detail screen
 * depending on the item type.
 */
package com.bribeto.emall.module.shoppingGuide;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.BusinessArticleTypeListEntity;
import com.bribeto.emall.entity.MaterialCircleAcademyIndexEntity;
import com.bribeto.emall.module.comm.presenter.PageView;
import com.bribeto.emall.module.main.adapter.MaterialCircleAcademyArticleAdapter;
import com.bribeto.emall.module.shoppingGuide.presenter.BusinessArticleTypeListActivityPresenter;
import com.bribeto.emall.module.shoppingGuide.presenter.BusinessArticleTypeListActivityView;
import com.bribeto.emall.utils.CommUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class BusinessArticleTypeListActivity extends BaseActivity implements BusinessArticleTypeListActivityView, PageView {
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private BusinessArticleTypeListActivityPresenter presenter;
    private MaterialCircleAcademyArticleAdapter adapter;
    /**
     * Stays 0 when the id extra is missing; it is sent with every list request.
     */
    private int categoryId = 0;
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_article_type_list;
    }

    @Override
    protected void initViews() {
        setStatusBarFitsSystemWindows();
        // Fallback title, replaced by the title extra whenever an intent is present.
        setToolbarTitle("文章列表");
        if (getIntent() != null) {
            setToolbarTitle(getIntent().getStringExtra("title"));
            categoryId = getIntent().getIntExtra("id", 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    protected void initData() {
        srl.setEnableRefresh(true);
        srl.setEnableLoadMore(true);
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more advances the page before requesting, and refresh rewinds it to 1; both
                // keep the same category.
                page += 1;
                presenter.loadArticleTypeList(categoryId, page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadArticleTypeList(categoryId, page);
            }
        });
        adapter = new MaterialCircleAcademyArticleAdapter(true);
        adapter.bindToRecyclerView(rvList);
        adapter.setEmptyView(createMessageView("暂无数据~"));
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Items are cast to the academy list type, so the adapter's data must hold that type.
            MaterialCircleAcademyIndexEntity.DataBean.ContentBean.ListBean listBean = (MaterialCircleAcademyIndexEntity.DataBean.ContentBean.ListBean) adapter.getData().get(position);
            // Logged-out users are sent to login and nothing opens; after signing in, the item
            // must be tapped again.
            if (!CommUtil.getInstance().isLogin()) {
                CommUtil.getInstance().goToLogin(this);
                return;
            }
            // Type 1 opens the article detail and type 2 the video detail, both keyed by the item
            // id; any other type does nothing.
            if (listBean.getType() == 1) {
                startActivity(new Intent(this, BusinessTypeArticleDetailActivity.class).putExtra("id", listBean.getId()));
            } else if (listBean.getType() == 2) {
                startActivity(new Intent(this, BusinessTypeVideoDetailActivity.class).putExtra("id", listBean.getId()));
            }
        });

        presenter = new BusinessArticleTypeListActivityPresenter(this, this);
        presenter.loadArticleTypeList(categoryId, page);
    }

    @Override
    public void showArticleTypeList(BusinessArticleTypeListEntity businessArticleTypeListEntity, int page) {
        if (businessArticleTypeListEntity.getData() != null) {
            // Page 1 or lower replaces the list and later pages are appended; a null data wrapper
            // changes nothing.
            if (page <= 1) {
                adapter.setNewData(businessArticleTypeListEntity.getData().getList().getData());
            } else {
                adapter.addData(businessArticleTypeListEntity.getData().getList().getData());
            }
        }
    }

    @Override
    public void showEmpty() {
        // Marks that no more pages exist, so load more stops triggering.
        srl.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showLoading() {
        srl.finishRefresh();
    }

    @Override
    public void hideLoading() {
        srl.finishLoadMore();
    }
}
