/*
 * Forwards each of the three privacy-dialog callbacks (agreement, disagree, bargain) to the
 * same-named method on the StoreFragment given to the constructor, with no logic of its own.
 */
package com.bribeto.emall.module.main.fragment;

import com.bribeto.emall.widget.LocalPrivacyDialogFragment;

public final class StoreFragmentRegistListener implements LocalPrivacyDialogFragment.OnClickRegistArguListener {
  private final StoreFragment target;

  public StoreFragmentRegistListener(StoreFragment target) {
    this.target = target;
  }

  @Override
  public void agreement() {
    target.agreement();
  }

  @Override
  public void disagree() {
    target.disagree();
  }

  @Override
  public void bargain() {
    target.bargain();
  }
}
