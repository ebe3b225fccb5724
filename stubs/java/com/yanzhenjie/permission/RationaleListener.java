// Stand-in for AndPermission 1.x (com.yanzhenjie.permission): called before asking again for a
// permission the user has already denied, so the app can explain why it needs it.
package com.yanzhenjie.permission;

public interface RationaleListener {

    void showRequestPermissionRationale(int requestCode, Rationale rationale);
}
