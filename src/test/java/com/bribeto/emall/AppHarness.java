package com.bribeto.emall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bribeto.emall.utils.CommUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import rx.Scheduler;
import rx.Subscription;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

/**
 * What tests and the start share: the backend replacement (one per JVM, its state seeded anew for
 * each test), the app pointed at it, activities started as the app starts them, the main looper
 * run while answers come back, and screenshots.
 */
public final class AppHarness {
    private static BackendServer server;

    private AppHarness() {
    }

    /** Starts the backend once, seeds its state anew and points APP_DEFAULT_API at it. */
    public static BackendServer backend() throws IOException {
        if (server == null) {
            server = new BackendServer().start();
        }
        server.reset();
        CommUtil.getInstance().saveLocalString("APP_DEFAULT_API", server.baseUrl());
        // The WeChat Pay stand-in reports finished payments to the pay server this names.
        System.setProperty("emall.payserver", server.baseUrl());
        clicksEnabled();
        mainThreadOfThisTest();
        return server;
    }

    /**
     * Nothing destroys the screens a test opened, so their subscriptions outlive it: an SMS
     * countdown ticks on for a minute, an answer comes late, a fragment still registered with
     * EventBus reloads. Delivered on the main thread while Robolectric builds the next test's
     * application, they lay out dead windows with no application (NPE in
     * ActivityThread.currentApplication). The main thread runs only what subscriptions of the test
     * under way deliver.
     */
    private static void mainThreadOfThisTest() {
        if (RxAndroidPlugins.getInstance().getSchedulersHook() instanceof ThisTestsMainThread) {
            return;
        }
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new ThisTestsMainThread());
        AndroidSchedulers.reset();
    }

    private static final class ThisTestsMainThread extends RxAndroidSchedulersHook {
        @Override
        public Scheduler getMainThreadScheduler() {
            return new Scheduler() {
                @Override
                public Worker createWorker() {
                    // Each test has its own ActivityThread; none while the next one is built.
                    Object test = RuntimeEnvironment.getActivityThread();
                    Worker looper = AndroidSchedulers.from(Looper.getMainLooper()).createWorker();
                    return new Worker() {
                        private Action0 ofThisTest(Action0 action) {
                            return () -> {
                                if (RuntimeEnvironment.getActivityThread() == test) {
                                    action.call();
                                }
                            };
                        }

                        @Override
                        public Subscription schedule(Action0 action) {
                            return looper.schedule(ofThisTest(action));
                        }

                        @Override
                        public Subscription schedule(Action0 action, long delay, TimeUnit unit) {
                            return looper.schedule(ofThisTest(action), delay, unit);
                        }

                        @Override
                        public void unsubscribe() {
                            looper.unsubscribe();
                        }

                        @Override
                        public boolean isUnsubscribed() {
                            return looper.isUnsubscribed();
                        }
                    };
                }
            };
        }
    }

    /**
     * ButterKnife drops a click for as long as the one before it is being handled; the main looper
     * it posts the end of that to is emptied between tests, so a click that ends a test would
     * leave the next test's clicks dropped.
     */
    private static void clicksEnabled() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds or the time is up; returns the condition. */
    public static boolean await(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Creates, starts and resumes the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> launch(Intent intent) throws ClassNotFoundException {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Answers the activity's last permission request as a user tapping "allow" would. */
    public static boolean allowPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            return false;
        }
        shadowOf(app()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        // The system's answer also ends the request; until then the activity refuses new ones.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return true;
    }

    /**
     * The next screen the activity starts. Permissions it asks for on the way are allowed, the
     * answer coming back as the system's permission screen returns it (so the activity may ask
     * again later, which answering through allowPermissions does not let it).
     */
    public static Intent startedAllowing(Activity activity) {
        String names = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
        Intent[] next = new Intent[1];
        boolean started = await(() -> {
            next[0] = nextStarted();
            if (next[0] != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next[0].getAction())) {
                String[] asked = next[0].getStringArrayExtra(names);
                shadowOf(app()).grantPermissions(asked);
                shadowOf(activity).receiveResult(next[0], Activity.RESULT_OK, new Intent().putExtra(names, asked)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[asked.length]));
                return false;
            }
            return next[0] != null;
        }, 5000);
        return started ? next[0] : null;
    }

    /** Every text shown under a view, visible ones only, joined by new lines. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into target/screens/name.png. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
