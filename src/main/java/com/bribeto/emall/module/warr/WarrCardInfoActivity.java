/*
 * Shows one warranty card's details and lets the user start a service claim or phone the service
 * line. initViews subscribes to EventBus, reads the card id and builds the presenter, and initData
 * wires up the QR code list and makes the first request. The presenter answers through
 * showCardInfo, which fills the text views and the code list and stores the phone number. An
 * incoming event only marks the page stale, and the reload waits for the next onResume, so a
 * refresh event posted while another screen is on top takes effect when this one returns.
 */
package com.bribeto.emall.module.warr;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseActivity;
import com.bribeto.emall.entity.WarrCardEvent;
import com.bribeto.emall.entity.WarrCardInfoEntity;
import com.bribeto.emall.entity.WarrCardQrCodeEntity;
import com.bribeto.emall.module.warr.adapter.WarrCardQrCodeAdapter;
import com.bribeto.emall.module.warr.presenter.WarrCardInfoPresenter;
import com.bribeto.emall.module.warr.presenter.WarrCardInfoView;
import com.bribeto.emall.utils.CommUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WarrCardInfoActivity extends BaseActivity implements WarrCardInfoView {
  @BindView(R.id.warr_card_info_type)
  TextView warrCardInfoType;

  @BindView(R.id.warr_card_info_recy)
  RecyclerView warrCardInfoRecy;

  @BindView(R.id.warr_card_info_status)
  TextView warrCardInfoStatus;

  @BindView(R.id.warr_card_info_suplus_day)
  TextView warrCardInfoSuplusDay;

  @BindView(R.id.warr_card_info_day1)
  TextView warrCardInfoDay1;

  @BindView(R.id.warr_card_info_day2)
  TextView warrCardInfoDay2;

  @BindView(R.id.warr_card_info_day3)
  TextView warrCardInfoDay3;

  @BindView(R.id.warr_card_apply_btu)
  Button warrCardApplyBtu;

  @BindView(R.id.warr_card_info_btu)
  Button warrCardInfoBtu;
  private Dialog dialog;
  private WarrCardQrCodeAdapter qrCodeAdapter;
  /**
   * Set by a refresh event and consumed by onResume, which clears it before reloading so that one
   * event triggers one request.
   */
  private boolean needRefresh;
  /**
   * Owned by this activity and handed to the adapter, and refilled in place on each response that
   * has codes.
   */
  private List<WarrCardQrCodeEntity> qrCodeList = new ArrayList<>();
  /**
   * Stays null until the first response carries data, and the call button passes whatever is
   * stored here.
   */
  private String tel;
  /**
   * Defaults to -1 when the launching intent has no "id" extra, and that value is then sent in
   * requests and forwarded to the apply screen.
   */
  private int cardId;
  private WarrCardInfoPresenter presenter;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_warr_card_info;
  }

  @Override
  public void showCardInfo(WarrCardInfoEntity entity) {
    WarrCardInfoEntity.DataBean data = entity.getData();

    if (data != null) {
      this.tel = data.getTel();

      String status_txt = data.getStatus_txt();
      int apply_status = data.getApply_status();
      // The apply button shows only when the status text is non-empty, contains the literal marker
      // and apply_status is 0. For example, a matching status with apply_status 1 hides the
      // button.
      warrCardApplyBtu.setVisibility(!TextUtils.isEmpty(status_txt) && status_txt.contains("保修中") && apply_status == 0 ? View.VISIBLE : View.GONE);
      warrCardInfoBtu.setVisibility(View.VISIBLE);

      WarrCardInfoEntity.DataBean.RuleBean rule = data.getRule();
      List<WarrCardInfoEntity.DataBean.QrcodeListBean> qrcode_list = data.getQrcode_list();

      warrCardInfoStatus.setText(status_txt);

      if (rule != null) {
        String rule1_text = rule.getRule1_text();
        String rule2_text = rule.getRule2_text();
        String rule3_text = rule.getRule3_text();
        int surplus_day = rule.getSurplus_day();
        String type_name = rule.getType_name();

        warrCardInfoType.setText(type_name);
        // The number is converted to text because setText(int) would treat it as a string resource
        // id.
        warrCardInfoSuplusDay.setText(String.valueOf(surplus_day));
        warrCardInfoDay1.setText(rule1_text);
        warrCardInfoDay2.setText(rule2_text);
        warrCardInfoDay3.setText(rule3_text);
      }

      // A null or empty list leaves the codes shown earlier in place instead of clearing them.
      if (qrcode_list != null && !qrcode_list.isEmpty()) {
        qrCodeList.clear();
        for (WarrCardInfoEntity.DataBean.QrcodeListBean bean : qrcode_list) {
          WarrCardQrCodeEntity qrCode = new WarrCardQrCodeEntity();
          qrCode.setQrcode(bean.getQrcode());
          qrCodeList.add(qrCode);
        }

        qrCodeAdapter.setNewData(qrCodeList);
      }
    }
  }

  @Override
  protected void initViews() {
    // Registering here lets events reach this activity, and onDestroy unregisters it so the
    // activity is released.
    EventBus.getDefault().register(this);
    setToolbarTitle("保修卡详情");
    setStatusBarFitsSystemWindows();
    cardId = getIntent().getIntExtra("id", -1);
    presenter = new WarrCardInfoPresenter(this, this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAccountEvent(final WarrCardEvent event) {
    // Only records the flag, and the reload happens in onResume.
    needRefresh = event.isRefresh();
  }

  @Override
  protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    presenter.onDestroy();

    if (dialog != null) {
      if (dialog.isShowing()) {
        dialog.dismiss();
      }

      dialog = null;
    }

    super.onDestroy();
  }

  @Override
  protected void onResume() {
    super.onResume();

    if (needRefresh) {
      needRefresh = false;
      loadCardInfo();
    }
  }

  @Override
  protected void initData() {
    warrCardInfoRecy.setLayoutManager(new LinearLayoutManager(this));
    qrCodeAdapter = new WarrCardQrCodeAdapter();
    qrCodeAdapter.bindToRecyclerView(warrCardInfoRecy);
    loadCardInfo();
  }

  @OnClick({R.id.warr_card_apply_btu, R.id.warr_card_info_btu})
  public void onViewClicked(View view) {
    switch (view.getId()) {
    case R.id.warr_card_apply_btu:
      Intent intent = new Intent(this, WarrCardApplyServiceActivity.class);
      intent.putExtra("id", cardId);
      startActivity(intent);
      break;
    case R.id.warr_card_info_btu:
      callService(tel);
      break;
    }
  }

  private void loadCardInfo() {
    String uid = CommUtil.getInstance().getUid();
    presenter.requestCardInfo("info", uid, cardId);
  }

  public void callService(String phone) {
      CommUtil.getInstance().dialPhone(this, phone);
  }
}
