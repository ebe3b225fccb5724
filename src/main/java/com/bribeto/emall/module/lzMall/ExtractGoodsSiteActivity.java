/*
 * Lists pickup sites near the user's current position and hands the tapped site back to the
 * calling screen. Startup reads the goods ids, category and quantity from the intent, builds the
 * list and presenter, then asks for location permission. The first page loads only after
 * permission is granted and a location fix of an accepted type arrives. Pull-to-refresh and
 * load-more reuse the stored fix and the shared page counter. The presenter reports back through
 * showSites and the loading callbacks, which end the refresh or load-more animations.
 */
package com.bribeto.emall.module.lzMall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EMallCreateOrderSiteListEntity;
import com.bribeto.emall.module.comm.presenter.PageView;
import com.bribeto.emall.module.lzMall.adapter.ExtractGoodsSiteAdapter;
import com.bribeto.emall.module.lzMall.presenter.ExtractGoodsSitePresenter;
import com.bribeto.emall.module.lzMall.presenter.ExtractGoodsSiteView;
import com.bribeto.emall.utils.BdLocationUtil;
import com.bribeto.emall.utils.ConfirmDialogUtil;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.utils.OpenLocalMapUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Request;

import java.util.List;

public class ExtractGoodsSiteActivity extends BaseActivity implements ExtractGoodsSiteView, PageView {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Last accepted location fix; it stays null until locateAndLoad receives a network or GPS
     * result, and every reload is skipped while it is null.
     */
    private BDLocation location;

    /**
     * Page last requested; reset to 1 on refresh and incremented on load-more, and showSites
     * treats page 1 as a replace rather than an append.
     */
    private int pageIndex = 1;
    private ExtractGoodsSiteAdapter adapter;
    private ExtractGoodsSitePresenter presenter;
    private String goodsIds="";
    private int categoryId=0;
    private int goodsNum=1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_extract_goods_site;
    }

    @Override
    protected void initViews() {
        setStatusBarFitsSystemWindows();
        setToolbarTitle("提货网点");
        // The integer extras fall back to category 0 and quantity 1 when absent.
        if(getIntent()!=null){
            goodsIds=getIntent().getStringExtra("gids");
            categoryId=getIntent().getIntExtra("cid",0);
            goodsNum=getIntent().getIntExtra("num",1);
        }
    }

    @Override
    public void hideLoading() {
        // Called by the presenter to stop the load-more indicator.
        srl.finishLoadMore();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    protected void initData() {
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                if(location!=null){
                    // The fix is converted and its two elements are passed in reverse order,
                    // second element first; each is appended to an empty string so it travels as
                    // text.
                    double[] arr = OpenLocalMapUtil.bd09ToGcj02(location.getLatitude(), location.getLongitude());
                    presenter.loadSites(pageIndex,"select_did",goodsIds,goodsNum,categoryId,arr[1]+"",arr[0]+"");
                } else {
                    // With no fix there is nothing to request, so the indicator is stopped here
                    // instead of by the presenter.
                    srl.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                if(location!=null){
                    double[] arr = OpenLocalMapUtil.bd09ToGcj02(location.getLatitude(), location.getLongitude());
                    presenter.loadSites(pageIndex,"select_did",goodsIds,goodsNum,categoryId,arr[1]+"",arr[0]+"");
                } else {
                    srl.finishRefresh();
                }
            }
        });
        adapter = new ExtractGoodsSiteAdapter();
        adapter.bindToRecyclerView(rvList);
        adapter.setEmptyView(createFullMessageView("无提货网点~"));
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The tapped site goes back to the caller inside a Bundle under "data", and that Bundle is
        // put in the result intent under "bundle", so the caller must unpack both keys.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            EMallCreateOrderSiteListEntity.DataBeanX.DataBean bean = (EMallCreateOrderSiteListEntity.DataBeanX.DataBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", bean);
            setResult(Activity.RESULT_OK, new Intent().putExtra("bundle", bundle));
            finish();
        });

        // Must exist before the permission request, because the permission callback loads sites
        // through it.
        presenter = new ExtractGoodsSitePresenter(this, this);
        requestLocationPermission();
    }

    @Override
    public void showEmpty() {
        // Marks the list as fully loaded so further load-more gestures stop.
        srl.finishLoadMoreWithNoMoreData();
    }

    public void requestLocationPermission() {
        // With GPS off no permission is requested, and the dialog's click handler returns at once,
        // so nothing loads and later refreshes end immediately.
        if (BdLocationUtil.getInstance().isGpsEnabled(this)) {
            Request request = AndPermission.with(this);
            // Request code 100 is checked again in both callbacks, which ignore any other code.
            request.requestCode(100);
            request.permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
            // Shown after an earlier denial: confirming resumes the system request, and cancelling
            // abandons it.
            request.rationale((requestCode, rationale) -> {
                        ConfirmDialogUtil.getInstance().show(ExtractGoodsSiteActivity.this, "系统提示", "您已拒绝过获取定位，没有这些权限无法精确获取您的位置信息", "取消", "去授权",
                        new ConfirmDialogUtil.OnClickListener() {
                            @Override
                            public void onConfirm() {
                                rationale.resume();
                            }

                            @Override
                            public void onCancel() {
                                rationale.cancel();
                            }
                        },"locationDialog");

                    });
            request.callback(new PermissionListener() {
                @Override
                public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                    if (requestCode == 100) {
                        locateAndLoad();
                    }
                }

                @Override
                public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                    if (requestCode == 100) {
                        // A permanent denial gets a message that points to system settings, since
                        // asking again would not show the prompt.
                        if (AndPermission.hasAlwaysDeniedPermission(context, deniedPermissions)) {
                            ToastUtils.show("获取手机信息/定位/读写存储权限失败，请打开系统设置开启权限");
                        } else {
                            ToastUtils.show("获取手机信息/定位/读写存储权限失败");
                        }
                    }
                }
            });
            request.start();
        } else {
            BdLocationUtil.getInstance().showGpsDialog(this, (dialog, which) -> {
                return;
            });
        }
    }

    public void locateAndLoad(){
        // The fix arrives asynchronously through this callback, and a null result is ignored and
        // leaves location unset.
        BdLocationUtil.getInstance().startLocation(bdLocation -> {
            if(bdLocation==null){
                return;
            }
            LogUtil.logError("创建订单定位成功",bdLocation.toString());
            // Only network or GPS fixes are stored and used. Any other type leaves location unset,
            // so later refreshes send nothing.
            if(bdLocation.getLocType()== BDLocation.TypeNetWorkLocation || bdLocation.getLocType()== BDLocation.TypeGpsLocation){//校验定位结果正确性
                location=bdLocation;
                double[] arr = OpenLocalMapUtil.bd09ToGcj02(bdLocation.getLatitude(), bdLocation.getLongitude());
                presenter.loadSites(pageIndex,"select_did",goodsIds,goodsNum,categoryId,arr[1]+"",arr[0]+"");
            }
        });
    }

    @Override
    public void showLoading() {
        srl.finishRefresh();
    }

    @Override
    public void showSites(EMallCreateOrderSiteListEntity pb, int pageIndex) {
        // A response without a data body changes nothing and leaves the current list as it was.
        if(pb.getData()==null){
            return;
        }
        // Page 1 replaces the list, so a refresh clears earlier pages; later pages are appended in
        // the order they arrive.
        if (pageIndex == 1) {
            adapter.setNewData(pb.getData().getData());
        } else {
            adapter.addData(pb.getData().getData());
        }
    }
}
