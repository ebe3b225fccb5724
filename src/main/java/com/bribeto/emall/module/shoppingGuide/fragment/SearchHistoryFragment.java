/*
 * Runs the search start page, which shows three things: a keyword history, a row of hot keywords
 * and a list of recommended goods. The history is kept in preferences as one comma-joined string.
 * The hot keywords and goods are filled from presenter results. initView binds the three adapters,
 * loads the history and asks the presenter for page 1. showSearchHistory then passes platform tabs
 * to SearchActivity, fills the hot keywords and picks a grid or list layout for the goods. Tapping
 * any keyword goes through search, which records it with addHistory before starting the search;
 * addHistory is also reached through an EventBus event.
 */
package com.bribeto.emall.module.shoppingGuide.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.jude.utils.JUtils;
import com.bribeto.emall.MyApplication;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.base.BaseFragment;
import com.bribeto.emall.entity.DaoGouPddGoodsListItemEntity;
import com.bribeto.emall.entity.DaoGouPddSearchHistoryEntity;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.module.comm.presenter.PageView;
import com.bribeto.emall.module.shop.adapter.SearchHistoryAdapter;
import com.bribeto.emall.module.shoppingGuide.GoodsDetailActivity;
import com.bribeto.emall.module.shoppingGuide.SearchActivity;
import com.bribeto.emall.module.shoppingGuide.adapter.GuessLikeGoodsAdapter;
import com.bribeto.emall.module.shoppingGuide.presenter.SearchHistoryFragmentPresenter;
import com.bribeto.emall.module.shoppingGuide.presenter.SearchHistoryFragmentView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.ConfirmDialogUtil;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.widget.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchHistoryFragment extends BaseFragment implements SearchHistoryFragmentView, PageView {


    @BindView(R.id.search_history_rv)
    RecyclerView searchHistoryRv;
    @BindView(R.id.search_hot_rv)
    RecyclerView searchHotRv;
    @BindView(R.id.ll_history_title)
    RelativeLayout llHistoryTitle;
    @BindView(R.id.like_rv)
    RecyclerView likeRv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    /**
     * Page for the presenter request. Only the load-more listener increments it, and load-more is
     * switched off in initView, so as shown it stays 1.
     */
    private int page = 1;

    private SearchHistoryAdapter hotAdapter, historyAdapter;
    private GuessLikeGoodsAdapter likeAdapter;
    private SearchHistoryFragmentPresenter presenter;


    /**
     * Hot keywords in the order received. Hot item clicks index into this list, and it matches
     * hotAdapter's data because it is the very list passed to setNewData.
     */
    private ArrayList<String> hotList = new ArrayList<>();

    public SearchHistoryFragment() {
        // Required empty public constructor
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_history;
    }

    /**
     * Preference key holding the history as one comma-joined string, such as "c,b,a". clearHistory
     * and addHistory write it; loadHistory reads it.
     */
    private String historyKey = "daogou_search_history";
    /**
     * Shared with historyAdapter through setNewData. It is changed in place with clear and addAll,
     * so the adapter and the click handler always see the same items.
     */
    private ArrayList<String> historyList = new ArrayList<>();


    @Override
    protected void initView() {
        // Matched by the unregister call in onDestroyView.
        EventBus.getDefault().register(this);
        srl.setEnableRefresh(false);
        srl.setEnableLoadMore(false);
        // Load-more is disabled on the line above, so this listener runs only if load-more is
        // enabled again.
        srl.setOnLoadMoreListener(refreshLayout -> {
            page++;
            presenter.loadSearchHistory(page, false);
        });
        hotAdapter = new SearchHistoryAdapter();
        hotAdapter.bindToRecyclerView(searchHotRv);
        // Returning false stops the flex list from scrolling vertically on its own, while keywords
        // wrap onto new rows. The history list below is set up the same way.
        searchHotRv.setLayoutManager(new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        hotAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            if (view.getId() == R.id.tv_search_his) {
                search(hotList.get(i));
            }
        });
        historyAdapter = new SearchHistoryAdapter();
        historyAdapter.bindToRecyclerView(searchHistoryRv);
        searchHistoryRv.setLayoutManager(new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        historyList = loadHistory();
        historyAdapter.setNewData(historyList);
        historyAdapter.notifyDataSetChanged();
        // The title row, which holds the clear button, shows only when at least one keyword is
        // stored.
        llHistoryTitle.setVisibility(historyList.size() > 0 ? View.VISIBLE : View.GONE);
        historyAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            if (view.getId() == R.id.tv_search_his) {
                search(historyList.get(i));
            }
        });
        likeAdapter = new GuessLikeGoodsAdapter();
        likeAdapter.bindToRecyclerView(likeRv);
        likeRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // This cast requires the host to be a BaseActivity.
        likeAdapter.setEmptyView(((BaseActivity) getActivity()).createMessageView("暂无数据~"));
        likeAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // Passes both the goods id and the platform. The item at i must be a
            // DaoGouPddGoodsListItemEntity, the type added in showSearchHistory.
            startActivity(new Intent(getContext(), GoodsDetailActivity.class)
                    .putExtra("id", ((DaoGouPddGoodsListItemEntity) baseQuickAdapter.getData().get(i)).getGoods_id())
                    .putExtra("platform", ((DaoGouPddGoodsListItemEntity) baseQuickAdapter.getData().get(i)).getPlatform()));
        });
        presenter = new SearchHistoryFragmentPresenter(getContext(), this);
        // The first request passes true, while the load-more listener passes false.
        presenter.loadSearchHistory(page,true);
        LogUtil.logError("历史", "初始化");
    }

    @Override
    protected void loadData() {

    }

    private void clearHistory() {
        // Overwrites the stored string, then empties the shared list in place so the adapter and
        // the click handler see no items.
        CommUtil.getInstance().savePref(historyKey, "");
        historyList.clear();
        historyAdapter.setNewData(historyList);
        historyAdapter.notifyDataSetChanged();
        llHistoryTitle.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_clear)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:
                // onConfirm runs clearHistory; onCancel leaves the history untouched.
                ConfirmDialogUtil.getInstance().show(getContext(), "提示", "是否删除搜索历史", "取消", "确定", new ConfirmDialogUtil.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        clearHistory();
                    }

                    @Override
                    public void onCancel() {

                    }
                }, "delDialog");
                break;
        }
    }

    /**
     * Reads the comma-joined string back into a new modifiable list, so a stored "b,a" gives
     * [b,a]. When StringUtil.isEmpty reports the value empty, the list is empty. Wrapping the
     * result in an ArrayList allows the add(0, ...) in addHistory.
     */
    private ArrayList<String> loadHistory() {
        String history = MyApplication.userPrefs.getString(historyKey, "");
        String[] split = !StringUtil.isEmpty(history) ? history.split(",") : new String[0];
        return new ArrayList<>(Arrays.asList(split));
    }

    /**
     * Reloads stored history, puts keyword at the front only if absent, then shows and saves the list.
     * Example: stored "b,a", add "c" gives [c,b,a], saved as "c,b,a".
     */
    public void addHistory(String keyword) {
        LogUtil.logError("历史", "添加数据");
        if (StringUtil.isEmpty(keyword)) return;
        ArrayList<String> mList = loadHistory();
        // A keyword that contains a comma is handled part by part, as it will be read back.
        for (String part : keyword.split(",")) {
            // Existing keywords keep their place, so adding "a" to [b,a] changes nothing. Each new
            // part goes to the front in turn: keyword "x,y" added to [a] gives [y,x,a].
            if (!mList.contains(part)) mList.add(0, part);
        }
        historyList.clear();
        historyList.addAll(mList);
        historyAdapter.setNewData(historyList);
        historyAdapter.notifyDataSetChanged();
        String joinStr = TextUtils.join(",", mList);
        CommUtil.getInstance().savePref(historyKey, joinStr);
        llHistoryTitle.setVisibility(View.VISIBLE);
    }


    public void search(String keyword) {
        // Empty keywords are ignored. Otherwise the keyword is recorded before the search starts,
        // and the host must be a SearchActivity.
        if (!StringUtil.isEmpty(keyword) && keyword.length() > 0) {
            addHistory(keyword);
            ((SearchActivity) getActivity()).setKeyword(keyword);
            ((SearchActivity) getActivity()).startSearch();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.onDestroy();
        }
        // Without this, EventBus would keep a reference to the fragment and keep delivering events
        // after its view is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because addHistory updates the adapter and views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventModel.AddDaoGouSearchHistory event) {
        addHistory(event.keyWord);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends the load-more footer once a response has been handled.
        if (srl != null) {
            srl.finishLoadMore();
        }
    }

    @Override
    public void showEmpty() {
        if (srl != null) {
            srl.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showSearchHistory(DaoGouPddSearchHistoryEntity entity) {
        if (entity.getData() != null) {
            ((SearchActivity)getActivity()).populateTabs(entity.getData().getPlatform_list());
            if (entity.getData().getHot_search() != null) {
                for (DaoGouPddSearchHistoryEntity.DataBeanX.HotSearchBean it : entity.getData().getHot_search()) {
                    hotList.add(it.getKeyword());
                }
                hotAdapter.setNewData(hotList);
                hotAdapter.notifyDataSetChanged();
            }

            // With goods present, the list switches to a two-column grid with spacing of
            // JUtils.dpToPx(10.0F). Otherwise it returns to a single linear column.
            if (entity.getData().getGoods_list() != null && entity.getData().getGoods_list().getData() != null) {
                likeRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
                likeRv.addItemDecoration(new SpaceItemDecoration(2, JUtils.dpToPx(10.0F)));
                // The goods are appended after any items already in the adapter rather than
                // replacing them.
                likeAdapter.addData(entity.getData().getGoods_list().getData());
            } else {
                likeRv.removeAllViews();
                likeRv.setLayoutManager(new LinearLayoutManager(getContext()));
            }
        }
    }
}
