/*
 * Tests the affiliate goods flow against the seeded backend: the detail page's share and buy
 * actions, platform authorization before sharing, and the share page's copy, poster and save. It
 * also covers cross-platform search with sort and filter, and the topic and category lists. setUp
 * keeps the BackendServer, so tests can read and change its State, and signs in user 1. The static
 * helpers are reused by other guide tests: allow() for runtime permissions, page() for a
 * ViewPager's fragment view, and goodsNames() for the data behind a goods list.
 */
package com.bribeto.emall.shoppingGuide;

import static com.bribeto.emall.AppHarness.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.DaoGouPddGoodsDetailEntity;
import com.bribeto.emall.entity.DaoGouPddGoodsListItemEntity;
import com.bribeto.emall.module.shoppingGuide.ClassGoodsListActivity;
import com.bribeto.emall.module.shoppingGuide.GoodsDetailActivity;
import com.bribeto.emall.module.shoppingGuide.GoodsShareActivity;
import com.bribeto.emall.module.shoppingGuide.SearchResultActivity;
import com.bribeto.emall.module.web.WebActivity;
import com.bribeto.emall.utils.CommUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Affiliate goods: the detail, its share page, search across platforms and the goods lists. */
@RunWith(RobolectricTestRunner.class)
public class GuideGoodsTest {
    /**
     * The backend seeded for the current test; tests read and edit its state() directly.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.backend();
        CommUtil.getInstance().saveLoginInfo("1", "张三", "13800000001");
    }

    /** Opens the goods detail as the search results do and waits for the goods. */
    private Activity detail(String goodsId, String platform) throws Exception {
        // launch(...).get() returns the created activity. The name is then looked up in the
        // server's guide_goods, and get() on the Optional throws if no goods has that id.
        Activity detail = AppHarness.launch(new Intent(AppHarness.app(), GoodsDetailActivity.class)
                .putExtra("id", goodsId).putExtra("platform", platform)).get();
        String name = server.state().guide_goods.stream().filter(g -> g.goods_id.equals(goodsId)).findFirst().get().goods_name;
        // Waiting for the goods' name means the detail request has answered before callers tap its
        // buttons.
        assertTrue(AppHarness.shows(detail, name));
        return detail;
    }

    @Test
    public void detailSharesAndBuysThroughTheServersLink() throws Exception {
        Activity detail = detail("tb1001", "taobao");
        String texts = AppHarness.texts(detail.getWindow().getDecorView());
        assertTrue(texts.contains("20元优惠券") && texts.contains("6.32元") && texts.contains("26.32元"));

        // The tap on id_089e starts the share page. Its extras carry the share text, the user's
        // share code EM1, and the goods itself as a Serializable inside a Bundle named bundle.
        detail.findViewById(R.id.id_089e).performClick();
        Intent share = started(GoodsShareActivity.class);
        assertTrue(share.getStringExtra("share_txt").contains("电动车挡风被"));
        assertEquals("EM1", share.getStringExtra("share_code"));
        assertEquals("tb1001", ((DaoGouPddGoodsDetailEntity.DataBeanX.GoodsBean)
                share.getBundleExtra("bundle").getSerializable("goods")).getGoods_id());

        // The tap on id_0842 opens a web page with a URL taken from the server, so the URL must
        // start with the test server's base URL and the guide/go path for this goods.
        detail.findViewById(R.id.id_0842).performClick();
        Intent buy = started(WebActivity.class);
        assertTrue(buy.getStringExtra("URL_H5").startsWith(server.baseUrl() + "guide/go?goods_id=tb1001"));
        // The web page is launched with that URL as well, so it must be creatable from it.
        AppHarness.launch(buy);
    }

    @Test
    public void aPddGoodsRegistersTheUserWithPddBeforeItShares() throws Exception {
        // User 1 starts without pdd_auth. Sharing a goods of platform pdd sets it, and the share
        // page is still started with code EM1.
        assertFalse(server.state().user(1).pdd_auth);
        detail("pdd2001", "pdd").findViewById(R.id.id_089e).performClick();
        Intent share = started(GoodsShareActivity.class);
        assertEquals("EM1", share.getStringExtra("share_code"));
        assertTrue(server.state().user(1).pdd_auth);
    }

