/*
 * Base presenter that holds the view and context, a lazily created CompositeSubscription and one
 * ProgressHUD loading dialog. While the dialog is showing, the show methods reuse it and change
 * its message; otherwise they build a new one through DialogUtil, and dismissLoading hides it.
 * onDestroy belongs at the end of the owner's life: it unsubscribes everything added through
 * addSubscription, then dismisses and drops the dialog.
 */
package com.bribeto.emall.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.IdRes;

import com.bribeto.emall.utils.DialogUtil;
import com.bribeto.emall.widget.ProgressHUD;

import java.lang.ref.WeakReference;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BasePresenter {
    @SuppressWarnings("WeakerAccess")
    public BaseView view;
    @SuppressWarnings("WeakerAccess")
    public Context context;
    /**
     * The show methods return early once this reference has been cleared.
     */
    public WeakReference<Context> contextRef;
    private CompositeSubscription subscriptions;
    private ProgressHUD progressHud;

    public BasePresenter(Context context, BaseView view) {
        this.contextRef = new WeakReference<>(context);
        this.context = context;
        this.view = view;
    }

    /**
     * 显示加载框
     */
    @SuppressWarnings("WeakerAccess")
    public void showLoading(boolean isCancelable) {
        if (contextRef.get() == null) return;
        // A missing or dismissed dialog is replaced by a new one with an empty message. A dialog
        // that is already showing only has its message reset to empty, so isCancelable does not
        // apply to it.
        if (progressHud == null) {
            progressHud = (ProgressHUD) DialogUtil.createProgressDialog(context, "", isCancelable);
        } else if (progressHud.isShowing()) {
            progressHud.setMessage("");
        } else {
            progressHud = (ProgressHUD) DialogUtil.createProgressDialog(context, "", isCancelable);
        }
    }

    /**
     * Null until the first addSubscription call.
     */
    public CompositeSubscription getSubscriptions() {
        return subscriptions;
    }

    public void onDestroy() {
        // In RxJava 1, an unsubscribed CompositeSubscription unsubscribes anything added later at
        // once. Requests started after this call are therefore cancelled immediately.
        if (subscriptions != null && subscriptions.hasSubscriptions()) {
            subscriptions.unsubscribe();
        }
        if (progressHud != null) {
            progressHud.dismiss();
        }
        progressHud = null;
    }

    /**
     * 显示加载框
     */
    public void showDefaultLoading() {
        if (contextRef.get() == null) return;
        if (progressHud == null) {
            progressHud = (ProgressHUD) DialogUtil.createProgressDialog(context, "");
        } else if (progressHud.isShowing()) {
            progressHud.setMessage("");
        } else {
            progressHud = (ProgressHUD) DialogUtil.createProgressDialog(context, "");
        }
    }

    /**
     * 显示加载框
     */
    public void showLoadingMessage(String msg) {
        if (contextRef.get() == null) return;
        if (progressHud == null) {
            progressHud = (ProgressHUD) DialogUtil.createProgressDialog(context, msg);
        } else if (progressHud.isShowing()) {
            progressHud.setMessage(msg);
        } else {
            progressHud = (ProgressHUD) DialogUtil.createProgressDialog(context, msg);
        }
    }

    /**
     * 隐藏加载框
     */
    @SuppressWarnings("WeakerAccess")
    public void dismissLoading() {
        if (progressHud != null) {
            progressHud.dismiss();
        }
    }

    /**
     * 加入进观察者
     */
    @SuppressWarnings("WeakerAccess")
    public void addSubscription(Subscription subscription) {
        // Created on first use, so a presenter that never subscribes allocates none.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    @SuppressWarnings("WeakerAccess")
    public <A extends View> A findView(View view, @IdRes int id) {
        return view.findViewById(id);
    }

}
