/*
 * Shows past search keywords as wrapping tags and starts AllProductActivity for a keyword typed in
 * the box, picked from the tags, or sent by the search click. History is kept as one comma-joined
 * string under historyKey: initData loads it into historyList, saveKeyword appends and writes it
 * back, and clearHistory empties both. historyList is the list handed to the adapter, so positions
 * from tag clicks index it directly.
 */
package com.bribeto.emall.module.shop;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.bribeto.emall.MyApplication;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.module.shop.adapter.SearchHistoryAdapter;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.widget.EditTextView;

import java.util.ArrayList;
import java.util.Arrays;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.search_editText)
    EditTextView searchEditText;
    @BindView(R.id.search_history_rv)
    RecyclerView searchHistoryRv;

    /**
     * loadHistory, saveKeyword and clearHistory must all use this same key.
     */
    private String historyKey = "search_history";
    private SearchHistoryAdapter historyAdapter;
    /**
     * Replaced by loadHistory() in initData; clearHistory and saveKeyword then refill this same
     * list object rather than replacing it, keeping it the one the adapter was given.
     */
    private ArrayList<String> historyList = new ArrayList<>();

    /*
        清空历史
     */
    private void clearHistory() {
        // The stored value is emptied along with the in-memory list, so the next saveKeyword
        // starts from no entries.
        CommUtil.getInstance().savePref(historyKey, "");
        historyList.clear();
        historyAdapter.setNewData(historyList);
        historyAdapter.notifyDataSetChanged();
    }

    /*
        保存搜索记录
     */
    private void saveKeyword(String keyword) {
        ArrayList<String> arrayList = loadHistory(); //先查历史，可能有去重操作
        // A keyword already present is not added again and keeps its place; a new one goes to the
        // end. With "a,b" stored, saving "b" leaves "a,b" and saving "c" gives "a,b,c".
        // A keyword that contains a comma is handled part by part, as it will be read back.
        for (String part : keyword.split(",")) {
            int index = arrayList.indexOf(part);
            if (index < 0) arrayList.add(part);
        }
        // Clearing and refilling keeps historyList the same object, so the tag click listener's
        // historyList.get(position) still matches what the adapter shows.
        historyList.clear();
        historyList.addAll(arrayList);
        historyAdapter.setNewData(historyList);
        historyAdapter.notifyDataSetChanged();

        String search_history = TextUtils.join(",", arrayList);
        CommUtil.getInstance().savePref(historyKey, search_history);
    }

    /*
        读取搜索历史
     */
    private ArrayList<String> loadHistory() {
        String search_history = MyApplication.userPrefs.getString(historyKey, "");
        // The guard keeps an empty stored value from becoming a single blank entry, as split would
        // give; the array is copied into a new ArrayList because Arrays.asList is fixed-size and
        // saveKeyword adds to the result.
        String[] split = !StringUtil.isEmpty(search_history)? search_history.split(","): new String[0];
        return new ArrayList<>(Arrays.asList(split));
    }

    /*
        搜索
     */
    private void search(String keyword) {
        Intent intent = new Intent(this, AllProductActivity.class);
        // An empty keyword returns before anything is saved or started; otherwise it is saved to
        // history before the results screen opens.
        if (!StringUtil.isEmpty(keyword) && keyword.length() > 0) {
            saveKeyword(keyword);
            intent.putExtra("keyword", keyword);
        } else {
            return;
        }
        // Every search started here is scoped to the default shop id.
        intent.putExtra("shop_id", CommUtil.getInstance().getDefaultShopId());
        startActivity(intent);
    }

    /*
        点击事件
     */
    @OnClick({2131363484, R.id.clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_history: //删除历史记录
                clearHistory();
                break;

            case 2131363484: //搜索
                search(searchEditText.getText().toString());
                break;
        }
    }

    @Override
    protected void initViews() {
        setToolbarTitle("店内搜索");
        //状态栏共存
        setStatusBarFitsSystemWindows();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        historyAdapter = new SearchHistoryAdapter();
        historyAdapter.bindToRecyclerView(searchHistoryRv);
        historyList = loadHistory();
        historyAdapter.setNewData(historyList);
        historyAdapter.notifyDataSetChanged();
        // Tags flow left to right and wrap onto new rows; vertical scrolling is turned off in the
        // layout manager, so the list never scrolls on its own.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        searchHistoryRv.setLayoutManager(flexboxLayoutManager);

        historyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_search_his:
                    search(historyList.get(position));
                    break;
            }
        });

        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                search(searchEditText.getText().toString());
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs after the search starts.
            return false;
        });
    }

}
