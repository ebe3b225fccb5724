package com.bribeto.emall.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.wxapi.WXPayEntryActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.State;

/** What the shop and order tests share: a signed-in user at a store, screens, rows, taps. */
public final class Shops {
    private Shops() {
    }

    /** The backend seeded anew, the user signed in and the store shopId their current one. */
    public static State signIn(int uid, int shopId) throws Exception {
        State state = AppHarness.backend().state();
        State.User u = state.user(uid);
        CommUtil.getInstance().saveLoginInfo(String.valueOf(uid), u.username, u.mobile);
        CommUtil.getInstance().setDefaultShopId(shopId);
        forgetLastTap();
        return state;
    }

    /** CommUtil.isDoubleClick ignores a tap within 1.5 s of the last one, across screens and tests. */
    public static void forgetLastTap() {
        try {
            java.lang.reflect.Field last = CommUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Pays at the cashier with WeChat, whose stand-in answers as WXAPIFactory was told. */
    public static void pay(Activity cashier) throws Exception {
        tap(cashier.findViewById(R.id.pay_order_btu));
        open(started(WXPayEntryActivity.class));
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        return (T) AppHarness.launch(intent).get();
    }

    /** Waits for the condition, the app's clock moving on as the real one does (posted delays run). */
    public static boolean until(BooleanSupplier condition) {
        return AppHarness.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        }, 8000);
    }

    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    public static boolean shows(View root, String text) {
        return until(() -> AppHarness.texts(root).contains(text));
    }

    /** The next screen started of that class (others started before it are passed over), or null. */
    public static Intent started(Class<?> cls) {
        Intent[] next = new Intent[1];
        return until(() -> (next[0] = AppHarness.nextStarted()) != null && next[0].getComponent() != null
                && next[0].getComponent().getClassName().equals(cls.getName())) ? next[0] : null;
    }

    /**
     * A user's tap, a while after the last one; then the main looper runs (a ButterKnife click
     * ignores a second one until it does).
     */
    public static void tap(View view) {
        forgetLastTap();
        view.performClick();
        AppHarness.await(() -> true, 0);
    }

    /** The view of the page a fragment pager shows now, once it has one. */
    public static View page(ViewPager pager) {
        FragmentManager fragments = ((FragmentActivity) pager.getContext()).getSupportFragmentManager();
        Fragment[] page = new Fragment[1];
        until(() -> (page[0] = fragments.findFragmentByTag("android:switcher:" + pager.getId() + ":"
                + pager.getCurrentItem())) != null && page[0].getView() != null);
        return page[0].getView();
    }

    /** The views of a list's row, once the list has it. */
    public static View row(RecyclerView list, int position) {
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static boolean toasted(String text) {
        return until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until no loading dialog shows: the requests the screen made have been answered. */
    public static boolean answered() {
        return until(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof com.bribeto.emall.widget.ProgressHUD && d.isShowing()));
    }

    /** The dialog showing now that holds the view viewId. */
    public static Dialog dialogWith(int viewId) {
        Dialog[] found = new Dialog[1];
        until(() -> (found[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(viewId) != null).reduce((a, b) -> b).orElse(null)) != null);
        return found[0];
    }

    /** A line the user put in the store cart of shopId: num of the spec gspeId. */
    public static void cartLine(State state, int uid, int shopId, int gspeId, int num) {
        State.StoreCartItem line = new State.StoreCartItem();
        line.id = state.store_carts.size() + 1;
        line.uid = uid;
        line.shop_id = shopId;
        line.goods_id = gspeId / 100;
        line.gspe_id = gspeId;
        line.num = num;
        state.store_carts.add(line);
    }
}
