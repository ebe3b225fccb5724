/*
 * Shows the user's orders as six tabbed lists, each a MyOrderListFragment created with its own
 * string argument ("-1", then "0" to "4"). A ViewPager pages the lists and a SlidingTabLayout is
 * linked to it. initViews reads the starting tab from the "scrollTo" intent extra and registers
 * with EventBus; initData uses that value, so initViews must run first. A MyOrdersEvent only
 * records a flag, and the next onResume turns it into a refresh of the selected tab. A search
 * action on the keyboard reloads the selected tab with the typed text.
 */
package com.bribeto.emall.module.lzMall;

import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.MyOrdersEvent;
import com.bribeto.emall.module.lzMall.adapter.OrderFragmentAdapter;
import com.bribeto.emall.module.lzMall.fragment.MyOrderListFragment;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.widget.EditTextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderListActivity extends BaseActivity {

    @BindView(R.id.search_edit_text)
    EditTextView searchEditText;

    @BindView(R.id.my_orders_tablayout)
    SlidingTabLayout myOrdersTablayout;

    @BindView(R.id.my_orders_view_pager)
    ViewPager myOrdersViewPager;

    /**
     * Titles are matched to fragments by position. This order must match the fragments added in
     * initData and the case numbers in refreshCurrentTab and searchOrders.
     */
    private String[] tabTitles = new String[]{"全部", "待付款", "待发货", "待收货", "待评价", "已完成"};

    private OrderFragmentAdapter pagerAdapter;

    /**
     * Position i holds the fragment for tab i, in the same order as tabTitles.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * The same fragments as in the list, kept by name so the switch statements can call the one
     * for a tab index directly.
     */
    private MyOrderListFragment allFragment, pendingPaymentFragment, pendingShipmentFragment, pendingReceiptFragment, pendingReviewFragment, completedFragment;

    /**
     * Defaults to 0, the first ("全部") tab, when the intent carries no "scrollTo" extra.
     */
    private int scrollToPosition;

    /**
     * A non-empty value means a refresh is pending; only its emptiness is checked, never its
     * content.
     */
    private String ordersFlag;

    @Override
    protected void initViews() {
        setToolbarTitle("我的订单");
        setStatusBarFitsSystemWindows();
        //开启订单滚动哪个位置
        scrollToPosition = getIntent().getIntExtra("scrollTo", 0);
        //注册事件
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        //取消注册事件
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lzmall_my_order_list_layout;
    }

    //订阅事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrdersEvent(MyOrdersEvent event) {
        // Delivered on the main thread; it only stores the flag, so an event that arrives while
        // this screen is in the background takes effect when the user comes back.
        ordersFlag = event.getFlag();
    }

    @Override
    protected void onResume() {
        if (!TextUtils.isEmpty(ordersFlag)) {
            // Cleared before refreshing, so a later resume with no new event does not refresh
            // again; a null or empty flag does nothing.
            ordersFlag = null;
            refreshCurrentTab();
        }
        super.onResume();
    }

    @Override
    protected void initData() {
        setSoftInputAdjustResize();
        // Both the SEARCH and DONE keyboard actions start a search; returning true consumes the
        // action, and any other action id returns false to get default handling.
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard();
                String searchMessage = CommUtil.getInstance().getTextWithoutSpaces(searchEditText);
                searchOrders(searchMessage);
                return true;
            }
            return false;
        });
        // Each assignment inside add stores the fragment both in the list and in its named field.
        // For example, tab 2 ("待发货") gets the fragment created with "1".
        fragments.add(allFragment = MyOrderListFragment.newInstance("-1"));
        fragments.add(pendingPaymentFragment = MyOrderListFragment.newInstance("0"));
        fragments.add(pendingShipmentFragment = MyOrderListFragment.newInstance("1"));
        fragments.add(pendingReceiptFragment = MyOrderListFragment.newInstance("2"));
        fragments.add(pendingReviewFragment = MyOrderListFragment.newInstance("3"));
        fragments.add(completedFragment = MyOrderListFragment.newInstance("4"));
        pagerAdapter = new OrderFragmentAdapter(getSupportFragmentManager(), fragments);
        // Titles are set apart from the fragments, so the two lists only line up because both use
        // the same order.
        pagerAdapter.setTitles(Arrays.asList(tabTitles));
        // 将fragments设置给ViewPager
        myOrdersViewPager.setAdapter(pagerAdapter);
        // 每个tab的宽度
        myOrdersTablayout.setTabWidth(JUtils.pxToDp(JUtils.getScreenWidth() / 4));
        // The tab strip shares the same titles and fragments as the adapter, so taps on it and
        // swipes in the pager stay on the same index.
        myOrdersTablayout.setViewPager(myOrdersViewPager, tabTitles, this, fragments);
        // ViewPager clamps an out-of-range index to the last page, so a "scrollTo" above 5 lands
        // on the "已完成" tab.
        myOrdersViewPager.setCurrentItem(scrollToPosition);

    }

    // 刷新当前所选tab对应的订单列表
    private void refreshCurrentTab() {
       for(int i = 0;i<myOrdersTablayout.getTabCount(); i++){
           switch (myOrdersTablayout.getCurrentTab()) {
               case 0:
                   allFragment.refreshOrders();
                   break;
               case 1:
                   //待付款
                   pendingPaymentFragment.refreshOrders();
                   break;
               case 2:
                   //待发货
                   pendingShipmentFragment.refreshOrders();
                   break;
               case 3:
                   //待收货
                   pendingReceiptFragment.refreshOrders();
                   break;
               case 4:
                   //待评论
                   pendingReviewFragment.refreshOrders();
                   break;
               case 5:
                   //已完成
                   completedFragment.refreshOrders();
                   break;
           }
       }
    }

    // 按关键字重新加载当前所选tab对应的订单列表
    private void searchOrders(String searchMessage) {
        for(int i = 0;i<myOrdersTablayout.getTabCount(); i++){
            switch (myOrdersTablayout.getCurrentTab()) {
                case 0:
                    allFragment.reloadOrders(searchMessage);
                    break;
                case 1:
                    //待付款
                    pendingPaymentFragment.reloadOrders(searchMessage);
                    break;
                case 2:
                    //待发货
                    pendingShipmentFragment.reloadOrders(searchMessage);
                    break;
                case 3:
                    //待收货
                    pendingReceiptFragment.reloadOrders(searchMessage);
                    break;
                case 4:
                    //待评论
                    pendingReviewFragment.reloadOrders(searchMessage);
                    break;
                case 5:
                    //已完成
                    completedFragment.reloadOrders(searchMessage);
                    break;
            }
        }
    }
}
