/*
 * Runs the search screen. The user types a keyword or falls back on the hint passed in as
 * "keyword"; each search is saved to a comma-separated history before SearchResultActivity opens
 * with the keyword and "shop_id". initData sets up three lists: hot words and history as wrapping
 * rows that both use SearchHistoryAdapter, and hot goods in a vertical list. The presenter created
 * there is asked for search words, and showSearchWords fills the hot words and hot goods. History
 * is stored in preferences under historyKey and mirrored in historyList, which is the list the
 * history adapter and its click handler read.
 */
package com.bribeto.emall.module.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.bribeto.emall.MyApplication;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EMallHotListEntity;
import com.bribeto.emall.entity.EMallSearchEntity;
import com.bribeto.emall.module.lzMall.GoodsDetailActivity;
import com.bribeto.emall.module.main.adapter.SearchHotGoodsAdapter;
import com.bribeto.emall.module.main.presenter.SearchActivityPresenter;
import com.bribeto.emall.module.main.presenter.SearchActivityView;
import com.bribeto.emall.module.shop.adapter.SearchHistoryAdapter;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.ConfirmDialogUtil;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.widget.EditTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * 搜索页：热搜词、搜索历史与热门商品
 */
public class SearchActivity extends BaseActivity implements SearchActivityView {
    @BindView(R.id.et_search)
    EditTextView etSearch;
    @BindView(R.id.search_hot_rv)
    RecyclerView searchHotRv;
    @BindView(R.id.search_history_rv)
    RecyclerView searchHistoryRv;
    @BindView(R.id.iv_clearHistory)
    ImageView ivClearHistory;
    @BindView(R.id.rv_hotList)
    RecyclerView rvHotList;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    /**
     * Adapter for the hot-word row. It is the same type as the history adapter, so both rows
     * report taps on the tv_search_his child view.
     */
    private SearchHistoryAdapter hotAdapter;
    private SearchHotGoodsAdapter hotGoodsAdapter;
    /**
     * Hot-word titles in display order; the hot-word click handler looks up a word by adapter
     * position in this list.
     */
    private ArrayList<String> hotWords = new ArrayList<>();
    /**
     * Empty unless the caller passes "shop_id"; it is forwarded with every search.
     */
    private String shopId = "";

