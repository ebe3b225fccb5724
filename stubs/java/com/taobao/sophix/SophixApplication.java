// Stand-in for Aliyun Sophix hot patching (com.taobao.sophix): the manifest's application. It
// finds the @SophixEntry class among its subclass's nested classes, creates that application,
// attaches it to the same base context and forwards onCreate to it, so the real application
// starts after the stub's own start-up has run.
package com.taobao.sophix;

import android.app.Application;
import android.content.Context;

import java.lang.reflect.Method;

public class SophixApplication extends Application {

    private Application realApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        realApplication = createRealApplication();
        realApplication.onCreate();
    }

    private Application createRealApplication() {
        Class<? extends Application> entry = null;
        for (Class<?> nested : getClass().getDeclaredClasses()) {
            SophixEntry annotation = nested.getAnnotation(SophixEntry.class);
            if (annotation != null) {
                entry = annotation.value();
            }
        }
        if (entry == null) {
            throw new IllegalStateException("no @SophixEntry class in " + getClass().getName());
        }
        try {
            Application app = entry.getDeclaredConstructor().newInstance();
            // Application.attach(Context) is how the framework gives an application its base
            // context; it runs the application's attachBaseContext.
            Method attach = Application.class.getDeclaredMethod("attach", Context.class);
            attach.setAccessible(true);
            attach.invoke(app, getBaseContext());
            return app;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot start " + entry.getName(), e);
        }
    }
}
