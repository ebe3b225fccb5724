/*
 * Lets the user type a keyword, or receive one from the launching Intent, record it in a history
 * fragment and open SearchResultActivity with that keyword and the selected platform tab.
 * initViews reads the "keyword" extra. initData then wires the field's text watcher, clear-icon
 * touch handler and key listener, and either searches at once or shows the history fragment. The
 * keyword field carries the incoming keyword until showHistoryFragment records it and resets it to
 * "", while startSearch overwrites it with the trimmed field text. The history fragment is created
 * lazily in frame_content, and the button and key triggers do nothing until it exists.
 */
package com.bribeto.emall.module.shoppingGuide;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.DaoGouPddSearchHistoryEntity;
import com.bribeto.emall.module.shoppingGuide.fragment.SearchHistoryFragment;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.widget.EditTextView;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditTextView etSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.frame_content)
    FrameLayout frameContent;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;

    /**
     * Titles and their CustomTabEntity wrappers are kept in the same order, so tab i shows title
     * i.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private SearchHistoryFragment searchHistoryFragment;
    private FragmentTransaction transaction;
    private boolean hasText = false;
    private FragmentManager fragmentManager = getSupportFragmentManager();
    private String keyword = "";

    /**
     * Both lists are cleared first, so each call replaces the tabs rather than appending to them.
     * Each entity shows only its title, with 0 for both icon ids. Selection returns to the first
     * tab, whose index startSearch later sends on as "tabIndex".
     */
    public void populateTabs(List<DaoGouPddSearchHistoryEntity.DataBeanX.PlatformListBean> platformList){
        tabTitles.clear();
        tabEntities.clear();
        for (DaoGouPddSearchHistoryEntity.DataBeanX.PlatformListBean item : platformList) {
            tabTitles.add(item.getName());
        }
        for (String title : tabTitles) {
            tabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return title;
                }
                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }
                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        // The JUtils.getScreenWidth() value is divided by the tab count, capped at five. For example, 3 tabs
        // divide it by 3 and 8 tabs divide it by 5.
        tabLayout.setTabWidth(JUtils.pxToDp(JUtils.getScreenWidth() / Math.min(tabEntities.size(), 5)));
        tabLayout.setTabData(tabEntities);
        tabLayout.setCurrentTab(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daogou_search_layout;
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this).statusBarDarkFont(false).titleBar(toolbar).statusBarColor(2131099719).init();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        toolbar.setNavigationIcon(null);
        setClipboardCheckEnabled(false);
        if (getIntent() != null) {
            // The extra key here is lower-case "keyword", unlike the "keyWord" key that
            // startSearch sends onward.
            keyword = getIntent().getStringExtra("keyword");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // SearchActivity_ViewBinding.unbind sets etSearch to null, hence the check before hiding
        // the keyboard.
        if (etSearch != null) {
            etSearch.hideSoftInput(this);
        }
    }

    @OnClick({R.id.btn_search, R.id.back})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.btn_search:
                // The guard tests the untrimmed text, while the history gets the trimmed form.
                // startSearch trims again and does nothing if that leaves the text blank.
                if (searchHistoryFragment != null && !StringUtil.isEmpty(etSearch.getText().toString())) {
                    searchHistoryFragment.addHistory(etSearch.getText().toString().trim());
                    startSearch();
                }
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
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text, even a single space, shows the clear icon. Empty text
                // removes the icon and calls showHistoryFragment, which is how the clear icon
                // brings the history list back.
                hasText = !"".equals(s.toString());
                if (hasText) {
                    hasText = true;
                    Drawable clear = getResources().getDrawable(2131231315);
                    // setCompoundDrawables needs the drawable's bounds to be set, so the icon's
                    // minimum size is used.
                    clear.setBounds(0, 0, clear.getMinimumWidth(), clear.getMinimumHeight());
                    etSearch.setCompoundDrawables(null, null, clear, null);
                } else {
                    hasText = false;
                    etSearch.setCompoundDrawables(null, null, null, null);
                    showHistoryFragment();
                }
            }
        });
        etSearch.setOnTouchListener((view, motionEvent) -> {
            // Index 2 is the right-hand drawable, which the watcher sets only while there is text.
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
            // Returning false lets the field still handle the touch itself, for example to place
            // the cursor.
            return false;
        });
        etSearch.setOnKeyListener((v, keyCode, event) -> {
            // Enter or the keyboard's search key takes the same path as the search button.
            if (event != null && (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH)) {
                if (searchHistoryFragment != null && !StringUtil.isEmpty(etSearch.getText().toString())) {
                    searchHistoryFragment.addHistory(etSearch.getText().toString().trim());
                    startSearch();
                }
            }
            return false;
        });
        // A launch keyword fills the field, puts the cursor at its end and searches at once.
        // Otherwise the history list is shown.
        if (!StringUtil.isEmpty(keyword)) {
            hasText = true;
            etSearch.setText(keyword);
            etSearch.setSelection(keyword.length());
            // startSearch clears the field afterwards. The watcher's call to showHistoryFragment
            // then creates the fragment, records this keyword in it and resets keyword to "".
            startSearch();
            if (searchHistoryFragment != null && !StringUtil.isEmpty(keyword)) {
                searchHistoryFragment.addHistory(etSearch.getText().toString().trim());
            }
        } else {
            showHistoryFragment();
        }
    }

    /**
     * A SearchHistoryFragment already attached to frame_content, as after activity recreation, is
     * reused, so the container never gets a second copy.
     */
    public void showHistoryFragment() {
        transaction = fragmentManager.beginTransaction();
        if (searchHistoryFragment == null && fragmentManager.findFragmentById(R.id.frame_content) instanceof SearchHistoryFragment) {
            searchHistoryFragment = (SearchHistoryFragment) fragmentManager.findFragmentById(R.id.frame_content);
        }
        if (searchHistoryFragment == null) {
            searchHistoryFragment = new SearchHistoryFragment();
            transaction.add(R.id.frame_content, searchHistoryFragment);
        } else {
            transaction.show(searchHistoryFragment);
        }
        // Committing now finishes the add or show before addHistory runs on the fragment. The
        // state-loss variant avoids an exception if this runs after the activity has saved its
        // state.
        transaction.commitNowAllowingStateLoss();
        // Records whatever keyword holds, then clears it so the next call does not record it
        // again.
        searchHistoryFragment.addHistory(keyword);
        keyword = "";
    }

    /**
     * Setting the text runs the watcher, so an empty keyword also brings up the history list.
     */
    public void setKeyword(String keyword) {
        etSearch.setText(keyword);
        etSearch.clearFocus();
    }

    /**
     * Text that is blank after trimming launches nothing. "keyWord" is the key
     * SearchResultActivity reads. Clearing the field afterwards re-enters showHistoryFragment
     * through the text watcher.
     */
    public void startSearch() {
        keyword = etSearch.getText().toString().trim();
        if (StringUtil.isEmpty(keyword)) {
            return;
        }
        // The current tab index goes along so the results screen can open on the tab chosen here.
        Intent intent = new Intent(this, SearchResultActivity.class)
                .putExtra("keyWord", keyword)
                .putExtra("tabIndex", tabLayout.getCurrentTab());
        startActivity(intent);
        etSearch.setText("");
    }

}
