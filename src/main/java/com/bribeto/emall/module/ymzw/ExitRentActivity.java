/*
 * Shows the return-rental screen for one order: the store's name, phone and address, and either a
 * submit button or, when the order is overdue, an overdue fee with a pay button. initViews reads
 * the order number from the launching intent, and initData creates the presenter and requests the
 * return details. Those details arrive in showExitRentMsg, which fills the shared fields: store
 * coordinates, overdue flag, fee order number, title and amount. Click handlers and the map
 * callbacks read those fields to submit the return, open the cashier for the fee, or build a route
 * to the store. A cashier result carrying a refresh flag reloads the details, and a successful
 * submit posts a refresh event and closes the screen.
 */
package com.bribeto.emall.module.ymzw;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.ExitRentMsgEntity;
import com.bribeto.emall.entity.YmzcOrderEvent;
import com.bribeto.emall.module.comm.CashierActivity;
import com.bribeto.emall.module.ymzw.presenter.ExitRentPresenter;
import com.bribeto.emall.module.ymzw.presenter.ExitRentView;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.OpenLocalMapUtil;

import java.net.URISyntaxException;

import org.greenrobot.eventbus.EventBus;

public class ExitRentActivity extends BaseActivity implements ExitRentView {

  /**
   * A value of 1 marks the order as overdue. It stays 0 until overdue details arrive, so a submit
   * made before then sends 0.
   */
  private int yqFlag;

  @BindView(R.id.create_ymzc_order_loc_addr)
  TextView createYmzcOrderLocAddr;

  @BindView(R.id.create_ymzc_order_loc_name)
  TextView createYmzcOrderLocName;

  @BindView(R.id.create_ymzc_order_loc_mobile)
  TextView createYmzcOrderLocMobile;

  @BindView(R.id.exit_rent_go_pay)
  View exitRentGoPay;

  @BindView(R.id.exit_rent_over_time_layout)
  View exitRentOverTimeLayout;

  @BindView(R.id.exit_rent_overtime_balance)
  TextView exitRentOvertimeBalance;

  @BindView(R.id.exit_rent_overtime_tip)
  TextView exitRentOvertimeTip;

  @BindView(R.id.exit_rent_pay_balance)
  TextView exitRentPayBalance;

  @BindView(R.id.exit_rent_pay_btu)
  TextView exitRentPayBtu;

  @BindView(R.id.exit_rent_submit)
  Button exitRentSubmit;

  private String deptTel;

  /**
   * Stays 0.0 unless the store's coordinate string is non-empty. The map callbacks use it as the
   * route destination.
   */
  private double deptLatitude;

  private double deptLongitude;

  private String deptAddress;

  private String orderSn;

  /**
   * The order number used to pay the overdue fee. It is separate from orderSn, which identifies
   * the rental order itself.
   */
  private String yqOrderSn;

  /**
   * The fee amount, kept as the text from the response. It is null until overdue data arrives.
   */
  private String yqMoney;

  private ExitRentPresenter presenter;

  /**
   * The app's display label, which is passed to each map URI builder.
   */
  private String appName;

  private String orderTitle;

  @Override
  protected int getLayoutId() {
    return R.layout.ymzw_exit_rent_layout;
  }

  @Override
  protected void initViews() {
    setToolbarTitle("退租");
    setStatusBarFitsSystemWindows();
    PackageManager pm=getPackageManager();
    appName = getApplicationInfo().loadLabel(pm).toString();
    // Null if the launching intent carries no "order_sn" extra. It is then passed as-is to both
    // presenter requests.
    orderSn = getIntent().getStringExtra("order_sn");
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    // Only a result for request code 25, which startCashier uses, with result code 32 and a true
    // "refresh" extra triggers a reload. Every other result is ignored.
    if(requestCode==25&&resultCode==32){
      if(data!=null){
        if(data.getBooleanExtra("refresh",false)){
          requestExitRentMsg();
        }
      }
    }
  }

  @Override
  protected void onDestroy() {
    // Relies on initData having created the presenter.
    presenter.onDestroy();
    presenter.dismissAll();
    super.onDestroy();
  }

  /**
   * Two of the four clicks are matched by raw id, and the binding class registers those same two
   * ids.
   */
  @OnClick({2131362272, 2131362275, R.id.exit_rent_submit, R.id.exit_rent_pay_btu})
  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
  public void onViewClicked(View view) {
    switch (view.getId()) {
    case 2131362272:
      // Passes the store phone, which is null until the details have loaded.
      presenter.showMessage(deptTel);
      break;
    case 2131362275:
      presenter.requestLocationPermission();
      break;
    case R.id.exit_rent_submit:
      submitExitRent();
      break;
    case R.id.exit_rent_pay_btu:
      // Uses the fee title, amount and order number from the most recent details response, so all
      // of them are null if no overdue data has arrived.
      startCashier(orderTitle,yqMoney,yqOrderSn,"order_sqtz");
      break;
    }
  }

  @Override
  protected void initData() {
    presenter=new ExitRentPresenter(this,this);
    requestExitRentMsg();
  }

  private void requestExitRentMsg() {
    // The user id and default shop id come from the shared CommUtil singleton on each request, so
    // a change there takes effect on the next load.
    String uid= CommUtil.getInstance().getUid();
    int shopId= CommUtil.getInstance().getDefaultShopId();
    presenter.loadExitRentMsg(uid,shopId,orderSn,"order_sqtz");
  }

