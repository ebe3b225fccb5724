/*
 * Shows a lease order's summary: shop and goods, rent terms, delay and overtime payment panels,
 * the latest payment record with its loan receipt, the deposit, the rent totals and the expiry. A
 * host calls bindOrder, which fills the views and keeps the order, the payment amounts, the order
 * numbers and the receipt id in fields. Clicks on the pay buttons, the receipt row and the pay-log
 * area read those fields to open the cashier, loan or pay-log screens, so bindOrder must run first
 * for them to carry data. Which sections show depends on order_status and on whether the nested
 * objects exist.
 */
package com.bribeto.emall.module.lease.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseFragment;
import com.bribeto.emall.entity.LeaseMyOrderInfoEntity;
import com.bribeto.emall.module.comm.CashierActivity;
import com.bribeto.emall.module.lease.MyLoanActivity;
import com.bribeto.emall.module.lease.OrderPayLogActivity;
import com.bribeto.emall.utils.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class OrderDetailBaseMsgFragment extends BaseFragment {


    /**
     * These views are injected by ButterKnife, and bindOrder writes to them, so it must only be
     * called once they are bound.
     */
    @BindView(R.id.iv_shop_photo)
    ImageView ivShopPhoto;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.base_msg_product_image)
    ImageView ivGoodsPhoto;
    @BindView(R.id.base_msg_product_name)
    TextView baseMsgProductName;
    @BindView(R.id.base_msg_product_attr)
    TextView baseMsgProductAttr;
    @BindView(R.id.base_msg_product_time)
    TextView baseMsgProductTime;
    @BindView(R.id.base_msg_newest_title)
    TextView baseMsgNewestTitle;
    @BindView(R.id.base_msg_newest_money)
    TextView baseMsgNewestMoney;
    @BindView(R.id.base_msg_newest_time)
    TextView baseMsgNewestTime;
    @BindView(R.id.base_msg_newest_pay_type)
    TextView baseMsgNewestPayType;
    @BindView(R.id.base_msg_pay_log)
    RelativeLayout baseMsgPayLog;
    @BindView(R.id.base_msg_order_sn)
    TextView baseMsgOrderSn;
    @BindView(R.id.base_msg_create_time)
    TextView baseMsgCreateTime;
    @BindView(R.id.base_msg_pay_log_layout)
    LinearLayout baseMsgPayLogLayout;

    /**
     * Kept by bindOrder so the pay-log click can pass the whole order on.
     */
    private LeaseMyOrderInfoEntity.DataBean order;
    @BindView(R.id.ll_ext_info)
    LinearLayout llExtInfo;
    @BindView(R.id.tv_loan_no)
    TextView tvLoanNo;
    @BindView(R.id.tv_loan_status)
    TextView tvLoanStatus;


    @BindView(R.id.ymzc_order_info_over_time_layout)
    LinearLayout ymzcOrderInfoOverTimeLayout;
    @BindView(R.id.ymzc_order_info_over_time_title)
    TextView ymzcOrderInfoOverTimeTitle;
    @BindView(R.id.ymzc_order_info_over_time_balance)
    TextView ymzcOrderInfoOverTimeBalance;
    @BindView(R.id.ymzc_order_info_over_time_pay)
    Button ymzcOrderInfoOverTimePay;

    @BindView(R.id.ymzc_order_info_delay_tip)
    TextView ymzcOrderInfoDelayTip;
    @BindView(R.id.ymzc_order_info_delay_layout)
    LinearLayout ymzcOrderInfoDelayLayout;
    @BindView(R.id.ymzc_order_info_delay_balance)
    TextView ymzcOrderInfoDelayBalance;
    @BindView(R.id.ymzc_order_info_delay_time) // 延期到期时间
    TextView ymzcOrderInfoDelayTime;
    @BindView(R.id.ymzc_order_info_delay_pay)
    Button ymzcOrderInfoDelayPay;

    @BindView(R.id.ll_end_time) // 到期时间布局
    LinearLayout llEndTime;
    @BindView(R.id.tv_expiration_time)
    TextView tvExpirationTime;
    @BindView(R.id.rl_current_rent_money)
    RelativeLayout rlCurrentRentMoney;
    @BindView(R.id.tv_current_rent_money)
    TextView tvCurrentRentMoney;
    @BindView(R.id.tv_current_rent_unit)
    TextView tvCurrentRentUnit;
    @BindView(R.id.rl_total_rent_money)
    RelativeLayout rlTotalRentMoney;
    @BindView(R.id.tv_total_rent_money)
    TextView tvTotalRentMoney;
    @BindView(R.id.tv_total_rent_unit)
    TextView tvTotalRentUnit;
    @BindView(R.id.ll_margin)
    LinearLayout llMargin;
    @BindView(R.id.tv_deposit_money)
    TextView tvDepositMoney;
    @BindView(R.id.tv_deposit_unit)
    TextView tvDepositUnit;
    @BindView(R.id.tv_deposit_free)
    TextView tvDepositFree; // 免押标识

    /**
     * These hold the overtime and delay payment data set by bindOrder and read by onViewClicked.
     * They are never cleared, so a later order without those sections keeps earlier values.
     */
    private String overTimeMoney;
    private String overTimeOrderSn;
    private String delayOrderSn;
    private String delayMoney;
    /**
     * This stays null until a latest payment record carries an ext receipt id. The receipt row
     * click does nothing while it is empty.
     */
    private String receiptId = null;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_detail_base_msg;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 将订单信息绑定到view展示
     * @param order
     */
    public void bindOrder(String orderSn,LeaseMyOrderInfoEntity.DataBean order) {
        // This requires non-null order, dept and goods, because their getters are called directly.
        this.order = order;
        Glide.with(getContext()).load(order.getDept().getThumb()).placeholder(R.mipmap.image_empty).error(R.mipmap.image_empty).into(ivShopPhoto);
        tvShopName.setText(StringUtil.nullToEmpty(order.getDept().getName()));

        Glide.with(getContext()).load(order.getGoods().getGoods_img()).placeholder(R.mipmap.image_empty).error(R.mipmap.image_empty).into(ivGoodsPhoto);
        baseMsgProductName.setText(StringUtil.nullToEmpty(order.getGoods().getGoods_name()));// 商品名称
        baseMsgProductAttr.setText(StringUtil.nullToEmpty(order.getGoods().getSpe_str()));// 商品规格
        baseMsgProductTime.setText("租期：" + StringUtil.nullToEmpty(order.getGoods().getZujin_zuqi()) + " 租金：¥" + StringUtil.nullToEmpty(order.getGoods().getZujin_money()));// 商品租金相关

        // 延期支付模块的展示于绑定数据
        LeaseMyOrderInfoEntity.DataBean.YQ_zdBean yqZd = order.getYq_zd();
        // The delay panel shows only when yq_zd exists and has a money value. Its order number and
        // amount are saved for the delay pay button.
        ymzcOrderInfoDelayLayout.setVisibility(yqZd != null && null != yqZd.getMoney() ? View.VISIBLE : View.GONE);
        if (yqZd != null && null != yqZd.getMoney()) {
            ymzcOrderInfoDelayBalance.setText("¥"+yqZd.getMoney());
            ymzcOrderInfoDelayTime.setText(yqZd.getEnd_time());
            delayMoney = yqZd.getMoney();
            delayOrderSn = yqZd.getOrder_sn();
        }

        //超时未还模块的展示与绑定数据
        LeaseMyOrderInfoEntity.DataBean.YqBean yqBean = order.getYuqi(); // 获取超时信息
        // 判断并设置超时模块是否显示:有超时金额并且is_yq为1时才显示超时模块
        ymzcOrderInfoOverTimeLayout.setVisibility(yqBean != null && null != yqBean.getYq_money()
                && yqBean.getIs_yq() == 1 ? View.VISIBLE : View.GONE);
        // The overtime panel needs a money value and is_yq equal to 1. For example, is_yq 0 hides
        // it even when money is set.
        if (yqBean != null && null != yqBean.getYq_money() && yqBean.getIs_yq()==1) {
            overTimeMoney = yqBean.getYq_money();
            overTimeOrderSn = yqBean.getOrder_sn();
            ymzcOrderInfoOverTimeBalance.setText("¥"+overTimeMoney);
        }

        // 订单状态为0、1、6时不显示支付记录模块
        baseMsgPayLogLayout.setVisibility(order.getOrder_status() != 0 && order.getOrder_status() != 1 && order.getOrder_status() != 6 ? View.VISIBLE : View.GONE);
        //最新支付记录的展示与绑定数据
        if (order.getZd() != null && order.getZd().size() > 0) {
            // Only the first entry of zd is shown, as the newest payment record.
            LeaseMyOrderInfoEntity.DataBean.ZdBean zdBean = order.getZd().get(0);
            baseMsgNewestTitle.setText(StringUtil.nullToEmpty(zdBean.getRemark())); // 支付记录的名称
            baseMsgNewestMoney.setText(StringUtil.nullToEmpty(zdBean.getPay_money())); // 支付记录的金额
            baseMsgNewestTime.setText(StringUtil.nullToEmpty(zdBean.getPay_time())); // 支付记录的时间
            baseMsgNewestPayType.setText(StringUtil.nullToEmpty(zdBean.getPayment_name())); // 支付记录的支付类型

            // The receipt row shows whenever ext exists, but receiptId is filled only when ext
            // also has a receipt id.
            llExtInfo.setVisibility(zdBean != null && null != zdBean.getExt() ? View.VISIBLE : View.GONE);
            if (null != zdBean.getExt() && null != zdBean.getExt().getReceipt_id()) {
                receiptId = zdBean.getExt().getReceipt_id();
                tvLoanNo.setText(StringUtil.nullToEmpty(zdBean.getExt().getReceipt_id()));
                tvLoanStatus.setText(StringUtil.nullToEmpty(zdBean.getExt().getStatus()));
            }
        }

        // 总租赁与当期租赁金额展示
        int orderStatus = order.getOrder_status();
        // Exactly one of the two amount rows is visible: status 0 or 6 shows the total, and any
        // other status shows the current period amount.
        rlTotalRentMoney.setVisibility(orderStatus == 6 || orderStatus == 0 ? View.VISIBLE : View.GONE);
        rlCurrentRentMoney.setVisibility(orderStatus == 6 || orderStatus == 0 ? View.GONE : View.VISIBLE);
        // The expiry row is hidden for statuses 0, 1, 2, 6, 7 and 8 and shown for all others.
        llEndTime.setVisibility(orderStatus == 0 || orderStatus == 1 || orderStatus == 2 || orderStatus == 6 || orderStatus == 7 || orderStatus == 8 ? View.GONE : View.VISIBLE); // 是否显示到期时间
        if(order.getIs_chaoshi()==1){ // 判断是否超时
            // dq_time is read as yyyy-MM-dd in GMT+8, so the end is that day's midnight there.
            Date endTime = parseDate(order.getDq_time(), "yyyy-MM-dd");
            Date nowTime = new Date();
            tvExpirationTime.setTextColor(ContextCompat.getColor(getContext(), R.color.color_kucun_red)); // 超时通过红色高亮显示
            tvExpirationTime.setTypeface(Typeface.DEFAULT); // 去除加粗
            // Both times are passed in seconds, and daysBetween scales them back to milliseconds.
            // For example, now minus end being 190000 seconds gives 190000000 / 86400000 = 2, so
            // the text ends "（超期2天）".
            long nowSeconds = nowTime.getTime()/1000;
            tvExpirationTime.setText(StringUtil.nullToEmpty(order.getDq_time()) + "（超期" + daysBetween(nowSeconds, endTime.getTime()/1000) + "）");
        }else{
            tvExpirationTime.setTextColor(ContextCompat.getColor(getContext(), R.color.black));// 未过期黑色
            tvExpirationTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); // 未超时字体加粗
            tvExpirationTime.setText(StringUtil.nullToEmpty(order.getDq_time())); // 到期时间
        }
        tvDepositMoney.setText(StringUtil.nullToEmpty(order.getYajin_money()));// 押金
        // Only a yajin_pay_flag of 3 shows the deposit-free mark.
        tvDepositFree.setVisibility(order.getYajin_pay_flag() == 3 ? View.VISIBLE : View.GONE); // 免押标识
        tvCurrentRentMoney.setText(StringUtil.nullToEmpty(order.getGoods().getZujin_money())); // 当期租赁金额
        tvTotalRentMoney.setText(StringUtil.nullToEmpty(order.getTotal_zujin())); // 总租赁金额

        baseMsgOrderSn.setText(StringUtil.nullToEmpty(orderSn)); // 订单编号
        baseMsgCreateTime.setText(StringUtil.nullToEmpty(order.getGoods().getCreate_time())); // 创建时间

    }

    /**
     * Returns (smallDay - bigDay) in whole days, with inputs in seconds and Java long division
     * truncating toward zero. Callers pass the later time first to get a positive count.
     */
    public static String daysBetween(long smallDay, long bigDay) {
        long days = (smallDay*1000-bigDay*1000) / (3600 * 24 * 1000);
        return days + "天";
    }
    /**
     * A null or empty format falls back to a full date-time pattern. Parsing uses the Chinese
     * locale and GMT+8, and any exception is printed and yields null.
     */
    public static Date parseDate(String dateString, String format) {
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        // A new formatter is made on every call, so none is shared between callers.
        SimpleDateFormat df = new SimpleDateFormat(format, Locale.CHINESE);
        df.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        Date date = null;
        try {
            date = df.parse(dateString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }
    /**
     *   打开收银台
     */
    public void   openCashier(String type,String money,String orderSn,String fromType,int caId) {
        // The extras carry the order number, the title, the amount, caId under "isFrom" and
        // fromType under "dopost".
        Intent intent = new Intent(getContext(), CashierActivity.class);
        intent.putExtra("order_sn",orderSn);
        intent.putExtra("order_title",type);
        intent.putExtra("money", money);
        intent.putExtra("isFrom", caId);
        intent.putExtra("dopost", fromType);
        startActivity(intent);
    }

    /**
     * The pay and receipt handlers use field values from the latest bindOrder call.
     */
    @OnClick({R.id.ymzc_order_info_over_time_pay,
            R.id.ymzc_order_info_delay_pay,R.id.ll_ext_info,
            R.id.base_msg_pay_log_layout})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.ll_ext_info: // 跳转到租借记录详情
                // Nothing opens until a receipt id has been captured.
                if (StringUtil.isEmpty(receiptId)) return;
                startActivity(new Intent(getContext(), MyLoanActivity.class)
                        .putExtra("receipt_id", receiptId));
                break;
            case R.id.ymzc_order_info_over_time_pay: // 支付超时费用
                // Overtime and delay payments differ only in their title, amount, order number,
                // dopost value and the caId passed.
                openCashier("超时租金",overTimeMoney,overTimeOrderSn,"chaoshiPay",501);
                break;
            case R.id.ymzc_order_info_delay_pay: // 打开延期租金支付
                openCashier("延期租金",delayMoney,delayOrderSn,"yq_pay",502);
                break;
            case R.id.base_msg_pay_log_layout: // 打开缴费记录的页面
                Bundle bundle = new Bundle();
                // The order goes into a Bundle under "data", and that bundle becomes the intent
                // extra "bundle". This nesting means the order must be read through the bundle,
                // not directly from the intent.
                bundle.putSerializable("data", order);
                startActivity(new Intent(getContext(), OrderPayLogActivity.class).putExtra("bundle", bundle));
                break;
        }
    }
}
