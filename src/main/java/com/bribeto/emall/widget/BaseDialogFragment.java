/*
 * Base for dialog fragments that fixes the setup order. initData runs in onCreate. onCreateView
 * then inflates the subclass layout, binds ButterKnife views, and calls initView followed by
 * setListeners, so both can rely on bound views. The binding is released in onDestroyView.
 */
package com.bribeto.emall.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseDialogFragment extends DialogFragment {

    private Unbinder binder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container);
        // Kept so onDestroyView can unbind the views; it stays null if no view was ever created.
        binder = ButterKnife.bind(this, view);
        initView();
        setListeners();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (binder != null) {
            binder.unbind();
        }
        super.onDestroyView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void setListeners();
}
