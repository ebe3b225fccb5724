/*
 * Shows a collapsing header with friend counts and money totals above two swipeable
 * MyFriendFragment tabs, and keeps the search keyword and the two sort directions that the public
 * getters expose. initData styles the toolbar, registers an app-bar listener that swaps toolbar,
 * back-icon, search-box and status-bar styling when the header fully collapses, registers the
 * search key listener, and then calls initPages to build the tabs. A click on either sort header
 * cycles that column's direction in toggleSort. Both a search and a sort end in refreshFragments,
 * which asks every page to reload. The public setters fill the header text views for callers
 * elsewhere.
 */
package com.bribeto.emall.module.shoppingGuide;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.CheckEntity;
import com.bribeto.emall.module.main.adapter.ViewPagerFragmentAdapter;
import com.bribeto.emall.module.shoppingGuide.fragment.MyFriendFragment;
import com.bribeto.emall.utils.AppBarStateChangeListener;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.widget.EditTextView;

import java.util.ArrayList;

public class MyFriendActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ibBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_friends_num)
    TextView tvFriendsNum;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_today_user)
    TextView tvTodayUser;
    @BindView(R.id.tv_today_money)
    TextView tvTodayMoney;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * Built in initPages from tabTitles and fragments, in the same order, so tab index and page
     * index line up.
     */
    private ViewPagerFragmentAdapter pagerAdapter;
    //类型2排序状态：0未选，1升序，2降序
    private int type2State = 0;
    //类型3排序状态：0未选，1升序，2降序
    private int type3State = 0;
    //搜索关键字
    private String searchKeyword = "";
    //类型2排序方向：up/down
    private String type2Order = "";
    //类型3排序方向：up/down
    private String type3Order = "";
    /**
     * Order here fixes each tab's type number: the first title is paired with type 1, the second
     * with type 2.
     */
    private ArrayList<String> tabTitles = new ArrayList<String>();
    /**
     * Holds only MyFriendFragment instances, because refreshFragments casts every entry to that
     * class.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Filled in initPages with two CheckEntity options whose attr ids are 1 and 2.
     */
    private ArrayList<CheckEntity> type2Entities = new ArrayList<CheckEntity>();
    /**
     * Filled in initPages with three CheckEntity options whose attr ids are 1, 4 and 5.
     */
    private ArrayList<CheckEntity> type3Entities = new ArrayList<CheckEntity>();

    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.et_search)
    EditTextView etSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daogou_my_friend_layout;
    }

    @Override
    protected void initViews() {
        // The toolbar is set as the ImmersionBar title bar and given the same color and light
        // icons as the expanded-header branch of the offset listener, so the first frame matches
        // that state.
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarColor(2131099719)
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * Back closes the screen. The ll_type2 header passes 1 to toggleSort and the ll_type3 header
     * passes 2, so the argument is a column selector, not the view's type number.
     */
    @OnClick({R.id.iv_back, R.id.ll_type2, R.id.ll_type3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_type2:
                toggleSort(1);
                break;
            case R.id.ll_type3:
                toggleSort(2);
                break;
        }
    }

    @Override
    protected void initData() {
        // The toolbar's own navigation icon is removed; the bound iv_back image does the back
        // action through onViewClicked instead.
        toolbar.setNavigationIcon(null);
        // Top padding becomes the status bar height plus 44dp, so the header content starts below
        // the overlaid toolbar; with a 24px status bar at density 3 this is 24 + 132 = 156px.
        llTop.setPadding(llTop.getPaddingLeft(), JUtils.getStatusBarHeight() + JUtils.dpToPx(44.0F), llTop.getPaddingRight(), llTop.getPaddingBottom());

        appbarlayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            protected void onStateChanged(AppBarLayout appBarLayout, int offset, int state) {
                // The offset is negative while the bar scrolls up. It counts as collapsed only
                // when its size equals the full scroll range: with a range of 300, an offset of
                // -300 takes the first branch and -299 takes the expanded branch.
                if (Math.abs(offset) == appbarlayout.getTotalScrollRange()) {
                    ibBack.setImageResource(2131231302);
                    toolbar.setBackgroundResource(2131100076);
                    llSearch.setBackgroundResource(2131231053);
                    // Dark status-bar icons suit the collapsed toolbar; 0.2f is the darkening
                    // alpha ImmersionBar applies where dark icons are not supported.
                    ImmersionBar.with(MyFriendActivity.this)
                            .statusBarColor(2131100076)
                            .statusBarDarkFont(true, 0.2f)
                            .init();
                } else {
                    ibBack.setImageResource(2131231304);
                    toolbar.setBackgroundResource(2131099719);
                    llSearch.setBackgroundResource(2131231056);
                    ImmersionBar.with(MyFriendActivity.this)
                            .statusBarColor(2131099719)
                            .statusBarDarkFont(false)
                            .init();
                }
            }
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only real key events reach the search. An editor action delivered with a null event
            // does nothing here.
            if (event != null) {
                if ((event.getKeyCode() == KeyEvent.KEYCODE_SEARCH) || (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // The keyword is trimmed and may be empty; an empty keyword still triggers a
                    // reload of every page.
                    searchKeyword = etSearch.getText().toString().trim();
                    //搜索
                    LogUtil.logInfo("搜索", searchKeyword);
                    refreshFragments();
                }
            }
            // Returning false leaves the event unconsumed, so the EditText's default editor
            // handling still runs.
            return false;
        });
        initPages();
    }

    /**
     * 当前搜索关键字
     */
    public String getSearchKeyword() {
        return searchKeyword;
    }

    /**
     * Appends to tabTitles without clearing it while fragments is cleared, so this must run only
     * once per activity or the titles would double.
     */
    private void initPages() {
        tabTitles.add("直属好友");
        tabTitles.add("间接人脉");
        // Only sizes the array for the toArray calls, which fill it in place.
        String[] pagerTitle = new String[tabTitles.size()];
        fragments.clear();
        int i = 1;
        for (String type : tabTitles) {
            // The counter starts at 1, so the first tab's fragment gets type 1 and the second gets
            // type 2.
            MyFriendFragment fragment = MyFriendFragment.newInstance(true, i, "", "");
            fragments.add(fragment);
            i++;
        }
        CheckEntity checkEntity1 = new CheckEntity();
        checkEntity1.setAttrId(1);
        checkEntity1.setTitle("今日直属");
        type2Entities.add(checkEntity1);
        CheckEntity checkEntity2 = new CheckEntity();
        checkEntity2.setAttrId(2);
        checkEntity2.setTitle("本月直属");
        type2Entities.add(checkEntity2);

        CheckEntity checkEntity3 = new CheckEntity();
        checkEntity3.setAttrId(1);
        checkEntity3.setTitle("全部");
        type3Entities.add(checkEntity3);
        CheckEntity checkEntity4 = new CheckEntity();
        checkEntity4.setAttrId(4);
        checkEntity4.setTitle("已授权");
        type3Entities.add(checkEntity4);
        CheckEntity checkEntity5 = new CheckEntity();
        checkEntity5.setAttrId(5);
        checkEntity5.setTitle("未授权");
        type3Entities.add(checkEntity5);
        pagerAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), this, tabTitles.toArray(pagerTitle), fragments);
        viewPager.setAdapter(pagerAdapter);
        // The same title array and fragment list go to the tab strip, so its labels match the
        // pager's pages.
        tabLayout.setViewPager(viewPager, tabTitles.toArray(pagerTitle), this, fragments);
    }

    /**
     * These sort-header views are bound like the fields above, even though they are declared after
     * the methods.
     */
    @BindView(R.id.ll_type2)
    LinearLayout llType2;
    @BindView(R.id.iv_type2_up)
    ImageView ivType2Up;
    @BindView(R.id.iv_type2_down)
    ImageView ivType2Down;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.iv_type3_up)
    ImageView ivType3Up;
    @BindView(R.id.iv_type3_down)
    ImageView ivType3Down;
    @BindView(R.id.tv_type3)
    TextView tvType3;
    @BindView(R.id.ll_type3)
    LinearLayout llType3;

    /**
     * Returns "", "up" or "down"; "" means this column is not the active sort.
     */
    public String getType2Order() {
        return type2Order;
    }

    public String getType3Order() {
        return type3Order;
    }

    /**
     * Calls reloadData(true) on each page. Any entry that is not a MyFriendFragment would throw
     * ClassCastException here.
     */
    private void refreshFragments() {
        for (Fragment fragment : fragments) {
            ((MyFriendFragment) fragment).reloadData(true);
        }
    }

    /**
     * Each column cycles 0→1→2→1: the first click sorts up, then clicks alternate down and up, and
     * never return to unsorted. Choosing one column clears the other's order string and resets its
     * arrows, so at most one order is non-empty afterwards. The other column's state counter is
     * kept, though: after type2 up, a type3 click, then another type2 click, type2 goes to down.
     * Any argument other than 1 or 2 changes nothing but still reloads.
     */
    private void toggleSort(int type) {
        switch (type) {
            case 1:
                type2Order = "";
                ivType3Up.setImageResource(2131231366);
                ivType3Down.setImageResource(2131231363);
                type3Order = "";

                // Each branch sets the up and down arrow images together with the state, so the
                // arrows show the new direction.
                if (type2State == 0) {
                    type2State = 1;
                    ivType2Up.setImageResource(2131231367);
                    ivType2Down.setImageResource(2131231363);
                    type2Order = "up";
                } else if (type2State == 1) {
                    type2State = 2;
                    ivType2Up.setImageResource(2131231366);
                    ivType2Down.setImageResource(2131231364);
                    type2Order = "down";
                } else if (type2State == 2) {
                    type2State = 1;
                    ivType2Up.setImageResource(2131231367);
                    ivType2Down.setImageResource(2131231363);
                    type2Order = "up";
                }
                break;
            case 2:
                type2Order = "";
                ivType2Up.setImageResource(2131231366);
                ivType2Down.setImageResource(2131231363);

                if (type3State == 0) {
                    type3State = 1;
                    ivType3Up.setImageResource(2131231367);
                    ivType3Down.setImageResource(2131231363);
                    type3Order = "up";
                } else if (type3State == 1) {
                    type3State = 2;
                    ivType3Up.setImageResource(2131231366);
                    ivType3Down.setImageResource(2131231364);
                    type3Order = "down";
                } else if (type3State == 2) {
                    type3State = 1;
                    ivType3Up.setImageResource(2131231367);
                    ivType3Down.setImageResource(2131231363);
                    type3Order = "up";
                }
                break;
        }
        // Runs after either branch, so every click on a sort header reloads all pages with the new
        // orders.
        refreshFragments();

    }

    /**
     * Shows the text exactly as passed, with no label.
     */
    public void setFriendsNum(String num) {
        tvFriendsNum.setText(num);
    }

    public void setTodayUser(String num) {
        // Prepends a fixed label, so callers pass only the number.
        tvTodayUser.setText("今日新增好友：" + num);
    }

    public void setTotalMoney(String money) {
        tvTotalMoney.setText(money);
    }

    public void setTodayMoney(String money) {
        // Prepends a label and a yen sign, so callers pass only the amount.
        tvTodayMoney.setText("今日新增：\u00a5" + money);
    }


}
