/*
 * Single callback fired once the verification result is accepted.
 */
package com.bribeto.emall.module.lease.presenter;

import com.bribeto.emall.base.BaseView;

public interface RealnameCertificationResultView extends BaseView {
    void onResultSubmitted();
}
