/*
 * Lets the user request a return for one order. It reads the order number from the launching
 * intent and asks ApplyRetreatOrderPresenter for the reason list and contact phone, which arrive
 * through the ApplyRetreatOrderView callbacks. Tapping the reason row opens the presenter's
 * picker, and showSelectedReason stores the picked index. Tapping submit sends that index with the
 * typed text. On success a refresh event is posted on EventBus and the screen closes.
 */
package com.bribeto.emall.module.ymzw;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.RetreatReasonEntity;
import com.bribeto.emall.entity.YmzcOrderEvent;
import com.bribeto.emall.module.ymzw.adapter.ApplyRetreatOrderAdapter;
import com.bribeto.emall.module.ymzw.presenter.ApplyRetreatOrderPresenter;
import com.bribeto.emall.module.ymzw.presenter.ApplyRetreatOrderView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.widget.EditTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ApplyRetreatOrderActivity extends BaseActivity implements ApplyRetreatOrderView {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.apply_retreat_order_edit_reason)
    EditTextView applyRetreatOrderEditReason;
    @BindView(R.id.apply_retreat_order_mobile)
    TextView applyRetreatOrderMobile;
    @BindView(R.id.apply_retreat_order_select_reason)
    TextView applyRetreatOrderSelectReason;

    private ApplyRetreatOrderAdapter adapter;
    private ApplyRetreatOrderPresenter presenter;
    private String orderSn;
    /**
     * This index is sent with the submit request. It stays 0 until showSelectedReason runs, so a
     * submit with no pick sends 0.
     */
    private int reasonIndex;
    /**
     * Null until showRetreatReasons receives non-null data. The picker is handed whatever this
     * holds at tap time.
     */
    private List<RetreatReasonEntity.DataBean.TuizuTipBean> tuizuTips;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_retreat_order_layout;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("申请退单");
        setStatusBarFitsSystemWindows();
        // initData passes orderSn to the first presenter call, so it must be read before initData
        // runs or that request carries null.
        orderSn = getIntent().getStringExtra("order_sn");
    }

    @Override
    protected void onDestroy() {
        // The presenter is only created in initData, so this relies on initData having run.
        // Presenter cleanup happens before the base class tears down.
        presenter.onDestroy();
        super.onDestroy();
    }

    @OnClick({2131361989, 2131361992})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131361989:
                String userId = CommUtil.getInstance().getUid();
                int shopId = CommUtil.getInstance().getDefaultShopId();
                String content = CommUtil.getInstance().getTextWithoutSpaces(applyRetreatOrderEditReason);
                // Submission uses the current reasonIndex and the reason text with spaces removed.
                // The literal action strings are passed through unchanged.
                presenter.submitRetreat(userId, shopId, orderSn, "tijiao", reasonIndex, content, "order_sqtd");
                break;
            case 2131361992:
                // The keyboard is hidden first so it does not cover the reason picker.
                hideKeyboard();
                presenter.showReasonPicker(tuizuTips);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ApplyRetreatOrderAdapter();
        adapter.bindToRecyclerView(recyclerView);
        String userId = CommUtil.getInstance().getUid();
        int shopId = CommUtil.getInstance().getDefaultShopId();
        presenter = new ApplyRetreatOrderPresenter(this, this);
        presenter.loadRetreatReasons(userId, shopId, orderSn, "order_sqtd");
    }

    @Override
    public void showRetreatReasons(RetreatReasonEntity entity) {
        RetreatReasonEntity.DataBean data = entity.getData();
        // A response without data leaves the phone text, the list and tuizuTips unchanged.
        if (data != null) {
            String tel = data.getTel();
            tuizuTips = data.getTuizu_tip();
            List<RetreatReasonEntity.DataBean.ZdBean> zd = data.getZd();
            applyRetreatOrderMobile.setText(tel);
            adapter.setNewData(zd);
        }
    }

    @Override
    public void onRetreatSubmitted() {
        YmzcOrderEvent event = new YmzcOrderEvent();
        event.setRefresh(true);
        // Posted before finish so any YmzcOrderEvent subscriber sees refresh set to true while
        // this screen closes.
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void showSelectedReason(int index, String reason) {
        // The index is kept for the next submit. The text view only shows the label.
        this.reasonIndex = index;
        applyRetreatOrderSelectReason.setText(reason);
    }
}
