/*
 * Shows the user's coupons in a RecyclerView and reacts when a row's withdraw text or checkbox is
 * tapped. initView copies the newInstance arguments into fields, builds the adapter from them and
 * installs the tap handler. The host then pushes a fetched list through updateCoupons, which
 * pre-checks the coupon matching chosenCouponId. With a goods id, a tap returns the coupon's cid
 * to the calling activity and finishes it; without one, it opens a topic screen or the main
 * screen. The host must be a MyCouponsActivity, because initView casts getActivity() to it to
 * inflate the empty view.
 */
package com.bribeto.emall.module.user.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseFragment;
import com.bribeto.emall.entity.EMallMyCouponsEntity;
import com.bribeto.emall.module.lzMall.TopicActivity;
import com.bribeto.emall.module.main.MainActivity;
import com.bribeto.emall.module.user.MyCouponsActivity;
import com.bribeto.emall.module.user.adapter.MyCouponsAdapter;
import com.bribeto.emall.utils.StringUtil;

import java.util.ArrayList;
import java.util.Objects;

public class MyCouponFragment extends BaseFragment{

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private MyCouponsAdapter adapter;
    private int couponType = 0;
    /**
     * An empty string means there is no goods context, so a tap navigates instead of returning a
     * result. A null goods_id argument also takes the result path, because !"".equals(null) is
     * true.
     */
    private String goodsId = "";
    /**
     * Compared with each coupon's getCid in updateCoupons. With the default 0, any coupon whose
     * cid is 0 would be pre-checked.
     */
    private int chosenCouponId = 0;
    private boolean createOrder = false;

    /**
     * The four bundle keys must match the ones initView reads back, or the fields silently keep
     * their defaults.
     */
    public static MyCouponFragment newInstance(int type, String goods_id,int chooseCid,boolean isCreateOrder){
        MyCouponFragment myCouponFragment = new MyCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putString("goods_id",goods_id);
        bundle.putInt("chooseCid",chooseCid);
        bundle.putBoolean("isCreateOrder",isCreateOrder);
        myCouponFragment.setArguments(bundle);
        return myCouponFragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mycoupon;
    }

    @Override
    protected void initView() {
        // Without arguments the fields keep their defaults: type 0, empty goods id, chosen id 0
        // and not creating an order.
        if(getArguments() != null){
            couponType = getArguments().getInt("type");
            goodsId = getArguments().getString("goods_id");
            chosenCouponId = getArguments().getInt("chooseCid");
            createOrder = getArguments().getBoolean("isCreateOrder");
        }
        adapter = new MyCouponsAdapter(couponType,goodsId,createOrder);
        adapter.bindToRecyclerView(rvList);
        // Throws ClassCastException if the host is not a MyCouponsActivity, and
        // NullPointerException if the fragment is detached.
        adapter.setEmptyView(Objects.requireNonNull(((MyCouponsActivity)getActivity())).inflateView(getContext(), R.layout.emptyview_mycoupon));

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case R.id.tv_withdraw:
                case R.id.cb_choose:
                    EMallMyCouponsEntity.DataBean.CouponBean data = (EMallMyCouponsEntity.DataBean.CouponBean) adapter.getData().get(position);
                    // Single selection: tapping position 2 in a four-item list checks index 2 and
                    // unchecks 0, 1 and 3.
                    for(int i=0;i<adapter.getData().size();i++){
                        ((EMallMyCouponsEntity.DataBean.CouponBean) adapter.getData().get(i)).setChecked(i == position);
                    }
                    // Redraws every row, since both the newly checked row and the previously
                    // checked one change.
                    adapter.notifyDataSetChanged();
                    // when opened for a goods item, hand the chosen coupon id back to the caller
                    if(!"".equals(goodsId)){
                        // The caller receives the coupon id under the "cid" extra with RESULT_OK.
                        Intent intent = new Intent().putExtra("cid",data.getCid());
                        getActivity().setResult(Activity.RESULT_OK,intent);
                        getActivity().finish();
                    }else{
                        if(!StringUtil.isEmpty(data.getZhuanti())){
                            Intent intent = new Intent(getContext(),TopicActivity.class);
                            intent.putExtra("tag",data.getZhuanti());
                            startActivity(intent);
                        }else {
                            // Used when the coupon carries no topic tag; finish() removes this
                            // screen so that back does not return to it.
                            startActivity(new Intent(getContext(), MainActivity.class));
                            getActivity().finish();
                        }
                    }
                    break;
            }
        });
    }

    public void updateCoupons(ArrayList<EMallMyCouponsEntity.DataBean.CouponBean> couponList){
        // mark every coupon whose id matches the one passed in as chosen
        for(EMallMyCouponsEntity.DataBean.CouponBean b:couponList){
            // Only sets flags to true and never clears ones already checked in the incoming list.
            if(b.getCid() == chosenCouponId){
                b.setChecked(true);
            }
        }
        // If this runs before initView, the adapter is null and the marked list is dropped without
        // being shown.
        if(adapter != null){
            adapter.setNewData(couponList);
        }
    }

    @Override
    protected void loadData() {
    }
}