    @Test
    public void taobaoGoodsAskATaobaoAuthorizationThatTheSignInStandInCancels() throws Exception {
        // User 2 is given inviter 1 before the detail opens; the dialog that follows the share tap
        // must name 淘宝.
        CommUtil.getInstance().saveLoginInfo("2", "李四", "13800000002");
        server.state().user(2).parent_uid = 1;
        detail("tb1003", "taobao").findViewById(R.id.id_089e).performClick();
        Dialog auth = ShadowDialog.getLatestDialog();
        assertTrue(AppHarness.texts(auth.getWindow().getDecorView()).contains("淘宝"));
        // The authorization's sign-in does not complete in this test, so the app toasts 用户取消登录 and
        // the server keeps tb_auth false for user 2.
        auth.findViewById(R.id.btn_go_auth).performClick();
        assertTrue(AppHarness.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("用户取消登录"), 5000));
        assertFalse(server.state().user(2).tb_auth);
    }

    @Test
    public void sharePageCopiesTheTextAndSavesThePosterOfThePickedPhoto() throws Exception {
        detail("tb1001", "taobao").findViewById(R.id.id_089e).performClick();
        GoodsShareActivity page = (GoodsShareActivity) AppHarness.launch(started(GoodsShareActivity.class)).get();
        String text = ((TextView) page.findViewById(R.id.tv_share_txt)).getText().toString();
        // The share text must hold the after-coupon price 券后价 of 79.00.
        assertTrue(text.contains("券后价：¥79.00"));

        page.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy must put exactly the shown share text into the clipboard's first clip item.
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        RecyclerView photos = page.findViewById(R.id.rv_photo);
        assertEquals(3, photos.getAdapter().getItemCount());
        // Picking photo 1 of the 3 builds the poster. The poster counts as ready only when it is
        // visible and its code image has a drawable, and both arrive asynchronously.
        photos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivImage).performClick();
        View poster = page.findViewById(R.id.ll_poster);
        assertTrue(AppHarness.await(() -> poster.getVisibility() == View.VISIBLE
                && ((ImageView) page.findViewById(R.id.iv_code)).getDrawable() != null, 10000));
        AppHarness.screenshot(page, "guide_goods_poster");

        ContentResolver resolver = page.getContentResolver();
        // The first tap on save may only ask for a permission, so each poll taps again and grants
        // what was asked until the ContentResolver records an insert. The first insert's display
        // name must end in .jpg.
        assertTrue(AppHarness.await(() -> {
            page.findViewById(R.id.fm_save_poster).performClick();
            AppHarness.allowPermissions(page);
            return !shadowOf(resolver).getInsertStatements().isEmpty();
        }, 10000));
        assertTrue(shadowOf(resolver).getInsertStatements().get(0).getContentValues()
                .getAsString(MediaStore.Images.Media.DISPLAY_NAME).endsWith(".jpg"));
    }

    /** Allows the permission once the screen asks for it. */
    public static void allow(Activity activity, String permission) {
        // Because && stops at the first false, allowPermissions runs only after the last request
        // includes this permission, so nothing is granted early. On a 5 s timeout the assert
        // message is the permission.
        assertTrue(permission, AppHarness.await(() -> {
            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            return asked != null && Arrays.asList(asked.requestedPermissions).contains(permission)
                    && AppHarness.allowPermissions(activity);
        }, 5000));
    }

    /** The view of a pager's page, null until the pager has its pages (often set by an answer) and the page is made. */
    public static View page(ViewPager pager, int position) {
        // Callers poll this method, so a pager without an adapter yet gives null rather than an
        // error.
        PagerAdapter adapter = pager.getAdapter();
        if (adapter == null) {
            return null;
        }
        // Only the two fragment adapter types are handled, and any other PagerAdapter fails the
        // cast with a ClassCastException. getView() stays null until the fragment's view is made,
        // which is another reason callers poll.
        Fragment page = adapter instanceof FragmentStatePagerAdapter ? ((FragmentStatePagerAdapter) adapter).getItem(position)
                : ((FragmentPagerAdapter) adapter).getItem(position);
        return page.getView();
    }

    /** Names of the goods a list shows, in order. */
    public static List<String> goodsNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Names come from the adapter's data, not from the rows on screen, so items not yet laid
        // out are counted too. Each item must be a DaoGouPddGoodsListItemEntity, or the cast
        // fails.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        for (Object item : adapter.getData()) {
            names.add(((DaoGouPddGoodsListItemEntity) item).getGoods_name());
        }
        return names;
    }

    @Test
    public void searchShowsEachPlatformsGoodsSortedAndFilteredAndOpensOne() throws Exception {
        SearchResultActivity search = (SearchResultActivity) AppHarness.launch(new Intent(AppHarness.app(),
                SearchResultActivity.class).putExtra("keyWord", "电动车")).get();
        ViewPager pages = search.findViewById(R.id.vp);
        // The four platform tabs appear only after the search answers, so this waits for an
        // adapter with 4 pages before it reads page 0.
        assertTrue(AppHarness.await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 4, 10000));
        View taobao = page(pages, 0);
        RecyclerView list = taobao.findViewById(R.id.rvGoodsList);
        assertTrue(AppHarness.await(() -> goodsNames(list).size() == 2, 10000));
        AppHarness.screenshot(search, "guide_search");

        // llType2 reorders page 0 so that the goods starting with 电动车手机导航支架 comes first, and
        // llType4 then narrows the same list to 1 goods.
        taobao.findViewById(R.id.llType2).performClick();
        assertTrue(AppHarness.await(() -> goodsNames(list).get(0).startsWith("电动车手机导航支架"), 10000));
        taobao.findViewById(R.id.llType4).performClick();
        assertTrue(AppHarness.await(() -> goodsNames(list).size() == 1, 10000));

        ((TextView) search.findViewById(R.id.et_search)).setText("头盔");
        // A new word, 头盔, is searched and tab 2 is chosen; that page must list exactly one goods.
        search.findViewById(R.id.btn_search).performClick();
        ((SlidingTabLayout) search.findViewById(R.id.tabLayout)).setCurrentTab(2);
        // The array lets the lambda hand out the page it found, for the taps below.
        View[] pdd = new View[1];
        assertTrue(AppHarness.await(() -> (pdd[0] = page(pages, 2)) != null && goodsNames(pdd[0].findViewById(R.id.rvGoodsList))
                .equals(List.of("3C认证电动车头盔 四季通用")), 10000));
        RecyclerView pddList = pdd[0].findViewById(R.id.rvGoodsList);
        // Tapping the single result opens its detail with id pdd2001 and platform pdd.
        pddList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = started(GoodsDetailActivity.class);
        assertEquals("pdd2001", detail.getStringExtra("id"));
        assertEquals("pdd", detail.getStringExtra("platform"));
    }

    @Test
    public void aTopicLinkListsItsGoodsInAListOrAGrid() throws Exception {
        // The old home's banners open their links from its own screen.
        CommUtil.getInstance().openDaoGouLink(Robolectric.buildActivity(Activity.class).setup().get(), "special", "s1");
        // openDaoGouLink starts from a bare Activity built by Robolectric, with link type special
        // and value s1. The ClassGoodsListActivity it started is launched here, and it must show
        // the topic's title and 4 goods.
        Activity topic = AppHarness.launch(started(ClassGoodsListActivity.class)).get();
        assertTrue(AppHarness.await(() -> AppHarness.texts(topic.getWindow().getDecorView()).contains("冬季骑行保暖专场"), 10000));
        RecyclerView list = topic.findViewById(R.id.rv_goods_list);
        assertEquals(4, goodsNames(list).size());

        // iv_show_model switches to the grid, which must list the same goods in the same order.
        // The wait gives the grid time to bind its first row before that row is tapped.
        topic.findViewById(R.id.iv_show_model).performClick();
        RecyclerView grid = topic.findViewById(R.id.rv_goods_grid);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(goodsNames(list), goodsNames(grid));
        AppHarness.screenshot(topic, "guide_topic_grid");
        AppHarness.await(() -> grid.findViewHolderForAdapterPosition(0) != null, 5000);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("tb1001", started(GoodsDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void aCategorySortsItsGoodsByPrice() throws Exception {
        Activity category = AppHarness.launch(new Intent(AppHarness.app(), ClassGoodsListActivity.class)
                .putExtra("special_type", 1).putExtra("special_value", "1").putExtra("special_name", "骑行装备")).get();
        RecyclerView list = category.findViewById(R.id.rv_goods_list);
        assertTrue(AppHarness.await(() -> goodsNames(list).size() == 3, 10000));
        // One tap on ll_type_2 puts 骑行护膝 first, and a second tap puts 电动车挡风被 first, so the second
        // tap reverses the price order.
        category.findViewById(R.id.ll_type_2).performClick();
        assertTrue(AppHarness.await(() -> goodsNames(list).get(0).startsWith("骑行护膝"), 10000));
        category.findViewById(R.id.ll_type_2).performClick();
        assertTrue(AppHarness.await(() -> goodsNames(list).get(0).startsWith("电动车挡风被"), 10000));
    }
}
