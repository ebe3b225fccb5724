/*
 * Shows the user's bank cards in a paged, pull-to-refresh list and lets the user add a card,
 * delete one or make one the default. Data comes back from MyBankListPresenter through
 * showBankList, while showEmpty, hideLoading and showLoading only stop the refresh or load-more
 * indicators of srl. The field page records the last page shown: load-more asks for page + 1, and
 * only a successful page other than the first advances it. A RentCarAddBank event, received
 * between initViews and onDestroy, reloads the list from page 1.
 */
package com.bribeto.emall.module.lease;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.entity.LeaseMyBankListEntity;
import com.bribeto.emall.module.comm.presenter.PageView;
import com.bribeto.emall.module.lease.adapter.MyBankListAdapter;
import com.bribeto.emall.module.lease.presenter.MyBankListPresenter;
import com.bribeto.emall.module.lease.presenter.MyBankListView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.ConfirmDialogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBankListActivity extends BaseActivity implements MyBankListView, PageView {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.cv_add)
    CardView cvAdd;

    private MyBankListAdapter adapter;

    private MyBankListPresenter presenter;

    /**
     * The last page appended to the list. It starts at 1 and is set back to 1 by every refresh.
     */
    private int page = 1;

    @Override
    protected void initViews() {
        setStatusBarFitsSystemWindows();
        setToolbarTitle("我的银行卡");
        // Registered here and unregistered in onDestroy, so onEvent only fires while the activity
        // exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is created in initData, so this relies on initData having run before the
        // activity is destroyed.
        presenter.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel.RentCarAddBank event) {
        refreshData();
    }

    /**
     * This numeric id must match the one in the switch below and in the binding class, which wires
     * the same number to this method.
     */
    @OnClick(2131362807)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131362807:
                startActivity(new Intent(this, AddBankActivity.class));
                break;
        }
    }

    private void showDeleteDialog(int bankId) {
        // The presenter call runs only on confirm. Cancel does nothing and leaves the list
        // unchanged.
        ConfirmDialogUtil.getInstance().show(this, "提示", "是否确认将该卡删除?", "取消", "确定", new ConfirmDialogUtil.OnClickListener() {
            @Override
            public void onConfirm() {
                presenter.deleteCard(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(), bankId);
            }

            @Override
            public void onCancel() {

            }
        }, "showDelDialog");

    }

    private void showSetDefaultDialog(int bankId) {
        ConfirmDialogUtil.getInstance().show(this, "提示", "是否确认将该卡设置为默认扣款账号?", "取消", "确定", new ConfirmDialogUtil.OnClickListener() {
            @Override
            public void onConfirm() {
                presenter.setDefaultCard(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(), bankId);

            }

            @Override
            public void onCancel() {

            }
        }, "showDelDialog");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bank_list;
    }

    @Override
    protected void initData() {
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the page after the last one shown. page itself only advances in
                // showBankList, so a failed load-more asks for the same page next time. Example:
                // with page 2 shown, this asks for 3, and on success showBankList sets page to 3.
                presenter.loadBankList(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(), page + 1, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page first makes showBankList replace the list rather than append to
                // it.
                page = 1;
                presenter.loadBankList(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(), page, false);
            }
        });


        adapter = new MyBankListAdapter();
        adapter.bindToRecyclerView(rvList);
        rvList.setLayoutManager(new LinearLayoutManager(this));


        // The adapter shows this view when its data list is empty, for example after page 1
        // returns no cards.
        adapter.setEmptyView(inflateView(this, R.layout.no_data));
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ivDel:
                    // The delete icon sits inside the swipe row. The row is opened first so the
                    // icon stays revealed while the confirmation dialog is up.
                    SwipeRevealLayout swipeLayout = (SwipeRevealLayout) adapter.getViewByPosition(position, R.id.content);
                    if (!swipeLayout.isOpened()) {
                        swipeLayout.open(true);
                    }
                    showDeleteDialog(((LeaseMyBankListEntity.DataBean.BanklistBean) adapter.getData().get(position)).getBank_id());
                    break;

                case R.id.iv1:
                case R.id.rlBank:
                    // Both the icon and the row body offer to make the card at this position the
                    // default.
                    showSetDefaultDialog(((LeaseMyBankListEntity.DataBean.BanklistBean) adapter.getData().get(position)).getBank_id());
                    break;
                case R.id.ivMenu:
                    SwipeRevealLayout swipeLayout1 = (SwipeRevealLayout) adapter.getViewByPosition(position, R.id.content);
                    if (!swipeLayout1.isOpened()) {
                        swipeLayout1.open(true);
                    }
                    break;
            }
        });


        // Created after the adapter and listeners so the first response can be shown at once. The
        // last argument is true for this first load and for refreshData, and false for the pull
        // gestures.
        presenter = new MyBankListPresenter(this, this);
        presenter.loadBankList(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(), page, true);
    }

    @Override
    public void showBankList(int pageIndex, LeaseMyBankListEntity data) {
        if (data.getData() != null) {
            // The add-card entry is visible only when bank_stat equals 1.
            cvAdd.setVisibility(data.getData().getBank_stat() == 1 ? View.VISIBLE : View.GONE);
            // Page 1 replaces the list so a refresh does not append duplicates. Later pages
            // append and become the page shown last.
            if (pageIndex == 1) {
                adapter.setNewData(data.getData().getBanklist());
            } else {
                page = pageIndex;
                adapter.addData(data.getData().getBanklist());
            }
        }
    }

    /**
     * Reloads from page 1 after a card is added, so showBankList replaces the list.
     */
    public void refreshData() {
        page = 1;
        presenter.loadBankList(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(), page, true);
    }

    @Override
    public void showEmpty() {
        if (srl != null) srl.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void hideLoading() {
        if (srl != null) srl.finishLoadMore();
    }

    @Override
    public void showLoading() {
        if (srl != null) srl.finishRefresh();
    }
}
