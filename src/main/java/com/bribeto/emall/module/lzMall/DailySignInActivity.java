/*
 * Runs the daily sign-in screen. initData sets up three adapters and then asks the presenter for
 * the task data, which comes back through showTaskList and fills the adapters and the totals.
 * Clicks on a day or a task button call presenter.signIn or doTask. doTask reads inviteCode and
 * shareTitle, which showTaskList keeps from the latest response. The EventBus registration made in
 * initViews is undone in onDestroy, and in between each RefreshEMallTask event reloads the data.
 */
package com.bribeto.emall.module.lzMall;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EMallTaskEntity;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.module.lzMall.adapter.DailySignInAdapter;
import com.bribeto.emall.module.lzMall.adapter.DailySignInTaskAdapter;
import com.bribeto.emall.module.lzMall.adapter.IntegralGoodsAdapter;
import com.bribeto.emall.module.lzMall.presenter.DailySignInPresenter;
import com.bribeto.emall.module.lzMall.presenter.DailySignInView;
import com.bribeto.emall.module.pay.wxpay.WxPayHelper;
import com.bribeto.emall.utils.ConfirmDialogUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.bribeto.emall.widget.ArcView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 每日签到
 * Shows the week's sign-in days, the points totals, the day's tasks and goods bought with points.
 * Tapping today's unsigned day signs in; a task's button does the task: goods tasks open the
 * goods, the sign-in task signs in, and the others share the invitation card.
 */
