/*
 * Screen for asking to end the lease on the order named by the order_sn extra. initViews stores
 * orderSn, and initData builds the presenter, requests the end-lease info and sets up a
 * three-column grid of reasons. showEndLeaseInfo then fills the contact name, phone and address
 * and the reason entries. Picking a reason records its id in selectedId, and submit sends orderSn
 * with that id. onApplySuccess marks the second step, shows a toast and closes the screen.
 */
package com.bribeto.emall.module.ymzc;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.CheckEntity;
import com.bribeto.emall.entity.YmzcApplyEndLeaseEntity;
import com.bribeto.emall.module.ymzc.adapter.ApplyEndLeaseCauseAdapter;
import com.bribeto.emall.module.ymzc.presenter.ApplyEndLeasePresenter;
import com.bribeto.emall.module.ymzc.presenter.ApplyEndLeaseView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.bribeto.emall.widget.SpaceItemDecoration;

import java.util.ArrayList;

public class ApplyEndLeaseActivity extends BaseActivity implements ApplyEndLeaseView {

    @BindView(R.id.rb_step1)
    RadioButton rbStep1;
    @BindView(R.id.rb_step2)
    RadioButton rbStep2;
    @BindView(R.id.rb_step3)
    RadioButton rbStep3;
    @BindView(R.id.rv_cause)
    RecyclerView rvCause;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private ApplyEndLeasePresenter presenter;
    private ApplyEndLeaseCauseAdapter causeAdapter;
    /**
     * Id of the chosen reason; -1 means none has been tapped, and it is sent as-is on submit.
     */
    private int selectedId = -1;
    private ArrayList<CheckEntity> causeList = new ArrayList<>();
    private String orderSn;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_emall_ymzc_apply_end_lease;
    }

    @Override
    protected void initData() {
        presenter = new ApplyEndLeasePresenter(this, this);
        // Relies on orderSn already having been read from the intent by initViews.
        presenter.loadEndLeaseInfo(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(), orderSn);
        causeAdapter = new ApplyEndLeaseCauseAdapter();
        // Three columns, so six reasons fill two rows.
        rvCause.setLayoutManager(new GridLayoutManager(this, 3));
        rvCause.addItemDecoration(new SpaceItemDecoration(3, 20));
        causeAdapter.bindToRecyclerView(rvCause);
        // Single choice over causeList: every entry is unchecked, the tapped entry is checked and
        // its id saved, then the whole grid redraws. For example, tapping position 4 makes
        // causeList.get(4).getAttrId() the value submitted.
        causeAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (CheckEntity entity : causeList) {
                entity.setChecked(false);
            }
            selectedId = causeList.get(position).getAttrId();
            causeList.get(position).setChecked(true);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void initViews() {
        setToolbarTitle("结束租赁");
        setStatusBarFitsSystemWindows();
        orderSn = getIntent().getStringExtra("order_sn");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_submit) {
            // selectedId may still be -1 here; no check is made before the request.
            presenter.applyEndLease(CommUtil.getInstance().getUid(), CommUtil.getInstance().getDefaultShopId(), orderSn, selectedId);
        }
    }

    @Override
    public void showEndLeaseInfo(YmzcApplyEndLeaseEntity entity) {
        // Name, phone and address all come from the dept object of the response, so getData() and
        // getDept() must be non-null.
        tvName.setText(StringUtil.nullToEmpty(entity.getData().getDept().getName()));
        tvTel.setText(StringUtil.nullToEmpty(entity.getData().getDept().getTel()));
        tvAddress.setText(StringUtil.nullToEmpty(entity.getData().getDept().getAddress()));

        // The list is rebuilt in place and new entries are never marked checked, so the grid
        // starts with no selection shown. getTuizu_tip() must not be null, because the loop
        // iterates it directly.
        causeList.clear();
        for (YmzcApplyEndLeaseEntity.DataBean.TuizuTipBean bean : entity.getData().getTuizu_tip()) {
            CheckEntity entity1 = new CheckEntity();
            entity1.setTitle(bean.getMsg());
            entity1.setAttrId(bean.getId());
            causeList.add(entity1);
        }
        causeAdapter.setNewData(causeList);
    }

    @Override
    public void onApplySuccess() {
        // The step-2 radio button is checked and tinted green, then finish closes the screen right
        // after the toast.
        rbStep2.setChecked(true);
        rbStep2.setTextColor(ContextCompat.getColor(this, R.color.app_bg_green));
        ToastUtils.show("提交成功");
        finish();
    }
}
