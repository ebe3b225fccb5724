/*
 * Shows a list of repayment plan rows whose detail section expands and collapses with an animated
 * height change. initData binds the adapter, sets an empty-state view and installs the tap handler
 * on each row's arrow. It then adds twelve items that each hold 1. The arrow's tag records whether
 * its row is open. A ValueAnimator drives the detail section's height between zero and its
 * measured height while the label rotates.
 */
package com.bribeto.emall.module.lease;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.module.lease.adapter.RepaymentScheduleAdapter;
import com.bribeto.emall.utils.LogUtil;

public class RepaymentScheduleActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private RepaymentScheduleAdapter scheduleAdapter;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @Override
    protected void initViews() {
        setStatusBarFitsSystemWindows();
        setToolbarTitle("还款计划");
    }

    @Override
    protected void initData() {
        scheduleAdapter = new RepaymentScheduleAdapter();
        scheduleAdapter.bindToRecyclerView(rvList);
        rvList.setLayoutManager(new LinearLayoutManager(this));

        // Change and move animations get the same 300 ms as the expand animation.
        rvList.getItemAnimator().setChangeDuration(300);
        rvList.getItemAnimator().setMoveDuration(300);
        scheduleAdapter.setEmptyView(createMessageView("暂无计划~"));
        scheduleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_arrow) {
                // Tag "1" means expanded. Any other tag, including none, counts as collapsed, so
                // the first tap expands.
                if ("1".equals(view.getTag())) {
                    view.setTag("0");
                    adapter.getViewByPosition(position, R.id.tv_expand).animate().rotation(0).setDuration(300).start();
                    View viewGroupExpand = adapter.getViewByPosition(position, R.id.ll_expand);
                    // measure(0,0) passes unspecified specs, so getMeasuredHeight gives the
                    // section's full natural height to shrink from.
                    viewGroupExpand.measure(0,0);
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(viewGroupExpand.getMeasuredHeight(), 0);
                    valueAnimator.setDuration(300);
                    valueAnimator.addUpdateListener(animation -> {
                        ViewGroup.LayoutParams params = viewGroupExpand.getLayoutParams();
                        params.height = (int) animation.getAnimatedValue();
                        viewGroupExpand.setLayoutParams(params);
                        if ((int) animation.getAnimatedValue() == 0) {
                            // The section is hidden only on the final frame, so the shrink stays
                            // visible until then.
                            adapter.getViewByPosition(position, R.id.ll_expand).setVisibility(View.GONE);
                        }
                    });
                    valueAnimator.start();
                } else {
                    view.setTag("1");
                    adapter.getViewByPosition(position, R.id.tv_expand).animate().rotation(90).setDuration(300).start();
                    View viewGroupExpand = adapter.getViewByPosition(position, R.id.ll_expand);
                    // Made visible before measuring so it takes part in layout while it grows from
                    // zero.
                    viewGroupExpand.setVisibility(View.VISIBLE);

                    viewGroupExpand.measure(0,0);
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(0, viewGroupExpand.getMeasuredHeight());
                    // The start offset is captured once, so each frame sets an absolute scroll
                    // position instead of adding to the last one.
                    final int startScrollY = scrollView.getScrollY();
                    valueAnimator.setDuration(300);
                    valueAnimator.addUpdateListener(animation -> {
                        ViewGroup.LayoutParams params = viewGroupExpand.getLayoutParams();
                        params.height = (int) animation.getAnimatedValue();
                        viewGroupExpand.setLayoutParams(params);
                        // Only the last row scrolls the NestedScrollView along with its growth,
                        // keeping the new details on screen. At 120 px of height, for example, the
                        // view sits 120 px below startScrollY.
                        if (position == adapter.getItemCount() - 1) {
                            LogUtil.logError("移动", rvList.getScrollY() + "," + (int)animation.getAnimatedValue());
                            scrollView.scrollTo(0, startScrollY + (int) animation.getAnimatedValue());
                        }
                    });
                    valueAnimator.start();
                }
            }

        });
        for (int i = 0; i < 12; i++) {
            scheduleAdapter.addData(1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repayment_schedule;
    }
}
