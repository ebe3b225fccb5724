/*
 * Shows a paged list of search results for a keyword and platform, and lets the user sort by price
 * or sales or keep only coupon goods. initView reads the arguments, wires pull-to-refresh and
 * load-more, builds the adapter and asks the presenter for page one. The presenter answers through
 * the view callbacks, and showSearchResult replaces the list on page one and appends on later
 * pages. Every request path sets page before asking, so the response handler can tell a fresh list
 * from a further page. The filter tabs, hiding and searchByKeyword all rewrite the shared sort,
 * coupon and page fields that later load-more requests reuse.
 */
package com.bribeto.emall.module.shoppingGuide.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.base.BaseFragment;
import com.bribeto.emall.entity.DaoGouPddGoodsListEntity;
import com.bribeto.emall.entity.DaoGouPddGoodsListItemEntity;
import com.bribeto.emall.module.comm.presenter.PageView;
import com.bribeto.emall.module.main.adapter.HomeRecommendGoodsListAdapter;
import com.bribeto.emall.module.shoppingGuide.GoodsDetailActivity;
import com.bribeto.emall.module.shoppingGuide.presenter.SearchResultFragmentPresenter;
import com.bribeto.emall.module.shoppingGuide.presenter.SearchResultFragmentView;
import com.bribeto.emall.utils.LogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * Implements both SearchResultFragmentView and PageView, so the presenter created in initView
 * drives both the rows and the refresh indicator through these callbacks.
 */
public class SearchResultFragment extends BaseFragment implements SearchResultFragmentView, PageView {

    @BindView(R.id.rvList)
    RecyclerView rvGoodsList;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(2131364093)
    TextView tvType4;
    @BindView(R.id.tv_type3)
    TextView tvType3;
    @BindView(R.id.iv_type2_down)
    ImageView ivType2Down;
    @BindView(R.id.iv_type2_up)
    ImageView ivType2Up;
    @BindView(R.id.iv_type3_down)
    ImageView ivType3Down;
    @BindView(R.id.iv_type3_up)
    ImageView ivType3Up;
    @BindView(R.id.ll_type2)
    LinearLayout llType2;
    @BindView(R.id.ll_type3)
    LinearLayout llType3;
    @BindView(2131363071)
    LinearLayout llType4;
    @BindView(2131362149)
    CheckBox cbCoupon;
    /**
     * Created in initView and holds the rows on screen; goodsList gets the same additions and the
     * same page-one clears in showSearchResult.
     */
    private HomeRecommendGoodsListAdapter goodsAdapter;
    private SearchResultFragmentPresenter presenter;
    /**
     * Page number of the last request, starting at 1. onLoadMore adds one before asking, so after
     * the first page and two load-more gestures it is 3; refresh, the filter tabs, hiding and
     * searchByKeyword reset it to 1.
     */
    private int page = 1;
    private String keyWord = "";
    private String platform = "";
    //排序 price_asc:价格从低到高 price_desc:价格从高到低 sale_asc:销量从低到高 sale_desc:销量从高到低
    private String sortType = "";

    /**
     * Price tab state: 0 unsorted, 1 ascending, 2 descending. Each price click moves it 0 to 1 to
     * 2 and back to 0, and the first and sales tabs reset it to 0.
     */
    private int priceSortState = 0;
    /**
     * Sales tab state, with the same 0, 1, 2 cycle; the first and price tabs reset it to 0.
     */
    private int salesSortState = 0;

    /**
     * Sent to the presenter as 1 when on and 0 when off.
     */
    private boolean couponOnly = false;

    private ArrayList<DaoGouPddGoodsListItemEntity> goodsList = new ArrayList<>();

