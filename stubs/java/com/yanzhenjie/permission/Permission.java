// Stand-in for AndPermission 1.x (com.yanzhenjie.permission): the dangerous permission groups.
package com.yanzhenjie.permission;

import android.Manifest;

public final class Permission {

    /**
     * This stub defines only four groups; AndPermission also has others, such as CONTACTS, PHONE
     * and SMS.
     */
    public static final String[] CAMERA = {Manifest.permission.CAMERA};

    public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    public static final String[] MICROPHONE = {Manifest.permission.RECORD_AUDIO};

    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private Permission() {
    }
}
