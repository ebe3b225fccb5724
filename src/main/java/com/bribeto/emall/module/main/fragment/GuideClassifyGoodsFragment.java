/*
 * Shows one goods category as a two-column grid that pages in from a presenter, and tells the
 * parent MallFragment when scrolling starts and stops. initView reads the category from the
 * arguments and builds the adapter, listeners and presenter, in that order. loadData asks for page
 * 1 only while the list is empty, and each load-more asks for the next page. The presenter answers
 * through showGoods, which replaces the data for loadType 1 and appends otherwise, and through
 * finishLoadMore and showNoMoreData. The parent fragment must be a MallFragment, because both
 * scroll callbacks cast it.
 */
package com.bribeto.emall.module.main.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseFragment;
import com.bribeto.emall.entity.DaoGouPddGoodsListItemEntity;
import com.bribeto.emall.module.main.adapter.HomeRecommendGoodsAdapter;
import com.bribeto.emall.module.main.presenter.GuideClassifyGoodsFragmentPresenter;
import com.bribeto.emall.module.main.presenter.GuideClassifyGoodsFragmentView;
import com.bribeto.emall.module.shoppingGuide.GoodsDetailActivity;
import com.bribeto.emall.utils.GridSpacingItemDecoration;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.widget.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class GuideClassifyGoodsFragment extends BaseFragment implements GuideClassifyGoodsFragmentView {



    /**
     * Passed to the presenter as a string, so 0 is sent as "0" when no category was given.
     */
    private int classId = 0;

    private String className = "";


    /**
     * One-based page index, advanced only by loadNextPage and reset in initView.
     */
    private int pageNumber = 1;

    @BindView(R.id.rvList)
    RecyclerView rvList;


    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;

    private HomeRecommendGoodsAdapter goodsAdapter;
    private GuideClassifyGoodsFragmentPresenter presenter;

    /**
     * The system re-creates the fragment through this one; initView then reads the category from
     * the arguments.
     */
    public GuideClassifyGoodsFragment() {
    }

    /**
     * The category is also kept in the "class_id" and "class_name" arguments, which initView reads,
     * so a re-created fragment shows the same category.
     */
    public GuideClassifyGoodsFragment(int positon, String className){
        this.classId = positon;
        this.className = className;
        Bundle arguments = new Bundle();
        arguments.putInt("class_id", positon);
        arguments.putString("class_name", className);
        setArguments(arguments);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_guide_classify_layout;
    }

    /**
     * Advances the page before requesting, so the first load-more after page 1 asks for page 2.
     */
    private void loadNextPage() {
        pageNumber++;
        requestGoods();
    }

    @Override
    public void finishLoadMore() {
        smartRefreshLayout.finishLoadMore();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Runs after super.onDestroyView; initView creates a new presenter when the view is built
        // again.
        presenter.onDestroy();
    }

    //滚动过程中只通知父页面一次
    private boolean scrollLocked = false;
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {

        if (getArguments() != null){
            classId = getArguments().getInt("class_id");
            className = getArguments().getString("class_name");
            LogUtil.logInfo("参数", className);
        }

        LogUtil.logInfo("GuideClassifyGoodsFragment", className + ": initView");
        // A re-created view starts a new, empty list, so paging starts again from page 1.
        pageNumber = 1;
        smartRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) layout -> loadNextPage());
        scrollView.setOnScrollStatusListener(new ObservableScrollView.OnScrollStatusListener() {
            @Override
            public void onScrollStarted() {
                // Scroll-start events repeat during one gesture; the lock lets only the first one
                // hide the invitation until onScrollStopped unlocks it.
                if (scrollLocked){
                    return;
                }
                scrollLocked = true;
                // The parent call is posted to run after the current scroll callback returns.
                scrollView.post(() -> {
                    MallFragment fatherFragment = (MallFragment) getParentFragment();
                    fatherFragment.animateInvitation(false);

                });
            }

            @Override
            public void onScrollStopped() {
                // Unlocking here lets the next scroll start hide the invitation again.
                scrollLocked = false;
                scrollView.post(() -> {
                    MallFragment fatherFragment = (MallFragment) getParentFragment();
                    fatherFragment.animateInvitation(true);

                });
            }
        });

        goodsAdapter = new HomeRecommendGoodsAdapter();
        goodsAdapter.bindToRecyclerView(rvList);
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Two columns with a 10 dp gap converted to pixels; the last argument is passed as true.
        rvList.addItemDecoration(new GridSpacingItemDecoration(2, JUtils.dpToPx(10.0F), true));
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent i = new Intent(getContext(), GoodsDetailActivity.class);
            // The item is read from the adapter's current data at the tapped position, and its id
            // and platform go to the detail screen.
            i.putExtra("id",goodsAdapter.getData().get(position).getGoods_id());
            i.putExtra("platform", goodsAdapter.getData().get(position).getPlatform());
            startActivity(i);
        });

        // Built last; until it exists requestGoods does nothing, so the listeners above cannot
        // trigger a load first.
        presenter = new GuideClassifyGoodsFragmentPresenter(getContext(), this);
    }

    @Override
    protected void loadData() {
        LogUtil.logInfo("GuideClassifyGoodsFragment",className + ": lazyLoad");

        // Loads only when nothing is shown yet; with 20 items already listed, returning to the
        // page fetches nothing.
        if (goodsAdapter == null || goodsAdapter.getData() == null || goodsAdapter.getData().size() == 0){
            requestGoods();
            // Plays the refresh header animation only, so the load above is not requested a second
            // time.
            smartRefreshLayout.autoRefreshAnimationOnly();
        }

    }

    @Override
    public void showNoMoreData() {
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    //请求商品数据
    protected void requestGoods(){

        // Guards calls made before initView has created the presenter.
        if (presenter == null){
            return;
        }
        // Only the page and category are set; the three other filter arguments are sent as empty
        // strings.
        presenter.loadGoods(pageNumber, String.valueOf(classId), "", "", "");
    }

    @Override
    public void showGoods(List<DaoGouPddGoodsListItemEntity> goodsFirstEntity, int loadType) {
        // loadType 1 replaces the list, as for a first page; any other value appends the items
        // below the current ones.
        if (loadType == 1){
            goodsAdapter.setNewData(goodsFirstEntity);
        }else{
            goodsAdapter.addData(goodsFirstEntity);
        }
    }
}
