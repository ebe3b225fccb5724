// Stand-in for AndPermission 1.x (com.yanzhenjie.permission): handed to a RationaleListener, which
// calls resume() to go on and ask, or cancel() to give up (the request then fails).
package com.yanzhenjie.permission;

public interface Rationale {

    void resume();

    void cancel();
}