  private void submitExitRent() {
    String uid= CommUtil.getInstance().getUid();
    int shopId= CommUtil.getInstance().getDefaultShopId();
    // Sends the overdue flag as last seen in showExitRentMsg.
    presenter.submitExitRent(uid,shopId,orderSn,"tijiao",yqFlag,"order_sqtz");
  }

  private void startCashier(String orderTitle,String money,String order_sn,String dopost) {
    Intent intent=new Intent(this,CashierActivity.class);
    intent.putExtra("order_sn",order_sn);
    intent.putExtra("order_title",orderTitle);
    intent.putExtra("money",money);
    intent.putExtra("isFrom",205);
    intent.putExtra("dopost",dopost);
    // Request code 25 pairs with the check in onActivityResult.
    startActivityForResult(intent,25);
  }

  @Override
  public void onExitRentSubmitted() {
    // The event is posted before finish, so any EventBus subscriber to YmzcOrderEvent gets the
    // refresh request even though this screen closes.
    YmzcOrderEvent event=new YmzcOrderEvent();
    event.setRefresh(true);
    EventBus.getDefault().post(event);
    finish();
  }

  @Override
  public void showExitRentMsg(ExitRentMsgEntity msgEntity) {
    ExitRentMsgEntity.DataBean data = msgEntity.getData();
    // With null data the screen and all fields keep their previous values.
    if (data != null) {
      ExitRentMsgEntity.DataBean.DeptBean dept = data.getDept();
      ExitRentMsgEntity.DataBean.YqBean yq = data.getYq();
      if (dept != null) {
        String name = dept.getName();
        deptTel = dept.getTel();
        deptAddress = dept.getAddress();
        String coordinate = dept.getCoordinate();
        // The string is read as longitude then latitude. For example, "116.40,39.91" gives
        // deptLongitude 116.40 and deptLatitude 39.91.
        if (!TextUtils.isEmpty(coordinate)) {
          String[] split = coordinate.split(",");
          deptLatitude = Double.parseDouble(split[1]);
          deptLongitude = Double.parseDouble(split[0]);
        }
        createYmzcOrderLocName.setText(name);
        createYmzcOrderLocMobile.setText(deptTel);
        createYmzcOrderLocAddr.setText(deptAddress);
      }
      if (yq != null) {
        // Overdue data fills all four fee fields together, and the pay button relies on them.
        yqFlag = yq.getIs_yq();
        yqOrderSn = yq.getOrder_sn();
        orderTitle = yq.getOrder_title();
        yqMoney = yq.getYq_money();
        exitRentOvertimeBalance.setText("¥".concat(yqMoney));
      }
      // If the response has no overdue block, yqFlag keeps its previous value, which is 0 at
      // first, so the submit layout shows.
      boolean isOverTime = yqFlag == 1;
      // When the order is overdue, the pay sections show and submit is hidden. Otherwise it is the
      // reverse.
      exitRentGoPay.setVisibility(isOverTime ? View.VISIBLE : View.GONE);
      exitRentOverTimeLayout.setVisibility(isOverTime ? View.VISIBLE : View.GONE);
      exitRentSubmit.setVisibility(isOverTime ? View.GONE : View.VISIBLE);
      exitRentPayBalance.setText(yqMoney);
    }
  }

  @Override
  public void openWebMap(BDLocation location) {
    // Builds a route from the current position and street to the store's coordinates and address,
    // and hands the URI to any app that handles it.
    String mapUri = OpenLocalMapUtil.getWebMapUri(String.valueOf(location.getLatitude())
        , String.valueOf(location.getLongitude())
        , location.getStreet()
        , String.valueOf(deptLatitude)
        , String.valueOf(deptLongitude)
        , deptAddress
        , location.getCity()
        , appName);
    Intent it = new Intent(Intent.ACTION_VIEW,
        Uri.parse(mapUri));
    this.startActivity(it);
  }

  @Override
  public void openBaiduMap(BDLocation location) {
    String mapUri = OpenLocalMapUtil.getBaiduMapUri(String.valueOf(location.getLatitude())
        , String.valueOf(location.getLongitude())
        , location.getStreet()
        , String.valueOf(deptLatitude)
        , String.valueOf(deptLongitude)
        , deptAddress
        , location.getCity()
        , appName);
    Intent intent = null;
    try {
      // Flag 0 parses the URI with default rules. If parsing fails, the intent stays null.
      intent = Intent.parseUri(mapUri, 0);
    } catch (URISyntaxException e) {
      e.printStackTrace();
    }
    this.startActivity(intent);
  }

  @Override
  public void openAmap(BDLocation location) {
    // The origin and the store position go through the same conversion, and each resulting pair is
    // passed with element 1 ahead of element 0.
    double[] originLngLat = OpenLocalMapUtil.bd09ToGcj02(location.getLatitude(), location.getLongitude());
    double[] destLngLat = OpenLocalMapUtil.bd09ToGcj02(deptLatitude, deptLongitude);
    String mapUri = OpenLocalMapUtil.getGaodeMapUri(String.valueOf(originLngLat[1])
        , String.valueOf(originLngLat[0])
        , String.valueOf(destLngLat[1])
        , String.valueOf(destLngLat[0])
        , location.getStreet()
        , deptAddress);
    Intent it = new Intent(Intent.ACTION_VIEW);
    // setPackage limits the view intent to the package named by AMAP_PACKAGE instead of letting
    // the system choose.
    it.setPackage(OpenLocalMapUtil.AMAP_PACKAGE);
    it.setData(Uri.parse(mapUri));
    startActivity(it);
  }
}
