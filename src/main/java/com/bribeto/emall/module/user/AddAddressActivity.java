/*
 * Lets the user add or edit a delivery address by picking a point on a Baidu map, choosing a place
 * from a list and filling in a name, phone and house number, then saving through AddAddrPresenter.
 * initViews reads the intent extras, and initData wires the nearby-POI search, geocoder and
 * suggestion search to a shared adapter, sets up the map and asks for location permission.
 * Location fixes, map drags and search results all refill the one list; tapping a row sets
 * selectedPoi and selectedLatLng and switches the layout to the form. In edit mode the presenter
 * calls back into showAddressInfo, which places the saved point either from a stored coordinate or
 * by geocoding. The save button reads selectedPoi, and onSaveSuccess returns result code 32 to the
 * caller.
 */
package com.bribeto.emall.module.user;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.MyAddressInfoEntity;
import com.bribeto.emall.module.lzMall.adapter.AddAddressAdapter;
import com.bribeto.emall.module.user.presenter.AddAddrPresenter;
import com.bribeto.emall.module.user.presenter.AddAddrView;
import com.bribeto.emall.utils.BdLocationUtil;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.ConfirmDialogUtil;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.utils.OpenLocalMapUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.bribeto.emall.widget.EditTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.RationaleListener;
import com.yanzhenjie.permission.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加收货地址
 */
public class AddAddressActivity extends BaseActivity implements AddAddrView {

