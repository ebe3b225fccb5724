/*
 * Shows the repayment history for the id passed in the intent. It requests the history once, then
 * shows the total money and fills a list whose rows expand and collapse their detail area. Each
 * header's tag decides the direction: "1" means open and anything else means closed. The detail
 * height and the arrow rotation both animate over 300 ms, and for the last row the scroll view
 * follows the growing detail.
 */
package com.bribeto.emall.module.lease;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.LeasePaymentHistoryEntity;
import com.bribeto.emall.module.lease.adapter.PaymentHistoryAdapter;
import com.bribeto.emall.module.lease.presenter.PaymentHistoryPresenter;
import com.bribeto.emall.module.lease.presenter.PaymentHistoryView;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.utils.StringUtil;

public class PaymentHistoryActivity extends BaseActivity implements PaymentHistoryView {
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    private PaymentHistoryPresenter presenter;
    private PaymentHistoryAdapter adapter;
    //还款历史的id
    private String historyId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_history;
    }

    @Override
    protected void initViews() {
        setStatusBarFitsSystemWindows();
        setToolbarTitle("还款历史");
        // getStringExtra returns null when the extra is absent, which replaces the empty default.
        historyId = getIntent().getStringExtra("id");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    protected void initData() {
        adapter = new PaymentHistoryAdapter();
        adapter.bindToRecyclerView(rvList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Change and move durations match the 300 ms expand and collapse animation.
        rvList.getItemAnimator().setChangeDuration(300);
        rvList.getItemAnimator().setMoveDuration(300);
        // The adapter shows this message in place of rows when it has no data.
        adapter.setEmptyView(createMessageView("暂无还款历史~"));
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.custom_header_root) {
                // Only a tag of "1" counts as open, so a header that has no tag yet takes the
                // expand branch.
                if ("1".equals(view.getTag())) {
                    view.setTag("0");
                    View targetIv = adapter.getViewByPosition(position, R.id.iv_arrow);
                    //箭头角度修改
                    targetIv.animate().rotation(0).setDuration(300).start();
                    View targetView = adapter.getViewByPosition(position, R.id.custom_detail_root);
                    // measure(0, 0) passes UNSPECIFIED specs, so the result is the detail's
                    // natural height rather than its current animated height.
                    targetView.measure(0, 0);
                    final int measuredHeight = targetView.getMeasuredHeight();
                    //属性动画改变高度
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(measuredHeight, 0);
                    valueAnimator.setDuration(300);
                    valueAnimator.addUpdateListener(animation -> {
                        ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
                        layoutParams.height = ((Integer) animation.getAnimatedValue());
                        targetView.setLayoutParams(layoutParams);
                        if ((Integer) animation.getAnimatedValue() == 0) {
                            View contentView = adapter.getViewByPosition(position, R.id.custom_detail_root);
                            contentView.setVisibility(View.GONE);
                        }
                    });
                    valueAnimator.start();
                } else {
                    view.setTag("1");
                    View targetIv = adapter.getViewByPosition(position, R.id.iv_arrow);
                    targetIv.animate().rotation(90).setDuration(300).start();
                    View targetView = adapter.getViewByPosition(position, R.id.custom_detail_root);
                    // Made visible first so that each frame's height change is laid out on screen.
                    targetView.setVisibility(View.VISIBLE);
                    targetView.measure(0, 0);
                    final int measuredHeight = targetView.getMeasuredHeight();
                    // Captured once, so each frame scrolls to a fixed base plus the current
                    // height; for example, a base of 500 and a height of 120 give 620.
                    final int startScrollY = scrollView.getScrollY();
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(0, measuredHeight);
                    valueAnimator.setDuration(300);
                    valueAnimator.addUpdateListener(animation -> {
                        ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
                        layoutParams.height = ((Integer) animation.getAnimatedValue());
                        targetView.setLayoutParams(layoutParams);
                        // Only for the last row, the scroll view follows the growing detail: its
                        // start offset plus the current animated height keeps the detail in reach.
                        if (position == (adapter.getItemCount() - 1)) {//最后一个
                            LogUtil.logError("移动", rvList.getScrollY() + "," + (Integer) animation.getAnimatedValue());
                            scrollView.scrollTo(0, startScrollY + (Integer) animation.getAnimatedValue());
                        }
                    });
                    valueAnimator.start();
                }
            }
        });
        presenter = new PaymentHistoryPresenter(this, this);
        // The response arrives through showPaymentHistory.
        presenter.loadPaymentHistory("hk_history", historyId);
    }

    @Override
    public void showPaymentHistory(LeasePaymentHistoryEntity historyEntity) {
        if (historyEntity.getData() != null) {
            // A null total is shown as empty text.
            tvMoney.setText(StringUtil.nullToEmpty(historyEntity.getData().getMoney()));
            adapter.setNewData(historyEntity.getData().getList());
            LogUtil.logError("数据", "" + adapter.getData().size());
        }
    }
}
