/*
 * Runs the mall's order-confirmation screen. It asks CreateOrderPresenter for an order preview,
 * shows the shipping options, address or pickup site, goods, coupon, points and totals, and then
 * submits the order. onResume calls loadOrderData, which either locates the device first through
 * locateAndReload or sends the request at once without coordinates. Results land in
 * onOrderCreated, onShippingCreated and onCreateOrderError, and each of them ends in
 * selectShippingType, the one method that redraws the delivery card, fees, brokerage row and
 * bottom total. The coupon, address and pickup-site screens return through onActivityResult, and
 * awaitingResult stops onResume from reloading while an address or site choice is outstanding.
 */
package com.bribeto.emall.module.lzMall;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.MyLocationData;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.jude.utils.JUtils;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.EMallCreateOrderEntity;
import com.bribeto.emall.entity.EMallCreateOrderSiteListEntity;
import com.bribeto.emall.entity.EMallCreateProduceEntity;
import com.bribeto.emall.entity.EMallShippingDidsBean;
import com.bribeto.emall.module.lzMall.adapter.CreateOrderTabAdapter;
import com.bribeto.emall.module.lzMall.adapter.CreateProductAdapter;
import com.bribeto.emall.module.lzMall.presenter.CreateOrderPresenter;
import com.bribeto.emall.module.lzMall.presenter.CreateOrderView;
import com.bribeto.emall.module.user.MyAddressActivity;
import com.bribeto.emall.module.user.MyCouponsActivity;
import com.bribeto.emall.utils.BdLocationUtil;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.ConfirmDialogUtil;
import com.bribeto.emall.utils.CustomDialogUtil;
import com.bribeto.emall.utils.LogUtil;
import com.bribeto.emall.utils.OpenLocalMapUtil;
import com.bribeto.emall.utils.StringUtil;
import com.bribeto.emall.utils.ToastUtils;
import com.bribeto.emall.widget.EditTextView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Request;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商城-创建订单
 */
public class CreateOrderActivity extends BaseActivity implements CreateOrderView{

