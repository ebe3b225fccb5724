/*
 * Lists payment methods as item_rent_money_pay_type rows, each with a checkbox set from its
 * checked flag and an icon loaded by Glide. Every bind first hides all optional sections, then
 * reveals those for the row's payment_id: 3 and 2 show only a fixed name, 5 shows loan figures
 * parsed from payment_txt, and 7 shows a grid of installment options. The nested installment
 * adapter keeps one option checked and forwards its hb_fq_num through
 * OnClickHuaBeiFenQiItemListener.
 */
package com.bribeto.emall.module.lease.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.LeasePaymentEntity;
import com.bribeto.emall.utils.StringUtil;

import java.util.ArrayList;

public class RentMoneyPayTypeAdapter extends BaseQuickAdapter<LeasePaymentEntity, BaseViewHolder> {

    public RentMoneyPayTypeAdapter() {
        super(R.layout.item_rent_money_pay_type);
    }

    /**
     * Read when an installment option is tapped, not when the row binds, so setting it after the
     * list is shown still takes effect.
     */
    private OnClickHuaBeiFenQiItemListener huaBeiListener;
    @Override
    protected void convert(BaseViewHolder helper, LeasePaymentEntity item) {
        helper.addOnClickListener(R.id.ll_pay_item); //不给整个条目设置OnClickListener
        helper.setChecked(R.id.cb_select,item.getChecked()==1);
        Glide.with(mContext).load(item.getIcon()).into((ImageView) helper.getView(R.id.iv_icon));
        // All four optional sections start hidden on every bind, so a reused row keeps nothing
        // revealed for another payment type; an id with no case below shows only the checkbox and
        // icon.
        helper.setGone(R.id.rv_huabei_list, false);
        helper.setGone(R.id.rl_content, false);
        helper.setGone(R.id.ll_content_pre, false);
        helper.setGone(R.id.ll_agreement, false);
        switch (item.getPayment_id()){
            case 3 : helper.setText(R.id.tv_payment_name,"微信支付"); break; // 微信支付
            case 2 : helper.setText(R.id.tv_payment_name,"支付宝"); break; // 支付宝
            case 5 : helper.setText(R.id.tv_payment_name,"嘉银普惠贷");
                // A checked loan row shows the full content and the agreement, and an unchecked
                // one shows only the collapsed preview; a checked value other than 0 or 1 hides
                // all three.
                helper.setGone(R.id.rl_content,(item.getChecked()==1));
                helper.setGone(R.id.ll_content_pre,(item.getChecked()==0)); //收起时内容显示
                helper.setGone(R.id.ll_agreement,(item.getChecked()==1)); //协议内容
                Gson gson = new Gson();
                // payment_txt arrives as an untyped Gson map, so it is turned back into JSON and
                // parsed into PaymentTxtBean; the cast needs it to be a LinkedTreeMap.
                LeasePaymentEntity.PaymentTxtBean payment_txt = gson.fromJson(gson.toJson((LinkedTreeMap) item.getPayment_txt()), LeasePaymentEntity.PaymentTxtBean.class);
                helper.setText(R.id.tv_agree,StringUtil.nullToEmpty(payment_txt.getTip()));
                helper.setText(R.id.tv_agree_2,StringUtil.nullToEmpty(payment_txt.getTip()));
                helper.setText(R.id.tv_total_money,StringUtil.nullToEmpty(payment_txt.getTotal_money())); //总金额
                helper.setText(R.id.tv_month_money,StringUtil.nullToEmpty(payment_txt.getYuegong())); //月供
                helper.setText(R.id.tv_loan_periods,StringUtil.nullToEmpty(payment_txt.getMonth())); // 总期数
                // Expand taps are reported through this adapter's item child click listener.
                helper.addOnClickListener(R.id.iv_expand);
                break; // 嘉银普惠贷
            case 7 :  helper.setText(R.id.tv_payment_name,"花呗");
                helper.setGone(R.id.rv_huabei_list, true);
                RecyclerView rvHuaBeiList = helper.getView(R.id.rv_huabei_list);
                // A new nested adapter is made on each bind of this row and bound to the row's
                // RecyclerView in a three-column grid.
                HuaBeiInstallmentAdapter huaBeiInstallmentAdapter = new HuaBeiInstallmentAdapter();
                huaBeiInstallmentAdapter.bindToRecyclerView(rvHuaBeiList);
                rvHuaBeiList.setLayoutManager(new GridLayoutManager(mContext, 3));
                huaBeiInstallmentAdapter.setNewData(item.getFenqi_ext());
                // Single choice: every option is unchecked, the tapped one is checked and the grid
                // is redrawn, so tapping position 1 of three options leaves only option 1 checked.
                // Its hb_fq_num then goes to the listener if one is set.
                huaBeiInstallmentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    for (LeasePaymentEntity.FenQiExtBean fenQiExtBean : (ArrayList<LeasePaymentEntity.FenQiExtBean>) adapter.getData()) {
                        fenQiExtBean.setChecked(false);
                    }
                    ((LeasePaymentEntity.FenQiExtBean) adapter.getData().get(position)).setChecked(true);
                    adapter.notifyDataSetChanged();
                    if(huaBeiListener!=null){
                        huaBeiListener.onHuaBeiFenQiSelected(((LeasePaymentEntity.FenQiExtBean) adapter.getData().get(position)).getHb_fq_num());
                    }
                });
                break; // 花呗分期
        }
    }

    /**
     * Called with the chosen option's hb_fq_num text.
     */
    public interface OnClickHuaBeiFenQiItemListener{
        void onHuaBeiFenQiSelected(String fn);
    }

    public void setHuaBeiListener(OnClickHuaBeiFenQiItemListener huaBeiListener) {
        this.huaBeiListener = huaBeiListener;
    }
}
