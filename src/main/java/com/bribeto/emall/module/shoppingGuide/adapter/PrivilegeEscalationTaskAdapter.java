package com.bribeto.emall.module.shoppingGuide.adapter;

import android.animation.ValueAnimator;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.DaoGouPrivilegeEscalationEntity;
import com.bribeto.emall.utils.StringUtil;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * <p>
 * 代购升级-提升导购等级-升级特权-任务列表-适配器
 * </p>
 */
public class PrivilegeEscalationTaskAdapter extends BaseQuickAdapter<DaoGouPrivilegeEscalationEntity.DataBean.OneBean.TaskBean.ListBean, BaseViewHolder> {

  public PrivilegeEscalationTaskAdapter() {
    super(R.layout.item_task_rv);
  }

  @Override
  protected void convert(BaseViewHolder helper, DaoGouPrivilegeEscalationEntity.DataBean.OneBean.TaskBean.ListBean item) {

    // Truncates to at most two decimals and drops trailing zeros: 2.999 gives "2.99", 3.0 gives
    // "3".
    DecimalFormat df = new DecimalFormat("#.##");
    df.setRoundingMode(RoundingMode.DOWN);

    // 任务名称
    helper.setText(R.id.tvTaskName, StringUtil.nullToEmpty(item.getName()));
    // 任务进度
    helper.setText(R.id.tvTaskSchedule, df.format(item.getCurr_num()) + "/" + df.format(item.getNum()));

    ProgressBar progressBar = helper.getView(R.id.progressBar);

    // 计算任务进度百分比
    int schedulePercent = (int) (item.getNum()==0f? 100* item.getCurr_num()/1f : 100 * item.getCurr_num() / item.getNum());
    // With num 0 the divisor becomes 1, so curr_num 0.5 gives 50. The percentage is not clamped:
    // 5/4 gives 125. Duration is 1500 ms scaled by the percentage, with a floor of 1000 ms. 75%
    // gives 1125 ms and 40% gives 1000 ms. Every bind cancels the row's previous animator and
    // starts a new one.
    Object oldAnimator = progressBar.getTag(R.id.progressBar);
    if (oldAnimator instanceof ValueAnimator) ((ValueAnimator) oldAnimator).cancel();
    ValueAnimator va = ValueAnimator.ofFloat(schedulePercent).setDuration(Math.max(1500 * schedulePercent / 100, 1000));
    progressBar.setTag(R.id.progressBar, va);
    va.addUpdateListener(animation -> progressBar.setProgress(Math.round(((float) animation.getAnimatedValue()))));
    va.start();

  }
}