    private String historyKey = "emall_search_history";
    private ArrayList<String> historyList = new ArrayList<>();
    private SearchHistoryAdapter historyAdapter;
    private SearchActivityPresenter presenter;
    /**
     * Text passed in as "keyword". It is shown as the hint and searched when the box is empty,
     * unless it is empty or equals "搜索".
     */
    private String keyword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        setStatusBarFitsSystemWindows();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);//去掉Toolbar中默认的Title
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);//不显示返回箭头
        toolbar.setNavigationIcon(null);

        keyword = StringUtil.defaultIfEmpty(getIntent().getStringExtra("keyword"), "");
        etSearch.setHint(keyword);
        shopId = StringUtil.defaultIfEmpty(getIntent().getStringExtra("shop_id"), "");
    }

    @OnClick({R.id.iv_back, R.id.btn_search, R.id.iv_clearHistory, R.id.tv_more_hotgoods})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                onBackPressed();
                break;
            case R.id.btn_search://搜索
                // For example, with the box empty and keyword "shoes", "shoes" is searched. With
                // the box holding " hat ", the untrimmed " hat " is searched, because trim is used
                // only for the emptiness test. With the box empty and keyword "搜索", nothing
                // happens.
                if (!StringUtil.isEmpty(etSearch.getText().toString().trim()) || (!StringUtil.isEmpty(keyword) && !"搜索".equals(keyword))) {
                    search(StringUtil.isEmpty(etSearch.getText().toString().trim()) ? keyword : etSearch.getText().toString());
                }
                break;
            case R.id.iv_clearHistory://清除搜索历史
                // The history is cleared only from onConfirm; cancelling leaves it untouched.
                ConfirmDialogUtil.getInstance().show(this, "提示", "是否删除搜索历史", "取消", "确定", new ConfirmDialogUtil.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        clearHistory();
                    }

                    @Override
                    public void onCancel() {
                    }
                }, "delDialog");
                break;
            case R.id.tv_more_hotgoods://全部
                startActivity(new Intent(this, HotGoodsListActivity.class));
                break;
        }
    }

    /**
     * 清除搜索历史
     */
    private void clearHistory() {
        // Writes an empty string rather than removing the key, and loadHistory reads an empty
        // value as no history.
        CommUtil.getInstance().savePref(historyKey, "");
        historyList.clear();
        historyAdapter.setNewData(historyList);
        historyAdapter.notifyDataSetChanged();
        ivClearHistory.setVisibility(View.GONE);
        // historyList was just cleared, so this always hides the history section.
        llHistory.setVisibility(historyList != null && historyList.size() > 0 ? View.VISIBLE : View.GONE);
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
        // Returning false leaves the editor action unconsumed, so the default handling still runs
        // after the search starts.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                if (!StringUtil.isEmpty(etSearch.getText().toString().trim()) || (!StringUtil.isEmpty(keyword) && !"搜索".equals(keyword))) {
                    search(StringUtil.isEmpty(etSearch.getText().toString().trim()) ? keyword : etSearch.getText().toString());
                }
            }
            return false;
        });
        etSearch.requestFocus();

        hotAdapter = new SearchHistoryAdapter();
        hotAdapter.bindToRecyclerView(searchHotRv);
        // Items flow left to right and wrap onto new rows, and the list does not scroll vertically
        // by itself.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        searchHotRv.setLayoutManager(layoutManager);
        // The position indexes hotWords, the same list handed to this adapter in showSearchWords.
        hotAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_search_his) {
                search(hotWords.get(position));
            }
        });
        historyAdapter = new SearchHistoryAdapter();
        historyAdapter.bindToRecyclerView(searchHistoryRv);
        FlexboxLayoutManager layoutManager2 = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        searchHistoryRv.setLayoutManager(layoutManager2);
        //加载搜索历史
        historyList = loadHistory();
        // historyList has just been replaced by the loaded list. Later updates change it in place,
        // so the adapter data and the click handler below stay aligned.
        historyAdapter.setNewData(historyList);
        historyAdapter.notifyDataSetChanged();
        ivClearHistory.setVisibility(historyList.size() > 0 ? View.VISIBLE : View.GONE);
        llHistory.setVisibility(historyList != null && historyList.size() > 0 ? View.VISIBLE : View.GONE);
        historyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_search_his) {
                search(historyList.get(position));
            }
        });

        hotGoodsAdapter = new SearchHotGoodsAdapter();
        hotGoodsAdapter.bindToRecyclerView(rvHotList);
        rvHotList.setLayoutManager(new LinearLayoutManager(this));
        hotGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            //跳转商品详情
            EMallHotListEntity.DataBean.HotgoodsBean item = (EMallHotListEntity.DataBean.HotgoodsBean) adapter.getData().get(position);
            // The cast relies on this adapter being filled only from getHotgoods().
            startActivity(new Intent(this, GoodsDetailActivity.class).putExtra("goods_id", item.getGoods_id()));
        });
        //热搜词
        presenter = new SearchActivityPresenter(this, this);
        // The results are applied in showSearchWords.
        presenter.loadSearchWords();
    }

    /**
     * 加载搜索历史
     */
    private ArrayList<String> loadHistory() {
        String province_pref = MyApplication.userPrefs.getString(historyKey, "");
        String[] province_list = new String[]{};
        // The guard is needed because "".split(",") yields one empty entry, which would appear as
        // a blank history item.
        if (!StringUtil.isEmpty(province_pref))
            province_list = province_pref.split(",");
        // Copied into an ArrayList because Arrays.asList returns a fixed-size list that
        // saveHistory could not add to.
        return new ArrayList<>(Arrays.asList(province_list));
    }

    /**
     * 保存搜索历史
     */
    public void saveHistory(String keyWord) {
        LogUtil.logError("历史", "添加数据");
        if (StringUtil.isEmpty(keyWord)) return;
        // The merge starts from the stored string, not from historyList.
        ArrayList<String> pref = loadHistory();
        // Stored newest first; turned oldest first so a new keyword can be appended.
        Collections.reverse(pref);
        // A keyword already stored is not added again. One that contains a comma is handled part
        // by part, as it will be read back.
        for (String part : keyWord.split(",")) {
            // A repeated keyword keeps its old place and does not move to the front. For example,
            // with "c,b,a" stored, searching "a" leaves the history as "c,b,a".
            if (!pref.contains(part)) pref.add(part);
        }
        // Example: with "b,a" stored, searching "c" gives [a,b,c], which is reversed to [c,b,a],
        // then shown and saved as "c,b,a".
        Collections.reverse(pref);
        // Refilled in place instead of reassigned, so it stays the list the history click handler
        // reads.
        historyList.clear();
        historyList.addAll(pref);

        historyAdapter.setNewData(historyList);
        historyAdapter.notifyDataSetChanged();
        llHistory.setVisibility(historyList == null || historyList.size() <= 0 ? View.GONE : View.VISIBLE);
        String text = TextUtils.join(",", pref);
        CommUtil.getInstance().savePref(historyKey, text);
        // Shown again after a save, since clearHistory or an empty load may have hidden it.
        ivClearHistory.setVisibility(View.VISIBLE);
    }

    /**
     * 搜索
     */
    public void search(String keyWord) {
        if (StringUtil.isEmpty(keyWord) || keyWord.length() <= 0) return;
        saveHistory(keyWord);
        // History is saved before the result screen starts, so the new entry is already listed
        // when the user returns.
        startActivity(new Intent(SearchActivity.this, SearchResultActivity.class).putExtra("keyWord", keyWord).putExtra("shop_id", shopId));
    }

    @Override
    public void showSearchWords(EMallSearchEntity entity) {
        // When getData() is null, both lists keep whatever they showed before.
        if (entity.getData() != null) {
            hotWords.clear();
            for (int i = 0; i < entity.getData().getHotword().size(); i++) {
                hotWords.add(entity.getData().getHotword().get(i).getTitle());
            }
            // The same list object is cleared and refilled each time, so click positions match the
            // titles shown.
            hotAdapter.setNewData(hotWords);
            //热门专区
            hotGoodsAdapter.setNewData(entity.getData().getHotgoods());
            // The hot section's visibility depends only on the hot words; the hot goods are set
            // even when the section is hidden.
            llHot.setVisibility(hotWords == null || hotWords.size() <= 0 ? View.GONE : View.VISIBLE);
        }

    }

}
