/*
 * Marker view interface for the scan screen, declaring nothing beyond BaseView.
 */
package com.bribeto.emall.module.comm.presenter;

import com.bribeto.emall.base.BaseView;

public interface CaptureView extends BaseView {

}
