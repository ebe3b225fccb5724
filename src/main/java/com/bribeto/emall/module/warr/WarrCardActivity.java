/*
 * Lists the user's warranty cards in a refreshable list, and lets the user open a card's details,
 * cancel a card or go to the add-card screen. Replies from WarrCardPresenter come back through the
 * WarrCardView callbacks, and only showWarrCard does work among them. The page field is shared by
 * every fetch and by showWarrCard, which clears the list when it is 1. A WarrCardEvent from
 * EventBus sets needRefresh, and the next onResume reloads page 1, so screens that post the event
 * cause a reload on return. presenter is created in initData and used by every later fetch.
 */
package com.bribeto.emall.module.warr;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.CodeRuleEntity;
import com.bribeto.emall.entity.ShopMsgEntity;
import com.bribeto.emall.entity.UploadImgEntity;
import com.bribeto.emall.entity.WarrCardEntity;
import com.bribeto.emall.entity.WarrCardEvent;
import com.bribeto.emall.module.warr.adapter.WarrCardAdapter;
import com.bribeto.emall.module.warr.presenter.WarrCardPresenter;
import com.bribeto.emall.module.warr.presenter.WarrCardView;
import com.bribeto.emall.utils.CommUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WarrCardActivity extends BaseActivity implements WarrCardView {

    @BindView(R.id.appRefreshRecyclerView)
    RecyclerView appRefreshRecyclerView;
    @BindView(R.id.appRefreshRefreshLayout)
    SmartRefreshLayout appRefreshRefreshLayout;
    private WarrCardAdapter adapter;
    /**
     * 页码
     */
    private int page = 1;
    /**
     * Backing list handed to the adapter; showWarrCard clears it when page is 1 and appends rows
     * otherwise.
     */
    private List<WarrCardEntity.DataBeanX.DataBean> dataList = new ArrayList<>();
    /**
     * Latest cancel-confirmation dialog; checked so only one shows at a time, and dismissed in
     * onDestroy.
     */
    private Dialog dialog;
    private WarrCardPresenter presenter;
    /**
     * 刷新页面
     */
    private boolean needRefresh;

    /**
     * 显示取消弹窗
     */
    public void showCancelDialog(int id) {
        // Returns while a dialog is showing, so a second tap on a cancel button neither stacks a
        // dialog nor replaces the one whose confirm button holds the earlier id.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // A new dialog is built on each call; the card id reaches the confirm button only through
        // the lambda capture.
        dialog = new Dialog(this, R.style.MyDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.view_base_tips_dialog, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.addContentView(view, layoutParams);
        // The 50px horizontal padding on the decor view keeps the match-parent content away from
        // the screen edges.
        dialog.getWindow().getDecorView().setPadding(50, 0, 50, 0);
        dialog.show();
        TextView title = view.findViewById(R.id.tv_base_title);
        TextView content = view.findViewById(R.id.tv_base_content);
        TextView cancel = view.findViewById(R.id.tv_base_cancel);
        TextView sure = view.findViewById(R.id.tv_base_sure);
        title.setText("系统提示");
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setText("确定取消申请保修卡吗");
        cancel.setText("取消");
        sure.setText("确定");
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Confirming resets page to 1 and sends the "cancel" action with the card id; page 1
        // matters because showWarrCard clears dataList only on that page.
        sure.setOnClickListener(v -> {
            dialog.dismiss();
            page = 1;
            presenter.fetchWarrCardByShop(CommUtil.getInstance().getUid(), "cancel", id, page);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_warr_card;
    }

    @Override
    protected void initViews() {
        // Pairs with the unregister in onDestroy; onAccountEvent receives events only between the
        // two.
        EventBus.getDefault().register(this);
        setToolbarTitle("保修卡");
        setStatusBarFitsSystemWindows();
    }

    /**
     * Delivered on the main thread. It only records the flag, and the reload waits for onResume so
     * it runs when this screen is visible again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountEvent(WarrCardEvent event) {
        needRefresh = event.isRefresh();
    }

    @Override
    protected void onDestroy() {
        // presenter is assigned in initData, so this teardown relies on initData having run.
        EventBus.getDefault().unregister(this);
        presenter.onDestroy();
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before fetching, so a later resume without a new event does not
        // fetch again.
        if (needRefresh) {
            needRefresh = false;
            page = 1;
            presenter.fetchWarrCard(CommUtil.getInstance().getUid(), page);
        }
    }

    @OnClick(R.id.edit_toolbar)
    public void onViewClicked() {
        startActivity(new Intent(WarrCardActivity.this, AddWarrCardActivity.class));
    }

    @Override
    protected void initData() {
        appRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Draws a 10px divider in colorBg between rows.
        appRefreshRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(ContextCompat.getColor(this, R.color.colorBg)).size(10).build());
        adapter = new WarrCardAdapter();
        adapter.bindToRecyclerView(appRefreshRecyclerView);
        // Shown whenever the adapter holds no items, including after a fetch that returns no
        // cards.
        adapter.setEmptyView(createFullMessageView("暂无保修卡，请添加～"));
        // Tapping a row opens WarrCardInfoActivity with the card id under the extra "id"; the null
        // check skips positions that have no item.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            WarrCardEntity.DataBeanX.DataBean activeInfo = adapter.getItem(position);
            if (activeInfo == null) {
                return;
            }
            Intent intent = new Intent(WarrCardActivity.this, WarrCardInfoActivity.class);
            intent.putExtra("id", activeInfo.getId());
            startActivity(intent);
        });
        // A click on a child view of a row opens the cancel confirmation for that row's card id.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            WarrCardEntity.DataBeanX.DataBean item = adapter.getItem(position);
            if (item == null) {
                return;
            }
            showCancelDialog(item.getId());
        });

        // finishRefresh runs at once rather than when the reply arrives, so the spinner stops
        // immediately; the list is then refetched from page 1.
        appRefreshRefreshLayout.setOnRefreshListener(refreshLayout -> {
            appRefreshRefreshLayout.finishRefresh();
            page = 1;
            presenter.fetchWarrCard(CommUtil.getInstance().getUid(), page);
        });
        appRefreshRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
        });
        // The presenter is built after the adapter is bound, so a reply reaching showWarrCard has
        // an adapter to fill.
        presenter = new WarrCardPresenter(this, this);
        presenter.fetchWarrCard(CommUtil.getInstance().getUid(), page);
    }

    @Override
    public void showCodeRule(CodeRuleEntity entity) {

    }

    @Override
    public void showCodeRuleError() {

    }

    @Override
    public void showUploadImg(UploadImgEntity entity) {

    }

    @Override
    public void showShopMsg(ShopMsgEntity entity) {

    }

    @Override
    public void showShopMsgError() {

    }

    @Override
    public void onSubmitSuccess() {

    }

    @Override
    public void showWarrCard(WarrCardEntity entity) {
        // With no data object the list is left unchanged.
        WarrCardEntity.DataBeanX data = entity.getData();
        if (data == null) {
            return;
        }
        int lastPage = data.getLast_page();
        List<WarrCardEntity.DataBeanX.DataBean> dataBeans = data.getData();
        // dataSize works as an empty flag: 1 when the reply has no rows and 0 otherwise. For
        // example, a null list gives 1 and nothing is appended.
        int dataSize;
        if (dataBeans == null || dataBeans.isEmpty()) {
            dataSize = 1;
        } else {
            dataSize = 0;
        }
        if (page == 1) {
            dataList.clear();
        }
        // Marks load-more as finished once the current page reaches last_page; page 1 with
        // last_page 1 ends it at once.
        if (page >= lastPage) {
            appRefreshRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (dataSize == 0) {
            dataList.addAll(dataBeans);
        }
        // The same dataList is passed each time, so the adapter shows its current contents and
        // falls back to the empty view when there are no rows.
        adapter.setNewData(dataList);
    }
}
