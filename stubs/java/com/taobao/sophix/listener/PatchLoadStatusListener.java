// Stand-in for Aliyun Sophix hot patching (com.taobao.sophix): the patch load callback.
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
