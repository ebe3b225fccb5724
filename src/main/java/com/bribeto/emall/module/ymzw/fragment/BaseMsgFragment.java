/*
 * Shows the base details of one rental order inside the order detail screen and decides which
 * order actions the user may take. The host calls bindOrderInfo with the order data. That call
 * fills the store, goods and latest-bill texts, stores the order number and the amounts, and
 * switches the bottom buttons and the delay and overtime panels on or off by order status.
 * onViewClicked later reads those stored values: it opens other screens with the order number, or
 * passes a payment to the host's startCashier. The views are bound in onCreateView and unbound in
 * onDestroyView, so bindOrderInfo may only run between those two calls.
 */
package com.bribeto.emall.module.ymzw.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.base.BaseFragment;
import com.bribeto.emall.entity.YmzwOrderInfoEntity;
import com.bribeto.emall.module.comm.CashierActivity;
import com.bribeto.emall.module.ymzw.ApplyRetreatOrderActivity;
import com.bribeto.emall.module.ymzw.ExitRentActivity;
import com.bribeto.emall.module.ymzw.PayLogActivity;
import com.bribeto.emall.module.ymzw.RenewalActivity;
import com.bribeto.emall.module.ymzw.YmzwOrderInfoActivity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.widget.CustomRoundAngleImageView;

public class BaseMsgFragment extends BaseFragment {
    /**
     * Stays null until onActivityCreated, which is why the click branches check it before use.
     */
    private YmzwOrderInfoActivity orderDetailActivity;

