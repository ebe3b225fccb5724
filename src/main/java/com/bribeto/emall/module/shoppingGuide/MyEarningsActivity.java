/*
 * Shows the user's earnings for one of four periods: a CommonTabLayout picks the period, a header
 * shows totals, and a RecyclerView lists earnings per platform. selectedTab holds a 1-based period
 * code (tab position + 1). It is read from the "flag" extra and passed to presenter.loadMyEarning,
 * and the presenter answers through showMyEarning, which fills the header and the list. A
 * WithdrawalSuccess event on the EventBus reloads the same period, and clicks on rows or header
 * buttons open the rule dialog or the withdrawal and detail screens.
 */
package com.bribeto.emall.module.shoppingGuide;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.DaoGouMyEarningEntity;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.module.lzMall.WithdrawalActivity;
import com.bribeto.emall.module.shoppingGuide.adapter.MyEarningsAdapter;
import com.bribeto.emall.module.shoppingGuide.presenter.MyEarningActivityPresenter;
import com.bribeto.emall.module.shoppingGuide.presenter.MyEarningActivityView;
import com.bribeto.emall.utils.CustomDialogUtil;
import com.bribeto.emall.utils.StringUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyEarningsActivity extends BaseActivity implements MyEarningActivityView {
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_commission_txt)
    TextView tvCommissionTxt;
    @BindView(R.id.tv_total_order_num)
    TextView tvTotalOrderNum;
    @BindView(R.id.tv_clinch_deal_money)
    TextView tvClinchDealMoney;
    @BindView(R.id.tv_settlement_money)
    TextView tvSettlementMoney;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;

    /**
     * 1-based period code, from 1 for the first tab to 4 for the fourth; it stays 1 when the
     * intent has no "flag" extra.
     */
    private int selectedTab = 1;

    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private ArrayList<String> tabTitles = new ArrayList<>();

    private MyEarningActivityPresenter presenter;
    private MyEarningsAdapter earningsAdapter;

    @Override
    protected void initViews() {
        setToolbarTitle("我的收益");
        setStatusBarFitsSystemWindows();
        // Paired with the unregister call in onDestroy, so onEvent is only delivered while the
        // activity is alive.
        EventBus.getDefault().register(this);
        selectedTab = getIntent().getIntExtra("flag", 1);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before super.onDestroy, and EventBus is unregistered after it.
        presenter.onDestroy();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        initTabs();

        earningsAdapter = new MyEarningsAdapter();
        earningsAdapter.bindToRecyclerView(rvList);
        // The empty view shows while the adapter holds no rows.
        earningsAdapter.setEmptyView(createMessageView("暂无收益~"));
        rvList.setLayoutManager(new LinearLayoutManager(this));

        // The clicked row is the PlatformDataBean at that position; its key and name go to
        // MyPlatformEarningsActivity as the "key" and "platform" extras.
        earningsAdapter.setOnItemClickListener((adapter, view, position) -> {
            DaoGouMyEarningEntity.DataBean.PlatformDataBean platformDataBean = (DaoGouMyEarningEntity.DataBean.PlatformDataBean) adapter.getData().get(position);
            startActivity(new Intent(MyEarningsActivity.this, MyPlatformEarningsActivity.class)
                    .putExtra("key", platformDataBean.getKey())
                    .putExtra("platform", platformDataBean.getName()));
        });

        presenter = new MyEarningActivityPresenter(this, this);
        // The first load uses the period code from the intent, which matches the tab that initTabs
        // selected.
        presenter.loadMyEarning(selectedTab);
    }

    /**
     * Delivered on the main thread, so the reload and the view updates it leads to start there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel.WithdrawalSuccess event) {
        presenter.loadMyEarning(selectedTab);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showMyEarning(DaoGouMyEarningEntity entity) {
        // A response without data leaves the previous header and list as they were.
        if (entity.getData() == null) return;
        tvCommissionTxt.setText(StringUtil.nullToEmpty(entity.getData().getCommission_txt()));
        // Money amounts are shown with a "¥" prefix; the order count has none.
        tvMoney.setText("¥" + StringUtil.nullToEmpty(entity.getData().getMoney()));
        tvTotalOrderNum.setText(StringUtil.nullToEmpty(entity.getData().getHuizong().getPay_num()));
        tvClinchDealMoney.setText("¥" + StringUtil.nullToEmpty(entity.getData().getHuizong().getCj_money()));
        tvSettlementMoney.setText("¥" + StringUtil.nullToEmpty(entity.getData().getHuizong().getJs_money()));
        // When StringUtil.isEmpty reports the commission text empty, the tip row is hidden and the
        // background image is fixed at 150dp; otherwise the tip shows and the image wraps its
        // content.
        llTip.setVisibility(StringUtil.isEmpty(entity.getData().getCommission_txt()) ? View.GONE : View.VISIBLE);
        // The cast requires ivBg's parent in my_earnings_activity to be a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivBg.getLayoutParams();
        params.height = StringUtil.isEmpty(entity.getData().getCommission_txt()) ? JUtils.dpToPx(150) : ViewGroup.LayoutParams.WRAP_CONTENT;
        ivBg.setLayoutParams(params);

        // A null platform_data keeps the rows from the previous load.
        if (entity.getData().getPlatform_data() != null) {
            earningsAdapter.setNewData(entity.getData().getPlatform_data());
        }
    }

    private void initTabs() {
        tabTitles.add("今日");
        tabTitles.add("昨日");
        tabTitles.add("本月");
        tabTitles.add("上月");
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
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab positions 0–3 map to period codes 1–4; for example, the third tab (position
                // 2) loads code 3.
                selectedTab = position + 1;
                presenter.loadMyEarning(selectedTab);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Tab data is set before setCurrentTab so there is a tab to select; the ternary maps code
        // 1–4 back to position 0–3 and sends a code of 0 or below to the first tab.
        tabLayout.setTabData(tabEntities);
        tabLayout.setCurrentTab(selectedTab > 0 ? selectedTab - 1 : 0);
    }

    @SuppressLint("SetTextI18n")
    @OnClick({
            R.id.tv_rule,
            R.id.tv_withdraw,
            R.id.tv_withdraw_detail,
            R.id.tv_balance_detail,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_rule:
                // The rule dialog comes from the shared CustomDialogUtil instance; its content
                // view is read after show to fill in the title, text and button, and the button
                // dismisses that same dialog.
                final CustomDialogUtil customDialogUtil = CustomDialogUtil.getInstance();
                customDialogUtil.show(MyEarningsActivity.this, R.layout.dialog_adjust_price, "showRuleDialog", JUtils.dpToPx(275), true);
                View contentView = customDialogUtil.getContentView();
                TextView tvTitle = contentView.findViewById(R.id.tv_title);
                tvTitle.setText("收益说明");
                TextView tvContent = contentView.findViewById(R.id.tv_content);
                tvContent.setText("1.自己或粉丝下单支付后的返利会在成交预估收益里展示（会有不定期延期）\n" +
                        "2.订单在确认收货后返利才会呈现在结算预估收益里展示。\n" +
                        "3.订单退款或申请售后不会从预估 收益中剔除，具体能拿到的返利请 以结算至余额的为准。");
                Button btnDone = customDialogUtil.getContentView().findViewById(R.id.btn_done);
                btnDone.setOnClickListener((v) -> {
                    customDialogUtil.getDialog().dismiss();
                });
                break;
            // Each remaining case opens one screen without extras.
            case R.id.tv_withdraw_detail:
                startActivity(new Intent(MyEarningsActivity.this, WithdrawDetailActivity.class));
                break;
            case R.id.tv_withdraw:
                startActivity(new Intent(MyEarningsActivity.this, WithdrawalActivity.class));
                break;
            case R.id.tv_balance_detail:
                startActivity(new Intent(MyEarningsActivity.this, BalanceDetailActivity.class));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_earnings_activity;
    }
}
