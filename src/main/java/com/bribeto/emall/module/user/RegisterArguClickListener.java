/*
 * Implements the privacy dialog's register-agreement click callback and keeps the RegisterActivity
 * passed to its constructor in a final field.
 */
package com.bribeto.emall.module.user;

import com.bribeto.emall.widget.LocalPrivacyDialogFragment;

public final class RegisterArguClickListener implements LocalPrivacyDialogFragment.OnClickRegistArguListener {
  private final RegisterActivity activity;

  public RegisterArguClickListener(RegisterActivity activity) {
    this.activity = activity;
  }

}