    @BindView(R.id.et_user_name)
    EditTextView etUserName;
    @BindView(R.id.et_phone)
    EditTextView etPhone;
    @BindView(R.id.et_address_no)
    EditTextView etNo;
    @BindView(R.id.rv_address_lsit)
    RecyclerView rvAddressLsit;
    /**
     * Its onResume, onPause and onDestroy are forwarded from the matching activity lifecycle
     * methods below.
     */
    @BindView(R.id.map_view)
    MapView mapView;
    /**
     * Used only for load-more paging of nearby results. Load-more stays off until
     * expandAddressList turns it on.
     */
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.et_search)
    EditTextView etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_address_list)
    LinearLayout llAddressList;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_address_info)
    LinearLayout llAddressInfo;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address_info)
    TextView tvAddressInfo;
    @BindView(R.id.ll_get_location)
    LinearLayout llGetLocation;
    @BindView(R.id.btn_choose)
    Button btnChoose;
    @BindView(R.id.fl_map_content)
    FrameLayout flMapContent;
    /**
     * While visible it takes every touch (see initData), so nothing under it reacts to input.
     */
    @BindView(R.id.mask_view)
    View maskView;
    @BindView(R.id.icon_clear)
    ImageView iconClear;
    @BindView(R.id.ll_center_info)
    FrameLayout llCenterInfo;
    @BindView(R.id.tv_center_info)
    TextView tvCenterInfo;
    @BindView(R.id.ll_page)
    LinearLayout llPage;
    /**
     * Shows the move-up image while a drag gesture is under way and the move-down image once it
     * ends.
     */
    @BindView(R.id.icon_map_center)
    ImageView iconMapCenter;

    private AddAddrPresenter presenter;
    /**
     * Holds 1 for edit and 0 for add, or -1 when the extra is missing. Only 0 makes the first
     * location fix open the list view.
     */
    private int clickType;
    //地址id
    private int addressId;
    //是否为默认地址
    private int isDefault = 0;
    private BaiduMap baiduMap;
    /**
     * Cleared by the first accepted fix in locate, so later fixes never move the map again.
     */
    private boolean firstLocate = true;
    /**
     * Empty until the first location fix; until then suggestion searches go out with an empty
     * city.
     */
    private String city = "";
    /**
     * Zero-based page number for searchNearbyPois. Load-more increments it; showCurrentLocation
     * and showSelectedAddress reset it to 0.
     */
    private int pageIndex = 0;
    /**
     * The device's address text from the last fix. It is used as the keyword of each nearby
     * search.
     */
    private String addrStr = "";
    /**
     * The last location fix, or null before any callback.
     */
    private BDLocation location;
    //搜索的地址列表
    private ArrayList<PoiInfo> poiList = new ArrayList<>();
    /**
     * Kept apart from poiList so that clearing the search text can restore the map results through
     * expandAddressList.
     */
    private ArrayList<PoiInfo> suggestionList = new ArrayList<>();
    /**
     * The address that will be saved. Saving is refused unless it has a location.
     */
    private PoiInfo selectedPoi;
    /**
     * Centre used for reverse geocoding, nearby paging and the choose button.
     */
    private LatLng selectedLatLng;
    /**
     * The only marker on the map; moveToLocation removes it before adding the next one.
     */
    private Marker marker;
    private MarkerOptions markerOptions;
    private PoiSearch poiSearch;
    private AddAddressAdapter addressAdapter;
    /**
     * Set to true only by a successful forward geocode. It stops showCurrentLocation from
     * recentring on the device fix in edit mode.
     */
    private boolean geocodeOk = false;
    private SuggestionSearch suggestionSearch;
    private GeoCoder geoCoder;
    /**
     * Set by showAddressInfo to the same object as selectedPoi. The choose button takes its
     * location ahead of the device fix.
     */
    private PoiInfo defaultPoi;
    //地图拖动标记
    private boolean mapMoving = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initViews() {
        // addressId below 1 covers both a missing extra (-1) and a new address, so the form is
        // prefilled from the stored username and mobile.
        setStatusBarFitsSystemWindows();
        getToolbar().setNavigationOnClickListener(view -> onBackPressed());
        //1：编辑  0：添加  toolbar标题赋值
        clickType = getIntent().getIntExtra("clickType", -1);
        setToolbarTitle(clickType == 1 ? "编辑收货地址" : "添加收货地址");
        //地址id无效时填入当前用户信息
        addressId = getIntent().getIntExtra("id", -1);
        if (addressId < 1) {
            etUserName.setText(CommUtil.getInstance().getStringPref("username"));
            etPhone.setText(CommUtil.getInstance().getStringPref("mobile"));
        }
    }

    @Override
    public void onSaveSuccess() {
        // Returns the launching intent with refreshAddr set to true and result code 32, so the
        // caller can tell that it should reload.
        Intent intent = getIntent();
        intent.putExtra("refreshAddr", true);
        setResult(32, intent);
        finish();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initData() {
        // Creates the three search clients before the map and the permission request. Creates the
        // presenter last, and only edit mode asks it to load an address.
        setClipboardCheckEnabled(false);
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Both the search and the done key start a suggestion search. Returning false leaves
            // the editor's default handling in place.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                //搜索提示列表
                showSearchList();
                searchSuggestion(city, etSearch.getText().toString());
                KeyboardUtils.hideSoftInput(this);
                return false;
            }
            return false;
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //控制清空按钮显示隐藏
                iconClear.setVisibility(!"".equals(editable.toString()) ? View.VISIBLE : View.GONE);
            }
        });
        //地址兴趣点搜索监听
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                LogUtil.logError("onGetPoiResult", poiResult.error + "///" + poiResult.status + "///");
                // Stops the load-more spinner before the empty check, so a page with no results
                // still ends the loading state.
                srl.finishLoadMore();
                //数据为空时不处理
                if (poiResult.getAllPoi() == null) {
                    return;
                }
                //第一页
                if (selectedLatLng == null && poiResult.getCurrentPageNum() < 1) {
                    moveToLocation(selectedLatLng);
                }
                //第一页
                if (poiResult.getCurrentPageNum() < 1) {
                    if (selectedPoi != null) {
                        addressAdapter.setSelectedPosition(0);
                    }
                    poiList.clear();
                }
                // Page 0 replaces the list and later pages append. For example, page 0 brings 20
                // places, and a load-more for page 1 adds 20 more, so 40 are shown.
                poiList.addAll(poiResult.getAllPoi());
                addressAdapter.setNewData(poiList);
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
                LogUtil.logError("onGetPoiDetailResult", poiDetailResult.toString());
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
                LogUtil.logError("onGetPoiDetailResult", poiDetailSearchResult.toString());
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        });
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                LogUtil.logError("地址解析结果", geoCodeResult.error + "");
                // Acts only when a location came back. An error code clears geocodeOk and leaves
                // the map as it is.
                if (geoCodeResult.getLocation() != null) {
                    if (geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                        geocodeOk = false;
                        return;
                    }
                    geocodeOk = true;
                    LogUtil.logError("地址解析结果", geoCodeResult.getLocation().toString() + "");
                    // Writes the resolved point into the POI created by showAddressInfo and copies
                    // it to defaultPoi, so the choose button and the save button both see it.
                    selectedPoi.setLocation(geoCodeResult.getLocation());
                    defaultPoi.setLocation(selectedPoi.getLocation());
                    selectedLatLng = selectedPoi.getLocation();
                    moveToLocation(selectedLatLng);
                    // Uses the same layout as the stored-coordinate branch of showAddressInfo.
                    // Example: with a 2000 px screen, a 60 px status bar and 3 px per dp, the map
                    // height is (2000 − 60 − 132 − 135) × 2 = 3346 px, and the form is pushed down
                    // 90 dp (270 px).
                    setMapHeight((ScreenUtils.getAppScreenHeight() - BarUtils.getStatusBarHeight() - JUtils.dpToPx(44) - JUtils.dpToPx(45)) * 2);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llContent.getLayoutParams();
                    layoutParams.topMargin = JUtils.dpToPx(90);
                    llContent.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // Runs only for a non-null list; an empty list returns before touching the
                // adapter. Note that finishLoadMore runs only on these paths.
                if (result.getPoiList() != null) {
                    LogUtil.logError("onGetReverseGeoCodeResult", result.error + "///" + result.status + "///");
                    srl.finishLoadMore();
                    //数据为空时不处理
                    if (result.getPoiList() == null || result.getPoiList().isEmpty()) {
                        return;
                    }
                    // Reverse-geocode results replace poiList without any row selected, and the
                    // first place's name goes into the label over the map centre.
                    addressAdapter.setSelectedPosition(-1);
                    poiList.clear();
                    poiList.addAll(result.getPoiList());
                    llCenterInfo.setVisibility(View.VISIBLE);
                    tvCenterInfo.setText(poiList.get(0).getName());
                    LogUtil.logError("onGetReverseGeoCodeResult", "设置数据" + result.getPoiList().get(0).getName());
                    addressAdapter.setNewData(poiList);
                }
            }
        });
        //地址搜索结果监听
        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(suggestionResult -> {
            // The list is null when nothing is found or the request fails, which lists nothing.
            List<SuggestionResult.SuggestionInfo> suggestions = suggestionResult.getAllSuggestions() == null ? new ArrayList<>() : suggestionResult.getAllSuggestions();
            LogUtil.logError("setOnGetSuggestionResultListener", suggestionResult.error + "///" + suggestionResult.status + "///" + suggestions.size());
            //清空之前搜索的数据
            suggestionList.clear();
            //重置选中下标
            addressAdapter.setSelectedPosition(-1);
            // Each suggestion becomes a PoiInfo with its key as the name plus its address and
            // point. An entry without a point can be shown, but the save button refuses it.
            for (SuggestionResult.SuggestionInfo sugInfo : suggestions) {
                PoiInfo poiInfo = new PoiInfo();
                poiInfo.setName(sugInfo.getKey());
                poiInfo.setAddress(sugInfo.getAddress());
                poiInfo.setLocation(sugInfo.getPt());
                suggestionList.add(poiInfo);
            }
            // Shows the suggestions in place of poiList, which stays untouched for later use.
            addressAdapter.setNewData(suggestionList);
        });
        //初始化地图
        initMap();
        //申请定位权限
        requestLocationPermission();
        maskView.setOnTouchListener((view, motionEvent) -> true);
        srl.setEnableLoadMore(false);
        //加载更多
        srl.setOnLoadMoreListener(refreshLayout -> {
            // Pages around selectedLatLng, using the device's address text as the keyword.
            pageIndex++;
            searchNearbyPois(selectedLatLng, addrStr, pageIndex);
        });
        //地址adapter
        addressAdapter = new AddAddressAdapter();
        // Every result source hands its list to this single adapter, and the row handler below
        // reads whichever list it currently holds.
        addressAdapter.bindToRecyclerView(rvAddressLsit);
        addressAdapter.setEmptyView(createFullMessageView("暂无数据~"));
        addressAdapter.setOnItemClickListener((adapter1, view, position) -> {
            //赋值选中下标
            ((AddAddressAdapter) adapter1).setSelectedPosition(position);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llContent.getLayoutParams();
            layoutParams.topMargin = JUtils.dpToPx(90);
            llContent.setLayoutParams(layoutParams);
            // The tapped row comes from the adapter's current data, which is either poiList or
            // suggestionList depending on the last source.
            selectedPoi = (PoiInfo) adapter1.getData().get(position);
            //设置为选中地址点
            selectedLatLng = selectedPoi.location;
            btnChoose.setVisibility(View.GONE);
            tvAddress.setText(selectedPoi.getName());
            tvAddressInfo.setText(selectedPoi.getAddress());
            // Clearing the text also makes the text watcher hide the clear icon.
            etSearch.setText("");
            KeyboardUtils.hideSoftInput(this);
            moveToLocation(selectedPoi.getLocation());
            llAddressInfo.setVisibility(View.VISIBLE);
            showSelectedAddress();
        });
        rvAddressLsit.setLayoutManager(new LinearLayoutManager(this));

        // The activity serves as both context and view, so showAddressInfo and onSaveSuccess are
        // called back on it.
        presenter = new AddAddrPresenter(this, this);
        //编辑
        if (clickType == 1) {
            // Edit mode loads the record named by addressId for the current user; the result
            // arrives in showAddressInfo.
            String uid = CommUtil.getInstance().getUid();
            presenter.loadAddressInfo(uid, "info", addressId);
        }
    }

    /**
     * 搜索提示
     *
     * @param city
     * @param key
     */
    private void searchSuggestion(String city, String key) {
        // The reply arrives in the suggestion listener set up in initData.
        suggestionSearch.requestSuggestion((new SuggestionSearchOption())
                .city(city)
                .keyword(key));
    }

    private void setMapHeight(int height) {
        // Resizes the container around the map view, not the map view itself.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) flMapContent.getLayoutParams();
        layoutParams.height = height;
        flMapContent.setLayoutParams(layoutParams);
    }

    /**
     * 逆向地理编码
     *
     * @param latLng
     */
    private void reverseGeocode(LatLng latLng) {
        // Uses a 500 m radius. The reply goes to onGetReverseGeoCodeResult, which replaces the
        // list.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                .location(latLng).newVersion(1).radius(500));
    }

    /**
     * 移动位置 更新mark位置
     *
     * @param latLng
     */
    public void moveToLocation(LatLng latLng) {
        // Zooms to level 18 on the point. The 0.5/0.5 anchor centres the icon on the point, and
        // removing the old marker first keeps a single marker.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, 18));
        if (marker != null) {
            marker.remove();
        }
        markerOptions = new MarkerOptions().position(latLng).anchor(.5f, .5f).icon(BitmapDescriptorFactory.fromResource(R.drawable.map_local_icon));
        //添加覆盖物
        marker = (Marker) baiduMap.addOverlay(markerOptions);
    }

    /**
     * 搜索附近兴趣点
     *
     * @param latLng
     * @param keyword
     */
    private void searchNearbyPois(LatLng latLng, String keyword, int pageNum) {
        // Asks for 20 results per page within a strict 100 m circle. pageNum counts from 0, which
        // matches the page-0 check in onGetPoiResult.
        poiSearch.searchNearby(new PoiNearbySearchOption()
                .keyword(keyword).location(latLng).radius(100).pageNum(pageNum).pageCapacity(20).radiusLimit(true).scope(2));
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        //重置地图高度
        setMapHeight(ScreenUtils.getAppScreenHeight() - BarUtils.getStatusBarHeight() - JUtils.dpToPx(44) - JUtils.dpToPx(65) + JUtils.dpToPx(400));
        // The map height above is screen − status bar − 44 dp − 65 dp + 400 dp. For example, with
        // a 2000 px screen, a 60 px status bar and 3 px per dp, that is 2000 − 60 − 132 − 195 +
        // 1200 = 2813 px.
        mapView.showZoomControls(false);
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
                // Only gesture moves set mapMoving. The animated moves from moveToLocation
                // therefore end without a reverse geocode.
                if (i == BaiduMap.OnMapStatusChangeListener.REASON_GESTURE) {
                    iconMapCenter.setImageResource(R.drawable.ic_location_center_move_up);
                    tvCenterInfo.setText("");
                    llCenterInfo.setVisibility(View.GONE);
                    mapMoving = true;
                }
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // After a drag, the map's current centre is reverse geocoded. selectedLatLng is
                // left unchanged.
                if (mapMoving) {
                    mapMoving = false;
                    iconMapCenter.setImageResource(R.drawable.ic_location_center_move_down);
                    LogUtil.logError("地图移动", "onMapStatusChangeFinish");
                    reverseGeocode(baiduMap.getMapStatus().target);
                }
            }
        });
    }

    /**
     * 展示当前位置
     */
    private void showCurrentLocation() {
        //手动定位将位置移动到定位地点
        if (addressId > 0 && !geocodeOk && location != null) {
            // In the edit flow, when the saved address could not be geocoded, the map is recentred
            // on the last device fix, once a location callback has set one.
            moveToLocation(new LatLng(location.getLatitude(), location.getLongitude()));
        }
        // Switches to list mode: the search bar and locate button appear, the mask is removed, the
        // form slides down by its own measured height, and the list slides back at 400 dp high.
        llGetLocation.setVisibility(View.VISIBLE);
        llSearch.setVisibility(View.VISIBLE);
        maskView.setVisibility(View.GONE);
        llContent.animate().setDuration(400).translationY(llContent.getMeasuredHeight());
        llAddressList.animate().setDuration(400).translationY(0);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llAddressList.getLayoutParams();
        layoutParams.height = JUtils.dpToPx(400);
        llAddressList.setLayoutParams(layoutParams);
        //重置地图高度
        setMapHeight(ScreenUtils.getAppScreenHeight() - BarUtils.getStatusBarHeight() - JUtils.dpToPx(44) - JUtils.dpToPx(65) + JUtils.dpToPx(400));
        // Empties the list and plays only the refresh animation. The reverse geocode of
        // selectedLatLng below then fills page 0 again.
        addressAdapter.setNewData(new ArrayList());
        srl.autoRefreshAnimationOnly();
        pageIndex = 0;
        //逆向编码
        reverseGeocode(selectedLatLng);
    }

    /**
     * 展开拖动地址列表
     */
    private void expandAddressList() {
        // Turns paging back on and grows the list from its current height to 400 dp over 400 ms,
        // redrawing it at each animation step.
        llGetLocation.setVisibility(View.VISIBLE);
        srl.setEnableLoadMore(true);
        maskView.setVisibility(View.GONE);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llAddressList.getLayoutParams();
        int length = JUtils.dpToPx(400);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(layoutParams.height, length);
        valueAnimator.setDuration(400);
        valueAnimator.addUpdateListener(valueAnimator1 -> {
            layoutParams.height = (int) valueAnimator1.getAnimatedValue();
            llAddressList.setLayoutParams(layoutParams);
        });
        valueAnimator.start();
        // Puts the map results back in place of any suggestion list.
        addressAdapter.setNewData(poiList);
    }

    /**
     * 显示选中的地址
     */
    private void showSelectedAddress() {
        // Switches to form mode: the search bar is hidden, the mask blocks touches, and the form
        // slides in while the list slides out, over the same 400 ms.
        llSearch.setVisibility(View.GONE);
        maskView.setVisibility(View.VISIBLE);
        llContent.animate().setDuration(400).translationY(0);
        llAddressList.animate().setDuration(400).translationY(JUtils.dpToPx(llAddressList.getMeasuredHeight()));
        setMapHeight((ScreenUtils.getAppScreenHeight() - BarUtils.getStatusBarHeight() - JUtils.dpToPx(44) - JUtils.dpToPx(45)) * 2);
        pageIndex = 0;
    }

    /**
     * 显示搜索列表
     */
    private void showSearchList() {
        // The list grows to screen − status bar − 44 dp − 80 dp. For example, 2000 − 60 − 132 −
        // 240 = 1568 px at 3 px per dp. Paging is turned off because suggestions come as one
        // batch.
        llGetLocation.setVisibility(View.GONE);
        srl.setEnableLoadMore(false);
        maskView.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llAddressList.getLayoutParams();
        int targetHeight = ScreenUtils.getAppScreenHeight() - BarUtils.getStatusBarHeight() - JUtils.dpToPx(44) - JUtils.dpToPx(80);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(layoutParams.height, targetHeight);
        valueAnimator.setDuration(400);
        valueAnimator.addUpdateListener(valueAnimator1 -> {
            layoutParams.height = (int) valueAnimator1.getAnimatedValue();
            llAddressList.setLayoutParams(layoutParams);
        });
        valueAnimator.start();
    }

    /**
     * 位置服务开启时申请定位权限，否则提示开启位置服务
     */
    public void requestLocationPermission() {
        // Request code 100 is what the permission listener checks. When location services are off,
        // only the dialog is shown and its click handler does nothing.
        if (BdLocationUtil.getInstance().isGpsEnabled(this)) {
            Request request = AndPermission.with(this);
            request.requestCode(100);
            request.permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
            request.rationale(rationaleListener);
            request.callback(permissionListener);
            request.start();
        } else {
            BdLocationUtil.getInstance().showGpsDialog(this, (dialogInterface, i) -> {

            });
        }
    }

    //定位获取地址
    public void locate() {
        // Each fix updates location, city and addrStr. Only the first fix when there is no address
        // id sets selectedLatLng and centres the map, and only add mode (clickType 0) then shows
        // the list.
        BdLocationUtil.getInstance().startLocation(bdLocation -> {
            if (bdLocation == null) {
                return;
            }
            LogUtil.logError("添加收货地址定位成功", bdLocation.toString() + "///" + firstLocate + "///" + addressId);
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(bdLocation.getDirection()).latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude()).build();
            this.location = bdLocation;
            city = bdLocation.getCity();
            addrStr = bdLocation.getAddrStr();
            if (firstLocate && addressId <= 0) {
                selectedLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                firstLocate = false;
                moveToLocation(selectedLatLng);
                if (clickType == 0) {
                    //显示当前位置展示编辑界面
                    showCurrentLocation();
                }
            }
        });
    }

    /**
     * 申请权限回调
     */
    private PermissionListener permissionListener = new PermissionListener() {
        // Only request code 100 starts locating; other codes are ignored.
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            if (requestCode == 100) {
                locate();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == 100) {
                // A permission denied for good gets the message that points to system settings;
                // otherwise the shorter failure message is shown.
                if (AndPermission.hasAlwaysDeniedPermission(context, deniedPermissions)) {
                    ToastUtils.show("获取手机信息/定位/读写存储权限失败，请打开系统设置开启权限");
                } else {
                    ToastUtils.show("获取手机信息/定位/读写存储权限失败");
                }
                return;
            }
        }
    };
    /**
     * Rationale支持，这里自定义对话框
     */
    private RationaleListener rationaleListener = (requestCode, rationale) -> ConfirmDialogUtil.getInstance().show(this, "系统提示", "您已拒绝过获取定位，没有这些权限无法精确获取您的位置信息", "取消", "去授权", new ConfirmDialogUtil.OnClickListener() {
        // Confirm resumes the paused permission request, and cancel drops it.
        @Override
        public void onConfirm() {
            rationale.resume();
        }

        @Override
        public void onCancel() {
            rationale.cancel();
        }
    }, "locationDialog");

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A result for request code 66 runs the location-service check and the permission request
        // again.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 66) {
            requestLocationPermission();
        }
    }

    @Override
    public void onBackPressed() {
        // Because the toolbar's back arrow also routes here, both ways out ask for confirmation
        // before finish.
        ConfirmDialogUtil.getInstance().show(this, "", "是否放弃此次编辑?", "取消", "确定", new ConfirmDialogUtil.OnClickListener() {
            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void onCancel() {
            }
        }, "showDialog");
    }

    @Override
    protected void onDestroy() {
        // Destroys the map and each search client created in initData. The null checks cover
        // objects that were never created.
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (poiSearch != null) {
            poiSearch.destroy();
        }
        if (suggestionSearch != null) {
            suggestionSearch.destroy();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        // Passes the pause on to the MapView before the base class.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Passes the resume on to the MapView before the base class.
        mapView.onResume();
        super.onResume();
    }

    /**
     * 展示编辑详情
     *
     * @param data
     */
    @Override
    public void showAddressInfo(MyAddressInfoEntity data) {
        // A missing data object leaves the form as it is. Otherwise a stored coordinate "a,b" is
        // split at the comma and both parts go to toBaiduCoordinate, whose element 1 is used as
        // latitude and element 0 as longitude.
        MyAddressInfoEntity.DataBean dataBean = data.getData();
        if (dataBean != null) {
            isDefault = dataBean.getIs_default();
            etNo.setText(StringUtil.nullToEmpty(dataBean.getAddress()));
            etPhone.setText(StringUtil.nullToEmpty(dataBean.getTel()));
            etUserName.setText(StringUtil.nullToEmpty(dataBean.getUsername()));
            selectedPoi = new PoiInfo();
            if (!StringUtil.isEmpty(dataBean.getCoordinate())) {
                double[] latlng = OpenLocalMapUtil.toBaiduCoordinate(Double.parseDouble(dataBean.getCoordinate().split(",")[0]), Double.parseDouble(dataBean.getCoordinate().split(",")[1]));
                selectedPoi.setLocation(new LatLng(latlng[1], latlng[0]));
                moveToLocation(selectedPoi.getLocation());
                //隐藏底部列表
                setMapHeight((ScreenUtils.getAppScreenHeight() - BarUtils.getStatusBarHeight() - JUtils.dpToPx(44) - JUtils.dpToPx(45)) * 2);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llContent.getLayoutParams();
                layoutParams.topMargin = JUtils.dpToPx(90);
                llContent.setLayoutParams(layoutParams);
                selectedLatLng = selectedPoi.getLocation();
            } else if (!StringUtil.isEmpty(dataBean.getCity()) && !StringUtil.isEmpty(dataBean.getAddress())) {
                // Without a coordinate the point is looked up from the city and address, and the
                // location is filled in later by onGetGeoCodeResult. With neither, selectedPoi has
                // no location and saving asks the user to pick an address.
                geoCoder.geocode(new GeoCodeOption()
                        .city(dataBean.getCity())
                        .address(dataBean.getAddress()));
            }
            selectedPoi.setName(StringUtil.nullToEmpty(dataBean.getAddr_title()));
            selectedPoi.setAddress(StringUtil.nullToEmpty(dataBean.getAddr_detail()));
            // defaultPoi is the same object as selectedPoi, so the geocode callback's location
            // update reaches both.
            defaultPoi = selectedPoi;
            tvAddress.setText(selectedPoi.getName());
            tvAddressInfo.setText(selectedPoi.getAddress());
            btnChoose.setVisibility(View.GONE);
            llAddressInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The list button and the locate button share one path: with location services on and
     * permission held the list view is shown, otherwise permission is requested or the services
     * dialog appears.
     */
    @OnClick({R.id.btn_choose, R.id.ll_get_location, R.id.btn_address_list, R.id.btn_address, R.id.icon_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_address_list:
            case R.id.ll_get_location:
                //先判断位置服务是否开启
                if (BdLocationUtil.getInstance().isGpsEnabled(this)) {
                    if (!AndPermission.hasPermission(this, Permission.LOCATION)) {
                        requestLocationPermission();
                    } else if (AndPermission.hasPermission(this, Permission.LOCATION)) {
                        showCurrentLocation();
                    }
                } else {
                    BdLocationUtil.getInstance().showGpsDialog(this, (dialogInterface, i) -> {

                    });
                }
                break;
            case R.id.btn_choose:
                // The loaded address wins over the device fix. Without a point from either, there
                // is nowhere to go yet.
                if (defaultPoi != null) {
                    // If defaultPoi exists but its geocode has not finished, selectedLatLng
                    // becomes null, the device fix is skipped, and the check below ends the click.
                    selectedLatLng = defaultPoi.getLocation();
                } else if (location != null) {
                    selectedLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                }
                if (selectedLatLng == null) {
                    break;
                }
                moveToLocation(selectedLatLng);
                reverseGeocode(selectedLatLng);
                break;
            case R.id.icon_clear:
                // Clearing the search brings back the map results, not the suggestions.
                etSearch.setText("");
                KeyboardUtils.hideSoftInput(this);
                expandAddressList();
                break;
            case R.id.btn_address:
                // Commit needs a chosen address with a location, which is read below.
                if (selectedPoi == null || selectedPoi.getLocation() == null) {
                    // Leaves the handler without calling the presenter.
                    ToastUtils.show("请选择地址");
                    return;
                }
                // The chosen point's latitude and longitude go through bd09ToGcj02, and the
                // returned elements 0 and 1 are joined with a comma. addressId is sent as text, so
                // a new address sends "-1", and isDefault is 0 unless a loaded record set it.
                String region = "manager";
                double[] latlng = OpenLocalMapUtil.bd09ToGcj02(selectedPoi.getLocation().latitude, selectedPoi.getLocation().longitude);
                String coordinate = latlng[0] + "," + latlng[1];
                presenter.saveAddress(String.valueOf(addressId), CommUtil.getInstance().getUid(), region, etUserName.getText().toString().trim(),
                        etPhone.getText().toString().trim(), etNo.getText().toString().trim(),
                        coordinate, selectedPoi.getName(), selectedPoi.getAddress(), isDefault);
                break;
        }
    }
}
