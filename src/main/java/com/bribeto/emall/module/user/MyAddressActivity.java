/*
 * Shows the signed-in user's delivery addresses in a paged, pull-to-refresh list and lets the user
 * add, edit, delete or, when opened with type "choose_address", pick one to return to the caller.
 * initData wires SmartRefreshLayout swipes and RecyclerView taps to MyAddressPresenter, which
 * reports back through showAddressList, onAddressDeleted and the loading callbacks. The pageNum
 * field is shared by every load path: it is reset to 1 before each full reload and advanced only
 * by load-more. Edit and add screens are started with request code 25, and a result code 32
 * carrying refreshAddr=true makes onActivityResult reload page 1.
 */
package com.bribeto.emall.module.user;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.MyAddressEntity;
import com.bribeto.emall.module.comm.presenter.PageView;
import com.bribeto.emall.module.user.adapter.MyAddressAdapter;
import com.bribeto.emall.module.user.presenter.MyAddressPresenter;
import com.bribeto.emall.module.user.presenter.MyAddressView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.ConfirmDialogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 我的收货地址
 */
public class MyAddressActivity extends BaseActivity implements MyAddressView, PageView {

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.my_address_recycler_view)
    RecyclerView myAddressRecyclerView;

    private MyAddressAdapter adapter;

    private MyAddressPresenter presenter;
    /**
     * Launch extra "type"; only the value "choose_address" turns row taps into a selection result.
     * getStringExtra gives null when the extra is absent, which the equals check on the constant
     * tolerates.
     */
    private String type = "";

    /**
     * The presenter's loading callbacks are mapped onto the refresh layout's end states:
     * showLoading closes the pull-down header and hideLoading closes the load-more footer.
     */
    @Override
    public void showLoading() {
        this.srl.finishRefresh();
    }

    @Override
    public void hideLoading() {
        this.srl.finishLoadMore();
    }

    /**
     * Marks the footer as having no more data, so the list stops offering further pages.
     */
    @Override
    public void showEmpty() {
        this.srl.finishLoadMoreWithNoMoreData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_address;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("收货地址");
        setStatusBarFitsSystemWindows();

        type = getIntent().getStringExtra("type");
    }

    /**
     * Page requested next; 1 means the list is replaced, and higher values are appended (see
     * showAddressList).
     */
    private int pageNum = 1;

    @Override
    protected void initData() {
        String loginId = CommUtil.getInstance().getUid();
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request, so the first pull-up after page 1 asks for page 2.
                pageNum++;
                presenter.loadAddressList(loginId, "list", pageNum, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                presenter.loadAddressList(loginId, "list", pageNum, false);
            }
        });
        myAddressRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        myAddressRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(ContextCompat.getColor(this, R.color.activity_bg)).size(2).build());
        adapter = new MyAddressAdapter();
        adapter.bindToRecyclerView(myAddressRecyclerView);
        adapter.setEmptyView(createFullMessageView("暂无地址"));
        // Child clicks on the edit and delete icons; a null item is ignored.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyAddressEntity.DataBeanX.DataBean item = (MyAddressEntity.DataBeanX.DataBean) adapter.getItem(position);
            if (item == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.iv_my_address_edit:
                    // clickType 1 with the row's id opens the address screen for editing; the add
                    // button passes 0 and id 0 instead.
                    startAddressActivity(AddAddressActivity.class, 1, item.getId());
                    break;
                case R.id.iv_my_address_dele:
                    showDeleteConfirm(item.getId(), position);
                    break;
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            MyAddressEntity.DataBeanX.DataBean item = (MyAddressEntity.DataBeanX.DataBean) adapter.getItem(position);
            if (item == null) {
                return;
            }
            // A tap returns the address only in choose mode; otherwise taps do nothing.
            if ("choose_address".equals(type)) {
                String username = item.getUsername();
                String tel = item.getTel();
                String province = item.getProvince();
                String city = item.getCity();
                String area = item.getCounty();
                String address = item.getAddress();
                // Extras are added to the launching intent itself, so whatever the caller sent
                // comes back alongside the chosen address.
                Intent intent = getIntent();
                intent.putExtra("id", item.getId());
                intent.putExtra("username", username);
                intent.putExtra("userMobile", tel);
                intent.putExtra("province", province);
                intent.putExtra("city", city);
                intent.putExtra("area", area);
                intent.putExtra("address", address);
                intent.putExtra("refreshAddr", true);
                intent.putExtra("coordinate", item.getCoordinate());
                // Result code 32 with refreshAddr=true is the same pair that onActivityResult
                // checks for.
                setResult(32, intent);
                finish();
            }
        });

        presenter = new MyAddressPresenter(this, this);
        pageNum = 1;
        // The initial load passes true, unlike the swipe handlers, which pass false.
        presenter.loadAddressList(loginId, "list", pageNum, true);
    }

    @OnClick(R.id.add_delivery_address_tv)
    public void onViewClicked() {
        startAddressActivity(AddAddressActivity.class, 0, 0);
    }

    private void showDeleteConfirm(int id, int position) {
        ConfirmDialogUtil.getInstance().show(this, "提示", "确定要删除该地址吗?",
                "取消", "删除", new ConfirmDialogUtil.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        String loginId = CommUtil.getInstance().getUid();
                        presenter.deleteAddress(loginId, "del", id, position);
                    }

                    @Override
                    public void onCancel() {

                    }
                }, "showDialog");
    }


    /**
     * Skips the launch when CommUtil reports a double click; otherwise opens the screen for a
     * result with request code 25.
     */
    private void startAddressActivity(Class<? extends BaseActivity> cls, int clickType, int id) {
        if (CommUtil.getInstance().isDoubleClick())
            return;
        Intent intent = new Intent(this, cls);
        intent.putExtra("clickType", clickType);
        intent.putExtra("id", id);
        startActivityForResult(intent, 25);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 25/32 pair with refreshAddr=true reloads; a back press or a result without that
        // flag leaves the list as it is.
        if (requestCode == 25 && resultCode == 32) {
            if (data != null) {
                boolean refreshAddr = data.getBooleanExtra("refreshAddr", false);
                if (refreshAddr) {
                    String loginId = CommUtil.getInstance().getUid();
                    pageNum = 1;
                    presenter.loadAddressList(loginId, "list", 1, true);
                }
            }
        }
    }


    @Override
    public void showAddressList(MyAddressEntity myAddressEntity, int pageNum) {
        MyAddressEntity.DataBeanX dataBeanX = myAddressEntity.getData();
        if (dataBeanX != null) {
            List<MyAddressEntity.DataBeanX.DataBean> addrList = dataBeanX.getData();
            if (pageNum == 1) {
                adapter.setNewData(addrList);
            } else {
                adapter.addData(addrList);
            }
        }
    }

    @Override
    public void onAddressDeleted(int position) {
        pageNum = 1;
        presenter.loadAddressList(CommUtil.getInstance().getUid(), "list", pageNum, true);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
