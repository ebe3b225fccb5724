/*
 * Base for fragments that inflate a subclass layout, bind its views with ButterKnife and load data
 * lazily. Two flags meet here: onCreateView sets viewCreated and setUserVisibleHint sets
 * isVisibleToUser. Whichever of the two arrives second triggers lazyLoad, which calls the
 * subclass's loadData. onResume and onPause report page start and end to MobclickAgent under the
 * concrete class's simple name.
 */
package com.bribeto.emall.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;
    protected boolean isVisibleToUser; // fragment是否对用户可见
    protected boolean viewCreated; // fragment布局是否已经创建完毕
    private View rootView;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void loadData();

    public <T extends View> T findView(View view, @IdRes int id) {
        return view.findViewById(id);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Set before initView so subclass code can read it, and cleared in onDestroyView so a
        // visible hint arriving after the view is gone does not load.
        viewCreated = true;
        initView();
        // 布局创建时已对用户可见，则立即加载数据
        if (isVisibleToUser) {
            lazyLoad();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        viewCreated = false;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back from the superclass rather than using the parameter. A false hint
        // also calls onUserInvisible. A true hint loads again each time it arrives while the view
        // exists, so loadData may run more than once.
        if (getUserVisibleHint()) {
            this.isVisibleToUser = true;
            if (viewCreated) {
                lazyLoad();
            }
        } else {
            this.isVisibleToUser = false;
            onUserInvisible();
        }
    }

    protected void onUserInvisible() {
    }

    protected void lazyLoad() {
        loadData();
    }

}
