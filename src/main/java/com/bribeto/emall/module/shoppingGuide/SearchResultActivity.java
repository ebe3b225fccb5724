/*
 * Shows results for a keyword with one page per platform. initViews reads the "keyWord" and
 * "tabIndex" extras. initData wires the field and asks SearchHistoryFragmentPresenter for data.
 * showSearchHistory then receives the platform list and builds one SearchResultFragment per
 * platform, held in a ViewPager paired with a SlidingTabLayout. A new search posts an
 * AddDaoGouSearchHistory event on EventBus and asks every page to search again. When no keyword
 * arrives, a Timer focuses the field and opens the keyboard after a second. onDestroy cancels that
 * timer and shuts down the presenter.
 */
package com.bribeto.emall.module.shoppingGuide;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.DaoGouPddSearchHistoryEntity;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.module.main.adapter.InnerPagerAdapter;
import com.bribeto.emall.module.shoppingGuide.fragment.SearchResultFragment;
import com.bribeto.emall.module.shoppingGuide.presenter.SearchHistoryFragmentPresenter;
import com.bribeto.emall.module.shoppingGuide.presenter.SearchHistoryFragmentView;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.widget.EditTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class SearchResultActivity extends BaseActivity implements SearchHistoryFragmentView {


    @BindView(R.id.et_search)
    EditTextView etSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;

    private InnerPagerAdapter pagerAdapter;
    private String keyword = "";
    /**
     * Page to select once the tabs exist. It comes from the "tabIndex" extra and defaults to 0.
     */
    private int tabIndex = 0;
    private boolean hasText = false;
    // Tab 数据
    private String[] tabTitles;
    /**
     * Holds one map per platform with "title" and "platform" entries. fragments holds the matching
     * SearchResultFragment at the same position.
     */
    private ArrayList<HashMap<String, String>> tabMaps = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private SearchHistoryFragmentPresenter presenter;

    private Timer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daogou_search_result_layout;

    }

    /**
     * Maps and fragments are cleared and refilled, and a new adapter is set, so a later platform
     * list replaces the pages. Each page starts with the current keyword and its own platform key.
     * For example, two platforms give two pages, each titled by its platform name.
     */
    private void populateTabs(List<DaoGouPddSearchHistoryEntity.DataBeanX.PlatformListBean> platformList) {
        tabMaps.clear();
        for (DaoGouPddSearchHistoryEntity.DataBeanX.PlatformListBean item : platformList) {
            HashMap<String, String> map = new HashMap<>();
            map.put("title", item.getName());
            map.put("platform", item.getKey());
            tabMaps.add(map);
        }
        ArrayList<String> titleList = new ArrayList<>();
        fragments.clear();
        for (HashMap<String, String> item : tabMaps) {
            titleList.add(item.get("title"));
            SearchResultFragment fragment = SearchResultFragment.newInstance(keyword, item.get("platform"));
            fragments.add(fragment);
        }
        tabTitles = titleList.toArray(new String[titleList.size()]);
        pagerAdapter = new InnerPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        vp.setAdapter(pagerAdapter);
        // The width uses the tab count capped at five. For example, 8 platforms divide the
        // JUtils.getScreenWidth() value by 5.
        tabLayout.setTabWidth(JUtils.pxToDp(JUtils.getScreenWidth() / Math.min(tabMaps.size(), 5)));
        tabLayout.setViewPager(vp, tabTitles);
        tabLayout.setCurrentTab(tabIndex, true);
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this).statusBarDarkFont(false).titleBar(toolbar).statusBarColor(2131099719).init();
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        toolbar.setNavigationIcon(null);
        setClipboardCheckEnabled(false);
        if (getIntent() != null) {
            // "keyWord" matches the key SearchActivity.startSearch puts in the Intent. A non-empty
            // keyword is shown in the field right away.
            keyword = getIntent().getStringExtra("keyWord");
            if (!StringUtil.isEmpty(keyword)){
                setKeyword(keyword);
            }
            tabIndex = getIntent().getIntExtra("tabIndex",0);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (etSearch != null) {
            etSearch.hideSoftInput(this);
        }
        // Cancelling keeps a pending focus task from running after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        if (presenter != null) presenter.onDestroy();
    }

    @OnClick({R.id.btn_search, R.id.back})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.btn_search:
                // This is the same path as the keyboard's search or done action.
                searchKeyword();
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initData() {
        setToolbarTitle("搜索");
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike SearchActivity, empty text only hides the clear icon, because this screen
                // has no history list.
                hasText = !"".equals(s.toString());
                if (hasText) {
                    hasText = true;
                    Drawable clear = getResources().getDrawable(2131231315);
                    clear.setBounds(0, 0, clear.getMinimumWidth(), clear.getMinimumHeight());
                    etSearch.setCompoundDrawables(null, null, clear, null);
                } else {
                    hasText = false;
                    etSearch.setCompoundDrawables(null, null, null, null);
                }
            }
        });
        etSearch.setOnTouchListener((view, motionEvent) -> {
            Drawable drawable = etSearch.getCompoundDrawables()[2];
            if (drawable == null) {
                return false;
            }
            if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                return false;
            }
            // Tap on the right-hand clear icon empties the field
            if (motionEvent.getX() > etSearch.getWidth() - etSearch.getPaddingRight() - drawable.getIntrinsicWidth()) {
                etSearch.setText("");
                hasText = false;
            }
            return false;
        });
        etSearch.setOnEditorActionListener((view, actionId, event) -> {
            // Both the search and done keyboard actions run a search. Returning false still lets
            // the keyboard apply its default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE){
                searchKeyword();
            }
            return false;
        });
        if (StringUtil.isEmpty(keyword)) {
            // Focus the field and show the keyboard shortly after opening
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Timer runs its task on a background thread, so the view work is posted to
                    // the UI thread. The null check covers etSearch being cleared by unbind during
                    // the 1000 ms delay.
                    runOnUiThread(() -> {
                        if (etSearch != null) {
                            etSearch.requestFocus();
                            etSearch.showSoftInput(SearchResultActivity.this);
                        }
                    });
                }
            }, 1000);
        }
        // The activity serves as both the context and the view. The data comes back through
        // showSearchHistory, and until then the pager has no adapter and fragments is empty.
        presenter = new SearchHistoryFragmentPresenter(this, this);
        presenter.loadSearchHistory(1, false);
    }

    /**
     * Returns on blank text after trimming. Otherwise it posts the keyword as a history event for
     * EventBus subscribers and asks each page to search it. Before the tabs exist, only the event
     * is sent. The cast holds because populateTabs adds nothing but SearchResultFragment
     * instances.
     */
    private void searchKeyword() {
        keyword = etSearch.getText().toString().trim();
        if (StringUtil.isEmpty(keyword)) {
            return;
        }
        EventBus.getDefault().post(new EventModel.AddDaoGouSearchHistory(keyword));
        for (Fragment fragment : fragments){
            ((SearchResultFragment)fragment).searchByKeyword(keyword);
        }
    }
    /**
     * Setting the text runs the watcher, which shows the clear icon for non-empty text. Focus is
     * then moved away from the field.
     */
    public void setKeyword(String keyword) {
        etSearch.setText(keyword);
        etSearch.clearFocus();
    }

    @Override
    public void showSearchHistory(DaoGouPddSearchHistoryEntity daoGouPddSearchHistoryEntity) {
        // Without data or platforms, the existing tabs stay as they are.
        if (daoGouPddSearchHistoryEntity.getData() != null
                && !daoGouPddSearchHistoryEntity.getData().getPlatform_list().isEmpty()) {
            populateTabs(daoGouPddSearchHistoryEntity.getData().getPlatform_list());
        }
    }
}
