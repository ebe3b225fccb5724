/*
 * Acts as the application class the system starts, so the Sophix patch library can load patches
 * before the real application class runs. attachBaseContext installs MultiDex and then configures
 * the patch manager with the installed version name. The nested stub's SophixEntry annotation
 * names MyApplication as the class that control passes to.
 */
package com.bribeto.emall;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.multidex.MultiDex;

import com.taobao.sophix.PatchStatus;
import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;

public class SophixStubApplication extends SophixApplication {


    private void initSophix() {
        // Used as the version when the package lookup throws, so initialization still goes ahead.
        String appVersion = "1.0.0";
        try {
            appVersion = this.getPackageManager()
                    .getPackageInfo(this.getPackageName(), 0)
                    .versionName;
        } catch (Exception e) {
        }
        final SophixManager instance = SophixManager.getInstance();
        instance.setContext(this)
                .setAppVersion(appVersion)
                .setSecretMetaData(null, null, null)
                .setEnableDebug(false)
                .setEnableFullLog()
                .setPatchLoadStatusStub((mode, code, info, handlePatchVersion) -> {
                    // 补丁加载回调通知
                    Log.e("init", Thread.currentThread().getName());
                    // The callback only logs: it reports a successful load or a patch that needs a
                    // restart, and ignores every other status code.
                    if (code == PatchStatus.CODE_LOAD_SUCCESS) {
                        // 表明补丁加载成功
                        Log.e("init", "CODE_LOAD_SUCCESS");
                    } else if (code == PatchStatus.CODE_LOAD_RELAUNCH) {
                        // 表明新补丁生效需要重启
                        Log.e("init", "CODE_LOAD_RELAUNCH");
                    }
                }).initialize();
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Runs before initSophix so that classes outside the primary dex can be loaded during
        // patch setup.
        MultiDex.install(this);
        initSophix();
    }

    @Keep
    @SophixEntry(MyApplication.class)
    static class RealApplicationStub {

    }

}