    /**
     * Stores the keyword and platform under the keys initView reads back, so a fragment recreated
     * from its arguments gets the same values.
     */
    public static SearchResultFragment newInstance(String keyWord, String platform) {

        Bundle args = new Bundle();
        args.putString("keyWord", keyWord);
        args.putString("platform", platform);
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_daogou_search_result_layout;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initView() {
        // Without arguments, the keyword and platform stay empty strings.
        if (getArguments() != null) {
            keyWord = getArguments().getString("keyWord");
            platform = getArguments().getString("platform");
        }
        srl.setEnableRefresh(true);
        srl.setEnableLoadMore(true);
        // Both gestures reuse the current sortType and coupon flag, and pass false in the boolean
        // slot where the filter tabs pass true.
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so showSearchResult sees a page above 1 and
                // appends instead of replacing.
                page++;
                presenter.loadSearchResult(page, keyWord, sortType, couponOnly ? 1 : 0, false, platform);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to 1 so that the response clears the old rows before adding the new ones.
                page = 1;
                presenter.loadSearchResult(page, keyWord, sortType, couponOnly ? 1 : 0, false, platform);
            }
        });
        goodsAdapter = new HomeRecommendGoodsListAdapter();
        goodsAdapter.bindToRecyclerView(rvGoodsList);
        rvGoodsList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Casts the host activity to BaseActivity, so the fragment must sit in one or this throws
        // ClassCastException; the message view shows while the adapter has no rows.
        goodsAdapter.setEmptyView(((BaseActivity) getActivity()).createFullMessageView("暂无数据~"));
        // Reads the tapped row's goods id and platform from the adapter's own data, so the
        // position matches what is on screen, and passes them as the id and platform extras.
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(getContext(), GoodsDetailActivity.class)
                .putExtra("id", ((DaoGouPddGoodsListItemEntity) adapter.getData().get(position)).getGoods_id())
                .putExtra("platform", ((DaoGouPddGoodsListItemEntity) adapter.getData().get(position)).getPlatform())
        ));
        // The first request passes an empty sort and coupon flag 0 as literals, not the fields.
        presenter = new SearchResultFragmentPresenter(getContext(), this);
        presenter.loadSearchResult(page, keyWord, "", 0, true, platform);
    }

    @Override
    public void showLoading() {
        // The null check covers callbacks that arrive after the binding's unbind has cleared srl;
        // this one ends the refresh animation.
        if (srl != null) {
            srl.finishRefresh();
        }
    }

    @Override
    public void hideLoading() {
        if (srl != null) {
            srl.finishLoadMore();
        }
    }

    @Override
    public void showEmpty() {
        if (srl != null) {
            // Puts the footer into its no-more-data state.
            srl.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showSearchResult(DaoGouPddGoodsListEntity entity) {
        // A response without data leaves the list as it is. On page 1, both the backing list and
        // the adapter are emptied first, so a refresh or a new filter replaces the rows; on later
        // pages the rows are appended, e.g. page 2 with 10 goods adds those 10 after the current
        // rows.
        if (entity.getData() != null) {
            if (page == 1) {
                goodsList.clear();
                goodsAdapter.setNewData(null);
            }
            goodsList.addAll(entity.getData().getGoods_list().getData());
            goodsAdapter.addData(entity.getData().getGoods_list().getData());
        }

    }

    /**
     * The switch ids decide which tab index runs; the coupon checkbox and its row both map to
     * index 3.
     */
    @OnClick({R.id.tv_type1, R.id.ll_type2, R.id.ll_type3, 2131362149, 2131363071})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvType1:
                applyFilterTab(0);
                break;
            case R.id.llType2:
                applyFilterTab(1);
                break;
            case R.id.llType3:
                applyFilterTab(2);
                break;
            case R.id.llType4:
            case R.id.cbCoupon:
                applyFilterTab(3);
                break;
        }
    }

    /**
     * Applies one tab and reloads from page 1. Index 0 resets both sort tabs; 1 and 2 cycle their
     * own sort and reset the other; 3 flips couponOnly and keeps the current sort.
     */
    private void applyFilterTab(int filterIndex) {
        switch (filterIndex) {
            case 0:
                //综合
                sortType = "";
                tvType1.setTextColor(ContextCompat.getColor(getContext(), 2131099648));
                tvType2.setTextColor(ContextCompat.getColor(getContext(), 2131099991));
                tvType3.setTextColor(ContextCompat.getColor(getContext(), 2131099991));
                ivType2Up.setImageResource(2131231366);
                ivType2Down.setImageResource(2131231363);
                priceSortState = 0;
                ivType3Up.setImageResource(2131231366);
                ivType3Down.setImageResource(2131231363);
                salesSortState = 0;
                page = 1;
                presenter.loadSearchResult(page, keyWord, sortType, couponOnly ? 1 : 0, true, platform);
                break;
            case 1:
                //价格
                tvType1.setTextColor(ContextCompat.getColor(getContext(), 2131099991));
                tvType2.setTextColor(ContextCompat.getColor(getContext(), 2131099648));
                tvType3.setTextColor(ContextCompat.getColor(getContext(), 2131099991));
                ivType3Up.setImageResource(2131231366);
                ivType3Down.setImageResource(2131231363);
                // Resetting sales leaves only one sort active, so a later sales click starts again
                // from ascending.
                salesSortState = 0;
                // Three price clicks in a row send price_asc, then price_desc, then an empty sort
                // that brings back the default order.
                if (priceSortState == 0) {
                    sortType = "price_asc";
                    priceSortState = 1;
                    ivType2Up.setImageResource(2131231367);
                    ivType2Down.setImageResource(2131231363);
                } else if (priceSortState == 1) {
                    sortType = "price_desc";
                    priceSortState = 2;
                    ivType2Up.setImageResource(2131231366);
                    ivType2Down.setImageResource(2131231364);
                } else if (priceSortState == 2) {
                    sortType = "";
                    priceSortState = 0;
                    ivType2Up.setImageResource(2131231366);
                    ivType2Down.setImageResource(2131231363);
                }
                page = 1;
                presenter.loadSearchResult(page, keyWord, sortType, couponOnly ? 1 : 0, true, platform);
                break;
            case 2:
                //销量
                tvType1.setTextColor(ContextCompat.getColor(getContext(), 2131099991));
                tvType2.setTextColor(ContextCompat.getColor(getContext(), 2131099991));
                tvType3.setTextColor(ContextCompat.getColor(getContext(), 2131099648));
                ivType2Up.setImageResource(2131231366);
                ivType2Down.setImageResource(2131231363);
                priceSortState = 0;
                // Same cycle as price: sale_asc, then sale_desc, then an empty sort.
                if (salesSortState == 0) {
                    sortType = "sale_asc";
                    salesSortState = 1;
                    ivType3Up.setImageResource(2131231367);
                    ivType3Down.setImageResource(2131231363);
                } else if (salesSortState == 1) {
                    sortType = "sale_desc";
                    salesSortState = 2;
                    ivType3Up.setImageResource(2131231366);
                    ivType3Down.setImageResource(2131231364);
                } else if (salesSortState == 2) {
                    sortType = "";
                    salesSortState = 0;
                    ivType3Up.setImageResource(2131231366);
                    ivType3Down.setImageResource(2131231363);
                }
                page = 1;
                presenter.loadSearchResult(page, keyWord, sortType, couponOnly ? 1 : 0, true, platform);
                break;
            case 3:
                // Flipping the field and then setting the checkbox keeps the two in step, whether
                // the click came from the checkbox or from its row.
                couponOnly = !couponOnly;
                cbCoupon.setChecked(couponOnly);
                page = 1;
                presenter.loadSearchResult(page, keyWord, sortType, couponOnly ? 1 : 0, true, platform);
                break;
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter created in initView when the views are torn down.
        presenter.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Clears the shown rows without sending a request, so the list stays empty until a search,
        // a filter or a refresh loads it again.
        if (hidden) {
            //重置排序选项
            LogUtil.logInfo("搜索结果", "hidden");
            page = 1;
            sortType = "";
            tvType1.setTextColor(ContextCompat.getColor(getContext(), 2131099991));
            tvType2.setTextColor(ContextCompat.getColor(getContext(), 2131099991));
            tvType3.setTextColor(ContextCompat.getColor(getContext(), 2131099991));
            cbCoupon.setChecked(false);
            couponOnly = false;
            goodsAdapter.setNewData(null);
        }
    }

    /**
     * 按新的关键词从第一页重新搜索
     */
    public void searchByKeyword(String keyword) {
        // This request sends the current sortType and coupon filter.
        // Later pages requested by the refresh listener use those fields.
        this.keyWord = keyword;
        // A page of 1 makes showSearchResult replace the list instead of appending.
        page = 1;
        // The presenter is null until initView runs, so an earlier call only stores the keyword
        // and page; initView reads the keyword from the arguments.
        if (getArguments() != null) {
            getArguments().putString("keyWord", keyword);
        }
        if (presenter != null) {
            presenter.loadSearchResult(page, keyWord, sortType, couponOnly ? 1 : 0, true, platform);
        }
    }
}