    @BindView(R.id.base_msg_product_name)
    TextView baseMsgProductName;
    @BindView(R.id.base_msg_product_time)
    TextView baseMsgProductTime;
    @BindView(R.id.base_msg_product_attr)
    TextView baseMsgProductAttr;
    @BindView(R.id.base_msg_product_rent)
    TextView baseMsgProductRent;
    @BindView(R.id.base_msg_product_deposit)
    TextView baseMsgProductDeposit;
    @BindView(R.id.base_msg_product_init_money)
    TextView baseMsgProductInitMoney;
    @BindView(R.id.base_msg_newest_money)
    TextView baseMsgNewestMoney;
    @BindView(R.id.base_msg_order_sn)
    TextView baseMsgOrderSn;
    @BindView(R.id.base_msg_create_time)
    TextView baseMsgCreateTime;
    @BindView(R.id.base_msg_newest_title)
    TextView baseMsgNewestTitle;
    @BindView(R.id.base_msg_newest_time)
    TextView baseMsgNewestTime;
    @BindView(R.id.create_ymzc_order_loc_name)
    TextView createYmzcOrderLocName;
    @BindView(R.id.create_ymzc_order_loc_mobile)
    TextView createYmzcOrderLocMobile;
    @BindView(R.id.create_ymzc_order_loc_addr)
    TextView createYmzcOrderLocAddr;
    @BindView(R.id.base_msg_bottom_btu_cancel)
    Button baseMsgBottomBtuCancel;
    @BindView(R.id.base_msg_bottom_btu_pay)
    Button baseMsgBottomBtuPay;
    @BindView(R.id.base_msg_bottom_btu_apply_retreat)
    Button baseMsgBottomBtuApplyRetreat;
    @BindView(R.id.base_msg_bottom_btu_thcode)
    Button baseMsgBottomBtuThcode;
    @BindView(R.id.base_msg_bottom_btu_cancel_retreat)
    Button baseMsgBottomBtuCancelRetreat;
    @BindView(R.id.base_msg_bottom_btu_exit_rent)
    Button baseMsgBottomBtuExitRent;
    @BindView(R.id.base_msg_bottom_btu_mduan)
    Button baseMsgBottomBtuMduan;       //买断按钮
    @BindView(R.id.base_msg_bottom_btu_re_rent)
    Button baseMsgBottomBtuReRent;      //续租
    @BindView(R.id.base_msg_product_pic)
    CustomRoundAngleImageView baseMsgProductPic;
    @BindView(R.id.ymzc_order_info_delay_layout)
    LinearLayout ymzcOrderInfoDelayLayout;
    @BindView(R.id.ymzc_order_info_over_time_layout)
    LinearLayout ymzcOrderInfoOverTimeLayout;
    @BindView(R.id.ymzc_order_info_delay_tip)
    TextView ymzcOrderInfoDelayTip;
    @BindView(R.id.ymzc_order_info_delay_balance)
    TextView ymzcOrderInfoDelayBalance;
    @BindView(R.id.ymzc_order_info_delay_time)
    TextView ymzcOrderInfoDelayTime;
    @BindView(R.id.ymzc_order_info_delay_pay)
    Button ymzcOrderInfoDelayPay;
    @BindView(R.id.base_msg_bottom_btuCancel_exit_rent)
    Button baseMsgBottomBtucancelExitRent;
    @BindView(R.id.ymzc_order_info_over_time_title)
    TextView ymzcOrderInfoOverTimeTitle;
    @BindView(R.id.ymzc_order_info_over_time_balance)
    TextView ymzcOrderInfoOverTimeBalance;
    @BindView(R.id.ymzc_order_info_over_time_pay)
    Button ymzcOrderInfoOverTimePay;
    @BindView(R.id.rl_ent_time)
    LinearLayout rlEntTime;
    @BindView(R.id.base_msg_end_time)
    TextView baseMsgEndTime;
    @BindView(R.id.base_msg_product_init_layout)
    View baseMsgProductInitLayout;
    @BindView(R.id.base_msg_pay_log_layout)
    View baseMsgPayLogLayout;
    @BindView(R.id.base_msg_bottom_btu_layout)
    View baseMsgBottomBtuLayout;
    @BindView(R.id.base_msg_product_init)
    TextView baseMsgProductInit;
    /**
     * Order number taken from the goods block of the last bind. It stays null if no bind with
     * goods has happened, and every screen opened through startActivityWithOrderSn receives it.
     */
    private String orderSn;
    Unbinder unbinder;
    /**
     * Rent amount from the last bind, sent to the cashier by the pay button.
     */
    private String orderMoney;
    /**
     * The delay pair is written only when the status is 3 and yq_zd is present. The overtime pair
     * is written only when the status is 4 and yq is present. Neither pair is cleared, so later
     * binds of other statuses keep the earlier values.
     */
    private String delayMoney;
    private String delayOrderSn;
    private String overTimeMoney;
    private String overTimeOrderSn;
    /**
     * Store address and map coordinates are public so the host can read them after a bind. They
     * keep their last values when a bind has no dept block.
     */
    public String address;
    private String tel;
    public double longitude; //经度
    public double latitude; //纬度

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_msg;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host is the order detail screen (YmzwOrderInfoActivity), the only one that adds this fragment.
        orderDetailActivity = (YmzwOrderInfoActivity) getActivity();
    }

    @Override
    protected void loadData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =
                super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @OnClick({R.id.base_msg_bottom_btu_apply_retreat
            , R.id.base_msg_bottom_btu_cancel
            , R.id.base_msg_bottom_btu_pay
            , R.id.base_msg_bottom_btu_exit_rent
            , R.id.base_msg_bottom_btu_mduan
            , R.id.base_msg_bottom_btu_re_rent
            , R.id.base_msg_bottom_btu_thcode
            , R.id.base_msg_pay_log_tv
            , R.id.base_msg_bottom_btu_cancel_retreat
            , R.id.ymzc_order_info_delay_pay
            , R.id.ymzc_order_info_over_time_pay
            , R.id.base_msg_bottom_btuCancel_exit_rent})
    public void onViewClicked(View view) {
        // Taps are routed in three ways. Most buttons open a screen keyed by orderSn. Pay builds a
        // cashier intent itself. The delay and overtime pay buttons go through the host's
        // startCashier with the amounts stored by bindOrderInfo.
        switch (view.getId()) {
            case R.id.base_msg_bottom_btu_apply_retreat:
                startActivityWithOrderSn(ApplyRetreatOrderActivity.class);
                break;
            case R.id.base_msg_bottom_btu_cancel:
                if (orderDetailActivity != null) {
                }
                break;
            case R.id.base_msg_bottom_btu_pay:
                // The cashier receives the order number, a rent title, orderMoney from the last
                // bind, the source code 203 and the action "order_pay".
                Intent intentPay = new Intent(getActivity(), CashierActivity.class);
                intentPay.putExtra("order_sn", orderSn);
                intentPay.putExtra("order_title", "商品租金");
                intentPay.putExtra("money", orderMoney);
                intentPay.putExtra("isFrom", 203);
                intentPay.putExtra("dopost", "order_pay");
                startActivity(intentPay);

                break;
            case R.id.base_msg_bottom_btu_thcode:
                if(orderDetailActivity!=null){
                }
                break;
            case R.id.base_msg_bottom_btu_cancel_retreat:
                // The cancel-retreat button (status 6) and the cancel-exit-rent button (status 4)
                // share cancelOrder. Only the action code passed to it differs.
                cancelOrder("order_qxtd");
                break;
            case R.id.base_msg_bottom_btu_exit_rent:
                //退租
                startActivityWithOrderSn(ExitRentActivity.class);
                break;
            case R.id.base_msg_bottom_btu_mduan:
                if (orderDetailActivity != null) {
                    CommUtil.getInstance().getUid();
                    CommUtil.getInstance().getDefaultShopId();
                }
                break;
            case R.id.base_msg_bottom_btu_re_rent:
                //续租
                startActivityWithOrderSn(RenewalActivity.class);
                break;
            case R.id.base_msg_pay_log_tv:
                startActivityWithOrderSn(PayLogActivity.class);
                break;

            case R.id.base_msg_bottom_btuCancel_exit_rent:
                cancelOrder("order_qxtz");
                break;

            // This casts getActivity directly instead of using the null-checked field. The button
            // sits in the delay panel, which is visible only for status 3 with a yq_zd order
            // number, so delayMoney and delayOrderSn are set whenever it can be tapped.
            case R.id.ymzc_order_info_delay_pay:
                ((YmzwOrderInfoActivity) getActivity()).startCashier("延期租金", delayMoney, delayOrderSn, "yq_pay");
                break;
            // Reachable only from the overtime panel, which is visible only when the status is 4
            // and is_yq is 1. In that case bindOrderInfo has already stored overTimeMoney and
            // overTimeOrderSn.
            case R.id.ymzc_order_info_over_time_pay:
                ((YmzwOrderInfoActivity) getActivity()).startCashier("超时租金", overTimeMoney, overTimeOrderSn, "chaoshiPay");
                break;
        }
    }

    /**
     * Shared launcher for the apply-retreat, exit-rent, renewal and pay-log screens. Each of them
     * gets only the order_sn extra.
     */
    private void startActivityWithOrderSn(Class<? extends BaseActivity> clazz) {
        Intent intent = new Intent(getActivity(), clazz);
        intent.putExtra("order_sn", orderSn);
        startActivity(intent);
    }

    private void cancelOrder(String dopost) {
        // Does anything only once the host activity is attached.
        if(orderDetailActivity!=null){
            CommUtil.getInstance().getUid();
            CommUtil.getInstance().getDefaultShopId();
        }
    }

    /**
     * Each nested block (dept, goods, zd) is applied only when it is non-null. A missing block
     * leaves the texts from any earlier bind on screen. Because the method writes to bound views,
     * it must be called after onCreateView and before onDestroyView.
     */
    public void bindOrderInfo(YmzwOrderInfoEntity.DataBean entity) {
        orderMoney = entity.getOrder_money();
        YmzwOrderInfoEntity.DataBean.YqZdBean yqZdBean = entity.getYq_zd();
        YmzwOrderInfoEntity.DataBean.YqBean yq = entity.getYq();
        int orderStatus = entity.getOrder_status();
        int isMaiduan = entity.getIs_maiduan();
        int isXuzu = entity.getIs_xuzu();
        String thcode = entity.getThcode();
        YmzwOrderInfoEntity.DataBean.DeptBean deptBean = entity.getDept();
        YmzwOrderInfoEntity.DataBean.GoodsBean goodsBean = entity.getGoods();
        YmzwOrderInfoEntity.DataBean.ZdBean zd = entity.getZd();

        //地址
        if (deptBean != null) {
            address = deptBean.getAddress();
            String name = deptBean.getName();
            tel = deptBean.getTel();
            String coordinate = deptBean.getCoordinate();
            // The coordinate string is split as "longitude,latitude". For example, "120.5,30.2"
            // gives longitude 120.5 and latitude 30.2. An empty string leaves both fields
            // unchanged.
            if (!TextUtils.isEmpty(coordinate)) {
                String[] coordinateArr = coordinate.split(",");
                latitude = Double.parseDouble(coordinateArr[1]);
                longitude = Double.parseDouble(coordinateArr[0]);
            }
            createYmzcOrderLocAddr.setText(address);
            createYmzcOrderLocName.setText(name);
            createYmzcOrderLocMobile.setText(tel);
        }
        //商品
        if (goodsBean != null) {
            String goods_name = goodsBean.getGoods_name();
            String spe_str = goodsBean.getSpe_str();
            String cycle_str = goodsBean.getCycle_str();
            String init_money = goodsBean.getInit_money();
            String init_name= goodsBean.getInit_name();
            float init_money_s = goodsBean.getInit_money_s();
            String goods_img = goodsBean.getGoods_img();
            String yajin_money = goodsBean.getYajin_money();
            String spe_money = goodsBean.getSpe_money();
            String create_time = goodsBean.getCreate_time();
            orderSn = goodsBean.getOrder_sn();
            baseMsgProductName.setText(goods_name);
            // When there is no spec string, the attribute line repeats the goods name.
            baseMsgProductAttr.setText(TextUtils.isEmpty(spe_str) ? goods_name : spe_str);
            baseMsgProductTime.setText(cycle_str);
            // The currency sign is stripped so that only the figure shows. For example, "￥99.00"
            // becomes "99.00". The same is done for the deposit, the init money and the bill
            // amount.
            baseMsgProductRent.setText(spe_money.replace("￥", ""));
            baseMsgProductDeposit.setText(yajin_money.replace("￥", ""));
            baseMsgCreateTime.setText(create_time);
            baseMsgOrderSn.setText(orderSn);
            // The init row is filled and shown only when the numeric init amount is non-zero. A
            // blank init name is shown as "无名称".
            if (init_money_s != 0f) {
                baseMsgProductInit.setText(StringUtil.isEmpty(init_name) ? "无名称" : init_name);
                baseMsgProductInitMoney.setText(init_money.replace("￥", ""));
            }

            baseMsgProductInitLayout.setVisibility(init_money_s != 0f ? View.VISIBLE : View.GONE);

            // The image is scaled to 200×200 and its source data is cached on disk. The same icon
            // serves as the placeholder while loading and as the fallback on error.
            Glide.with(getActivity()).load(goods_img)
                    .placeholder(R.drawable.no_picture_icon)
                    .error(R.drawable.no_picture_icon)
                    .override(200, 200)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(baseMsgProductPic);
        }
        //最新账单
        if (zd != null) {
            String zdtime = zd.getZdtime();
            String cycle_money = zd.getCycle_money();
            String zdtitle = zd.getZdtitle();
            baseMsgNewestTitle.setText(zdtitle);
            baseMsgNewestMoney.setText(cycle_money.replace("￥", ""));
            baseMsgNewestTime.setText(zdtime);
        }

        // Every button is reset first, so the switch only has to turn on the ones for the current
        // status. Without this, buttons from a previous status would stay visible after a rebind.
        hideAllButtons();
        // Status 0 offers cancel and pay. Status 2 offers apply-retreat and pick-up code. Status 3
        // offers exit rent, plus buy-out and renewal when their flags equal 1. Status 4 offers
        // cancel exit rent, and status 6 offers cancel retreat. Statuses 1, 5, 7, 8 and 10 hide
        // the whole bar. Any other status leaves the bar's visibility unchanged, with every button
        // hidden.
        switch (orderStatus) {
            case 0:
                baseMsgBottomBtuLayout.setVisibility(View.VISIBLE);
                baseMsgBottomBtuCancel.setVisibility(View.VISIBLE);
                baseMsgBottomBtuPay.setVisibility(View.VISIBLE);
                break;
            case 1:
            case 5:
            case 7:
            case 8:
            case 10:
                baseMsgBottomBtuLayout.setVisibility(View.GONE);
                break;

            case 2:
                baseMsgBottomBtuLayout.setVisibility(View.VISIBLE);
                baseMsgBottomBtuApplyRetreat.setVisibility(View.VISIBLE);
                baseMsgBottomBtuThcode.setVisibility(View.VISIBLE);

                break;
            case 3:
                baseMsgBottomBtuLayout.setVisibility(View.VISIBLE);
                baseMsgBottomBtuExitRent.setVisibility(View.VISIBLE);
                baseMsgBottomBtuMduan.setVisibility(isMaiduan == 1 ? View.VISIBLE : View.GONE);
                baseMsgBottomBtuReRent.setVisibility(isXuzu == 1 ? View.VISIBLE : View.GONE);
                break;
            case 4:
                baseMsgBottomBtuLayout.setVisibility(View.VISIBLE);
                baseMsgBottomBtucancelExitRent.setVisibility(View.VISIBLE);
                break;
            case 6:
                baseMsgBottomBtuLayout.setVisibility(View.VISIBLE);
                baseMsgBottomBtuCancelRetreat.setVisibility(View.VISIBLE);

                break;
        }
        // The end-time row is shown from status 3 upward. For example, status 2 hides it, while
        // statuses 3 and 10 show it with dq_time.
        rlEntTime.setVisibility(orderStatus >= 3 ? View.VISIBLE : View.GONE);
        if (orderStatus >= 3) {
            baseMsgEndTime.setText(entity.getDq_time());
        }
        // The pay-log entry is hidden only for statuses 0 and 1.
        baseMsgPayLogLayout.setVisibility((orderStatus != 0 && orderStatus != 1) ? View.VISIBLE : View.GONE);

        if (orderStatus == 3 && yqZdBean != null) {
            delayMoney = yqZdBean.getMoney();
            delayOrderSn = yqZdBean.getOrder_sn();
        }
        if (orderStatus == 4 && yq != null) {
            overTimeMoney = yq.getYq_money();
            overTimeOrderSn = yq.getOrder_sn();
        }
        // 延期租金
        ymzcOrderInfoDelayLayout.setVisibility(orderStatus == 3 && yqZdBean != null && !TextUtils.isEmpty(yqZdBean.getOrder_sn()) ? View.VISIBLE : View.GONE);
        if (yqZdBean != null) {
            ymzcOrderInfoDelayBalance.setText(yqZdBean.getMoney());
            ymzcOrderInfoDelayTime.setText(yqZdBean.getEnd_time());
        }
        // 超时租金
        ymzcOrderInfoOverTimeLayout.setVisibility(orderStatus == 4 && (yq != null && yq.getIs_yq() == 1) ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the nine action buttons. It does not touch the bar layout or the delay and overtime
     * pay buttons, which bindOrderInfo sets separately.
     */
    private void hideAllButtons() {
        baseMsgBottomBtuCancel.setVisibility(View.GONE);
        baseMsgBottomBtuPay.setVisibility(View.GONE);
        baseMsgBottomBtuApplyRetreat.setVisibility(View.GONE);
        baseMsgBottomBtuThcode.setVisibility(View.GONE);
        baseMsgBottomBtuCancelRetreat.setVisibility(View.GONE);
        baseMsgBottomBtuExitRent.setVisibility(View.GONE);
        baseMsgBottomBtuMduan.setVisibility(View.GONE);
        baseMsgBottomBtuReRent.setVisibility(View.GONE);

        baseMsgBottomBtucancelExitRent.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view references, so any bindOrderInfo call after this point
        // would find null views.
        unbinder.unbind();
    }

}
