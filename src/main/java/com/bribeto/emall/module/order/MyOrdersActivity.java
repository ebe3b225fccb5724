/*
 * Hosts a search field and five order-list tabs in a ViewPager driven by a sliding tab bar. Each
 * tab is an AllOrderFragment created with a different status argument. initViews reads the
 * starting tab from the "scrollTo" intent extra and registers on the EventBus; initData builds the
 * fragments, adapter and tabs and then moves to that tab. A MyOrdersEvent only records its flag,
 * and the next onResume consumes it to reload the visible tab. Keyboard search submissions go to
 * the fragment of the current tab.
 */
package com.bribeto.emall.module.order;

import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.MyOrdersEvent;
import com.bribeto.emall.module.order.adapter.OrderFragmentAdapter;
import com.bribeto.emall.module.order.fragment.AllOrderFragment;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.widget.EditTextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrdersActivity extends BaseActivity {

    @BindView(R.id.my_orders_tablayout)
    SlidingTabLayout myOrdersTablayout;
    @BindView(R.id.my_orders_view_pager)
    ViewPager myOrdersViewPager;
    @BindView(R.id.search_edit_text)
    EditTextView searchEditText;

    /**
     * These are kept as fields alongside the fragments list so the tab switches can call each
     * fragment directly. Positions run 0 all, 1 unpaid, 2 unshipped, 3 unreceived and 4 completed.
     */
    private AllOrderFragment allOrdersFragment, unpaidFragment, unshippedFragment, unreceivedFragment,
            completedFragment;
    /**
     * The initial page index comes from the intent and defaults to 0, the all-orders tab.
     */
    private int scrollToIndex;
    private OrderFragmentAdapter ordersAdapter;
    /**
     * These are the titles for tabs 0 to 4, and their order must match the order in which initData
     * adds the fragments.
     */
    private String[] tabTitles = new String[]{"全部", "待付款", "待发货", "待收货", "已完成"};
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * The event subscriber sets this and onResume clears it; a non-empty value means the visible
     * tab needs reloading.
     */
    private String pendingFlag;

    @Override
    protected int getLayoutId() {
        return R.layout.my_orders_layout;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("我的订单");
        setStatusBarFitsSystemWindows();
        // The index is only read here and is applied at the end of initData, once the pager has
        // its adapter.
        scrollToIndex = getIntent().getIntExtra("scrollTo", 0);
        // The unregister in onDestroy balances this registration, so events stop reaching the
        // activity once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrdersEvent(MyOrdersEvent myOrdersEvent) {
        // Only the flag is stored and the reload waits for onResume. Several events that arrive
        // while the screen is hidden overwrite one another and cause a single refresh.
        pendingFlag = myOrdersEvent.getFlag();
    }

    @Override
    protected void onResume() {
        // The flag is cleared before refreshing, so each stored flag triggers one reload; a null
        // or empty flag does nothing.
        if (!TextUtils.isEmpty(pendingFlag)) {
            pendingFlag = null;
            refreshCurrentTabOrders();
        }
        super.onResume();
    }

    @Override
    protected void initData() {
        setSoftInputAdjustResize();
        searchEditText.setOnEditorActionListener((textView, actionId, event) -> {
            // Both the search and done keyboard actions submit the search. Returning true consumes
            // the action, and any other action falls through to default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard();
                String keywords = CommUtil.getInstance().getTextWithoutSpaces(searchEditText);
                searchInCurrentFragment(keywords);
                return true;
            }
            return false;
        });
        // Each fragment gets its status argument ("-1", "0", "1", "2", "4"), and its index in this
        // list must line up with tabTitles.
        fragments.add((allOrdersFragment = AllOrderFragment.newInstance("-1")));
        fragments.add((unpaidFragment = AllOrderFragment.newInstance("0")));
        fragments.add((unshippedFragment = AllOrderFragment.newInstance("1")));
        fragments.add((unreceivedFragment = AllOrderFragment.newInstance("2")));
        fragments.add((completedFragment = AllOrderFragment.newInstance("4")));
        ordersAdapter = new OrderFragmentAdapter(getSupportFragmentManager(), fragments);
        ordersAdapter.setTitles(Arrays.asList(tabTitles));
        myOrdersViewPager.setAdapter(ordersAdapter);
        myOrdersTablayout.setViewPager(myOrdersViewPager, tabTitles, this, fragments);
        // The pager starts on the tab requested by the intent, or on tab 0 if no extra was given.
        myOrdersViewPager.setCurrentItem(scrollToIndex);
    }

    /**
     * Asks the fragment behind the selected tab to reload its orders. The tab index maps to the
     * fragment fields in the order they were added.
     */
    private void refreshCurrentTabOrders() {
        for (int i = 0; i < myOrdersTablayout.getTabCount(); i++) {
            int currentTab = myOrdersTablayout.getCurrentTab();
            switch (currentTab) {
                case 0:
                    // 全部
                    allOrdersFragment.refreshOrders();
                    break;
                case 1:
                    // 待付款
                    unpaidFragment.refreshOrders();
                    break;
                case 2:
                    // 待发货
                    unshippedFragment.refreshOrders();
                    break;
                case 3:
                    // 待收货
                    unreceivedFragment.refreshOrders();
                    break;
                case 4:
                    // 已完成
                    completedFragment.refreshOrders();
                    break;
            }
        }

    }

    /**
     * Passes the keyword to refreshByStatus on the fragment behind the selected tab only; the
     * other tabs keep their current lists.
     */
    private void searchInCurrentFragment(String keyword) {
        for (int i = 0; i < myOrdersTablayout.getTabCount(); i++) {
            int currentTab = myOrdersTablayout.getCurrentTab();
            switch (currentTab) {
                case 0:
                    // 全部
                    allOrdersFragment.refreshByStatus(keyword);
                    break;
                case 1:
                    // 待付款
                    unpaidFragment.refreshByStatus(keyword);
                    break;
                case 2:
                    // 待发货
                    unshippedFragment.refreshByStatus(keyword);
                    break;
                case 3:
                    // 待收货
                    unreceivedFragment.refreshByStatus(keyword);
                    break;
                case 4:
                    // 已完成
                    completedFragment.refreshByStatus(keyword);
                    break;
            }
        }

    }

}
