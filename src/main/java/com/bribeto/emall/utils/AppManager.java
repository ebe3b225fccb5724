/*
 * Keeps a singleton list of weakly referenced activities so they can be found or finished by
 * class, or all finished before the process is killed. Activities enter only through addActivity
 * and leave only through the finish methods.
 */
package com.bribeto.emall.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AppManager {
    private static AppManager instance;
    /**
     * Weak references let finished activities be collected; entries whose activity is gone stay in
     * the list and every loop skips them by checking get() for null.
     */
    private List<WeakReference<Activity>> activities;

    /**
     * 单列模式，获取实例
     *
     * @return instance
     */
    public static AppManager getInstance() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    private AppManager() {
        activities = new ArrayList<>();
    }
    /**
     * 添加Activity
     */
    public void addActivity(WeakReference<Activity> activity) {
        activities.add(activity);
    }

    /**
     * 获取指定的Activity
     *
     * @param clazz
     */
    public Activity getActivity(Class<?> clazz) {
        for (WeakReference<Activity> activity : activities) {
            // Compares exact runtime class names, so subclasses never match, and returns the first
            // live match.
            if (activity.get() != null && activity.get().getClass().getName().equals(clazz.getName())) {
                return activity.get();
            }
        }
        return null;
    }

    /**
     * 结束指定的Activity
     *
     * @param clazz
     */
    public void finishActivity(Class<?> clazz) {
        Iterator<WeakReference<Activity>> iterator = activities.iterator();
        while (iterator.hasNext()) {
            WeakReference<Activity> activity = iterator.next();
            // Every live entry of that class is finished and removed through the iterator, which
            // avoids ConcurrentModificationException.
            if (activity.get() != null && activity.get().getClass().getName().equals(clazz.getName())) {
                activity.get().finish();
                iterator.remove();
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAll() {
        Iterator<WeakReference<Activity>> iterator = activities.iterator();
        while (iterator.hasNext()) {
            WeakReference<Activity> activity = iterator.next();
            // Cleared references fail this check and are left in the list.
            if (activity.get() != null) {
                activity.get().finish();
                iterator.remove();
            }
        }
    }

    /**
     * 退出应用程序
     */
    public void exitApp() {
        try {
            finishAll();
            // finishAll runs first, then the process kills itself; System.exit runs only if
            // killProcess returns, and any exception is swallowed.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (Exception e) {
        }
    }
}