    @BindView(R.id.activity_right_tv)
    TextView activityRightTv;
    @BindView(R.id.cv_tip_location)
    CardView cvTipLocation;
    @BindView(R.id.rv_top_tab)
    RecyclerView rvTopTab;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_txt)
    TextView tvAddressTxt;
    @BindView(R.id.tv_site_name)
    TextView tvSiteName;
    @BindView(R.id.tv_site_tel)
    TextView tvSiteTel;
    @BindView(R.id.tv_site_address)
    TextView tvSiteAddress;
    @BindView(R.id.ll_mail_address_info)
    LinearLayout llMailAddressInfo;
    @BindView(R.id.ll_since_address_info)
    LinearLayout llSinceAddressInfo;//自提网点信息栏
    @BindView(R.id.ll_site_info)
    LinearLayout llSiteInfo;
    @BindView(R.id.cv_delivery_address)
    CardView cvDeliveryAddress;
    @BindView(R.id.rv_goods_list)
    RecyclerView rvGoodsList;
    @BindView(R.id.tv_delivery_type)
    TextView tvDeliveryType;
    @BindView(R.id.tv_freight)
    TextView tvFreight;//运费
    @BindView(R.id.tv_freight_label)
    TextView tvFreightLabel;
    @BindView(R.id.tv_freight_value)
    TextView tvFreightValue;
    @BindView(R.id.et_remark)
    EditTextView etRemark;//备注
    @BindView(R.id.ll_freight)
    LinearLayout llFreight;
    @BindView(R.id.ll_giving_jifen)
    LinearLayout llGivingJifen;//赠送积分
    @BindView(R.id.tv_jifen)
    TextView tvJifen;//赠送积分数量
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;//优惠券抵扣
    @BindView(R.id.tv_goods_money)
    TextView tvGoodsMoney;//商品总金额
    @BindView(R.id.tv_bottom_total_money)
    TextView tvBottomTotalMoney;//底部栏总金额
    @BindView(R.id.tv_address_fail)
    TextView tvAddressFail;//超出配送范围
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.ll_brokerage)
    LinearLayout llBrokerage;//佣金说明信息栏
    @BindView(R.id.ll_daigou)
    LinearLayout llDaiGou;
    @BindView(R.id.tv_daigou_phone)
    TextView tvDaiGouPhone;
    @BindView(R.id.ll_jf_dk)
    LinearLayout llJfDk;//积分抵扣
    @BindView(R.id.tv_jifen_dk)
    TextView tvJifenDk;//积分抵扣数
    @BindView(R.id.tv_jifen_dk_money)
    TextView tvJifenDkMoney;//积分抵扣总金额
    @BindView(R.id.tv_brokerage)
    TextView tvBrokerage;//佣金金额

    private CreateProductAdapter goodsAdapter;
    private CreateOrderPresenter presenter;
    /**
     * Set from the preview's activity block; while true, the coupon row shows a toast instead of
     * opening the coupon picker.
     */
    private boolean hasActivity = false;
    /**
     * Read from the launching intent and passed unchanged into the preview, coupon and submit
     * calls; goodsId falls back to "" when its extra is absent, while shopId and gids stay null if
     * theirs are missing.
     */
    private String shopId = "", goodsId = "", gids = "";
    /**
     * num defaults to 1 and isUpgrade to 0 from the intent; couponId starts at 0 and is replaced
     * both by the coupon picker's "cid" result and by the coupon id in every preview summary.
     */
    private int num = 1, couponId = 0, isUpgrade = 0;
    private CreateOrderTabAdapter topTabAdapter;
    /**
     * totalMoney is the server's summary money without delivery charges; selectShippingType adds
     * shippingMoney or doorFee to it for the bottom bar. goodsMoney is handed to the coupon picker
     * as total_money, and doorFee is the door-delivery service fee.
     */
    private double totalMoney = 0, goodsMoney = 0, doorFee = 0;
    private double shippingMoney = 0;//快递运费
    /**
     * Last location fix in the locator's own coordinates; null until locateAndReload gets a fix,
     * after which coupon, address and submit calls convert this value instead of locating again.
     */
    private MyLocationData myLocation;
    /**
     * Backing list for the goods adapter: one shop header entry followed by one entry per goods
     * item, rebuilt on every preview.
     */
    private List<EMallCreateProduceEntity> goodsList = new ArrayList<>();
    private boolean fromShoppingCart = false;
    /**
     * Drives every branch in this screen; only 1, 2 and 3 are ever shown as a type, and -1 lasts
     * until the first preview picks the first listed option.
     */
    private int shippingType = -1;//-1:未选择配送方式；1:快递；2:自提；3:送货上门
    private boolean awaitingResult = false;//跳转选择地址或网点后等待返回，期间onResume不刷新
    /**
     * The courier and door-delivery addresses are kept apart, so switching tabs shows each type's
     * own address; the address id sent with a preview follows the same split.
     */
    private EMallCreateOrderEntity.DataBean.ShippingTypeListBean.ShippingAddressBean mailAddress;
    private EMallCreateOrderEntity.DataBean.ShippingTypeListBean.ShippingAddressBean doorAddress;
    /**
     * Pickup site, either chosen in ExtractGoodsSiteActivity or taken from the server's type-2
     * entry on each preview.
     */
    private EMallShippingDidsBean pickupSite;
    /**
     * The server's shipping options in tab order; a tab's position indexes this list, so it has to
     * be set before a tab click can be handled.
     */
    private ArrayList<EMallCreateOrderEntity.DataBean.ShippingTypeListBean> shippingTypeList;
    private CustomDialogUtil customDialog;
    /**
     * brokerage tracks the current type: selectShippingType copies inviteMoney into it for type 1
     * and doorInviteFee for type 3, and leaves it unchanged for type 2.
     */
    private double brokerage = 0, inviteMoney = 0, doorInviteFee = 0;//当前佣金，快递佣金，上门佣金
    /**
     * Empty until the proxy-purchase dialog is confirmed. While the phone is empty the brokerage
     * row stays hidden, and both values go out with the submitted order.
     */
    private String daiGouPhone = "", daiGouName = "";//代购手机号，代购姓名

    /**
     * 根据定位状态加载下单接口数据
     */
    private void loadOrderData() {
        // A location-based reload happens only when GPS is on and the permission is already held;
        // every other case shows the tip card and requests the preview with empty coordinates.
        if (BdLocationUtil.getInstance().isGpsEnabled(this)) {
            if (AndPermission.hasPermission(this, Permission.LOCATION)) {//已授权则开始定位
                // No request is sent here: locateAndReload sends one only once a fix arrives, so a
                // null fix leaves the screen on its previous data.
                locateAndReload();
            } else {
                cvTipLocation.setVisibility(View.VISIBLE);//显示定位提示框
                // The address id follows the ternary: the door address id for type 3, and the
                // courier address id for every other type including -1 and 2. It is "" when that
                // address is null, as on the very first load.
                presenter.createOrder("order", gids, num, couponId, "", "",
                        shopId, shippingType == 3 ? (doorAddress != null ? doorAddress.getId() + "" : "") :
                                (mailAddress != null ? mailAddress.getId() + "" : ""), shippingType, fromShoppingCart);
            }
        } else {
            cvTipLocation.setVisibility(View.VISIBLE);//显示定位提示框
            presenter.createOrder("order", gids, num, couponId, "", "",
                    shopId, shippingType == 3 ? (doorAddress != null ? doorAddress.getId() + "" : "") :
                            (mailAddress != null ? mailAddress.getId() + "" : ""), shippingType, fromShoppingCart);
        }
    }

    /**
     * 显示填写代购手机号弹框
     */
    @SuppressLint("SetTextI18n")
    private void showDaiGouDialog() {
        customDialog = CustomDialogUtil.getInstance();
        // The dialog width is the smaller of 320 dp and the screen width minus 56 dp; on a 360 dp
        // wide screen that gives 304 dp, leaving 28 dp on each side.
        customDialog.show(CreateOrderActivity.this, R.layout.dialog_daigou, "showDaiGouDialog",
                Math.min(JUtils.dpToPx(320), ScreenUtils.getScreenWidth() - JUtils.dpToPx(56)), false);
        View dv = customDialog.getContentView();
        EditTextView etDaiGouPhone = dv.findViewById(R.id.et_dialog_daigou_phone);//代购手机号
        // Both fields are prefilled with the last confirmed values, so reopening the dialog edits
        // them rather than starting blank.
        etDaiGouPhone.setText(daiGouPhone);
        EditTextView etDaiGouName = dv.findViewById(R.id.et_dialog_daigou_name);//代购姓名
        etDaiGouName.setText(daiGouName);
        CheckBox cbDaiGou = dv.findViewById(R.id.cb_package_free_shipping);
        Button btnConfirm = dv.findViewById(R.id.dialog_btn_confirm);

        // Blankj's workaround for content that does not resize around the soft keyboard, applied
        // before the keyboard is opened on the phone field.
        KeyboardUtils.fixAndroidBug5497(this);
        KeyboardUtils.showSoftInput(etDaiGouPhone);
        etDaiGouPhone.setSelection(daiGouPhone.length());//光标移到最后
        // The button starts in the same state the two watchers keep it in: a phone of at least 11
        // characters and a name of at least 2. For example, a 10-character phone keeps it
        // disabled. Length alone does not check the number, so the click handler validates the
        // format again.
        btnConfirm.setEnabled(etDaiGouPhone.length() >= 11 && etDaiGouName.length() >= 2);
        // Each watcher reads the other field's current length, so an edit in either field
        // re-evaluates both conditions.
        etDaiGouPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //输入后切换确认按钮状态
                btnConfirm.setEnabled(s.length() >= 11 && etDaiGouName.length() >= 2);
            }
        });
        etDaiGouName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //输入后切换确认按钮状态
                btnConfirm.setEnabled(etDaiGouPhone.length() >= 11 && editable.length() >= 2);
            }
        });

        btnConfirm.setOnClickListener(view -> {
            // When the format check fails, the dialog stays open and nothing is stored.
            if (!RegexUtils.isMobileExact(etDaiGouPhone.getText().toString().trim())) {
                ToastUtils.show("手机号格式不正确");
            } else {
                // Values reach the fields only here, so cancelling or dismissing keeps the
                // previous phone, name and checkbox choice.
                daiGouChecked = cbDaiGou.isChecked();
                daiGouPhone = etDaiGouPhone.getText().toString().trim();
                daiGouName = etDaiGouName.getText().toString().trim();
                tvDaiGouPhone.setText(daiGouName + "(" + daiGouPhone + ")");

                // Same rule as the final block of selectShippingType; the phone is known to be
                // non-empty at this point, so only the brokerage amount and the shipping type
                // decide.
                llBrokerage.setVisibility(brokerage > 0 && (shippingType == 1 || shippingType == 3) ?
                        View.VISIBLE : View.GONE);//有佣金且类型为快递或上门配送时有佣金说明栏，
                if (brokerage > 0 && (shippingType == 1 || shippingType == 3)) {
                    tvBrokerage.setText(CommUtil.getInstance().formatDecimal(brokerage) + "元（ 确认收货后到账）");
                }
                // Dismissing also runs the dismiss listener set below, which handles focus and the
                // keyboard.
                customDialog.getDialog().dismiss();
            }
        });
        // Cancel dismisses without touching the stored proxy values.
        dv.findViewById(R.id.dialog_btn_cancel).setOnClickListener(v -> {
            // Cancel also drops any request presenter still has in flight.
            presenter.cancelRequest();//取消请求
            customDialog.getDialog().dismiss();
        });

        // Runs on every dismissal path, so focus and keyboard are handled in one place;
        // toggleSoftInput flips the keyboard state, which hides it when it is showing.
        customDialog.getDialog().setOnDismissListener(dialog -> {
            etDaiGouPhone.clearFocus();
            etDaiGouName.clearFocus();
            KeyboardUtils.toggleSoftInput();//弹框消失时处理软键盘
        });
    }

    /**
     * 清空快递收货地址和超出配送范围提示，并刷新当前配送方式的显示
     */
    @Override
    public void onCreateOrderError() {
        // Only the courier address is dropped; a door-delivery address or pickup site survives the
        // failed request.
        if (shippingType == 1) {
            mailAddress = null;
        }
        addressErrMsg = "";
        // Clearing the flag lets the next onResume reload the preview again.
        awaitingResult = false;
        // Redraws with the current type, so a cleared courier address falls back to the "choose an
        // address" prompt and the out-of-range hint disappears.
        selectShippingType(shippingType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lzmall_create_order_layout;
    }

    @Override
    protected void initViews() {
        setStatusBarFitsSystemWindows();
        setToolbarTitle("创建订单");
        if (getIntent() != null) {
            // Extras are read only when an intent exists; otherwise the field defaults stay in
            // place.
            goodsId = StringUtil.defaultIfEmpty(getIntent().getStringExtra("goods_id"), "");
            shopId = getIntent().getStringExtra("shop_id");
            gids = getIntent().getStringExtra("gids");
            // Cart orders are marked by an isFrom extra equal to "shopping_car", and the flag goes
            // along with every preview and submit call.
            fromShoppingCart = "shopping_car".equals(getIntent().getStringExtra("isFrom"));//来自购物车
            num = getIntent().getIntExtra("num", 1);
            // A non-zero isUpgrade keeps the proxy-purchase row hidden in both selectShippingType
            // and onOrderCreated.
            isUpgrade = getIntent().getIntExtra("is_upgrade", 0);
            LogUtil.logError("是否可以是可升级商品", isUpgrade + "");
        }
    }

    @OnClick({R.id.btn_next, R.id.ll_coupon, R.id.ll_address, R.id.tv_location_opened,
            R.id.ll_daigou, R.id.ll_delivery_address})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_location_opened:
                // This is the tip card's action. With GPS off, the system GPS dialog is shown.
                // With GPS on and the permission already held, the app's system settings page
                // opens. Otherwise, coarse and fine location are requested at runtime with request
                // code 100.
                if (BdLocationUtil.getInstance().isGpsEnabled(CreateOrderActivity.this)) {
                    if (AndPermission.hasPermission(this, Arrays.asList(Permission.LOCATION))) {
                        Intent localIntent = new Intent();
                        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        localIntent.setData(Uri.parse("package:" + this.getPackageName()));
                        startActivity(localIntent);
                    } else if (!AndPermission.hasPermission(this, Permission.LOCATION)) {
                        Request request = AndPermission.with(this);
                        request.requestCode(100);
                        request.permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
                        // The rationale dialog appears when the permission was denied before;
                        // confirming resumes the request, while cancelling aborts it and keeps the
                        // tip card visible.
                        request.rationale((requestCode, rationale) -> ConfirmDialogUtil.getInstance().show(this,
                                "系统提示", "您已拒绝过获取定位，没有这些权限无法精确获取您的位置信息", "取消", "去授权",
                                new ConfirmDialogUtil.OnClickListener() {
                                    @Override
                                    public void onConfirm() {
                                        rationale.resume();
                                    }

                                    @Override
                                    public void onCancel() {
                                        rationale.cancel();
                                        cvTipLocation.setVisibility(View.VISIBLE);//显示定位提示框
                                    }
                                }, "locationDialog"));

                        request.callback(new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                                // Once granted, the screen locates and reloads with coordinates,
                                // and the callback hides the tip card when the fix arrives.
                                locateAndReload();
                            }

                            @Override
                            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                                cvTipLocation.setVisibility(View.VISIBLE);//显示定位提示框
                            }
                        });
                        request.start();
                    }
                } else {
                    // The dialog's click listener does nothing; coming back from the GPS settings
                    // goes through onResume, which reloads unless awaitingResult is set.
                    BdLocationUtil.getInstance().showGpsDialog(CreateOrderActivity.this, (dialog, which) -> {
                    });
                }
                break;
            case R.id.ll_address://选择收货地址
                // Request code 25; MyAddressActivity answers with result code 32 rather than
                // RESULT_OK. Setting awaitingResult keeps onResume from replacing the pending
                // choice with a fresh preview.
                Intent addressIntent = new Intent(this, MyAddressActivity.class);
                addressIntent.putExtra("type", "choose_address");
                startActivityForResult(addressIntent, 25);
                awaitingResult = true;
                break;
            case R.id.ll_daigou://填写代购手机号
                showDaiGouDialog();
                break;
            case R.id.ll_coupon:
                if (hasActivity) {
                    ToastUtils.show("活动商品不可使用优惠券！");
                    return;
                }
                // Request code 20; onActivityResult reloads the preview with the cid that comes
                // back. This path does not set awaitingResult, so onResume also reloads on return.
                startActivityForResult(new Intent(this, MyCouponsActivity.class)
                        .putExtra("goods_id", goodsId)
                        .putExtra("total_money", goodsMoney)
                        .putExtra("isCreateOrder", true)
                        .putExtra("gids", gids)
                        .putExtra("cid", couponId), 20);
                break;
            case R.id.btn_next://提交订单
                // Each shipping type needs its own destination before submitting; with type -1
                // none of these checks match and 0 is sent as the destination id.
                if (shippingType == 1 && mailAddress == null) {
                    ToastUtils.show("请选择收货地址");
                    return;
                } else if (shippingType == 2 && pickupSite == null) {
                    ToastUtils.show("请选择自提门店");
                    return;
                } else if (shippingType == 3 && doorAddress == null) {
                    ToastUtils.show("请选择送货上门收货地址");
                    return;
                }
                //未定位时不传坐标
                double[] gcj02 = myLocation != null
                        ? OpenLocalMapUtil.bd09ToGcj02(myLocation.latitude, myLocation.longitude) : null;
                // The destination id is chosen by type: the courier address id for 1, the pickup
                // site's string id parsed to int for 2, the door address id for 3, else 0.
                // Coordinates go only with door delivery and a fix, otherwise both are "". The
                // proxy checkbox is sent as 1 or 0.
                presenter.submitOrder(CreateOrderActivity.this.btnNext, "pay",
                        gids, num, couponId, shippingType, (shippingType == 1) ? mailAddress.getId()
                        : (shippingType == 2) ? Integer.parseInt(pickupSite.getId()) : (shippingType == 3) ? doorAddress.getId() : 0,
                        etRemark.getText().toString(), shippingType == 3 && gcj02 != null ? String.valueOf(gcj02[1]) : "",
                        shippingType == 3 && gcj02 != null ? String.valueOf(gcj02[0]) : "",
                        daiGouName, daiGouPhone, daiGouChecked ? 1 : 0, shopId, fromShoppingCart);
                break;
            case R.id.ll_delivery_address://选择自提网点
                // Clicks are ignored while pickup is the current type. From another type the site
                // picker opens with request code 33, and its result switches the screen to type 2.
                if (shippingType == 2) {
                    return;
                }
                // Set before the picker starts, so the onResume that follows its return does not
                // reload.
                awaitingResult = true;
                Intent intent = new Intent(this, ExtractGoodsSiteActivity.class);
                intent.putExtra("gids", gids);
                intent.putExtra("num", num);
                intent.putExtra("cid", couponId);
                startActivityForResult(intent, 33);
                break;
            default:
                break;
        }
    }

    /**
     * 选择优惠券、地址和自提网点后的数据返回。
     *
     * @param requestCode 请求码。
     * @param resultCode  响应码。
     * @param data        数据。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A coupon result is handled only with RESULT_OK, so a cancelled picker leaves couponId
        // unchanged; a missing cid extra resets it to 0.
        if (requestCode == 20 && resultCode == Activity.RESULT_OK) {//优惠券
            couponId = data.getIntExtra("cid", 0);
            // A coupon change reloads the preview so the summary, total and coupon line reflect
            // the new cid; coordinates are added only when a fix exists.
            if (myLocation == null) {
                presenter.createOrder("order", gids, num, couponId, "", "",
                        shopId, (shippingType == 3) ?
                                ((doorAddress != null) ? doorAddress.getId() + "" : "")
                                : ((mailAddress != null) ? mailAddress.getId() + "" : ""), shippingType, fromShoppingCart);
            } else {
                double[] gcj02 = OpenLocalMapUtil.bd09ToGcj02(myLocation.latitude, myLocation.longitude);
                presenter.createOrder("order", gids, num, couponId, String.valueOf(gcj02[1]),
                        String.valueOf(gcj02[0]), shopId, (shippingType == 3) ?
                                ((doorAddress != null) ? doorAddress.getId() + "" : "")
                                : ((mailAddress != null) ? mailAddress.getId() + "" : ""), shippingType, fromShoppingCart);
            }

        }
        // Only the address screen's result code 32 with refreshAddr set to true is handled; any
        // other result keeps the current address.
        if (requestCode == 25 && resultCode == 32) {//收货地址
            if (data != null && data.getBooleanExtra("refreshAddr", false)) {
                // For courier, the new address is stored at once so the card shows it right away.
                // For door delivery it goes only into the request, and doorAddress changes when
                // onShippingCreated receives the server's version.
                if (shippingType == 1) {
                    mailAddress = new EMallCreateOrderEntity.DataBean.ShippingTypeListBean.ShippingAddressBean();
                    mailAddress.setId(data.getIntExtra("id", 0));
                    mailAddress.setUsername(data.getStringExtra("username"));
                    mailAddress.setTel(data.getStringExtra("userMobile"));
                    mailAddress.setProvince(data.getStringExtra("province"));
                    mailAddress.setCity(data.getStringExtra("city"));
                    mailAddress.setCounty(data.getStringExtra("area"));
                    mailAddress.setAddress(data.getStringExtra("address"));
                    if (myLocation != null) {
                        double[] gcj02 = OpenLocalMapUtil.bd09ToGcj02(myLocation.latitude, myLocation.longitude);
                        // This variant, which carries the address bean, runs only after a
                        // location fix. Without a fix no request is made here.
                        presenter.createOrderWithShipping("order", gids, num, couponId, String.valueOf(gcj02[1]), String.valueOf(gcj02[0]),
                                String.valueOf(mailAddress.getId()), mailAddress, shippingType + "", fromShoppingCart, shopId);
                    }
                } else if (shippingType == 3) {
                    // Built only for the request; the screen keeps the previous door address until
                    // the server answers.
                    EMallCreateOrderEntity.DataBean.ShippingTypeListBean.ShippingAddressBean address = new EMallCreateOrderEntity.DataBean.ShippingTypeListBean.ShippingAddressBean();
                    address.setId(data.getIntExtra("id", 0));
                    address.setUsername(data.getStringExtra("username"));
                    address.setTel(data.getStringExtra("userMobile"));
                    address.setProvince(data.getStringExtra("province"));
                    address.setCity(data.getStringExtra("city"));
                    address.setCounty(data.getStringExtra("area"));
                    address.setAddress(data.getStringExtra("address"));
                    if (myLocation != null) {
                        double[] gcj02 = OpenLocalMapUtil.bd09ToGcj02(myLocation.latitude, myLocation.longitude);
                        presenter.createOrderWithShipping("order", gids, num, couponId, String.valueOf(gcj02[1]), String.valueOf(gcj02[0]),
                                String.valueOf(address.getId()), address, shippingType + "", fromShoppingCart, shopId);
                    }
                }
                // Redraws before any server answer, so for type 3 this still shows the previous
                // door address.
                selectShippingType(shippingType);
            }
        }
        if (requestCode == 33 && resultCode == Activity.RESULT_OK) { //网点自提
            // The site picker returns a serializable entity inside a bundle; its fields are copied
            // into the EMallShippingDidsBean type that the preview also uses for pickupSite.
            Bundle bundle = data.getBundleExtra("bundle");
            EMallCreateOrderSiteListEntity.DataBeanX.DataBean site = (EMallCreateOrderSiteListEntity.DataBeanX.DataBean) bundle.getSerializable("data");
            pickupSite = new EMallShippingDidsBean();
            pickupSite.setId(site.getId());
            pickupSite.setTel(site.getTel());
            pickupSite.setName(site.getName());
            pickupSite.setLogo(site.getLogo());
            pickupSite.setProvince(site.getProvince());
            pickupSite.setCity(site.getCity());
            pickupSite.setCounty(site.getCounty());
            pickupSite.setAddress(site.getAddress());
            pickupSite.setCoordinate(site.getCoordinate());
            // Switches to pickup, and the loop in selectShippingType highlights its tab if the
            // server listed that type.
            selectShippingType(2);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any outstanding request is cancelled before the presenter itself is torn down.
        if (presenter != null) {
            presenter.cancelRequest();
            presenter.onDestroy();
        }
    }

    @Override
    protected void initData() {
        topTabAdapter = new CreateOrderTabAdapter();
        topTabAdapter.bindToRecyclerView(rvTopTab);
        // A click sets the highlight and switches type. Tabs exist only after onOrderCreated has
        // filled shippingTypeList, so the position always has a list to index.
        topTabAdapter.setOnItemClickListener((adapter, view, position) -> {
            topTabAdapter.setSelectedPosition(position);
            selectShippingType(shippingTypeList.get(position).getShipping_type());
        });
        goodsAdapter = new CreateProductAdapter(false);
        goodsAdapter.bindToRecyclerView(rvGoodsList);
        rvGoodsList.setLayoutManager(new LinearLayoutManager(this));
        // presenter must exist before onResume calls loadOrderData.
        presenter = new CreateOrderPresenter(this, this);
    }

    private String addressErrMsg = "";//超出配送范围提示信息，可配送 errmsg = ""，不可配送 errmsg不为空。
    private boolean daiGouChecked = true;//代购默认勾选

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the address or site picker skips this reload; awaitingResult is cleared
        // again in onShippingCreated and onCreateOrderError.
        if (!awaitingResult) {//如果不是选择地址或网点返回，则刷新
            loadOrderData();
        }
    }

    /**
     * 开始定位，定位成功后带坐标重新加载下单数据
     */
    @SuppressLint("SetTextI18n")
    public void locateAndReload() {
        BdLocationUtil.getInstance().startLocation(bdLocation -> {
            // No request is sent and the tip card stays as it is.
            if (bdLocation == null) {//定位错误时为空
                return;
            }
            LogUtil.logError("服务网点定位成功", bdLocation.toString());
            cvTipLocation.setVisibility(View.GONE);//隐藏定位提示框
            llAddress.setVisibility(View.VISIBLE);//显示当前定位栏
            // The country name is stripped from the address string, so a value that starts with
            // the country shows only from the province onward.
            tvAddress.setText("当前定位：" + bdLocation.getAddrStr().replace(bdLocation.getCountry(), ""));
            // The raw fix is kept so that later coupon, address and submit calls reuse it without
            // locating again.
            myLocation = new MyLocationData.Builder().accuracy(bdLocation.getRadius())
                    .direction(bdLocation.getDirection()).latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude()).build();

            // Converted with bd09ToGcj02 as everywhere else on this screen; element 1 goes into
            // the first coordinate argument and element 0 into the second.
            double[] gcj02 = OpenLocalMapUtil.bd09ToGcj02(bdLocation.getLatitude(), bdLocation.getLongitude());
            presenter.createOrder("order", gids, num, couponId, String.valueOf(gcj02[1]), String.valueOf(gcj02[0]),
                    shopId, shippingType == 3 ? (doorAddress != null ? doorAddress.getId() + "" : "") :
                            (mailAddress != null ? mailAddress.getId() + "" : ""), shippingType, fromShoppingCart);
        });
    }

    /**
     * 配送方式切换 包邮：包邮0，物流就是运费不是0 自提：包邮0，不显示运费栏 上门：就显示运费栏，显示费用。
     *
     * @param shippingType 配送方式：快递物流，网点自提，送货上门。
     */
    @SuppressLint("SetTextI18n")
    private void selectShippingType(int shippingType) {
        // Before onOrderCreated sets shippingTypeList, or if the type is not in the list, the tab
        // highlight is left unchanged.
        this.shippingType = shippingType;
        // Stays silent before the first preview, when the list is null.
        for (int i = 0; shippingTypeList != null && i < shippingTypeList.size(); i++) {
            if (this.shippingType == shippingTypeList.get(i).getShipping_type()) {
                topTabAdapter.setSelectedPosition(i);
            }
        }
        if (shippingType == 1) {//快递
            // Courier uses inviteMoney as the brokerage shown in the brokerage row.
            brokerage = inviteMoney;
            llMailAddressInfo.setVisibility(View.VISIBLE);
            llSinceAddressInfo.setVisibility(View.GONE);
            if (mailAddress == null) {
                tvAddressName.setText("请选择收货地址");
                tvAddressTxt.setVisibility(View.GONE);
            } else {
                tvAddressName.setText(StringUtil.nullToEmpty(mailAddress.getUsername()) + " " +
                        StringUtil.nullToEmpty(mailAddress.getTel()));
                tvAddressTxt.setVisibility(View.VISIBLE);
                tvAddressTxt.setText(StringUtil.nullToEmpty(mailAddress.getProvince()) +
                        StringUtil.nullToEmpty(mailAddress.getCity()) + StringUtil.nullToEmpty(mailAddress.getCounty()) +
                        StringUtil.nullToEmpty(mailAddress.getAddress()));
            }
            // With shippingMoney 0 the label reads free-shipping courier and the freight row is
            // hidden; with 8 it reads courier logistics and the row shows 8 formatted.
            tvDeliveryType.setText(shippingMoney > 0 ? "快递物流" : "快递包邮");
            llFreight.setVisibility(shippingMoney > 0 ? View.VISIBLE : View.GONE);

            tvFreightLabel.setText("运费");
            tvFreightValue.setText("0");//包邮时运费默认为0
            if (shippingMoney > 0) {
                tvFreightValue.setText(CommUtil.getInstance().formatDecimal(shippingMoney));
            }
            if (!StringUtil.isEmpty(daiGouPhone)) {
                tvDaiGouPhone.setText(daiGouName + "(" + daiGouPhone + ")");
            }
            llBrokerage.setVisibility((!StringUtil.isEmpty(daiGouPhone) && brokerage > 0 &&
                    (shippingType == 1 || shippingType == 3)) ? View.VISIBLE : View.GONE);
            if (!StringUtil.isEmpty(daiGouPhone) && brokerage > 0 &&
                    (shippingType == 1 || shippingType == 3)) {
                tvBrokerage.setText(CommUtil.getInstance().formatDecimal(brokerage) + "元（ 确认收货后到账）");
            }
            // The out-of-range hint shows only on the courier tab and only while addressErrMsg is
            // non-empty.
            tvAddressFail.setVisibility(StringUtil.isEmpty(addressErrMsg) ? View.GONE : View.VISIBLE);
            if (!StringUtil.isEmpty(addressErrMsg)) {
                tvAddressFail.setText(StringUtil.nullToEmpty(addressErrMsg));
            }
        } else if (shippingType == 2) {//网点自提
            // Pickup has no freight row and no brokerage row, and it leaves the brokerage field
            // untouched.
            llMailAddressInfo.setVisibility(View.GONE);
            llSinceAddressInfo.setVisibility(View.VISIBLE);
            // Without a site, the detail block is hidden and the name line carries the prompt
            // instead.
            if (pickupSite == null) {
                llSiteInfo.setVisibility(View.GONE);
                tvSiteName.setText("请选择自提网点");
            } else {
                llSiteInfo.setVisibility(View.VISIBLE);
                tvSiteName.setText(pickupSite.getName());
                tvSiteTel.setText(pickupSite.getTel());
                tvSiteAddress.setText(StringUtil.nullToEmpty(pickupSite.getProvince()) +
                        StringUtil.nullToEmpty(pickupSite.getCity()) + StringUtil.nullToEmpty(pickupSite.getCounty()) +
                        StringUtil.nullToEmpty(pickupSite.getAddress()));
            }
            tvDeliveryType.setText("网点自提");
            llFreight.setVisibility(View.GONE);
            llBrokerage.setVisibility(View.GONE);
            if (!StringUtil.isEmpty(daiGouPhone)) {
                tvDaiGouPhone.setText(daiGouName + "(" + daiGouPhone + ")");
            }
        } else if (shippingType == 3) {//送货上门
            // Door delivery switches brokerage to doorInviteFee.
            brokerage = doorInviteFee;
            llMailAddressInfo.setVisibility(View.VISIBLE);
            llSinceAddressInfo.setVisibility(View.GONE);
            if (doorAddress == null) {
                tvAddressName.setText("请选择收货地址");
                tvAddressTxt.setVisibility(View.GONE);
            } else {
                tvAddressName.setText(StringUtil.nullToEmpty(doorAddress.getUsername()) + " " +
                        StringUtil.nullToEmpty(doorAddress.getTel()));
                tvAddressTxt.setVisibility(View.VISIBLE);
                tvAddressTxt.setText(StringUtil.nullToEmpty(doorAddress.getProvince()) +
                        StringUtil.nullToEmpty(doorAddress.getCity()) + StringUtil.nullToEmpty(doorAddress.getCounty()) +
                        StringUtil.nullToEmpty(doorAddress.getAddress()));
            }
            tvDeliveryType.setText("送货上门");

            // Door delivery always shows the fee row, even when doorFee is 0.
            llFreight.setVisibility(View.VISIBLE);
            tvFreightLabel.setText("上门服务费");
            tvFreightValue.setText(CommUtil.getInstance().formatDecimal(doorFee));
            if (!StringUtil.isEmpty(daiGouPhone)) {
                tvDaiGouPhone.setText(daiGouName + "(" + daiGouPhone + ")");
            }
            llBrokerage.setVisibility((!StringUtil.isEmpty(daiGouPhone) && brokerage > 0 &&
                    (shippingType == 1 || shippingType == 3)) ? View.VISIBLE : View.GONE);
            if (!StringUtil.isEmpty(daiGouPhone) && brokerage > 0 &&
                    (shippingType == 1 || shippingType == 3)) {
                tvBrokerage.setText(CommUtil.getInstance().formatDecimal(brokerage) + "元（ 确认收货后到账）");
            }
        }
        // This final check overrides the visibility set in the branches above: the row shows only
        // with a confirmed proxy phone, a brokerage above 0, and type 1 or 3.
        if (!StringUtil.isEmpty(daiGouPhone) && brokerage > 0 &&
                (shippingType == 1 || shippingType == 3)) {
            llBrokerage.setVisibility(View.VISIBLE);//有佣金且类型为快递或上门配送时有佣金说明栏，
            tvBrokerage.setText(CommUtil.getInstance().formatDecimal(brokerage) + "元（ 确认收货后到账）");
        } else {
            llBrokerage.setVisibility(View.GONE);
        }
        // With totalMoney 100, shippingMoney 8 and doorFee 15, the bar shows 108 for courier, 100
        // for pickup, 115 for door delivery and 100 for -1.
        double total = totalMoney + ((shippingType == 1) ? shippingMoney : 0) + ((shippingType == 3) ? doorFee : 0);
        tvBottomTotalMoney.setText(CommUtil.getInstance().formatDecimal(total));
        // The proxy row depends on inviteMoney, not on the current brokerage, so with isUpgrade 0
        // and inviteMoney above 0 it stays visible on the pickup and door tabs too.
        llDaiGou.setVisibility(((shippingType == 1 || shippingType == 3 ||
                shippingType == 2) && isUpgrade == 0 && inviteMoney > 0) ? View.VISIBLE : View.GONE);
    }

    /**
     * 下单数据加载成功后渲染页面。
     *
     * @param data 下单数据：配送方式、地址、商品和金额。
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onOrderCreated(EMallCreateOrderEntity data) {
        // Nothing is redrawn when the response carries no data.
        if (data.getData() != null) {
            totalMoney = data.getData().getSummary().getMoney();
            goodsMoney = data.getData().getSummary().getGoods_money();
            hasActivity = data.getData().getActivity() != null;
            inviteMoney = data.getData().getInvite_money();
            doorInviteFee = data.getData().getDoor_invite_fee();
            shippingTypeList = (ArrayList<EMallCreateOrderEntity.DataBean.ShippingTypeListBean>) data.getData().getShipping_type_list();

            // Courier freight and the out-of-range message come from the type-1 entry; with
            // several type-1 entries the last wins, and with none the previous values stay.
            for (EMallCreateOrderEntity.DataBean.ShippingTypeListBean shippingTypeListBean : shippingTypeList) {
                if (shippingTypeListBean.getShipping_type() == 1) {
                    shippingMoney = shippingTypeListBean.getShipping_money();
                    addressErrMsg = StringUtil.nullToEmpty(shippingTypeListBean.getShipping_address().getErr_msg());
                }
            }

            // Tabs show only with two or more options; the grid span equals the option count, so
            // three options sit in one row of three columns.
            if (shippingTypeList.size() > 1) {
                rvTopTab.setVisibility(View.VISIBLE);
                ArrayList<String> tabData = new ArrayList<>();
                for (EMallCreateOrderEntity.DataBean.ShippingTypeListBean shippingTypeListBean : data.getData().getShipping_type_list()) {
                    tabData.add(shippingTypeListBean.getName());
                }
                rvTopTab.setLayoutManager(new GridLayoutManager(this, tabData.size()));
                topTabAdapter.setNewData(tabData);
            } else {
                rvTopTab.setVisibility(View.GONE);
            }

            doorFee = data.getData().getDoor_fee();
            if (shippingTypeList != null && shippingTypeList.size() > 0) {
                cvDeliveryAddress.setVisibility(View.VISIBLE);

                for (EMallCreateOrderEntity.DataBean.ShippingTypeListBean shippingTypeListBean : data.getData().getShipping_type_list()) {
                    // Each preview replaces pickupSite with the server's type-2 site, including a
                    // site picked earlier in ExtractGoodsSiteActivity.
                    if (2 == shippingTypeListBean.getShipping_type()) {//自提网点
                        pickupSite = shippingTypeListBean.getShipping_dinfo();
                    }
                }

                // Inside this branch the list has exactly one entry.
                if (shippingTypeList.size() <= 1) {
                    int shipType = shippingTypeList.get(0).getShipping_type();//唯一的配送方式
                    // The courier address is taken from the server only while none is held, so an
                    // address the user picked survives reloads.
                    if (shipType == 1 && mailAddress == null) {
                        mailAddress = shippingTypeList.get(0).getShipping_address();
                    } else if (shipType == 2) {
                        // A pickup-only order sets the pickup layout directly; selectShippingType
                        // below redraws it anyway.
                        llMailAddressInfo.setVisibility(View.GONE);
                        llSinceAddressInfo.setVisibility(View.VISIBLE);
                        tvDeliveryType.setText("网点自提");
                        llFreight.setVisibility(View.GONE);
                    }
                } else if (shippingTypeList.size() > 1) {
                    for (EMallCreateOrderEntity.DataBean.ShippingTypeListBean shippingTypeListBean : shippingTypeList) {
                        if (shippingTypeListBean.getShipping_type() == 1 && mailAddress == null) {
                            mailAddress = shippingTypeListBean.getShipping_address();
                        }
                    }
                }
                // The first load (type -1) takes the first listed option, and later loads keep the
                // current choice; the check below reads the field that selectShippingType has just
                // set.
                selectShippingType(shippingType == -1 ? shippingTypeList.get(0).getShipping_type() : shippingType);
                if ((shippingType == 1 || shippingType == 3 || shippingType == 2) && isUpgrade == 0 && inviteMoney > 0) {
                    llDaiGou.setVisibility(View.VISIBLE);
                }
            } else {
                cvDeliveryAddress.setVisibility(View.GONE);
            }

            // The list is rebuilt from scratch with the shop header first, so two goods give the
            // adapter three entries.
            goodsList.clear();
            String shopName = data.getData().getShopname();
            String logo = data.getData().getShoplogo();
            EMallCreateProduceEntity shopEntity = new EMallCreateProduceEntity(true, shopName);
            shopEntity.setShopLogo(logo);
            List<EMallCreateOrderEntity.DataBean.GoodsBean> gbList = data.getData().getGoods();
            goodsList.add(shopEntity);
            if (gbList != null && !gbList.isEmpty()) {
                for (EMallCreateOrderEntity.DataBean.GoodsBean gb : gbList) {
                    EMallCreateProduceEntity gpe = new EMallCreateProduceEntity(gb);
                    goodsList.add(gpe);
                }
            }
            goodsAdapter.setNewData(goodsList);
            // Points given appear only when the amount is above 0; otherwise the row is hidden and
            // its text is left alone.
            llGivingJifen.setVisibility((data.getData().getJifen_give() > 0) ? View.VISIBLE : View.GONE);
            if (data.getData().getJifen_give() > 0) {
                tvJifen.setText(data.getData().getJifen_give() + "积分（确认收货后到账）");
            }
            // Taking the server's coupon id means a coupon the server applied becomes the one sent
            // on later calls.
            couponId = data.getData().getSummary().getCoupon_id();
            // couponmoney arrives as a string and is parsed before the comparison with 0; at 0 or
            // below the coupon line is blank.
            if (Double.parseDouble(data.getData().getSummary().getCouponmoney()) > 0) {
                tvCoupon.setText("-¥" + CommUtil.getInstance().formatPrice(data.getData().getSummary().getCouponmoney()));
            } else {
                tvCoupon.setText("");
            }
            // The points-deduction row shows the points spent and their money value only when the
            // summary's points are above 0.
            llJfDk.setVisibility(data.getData().getSummary().getJifen() > 0 ? View.VISIBLE : View.GONE);
            if (data.getData().getSummary().getJifen() > 0) {
                tvJifenDk.setText("-" + data.getData().getSummary().getJifen() + "积分");
                tvJifenDkMoney.setText("（抵扣¥" + CommUtil.getInstance().formatPrice(data.getData().getSummary().getJifen_money()) + "）");
            }
            tvGoodsMoney.setText(CommUtil.getInstance().formatDecimal(data.getData().getSummary().getGoods_money()));
        }
    }

    /*
     地址请求成功后，更新当前配送方式的地址、运费和配送范围提示。
     */
    @Override
    public void onShippingCreated(EMallCreateOrderEntity.DataBean.ShippingTypeListBean.ShippingAddressBean data, EMallCreateOrderEntity entity) {
        // The address round trip is finished, so onResume may reload again.
        awaitingResult = false;
        if (shippingType == 3) {
            // The server's address bean becomes the door address; its fee arrives with doorFee
            // below.
            doorAddress = data;
        }
        if (shippingType == 1) {
            // Courier freight is read again for the new address, and the out-of-range message
            // comes from the address bean itself.
            for (EMallCreateOrderEntity.DataBean.ShippingTypeListBean listBean : entity.getData().getShipping_type_list()) {
                if (listBean.getShipping_type() == 1) {
                    shippingMoney = listBean.getShipping_money();
                }
            }
            mailAddress = data;
            addressErrMsg = StringUtil.nullToEmpty(data.getErr_msg());
        }
        // The door fee is refreshed for every type, so switching to the door tab later shows the
        // latest value.
        doorFee = entity.getData().getDoor_fee();
        selectShippingType(shippingType);
    }
}
