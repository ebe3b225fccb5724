package com.bribeto.emall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.widget.ProgressHUD;
import com.bribeto.emall.wxapi.WXPayEntryActivity;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;

import backend.BackendServer;
import backend.State;
import rx.Scheduler;
import rx.Subscription;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

/**
 * What tests and the start share: the backend replacement (one per JVM, its state seeded anew for
 * each test), the app pointed at it, activities started as the app starts them, the main looper
 * run while answers come back, a user's taps, what screens show, and screenshots. A module's
 * helper class extends it, so that its tests find these under the module's name too.
 */
public class AppHarness {
    private static BackendServer server;

    protected AppHarness() {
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
        // WeChat and Alipay answer cancelled unless this test sets another answer.
        WXAPIFactory.setAnswer(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        PayTask.setResultStatus("6001");
        clicksEnabled();
        forgetLastTap();
        mainThreadOfThisTest();
        return server;
    }

    /** Signs the seeded user uid in, as the login page leaves it. */
    public static State.User signIn(State state, int uid) {
        State.User user = state.user(uid);
        CommUtil.getInstance().saveLoginInfo(String.valueOf(uid), user.username, user.mobile);
        return user;
    }

    /** The backend seeded anew, user uid signed in and the store shopId their current one. */
    public static BackendServer signedIn(int uid, int shopId) throws IOException {
        BackendServer seeded = backend();
        signIn(seeded.state(), uid);
        CommUtil.getInstance().setDefaultShopId(shopId);
        return seeded;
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

    /** Forgets the app's last tap: CommUtil.isDoubleClick drops one within 1.5 s of the one before, across tests. */
    public static void forgetLastTap() {
        ReflectionHelpers.setStaticField(CommUtil.class, "lastClickTime", 0L);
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

    /**
     * Runs the main looper, its clock moving on as time passes (posted delays run), until the
     * condition holds or 10 s are up; returns the condition.
     */
    public static boolean until(BooleanSupplier condition) {
        return await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        }, 10000);
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The next screen of that class the app starts, those it started before passed over. */
    public static Intent started(Class<?> screen) {
        return started(screen.getSimpleName(), i -> i.getComponent() != null
                && i.getComponent().getClassName().equals(screen.getName()));
    }

    /**
     * The next intent the app starts that test accepts, those before it passed over; the clock
     * moves on while waiting, as screens are often started from a delayed post.
     */
    public static Intent started(String what, Predicate<Intent> test) {
        Intent[] found = new Intent[1];
        until(() -> {
            for (Intent i; (i = nextStarted()) != null; ) {
                if (test.test(i)) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        if (found[0] == null) throw new AssertionError(what + " not started");
        return found[0];
    }

    /** Creates, starts and resumes the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> launch(Intent intent) throws ClassNotFoundException {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Starts the screen an intent names, as the system does. */
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        return AppHarness.<T>launch(intent).get();
    }

    /** Starts the screen an intent names and waits until it shows the text. */
    public static <T extends Activity> T open(Intent intent, String shows) throws ClassNotFoundException {
        T screen = open(intent);
        shows(screen, shows);
        return screen;
    }

    /** Starts the screen of that class with the extras given as name, value pairs (int, boolean or String values). */
    public static <T extends Activity> T open(Class<T> screen, Object... extras) throws ClassNotFoundException {
        Intent intent = new Intent(app(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            Object value = extras[i + 1];
            if (value instanceof Integer) intent.putExtra((String) extras[i], (int) value);
            else if (value instanceof Boolean) intent.putExtra((String) extras[i], (boolean) value);
            else intent.putExtra((String) extras[i], (String) value);
        }
        return open(intent);
    }

    /** WeChat answers the payment the app asked for, as WXAPIFactory was told: through the app's entry screen. */
    public static void weChatAnswers() throws ClassNotFoundException {
        open(started(WXPayEntryActivity.class));
    }

    /** Pays at the cashier with WeChat. */
    public static void pay(Activity cashier) throws ClassNotFoundException {
        tap(cashier, R.id.pay_order_btu);
        weChatAnswers();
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

    /** What the screen and the dialogs showing over it show. */
    public static String texts(Activity screen) {
        StringBuilder out = new StringBuilder(texts(screen.getWindow().getDecorView()));
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) out.append(texts(d.getWindow().getDecorView()));
        }
        return out.toString();
    }

    /** Waits until the screen, or a dialog over it, shows every one of the texts; fails the test when it never does. */
    public static boolean shows(Activity screen, String... wanted) {
        return shows(() -> texts(screen), wanted);
    }

    /** Waits until the view shows every one of the texts; fails the test when it never does. */
    public static boolean shows(View root, String... wanted) {
        return shows(() -> texts(root), wanted);
    }

    private static boolean shows(Supplier<String> shown, String... wanted) {
        if (!until(() -> Arrays.stream(wanted).allMatch(shown.get()::contains))) {
            throw new AssertionError("never showed " + String.join(", ", wanted) + " in\n" + shown.get());
        }
        return true;
    }

    /** Waits until the app toasts text (since the last tap); fails the test when it never does. */
    public static void awaitToast(String text) {
        if (!until(() -> ShadowToast.showedToast(text))) {
            throw new AssertionError("no toast " + text + ", last: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The visible view under root that reads text, else the first that holds it; null when none does. */
    public static View find(View root, String text) {
        View exact = find(root, text, true);
        return exact != null ? exact : find(root, text, false);
    }

    private static View find(View view, String text, boolean exactly) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString();
            if (exactly ? shown.equals(text) : shown.contains(text)) return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, exactly);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A user's tap on a view that takes it, a while after the last tap; toasts before it are
     * forgotten, and the main looper runs (ButterKnife drops a second click until it does).
     */
    public static void tap(View view) {
        if (!view.isEnabled()) throw new AssertionError(view + " can't be tapped");
        forgetLastTap();
        ShadowToast.reset();
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    /** Taps the text under root as a user would, once it shows: the nearest view around it that takes taps. */
    public static void tap(View root, String text) {
        if (find(root, text) == null) until(() -> find(root, text) != null);
        View view = find(root, text);
        if (view == null) throw new AssertionError("no view shows " + text + " in\n" + texts(root));
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        tap(view);
    }

    /** Taps the text in the dialog that reads it, else on the screen. */
    public static void tap(Activity screen, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && find(d.getWindow().getDecorView(), text, true) != null) {
                tap(d.getWindow().getDecorView(), text);
                return;
            }
        }
        tap(screen.getWindow().getDecorView(), text);
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** The views of a list's row, scrolled to once the list has it. */
    public static View row(RecyclerView list, int position) {
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The last dialog, once it shows text. */
    public static Dialog dialog(String text) {
        if (!until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null)) {
            throw new AssertionError("no dialog shows " + text);
        }
        return ShadowDialog.getLatestDialog();
    }

    /** The dialog showing now that holds the view viewId. */
    public static Dialog dialogWith(int viewId) {
        Dialog[] found = new Dialog[1];
        if (!until(() -> (found[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(viewId) != null)
                .reduce((a, b) -> b).orElse(null)) != null)) {
            throw new AssertionError("no dialog shows " + app().getResources().getResourceEntryName(viewId));
        }
        return found[0];
    }

    /** Taps the confirm button of the confirmation dialog showing now. */
    public static void confirm() {
        tap(dialogWith(R.id.tv_btn_right).findViewById(R.id.tv_btn_right));
    }

    /** Waits until no loading dialog shows: the requests the screen made have been answered. */
    public static boolean answered() {
        return until(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof ProgressHUD && d.isShowing()));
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
