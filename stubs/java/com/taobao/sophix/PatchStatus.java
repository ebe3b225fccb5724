// Stand-in for Aliyun Sophix hot patching (com.taobao.sophix): the patch status codes the app
// compares with.
package com.taobao.sophix;

public final class PatchStatus {
    /** A patch was loaded. */
    public static final int CODE_LOAD_SUCCESS = 1;
    /** A new patch takes effect after a restart. */
    public static final int CODE_LOAD_RELAUNCH = 12;

    private PatchStatus() {
    }
}