public class DailySignInActivity extends BaseActivity implements DailySignInView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.arc_view_1)
    ArcView arcView1;
    @BindView(R.id.arc_view_2)
    ArcView arcView2;
    @BindView(R.id.rv_sign_list)
    RecyclerView rvSignList;
    @BindView(R.id.rv_task_list)
    RecyclerView rvTaskList;
    @BindView(R.id.rv_goods_list)
    RecyclerView rvGoodsList;
    @BindView(R.id.tv_toatal_jf)
    TextView tvToatalJf;
    @BindView(R.id.tv_today_jf)
    TextView tvTodayJf;
    @BindView(R.id.tv_sign_day)
    TextView tvSignDay;
    @BindView(R.id.tv_complete_task)
    TextView tvCompleteTask;
    @BindView(R.id.tv_total_task)
    TextView tvTotalTask;

    private DailySignInPresenter presenter;
    private DailySignInAdapter signAdapter;
    private DailySignInTaskAdapter taskAdapter;
    private IntegralGoodsAdapter goodsAdapter;
    /**
     * Invitation code and share card of the last response, used by the share tasks.
     */
    private String inviteCode = "";
    private String shareTitle = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lzmall_daily_sign_in_layout;
    }

    @Override
    protected void initViews() {
        setStatusBarStyle();
        tvTitle.setText("每日签到");
        // Paired with unregister in onDestroy; EventBus rejects a second registration of the same
        // subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        signAdapter = new DailySignInAdapter();
        signAdapter.bindToRecyclerView(rvSignList);
        // Seven columns, so a week of sign-in days fills one row.
        rvSignList.setLayoutManager(new GridLayoutManager(this, 7));
        signAdapter.setOnItemClickListener((adapter, view, position) -> {
            EMallTaskEntity.DataBean.SignBeanX.SignBean day = signAdapter.getItem(position);
            if (day == null) return;
            // An unsigned day that is not need_sign (a past or future day) does nothing on tap.
            if (day.getIs_sign() == 1) {
                ToastUtils.show("已签到");
            } else if (day.getNeed_sign() == 1) {
                // need_sign 1 marks the day that can be signed now.
                presenter.signIn();
            }
        });

        taskAdapter = new DailySignInTaskAdapter();
        taskAdapter.bindToRecyclerView(rvTaskList);
        rvTaskList.setLayoutManager(new LinearLayoutManager(this));
        // Turned off so the task list does not scroll by itself inside the page.
        rvTaskList.setNestedScrollingEnabled(false);
        taskAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the row's action button runs the task; taps elsewhere on the row are ignored.
            if (view.getId() == R.id.tv_action) {
                doTask(taskAdapter.getItem(position));
            }
        });

        goodsAdapter = new IntegralGoodsAdapter();
        goodsAdapter.bindToRecyclerView(rvGoodsList);
        rvGoodsList.setLayoutManager(new GridLayoutManager(this, 2));
        rvGoodsList.setNestedScrollingEnabled(false);
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            EMallTaskEntity.DataBean.GoodsBean goods = goodsAdapter.getItem(position);
            if (goods != null) {
                startActivity(new Intent(this, GoodsDetailActivity.class).putExtra("goods_id", goods.getGoods_id()));
            }
        });

        // Created after the adapters because showTaskList writes into them. The first load passes
        // true; the event reload passes false.
        presenter = new DailySignInPresenter(this, this);
        presenter.loadTaskList(true);
    }

    /**
     * stat 2 is a finished task and does nothing.
     */
    private void doTask(EMallTaskEntity.DataBean.TaskBeanX.TaskBean task) {
        if (task == null || task.getStat() == 2) {
            return;
        }
        // The goods id is checked first, so a task that has a goods_id and a name containing 签到
        // still opens the goods page.
        if (!StringUtil.isEmpty(task.getGoods_id())) {
            // Browse and share tasks are done on the goods page, which reports them.
            startActivity(new Intent(this, GoodsDetailActivity.class).putExtra("goods_id", task.getGoods_id()));
        } else if (StringUtil.nullToEmpty(task.getTask_name()).contains("签到")) {
            presenter.signIn();
        } else {
            // Before the first response inviteCode is still its initial value, so the path then
            // carries no referral code.
            String path = "pages/index/index?referral_code=" + inviteCode;
            WxPayHelper.getInstance().shareMiniProgramWithDefaultThumb(StringUtil.isEmpty(shareTitle) ? "邀请你一起来领积分" : shareTitle, path);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Called after unregistering, so no refresh event can reach the presenter once it is torn
        // down.
        presenter.onDestroy();
    }

    /**
     * Another screen finished a task; the list and totals are reloaded quietly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel.RefreshEMallTask event) {
        presenter.loadTaskList(false);
    }

    @OnClick({R.id.cl_next_back, R.id.iv_explain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_next_back:
                finish();
                break;
            case R.id.iv_explain:
                // Only the confirm text is given and both callbacks are empty, so the dialog just
                // shows the rules until it is dismissed.
                ConfirmDialogUtil.getInstance().show(this, "签到规则",
                        "1.每日签到可获得积分，连续签到获得的积分更多；\n2.完成每日任务可获得额外积分；\n3.积分可在下单时抵扣现金。",
                        "", "我知道了", new ConfirmDialogUtil.OnClickListener() {
                            @Override
                            public void onConfirm() {
                            }

                            @Override
                            public void onCancel() {
                            }
                        }, "showSignRuleDialog");
                break;
            default:
                break;
        }
    }

    @Override
    public void showTaskList(EMallTaskEntity model) {
        EMallTaskEntity.DataBean data = model.getData();
        // A response without data leaves the screen, inviteCode and shareTitle as they were.
        if (data == null) {
            return;
        }
        inviteCode = StringUtil.nullToEmpty(data.getYqm());
        // An empty title makes doTask fall back to its default share text.
        shareTitle = data.getShare() == null ? "" : StringUtil.nullToEmpty(data.getShare().getTitle());
        if (data.getJifen() != null) {
            tvToatalJf.setText(String.valueOf(data.getJifen().getTotal_jifen()));
            tvTodayJf.setText(String.valueOf(data.getJifen().getToday_jifen()));
        }
        if (data.getSign() != null) {
            // For example, sign_num 3 shows 已连续签到3天.
            tvSignDay.setText("已连续签到" + data.getSign().getSign_num() + "天");
            signAdapter.setNewData(data.getSign().getSign());
        }
        if (data.getTask() != null) {
            tvCompleteTask.setText(String.valueOf(data.getTask().getYes_num()));
            // Completed and total are split across two views, e.g. 2 and /5 read together as 2/5.
            tvTotalTask.setText("/" + data.getTask().getTotal_num());
            taskAdapter.setNewData(data.getTask().getTask());
        }
        // Goods are replaced on every response, even when the other sections were skipped.
        goodsAdapter.setNewData(data.getGoods());
    }
}
