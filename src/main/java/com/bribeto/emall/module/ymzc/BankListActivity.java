/*
 * Lists the user's bank cards and lets them add one, delete one, or make one the default for
 * deductions. initData creates the presenter, requests the list and binds the adapter to dataList.
 * Child clicks on a row open its swipe layout, and for delete or set-default they raise a confirm
 * dialog that calls the presenter with the row's bank_id. The presenter answers through
 * showBankList, which refills dataList, and onRefreshSuccess, which loads the list again. An
 * EventModel.RentCarAddBank event from the EventBus, delivered on the main thread, also reloads
 * the list.
 */
package com.bribeto.emall.module.ymzc;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.entity.YmzcBankListEntity;
import com.bribeto.emall.module.ymzc.adapter.BankListAdapter;
import com.bribeto.emall.module.ymzc.presenter.BankListPresenter;
import com.bribeto.emall.module.ymzc.presenter.BankListView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.widget.SpaceItemDecoration;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的银行卡
 */
public class BankListActivity extends BaseActivity implements BankListView {

    @BindView(R.id.app_refresh_recycler_view)
    RecyclerView appRefreshRecyclerView;

    private BankListPresenter presenter;
    /**
     * One dialog at a time: both dialog methods return early while this one is showing, and each
     * new dialog replaces the reference.
     */
    private Dialog dialog;
    /**
     * Handed to the adapter at construction and then cleared and refilled, never replaced, so the
     * adapter and the click handler index the same rows.
     */
    private ArrayList<YmzcBankListEntity.DataBean> dataList = new ArrayList<>();
    private BankListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_emall_ymzc_bank_list;
    }

    @Override
    protected void initData() {
        presenter = new BankListPresenter(this, this);
        presenter.loadBankList(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(), 1);
        appRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Rows are spaced by 10 dp converted to pixels for the device's density.
        appRefreshRecyclerView.addItemDecoration(new SpaceItemDecoration(1, JUtils.dpToPx(10f)));
        adapter = new BankListAdapter(dataList);
        adapter.bindToRecyclerView(appRefreshRecyclerView);
        // Clicks on child views inside a row arrive here with the row position, which indexes
        // dataList because dataList is what the adapter shows.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.item_edit:
                    // Edit only reveals the row's swipe menu; the cast assumes the row's
                    // main_content view is a SwipeRevealLayout.
                    SwipeRevealLayout viewByPosition_right = (SwipeRevealLayout) adapter.getViewByPosition(position, R.id.main_content);
                    if (!viewByPosition_right.isOpened()) {
                        viewByPosition_right.open(true);
                    }
                    break;
                case R.id.item_del:
                    // Delete first slides the row open and then asks for confirmation; the card is
                    // sent for deletion only when the user confirms.
                    SwipeRevealLayout viewByPosition = (SwipeRevealLayout) adapter.getViewByPosition(position, R.id.main_content);
                    if (!viewByPosition.isOpened()) {
                        viewByPosition.open(true);
                    }
                    showDeleteDialog(dataList.get(position).getBank_id());
                    break;
                // Tapping the default marker asks for confirmation before the presenter is called;
                // the second case label takes the same path.
                case R.id.item_bank_list_default:
                case 2131362825:
                    showSetDefaultDialog(dataList.get(position).getBank_id());
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 设置默认扣款账号
     */
    private void showSetDefaultDialog(final int bankId) {
        // A tap while a dialog from this screen is still open is ignored, so two confirmations
        // can't stack.
        if (dialog != null && dialog.isShowing())
            return;
        dialog = new Dialog(this, R.style.MyDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.add_notice_delete_dialog, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.addContentView(view, layoutParams);
        // The content fills the width with wrapped height, and 50 px of padding is set on the
        // window's left and right.
        dialog.getWindow().getDecorView().setPadding(50, 0, 50, 0);
        dialog.show();
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView cancelBtn = (TextView) view.findViewById(R.id.cancel_btn);
        TextView confirmBtn = (TextView) view.findViewById(R.id.confirm_btn);
        tvTitle.setText("提示");
        tvContent.setText("是否确认将该卡设置为默认扣款账号？");
        cancelBtn.setText("取消");
        confirmBtn.setText("确定");
        tvContent.setGravity(Gravity.CENTER_HORIZONTAL);
        cancelBtn.setOnClickListener(view1 -> dialog.dismiss());
        // bankId was captured from the tapped row when the dialog was built, so the request
        // targets that card even if dataList is refilled while the dialog is open.
        confirmBtn.setOnClickListener(view1 -> {
            dialog.dismiss();
            presenter.setDefaultCard(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(), bankId);
        });
    }

    /**
     * 删除银行卡
     */
    private void showDeleteDialog(final int bankId) {
        // Same guard and layout as the set-default dialog; only the texts and the presenter call
        // differ.
        if (dialog != null && dialog.isShowing())
            return;
        dialog = new Dialog(this, R.style.MyDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.add_notice_delete_dialog, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.addContentView(view, layoutParams);
        dialog.getWindow().getDecorView().setPadding(50, 0, 50, 0);
        dialog.show();
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView cancelBtn = (TextView) view.findViewById(R.id.cancel_btn);
        TextView confirmBtn = (TextView) view.findViewById(R.id.confirm_btn);
        tvTitle.setText("系统提示");
        tvContent.setText("是否确认将该卡删除？");
        cancelBtn.setText("取消");
        confirmBtn.setText("确定");
        tvContent.setGravity(Gravity.CENTER_HORIZONTAL);
        cancelBtn.setOnClickListener(view1 -> dialog.dismiss());
        confirmBtn.setOnClickListener(view1 -> {
            // The dialog is dismissed before the delete request starts, so it never waits on the
            // request.
            dialog.dismiss();
            presenter.deleteBankCard(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(), bankId);
        });
    }

    @Override
    protected void initViews() {
        setToolbarTitle("我的银行卡");
        setStatusBarFitsSystemWindows();
        //注册事件
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter comes from initData, so this assumes initData ran. The EventBus registration
        // made in initViews is released right after, so no further reload events arrive.
        presenter.onDestroy();
        //取消注册事件
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so it can start a reload that ends in adapter updates; the event's
     * contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel.RentCarAddBank bank) {
        presenter.loadBankList(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(), 1);
    }

    @OnClick(R.id.btn_add_bank)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_add_bank) {
            // The list is not reloaded when this call returns; it refreshes through onEvent or
            // onRefreshSuccess.
            startActivity(new Intent(this, AddBankActivity.class));
        }
    }

    @Override
    public void onRefreshSuccess() {
        // The presenter's change is not applied to dataList locally; a fresh load replaces the
        // rows with what the server now returns.
        presenter.loadBankList(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(), 1);
    }

    @Override
    public void showBankList(YmzcBankListEntity entity) {
        // The list is cleared and refilled in place, so positions still index the list the adapter
        // was built with. A null getData() leaves the list empty.
        dataList.clear();
        if (entity.getData() != null) {
            dataList.addAll(entity.getData());
        }
        // For example, a reply of two cards after one of three is deleted leaves dataList at size
        // 2, so positions 0 and 1 are the only valid indexes for the click handler.
        adapter.setNewData(dataList);
    }
}
