/*
 * Lease return screen for the order_sn passed in the intent. It loads return details and shows the
 * dept entry's name, phone and address. It then shows either a submit button or, when the overdue
 * flag is 1, an overdue item list with a pay button. ApplyExitRentPresenter provides the data and
 * answers through showExitRentInfo and onApplyExitRentSuccess. Paying opens CashierActivity with
 * request code 25; a returned result of 32 with refresh=true reloads the details, while a
 * successful submit posts LeaseOrderRefresh and closes the screen.
 */
package com.bribeto.emall.module.lease;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EventModel;
import com.bribeto.emall.entity.LeaseExitRentMsgEntity;
import com.bribeto.emall.module.comm.CashierActivity;
import com.bribeto.emall.module.lease.adapter.ApplyExitMoneyAdapter;
import com.bribeto.emall.module.lease.presenter.ApplyExitRentPresenter;
import com.bribeto.emall.module.lease.presenter.ApplyExitRentView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.OpenLocalMapUtil;

import org.greenrobot.eventbus.EventBus;

public class ApplyExitRentActivity extends BaseActivity implements ApplyExitRentView {


    @BindView(R.id.exit_rent_overtime_tip)
    TextView exitRentOvertimeTip;
    @BindView(R.id.create_ymzc_order_loc_addr)
    TextView createYmzcOrderLocAddr;
    @BindView(R.id.create_ymzc_order_loc_name)
    TextView createYmzcOrderLocName;
    @BindView(R.id.create_ymzc_order_loc_mobile)
    TextView createYmzcOrderLocMobile;
    @BindView(R.id.exit_rent_submit)
    Button exitRentSubmit;
    @BindView(R.id.exit_rent_pay_balance)
    TextView exitRentPayBalance;
    @BindView(R.id.exit_rent_pay_btu)
    TextView exitRentPayBtu;
    @BindView(R.id.exit_rent_go_pay)
    View exitRentGoPay;
    @BindView(R.id.exit_rent_over_time_layout)
    View exitRentOverTimeLayout;
    @BindView(R.id.rv_chaoshi_list)
    RecyclerView rvChaoshiList;


