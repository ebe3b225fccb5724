/*
 * Fragment that inflates the shared recycler-view layout and leaves its view setup and data
 * loading empty.
 */
package com.bribeto.emall.module.order.fragment;

import com.bribeto.emall.R;
import com.bribeto.emall.base.BaseFragment;

public class WaitRecOrderFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.include_recyclerview;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {

    }
}
