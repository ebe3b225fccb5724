/*
 * Shows a paged order list for one category flag, filled by a presenter that calls back through
 * the view methods. newInstance stores the flag in the arguments. initView reads the flag back and
 * wires pull-to-refresh and load-more to presenter.loadOrders through the shared page counter. It
 * then requests page 1. showOrders empties the adapter when page is 1 and appends otherwise, so
 * refresh replaces the rows and load-more extends them. Tapping an item's copy view puts its order
 * number on the clipboard.
 */
package com.bribeto.emall.module.shoppingGuide.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseFragment;
import com.bribeto.emall.entity.DaoGouOrderListEntity;
import com.bribeto.emall.module.comm.presenter.PageView;
import com.bribeto.emall.module.shoppingGuide.AllOrderActivity;
import com.bribeto.emall.module.shoppingGuide.adapter.OrderListAdapter;
import com.bribeto.emall.module.shoppingGuide.presenter.AllOrderFragmentPresenter;
import com.bribeto.emall.module.shoppingGuide.presenter.AllOrderFragmentView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class OrderListFragment extends BaseFragment implements AllOrderFragmentView, PageView {



    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private AllOrderFragmentPresenter presenter;
    /**
     * Last requested page, starting at 1. Refresh resets it to 1 and load-more increments it
     * before each request. showOrders reads it to choose between replacing and appending.
     */
    private int page=1;
    private OrderListAdapter adapter;
    /**
     * Category value handed to the adapter and to every presenter request. It stays 1 when the
     * fragment has no arguments.
     */
    private int flag=1;


    public OrderListFragment() {
        // Required empty public constructor
    }

    /**
     * Keeps flag in the arguments under "flag", so a fragment recreated through the empty
     * constructor still gets it back in initView.
     */
    public static OrderListFragment newInstance(int flag) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putInt("flag",flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initView() {
        if(getArguments()!=null){
            flag=getArguments().getInt("flag");
        }
        srl.setEnableRefresh(true);
        srl.setEnableLoadMore(true);
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter moves before the request, so after the first page the next call asks
                // for page 2.
                page=page+1;
                presenter.loadOrders(flag,page,false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes showOrders clear the old rows when this response arrives.
                page=1;
                presenter.loadOrders(flag,page,false);
            }
        });
        adapter=new OrderListAdapter(flag);
        adapter.bindToRecyclerView(rvList);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Casts the host to AllOrderActivity, so this fragment must be attached to that activity
        // or the cast throws ClassCastException.
        adapter.setEmptyView(((AllOrderActivity)getActivity()).createFullMessageView("暂无订单~"));
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if(view.getId() == R.id.vDaGou){
                // position indexes the adapter's data list, which holds the DataBean items added
                // in showOrders.
                CommUtil.getInstance().copyToClipboard(getContext(), ((DaoGouOrderListEntity.DataBeanX.DataBean)adapter1.getData().get(position)).getOrder_sn(), new CommUtil.OnCopyListener() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.show("复制成功");
                    }

                    @Override
                    public void onFailure(Exception e) {

                    }
                });
            }
        });
        // The refresh and load-more callbacks above use this field, so it must be set before they
        // can fire. The initial request passes true, while those callbacks pass false.
        presenter=new AllOrderFragmentPresenter(getContext(),this);
        presenter.loadOrders(flag,page,true);
    }

    @Override
    protected void loadData() {

    }


    @Override
    public void showLoading() {
        // The null check skips the call whenever the bound view field is not set.
        if(srl!=null){
            srl.finishRefresh();
        }
    }

    @Override
    public void hideLoading() {
        if(srl!=null){
            srl.finishLoadMore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ties the presenter's release to the view's lifetime rather than the fragment's.
        presenter.onDestroy();
    }

    @Override
    public void showOrders(DaoGouOrderListEntity entity) {
        // A response with null data leaves the list unchanged. On page 1, setNewData(null) empties
        // the adapter before adding, so a refresh replaces old rows. On page 3, the rows are
        // appended after pages 1 and 2.
        if(entity.getData()!=null){
            if(page==1){
                adapter.setNewData(null);
            }
            adapter.addData(entity.getData().getData());
        }
    }

    @Override
    public void showEmpty() {
        // Marks load-more as finished with no more data, so the footer stops asking for further
        // pages.
        if(srl!=null){
            srl.finishLoadMoreWithNoMoreData();
        }
    }

}