    private String orderSn;
    private ApplyExitRentPresenter presenter;
    /**
     * Copied from the yq section on each load. A value of 1 switches the screen into pay mode, and
     * the current value is sent with applyExitRent on submit.
     */
    private int isYq;
    private String yqOrderSn;
    private String orderTitle;
    private String yqMoney;
    private ApplyExitMoneyAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_exit_rent;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("退租");
        setStatusBarFitsSystemWindows();
        PackageManager pm = getPackageManager();
        getApplicationInfo().loadLabel(pm).toString();
        // Read before initData runs, which uses it for the first load. It is null if the extra is
        // absent.
        orderSn = getIntent().getStringExtra("order_sn");
    }

    @Override
    protected void initData() {
        presenter = new ApplyExitRentPresenter(this, this);
        loadExitRentInfo();
    }

    /**
     * The first load and the reload after paying both use this path, with the same uid, shop id
     * and "order_sqtz" tag.
     */
    private void loadExitRentInfo() {
        String uid = CommUtil.getInstance().getUid();
        int shopId = CommUtil.getInstance().getDefaultShopId();
        presenter.loadExitRentInfo(uid, shopId, orderSn, "order_sqtz");
    }

    /**
     * These five fields are cached from the dept entry for the call and map buttons. Until
     * showExitRentInfo fills them they hold 0.0 or null.
     */
    private double latitude;
    private double longitude;
    private String deptName;
    private String address;
    private String phone;

    @Override
    public void showExitRentInfo(LeaseExitRentMsgEntity ymzcExitRentEntity) {
        LeaseExitRentMsgEntity.DataBean data = ymzcExitRentEntity.getData();
        // With null data nothing on screen changes.
        if (data != null) {
            LeaseExitRentMsgEntity.DataBean.DeptBean dept = data.getDept();
            LeaseExitRentMsgEntity.DataBean.YqBean yq = data.getYq();
            if (dept != null) {
                deptName = dept.getName();
                phone = dept.getTel();
                String name = dept.getName();
                address = dept.getAddress();
                String coordinate = dept.getCoordinate();
                if (!TextUtils.isEmpty(coordinate)) {
                    // The coordinate string is read as longitude first and latitude second. For
                    // example, "120.15,30.28" gives longitude 120.15 and latitude 30.28.
                    String[] split = coordinate.split(",");
                    latitude = Double.parseDouble(split[1]);
                    longitude = Double.parseDouble(split[0]);
                }
                createYmzcOrderLocName.setText(name);
                createYmzcOrderLocMobile.setText(phone);
                createYmzcOrderLocAddr.setText(address);
            }
            if (yq != null) {
                isYq = yq.getIs_yq();
                yqOrderSn = yq.getOrder_sn();
                orderTitle = yq.getOrder_title();
                yqMoney = yq.getYq_money();
                // Each load builds a new adapter and binds it to the list, replacing the previous
                // one.
                adapter = new ApplyExitMoneyAdapter();
                adapter.bindToRecyclerView(rvChaoshiList);
                rvChaoshiList.setLayoutManager(new LinearLayoutManager(this));
                adapter.setNewData(yq.getYq_list());
            }
            // If yq was missing, isYq keeps its earlier value (0 on the first load). For example,
            // is_yq 1 shows the pay area and overdue list and hides submit; any other value does
            // the reverse.
            boolean isShow = isYq == 1;
            exitRentGoPay.setVisibility(isShow ? View.VISIBLE : View.GONE);
            exitRentOverTimeLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
            exitRentSubmit.setVisibility(isShow ? View.GONE : View.VISIBLE);
            // The balance text is set even when its area is hidden, and is null if no yq section
            // has arrived yet.
            exitRentPayBalance.setText(yqMoney);
        }
    }

    @Override
    public void onApplyExitRentSuccess() {
        EventBus.getDefault().post(new EventModel.LeaseOrderRefresh());
        finish();
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.exit_rent_submit, R.id.exit_rent_pay_btu, R.id.call, R.id.map})
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.call:
                CommUtil.getInstance().dialPhone(this, phone);
                break;
            case R.id.map:
                // Latitude and longitude are passed as strings and are 0.0 if the dept entry had
                // no coordinate.
                OpenLocalMapUtil.openMap(this, String.valueOf(latitude), String.valueOf(longitude), deptName, address);
                break;
            case R.id.exit_rent_pay_btu:
                goToCashier(orderTitle, yqMoney, yqOrderSn, "order_sqtz");
                break;
            case R.id.exit_rent_submit:
                submitExitApply();
                break;
            default:
                break;
        }
    }

    /**
     * Passes the order, title, amount, the isFrom value 503 and the dopost tag to the cashier as
     * they are. The result comes back to onActivityResult under request code 25.
     */
    private void goToCashier(String orderTitle, String money, String orderSn, String doPost) {
        Intent intent = new Intent(this, CashierActivity.class);
        intent.putExtra("order_sn", orderSn);
        intent.putExtra("order_title", orderTitle);
        intent.putExtra("money", money);
        intent.putExtra("isFrom", 503);
        intent.putExtra("dopost", doPost);
        startActivityForResult(intent, 25);
    }

    private void submitExitApply() {
        String uid = CommUtil.getInstance().getUid();
        int shopId = CommUtil.getInstance().getDefaultShopId();
        // Sends the "tijiao" action together with the current isYq.
        presenter.applyExitRent(uid, shopId, orderSn, "tijiao", isYq, "order_sqtz");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the cashier result with code 32 counts. The refresh extra defaults to false, so a
        // missing extra causes no reload.
        if (requestCode == 25 && resultCode == 32) {
            if (data != null) {
                boolean refresh = data.getBooleanExtra("refresh", false);
                if (refresh) {
                    loadExitRentInfo();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
