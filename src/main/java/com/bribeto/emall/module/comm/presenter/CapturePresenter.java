/*
 * A presenter for the scan screen that adds nothing to BasePresenter and only passes the context
 * and view to the base constructor.
 */
package com.bribeto.emall.module.comm.presenter;

import android.content.Context;

import com.bribeto.emall.base.BasePresenter;
import com.bribeto.emall.base.BaseView;

public class CapturePresenter extends BasePresenter {

    public CapturePresenter(Context context, BaseView view) {
        super(context, view);
    }
}
