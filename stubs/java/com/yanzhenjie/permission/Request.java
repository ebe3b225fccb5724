// Stand-in for AndPermission 1.x (com.yanzhenjie.permission): one permission request. start()
// answers at once when everything is granted; otherwise it asks through the activity (after the
// rationale, if the user denied before) and hands the answer to the callback.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Request {
    private final Context mContext;
    private final Fragment mFragment;
    private int mRequestCode;
    private final List<String> mPermissions = new ArrayList<>();
    private RationaleListener mRationaleListener;
    private PermissionListener mCallback;

    Request(Context context, Fragment fragment) {
        mContext = context;
        mFragment = fragment;
    }

    public Request requestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public Request permission(String... permissions) {
        Collections.addAll(mPermissions, permissions);
        return this;
    }

    public Request permission(String[]... permissionsArray) {
        for (String[] permissions : permissionsArray) {
            Collections.addAll(mPermissions, permissions);
        }
        return this;
    }

    public Request rationale(RationaleListener listener) {
        mRationaleListener = listener;
        return this;
    }

    /** The answer goes to this PermissionListener. */
    public Request callback(Object callback) {
        // A callback that is not a PermissionListener is dropped here, so no answer reaches it;
        // AndPermission also accepts an object whose methods carry @PermissionYes and
        // @PermissionNo.
        mCallback = callback instanceof PermissionListener ? (PermissionListener) callback : null;
        return this;
    }

    public void start() {
        Context context = mFragment != null ? mFragment.getActivity() : mContext;
        if (context == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            deliver(new ArrayList<>(mPermissions), denied);
            return;
        }
        Activity activity = AndPermission.findActivity(context);
        if (!(activity instanceof FragmentActivity)) {
            // Nothing to ask through: the answer is what is granted now
            deliver(new ArrayList<>(mPermissions), denied);
            return;
        }
        FragmentActivity host = (FragmentActivity) activity;
        boolean showRationale = false;
        for (String permission : denied) {
            showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(host, permission);
        }
        if (showRationale && mRationaleListener != null) {
            mRationaleListener.showRequestPermissionRationale(mRequestCode, new Rationale() {
                @Override
                public void resume() {
                    ask(host, denied);
                }

                @Override
                public void cancel() {
                    deliver(new ArrayList<>(mPermissions), denied);
                }
            });
        } else {
            ask(host, denied);
        }
    }

    private void ask(FragmentActivity host, List<String> denied) {
        PermissionFragment.ask(host, denied.toArray(new String[0]), (permissions, grantResults) -> {
            // A permission missing from the answer (request interrupted) counts as denied
            List<String> granted = new ArrayList<>();
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permissions[i]);
                }
            }
            List<String> stillDenied = new ArrayList<>(denied);
            stillDenied.removeAll(granted);
            deliver(new ArrayList<>(mPermissions), stillDenied);
        });
    }

    private void deliver(List<String> all, List<String> denied) {
        if (mCallback == null) {
            return;
        }
        if (denied.isEmpty()) {
            mCallback.onSucceed(mRequestCode, all);
        } else {
            mCallback.onFailed(mRequestCode, denied);
        }
    }
}
