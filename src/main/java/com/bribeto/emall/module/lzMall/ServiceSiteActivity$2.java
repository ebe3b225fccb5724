package com.bribeto.emall.module.lzMall;

import com.bribeto.emall.utils.ConfirmDialogUtil;
import com.yanzhenjie.permission.Rationale;

/**
 * Dialog callbacks for the location rationale: confirm resumes the permission request, cancel
 * abandons it.
 */
class ServiceSiteActivity$2 implements ConfirmDialogUtil.OnClickListener {
  final ServiceSiteActivity activity;

  final Rationale rationale;

  ServiceSiteActivity$2(ServiceSiteActivity activity, Rationale rationale) {
    this.activity = activity;
    this.rationale = rationale;
  }

  public void onConfirm() {
    this.rationale.resume();
  }

  public void onCancel() {
    this.rationale.cancel();
  }
}
