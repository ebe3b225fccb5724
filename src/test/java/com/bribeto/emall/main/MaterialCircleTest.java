/*
 * Exercises the material circle in three places: the circle tab of the main screen with its
 * handpicked post feed, the academy page of that tab, and MaterialCircleActivity launched on its
 * own. setUp takes a backend and saves user 1 as signed in. Each test then opens its screen
 * through circleTab, academy or a direct launch, and waits on visible texts or laid-out rows while
 * the content loads. shown searches only views on screen, so a hidden page's view with the same id
 * is passed over. Expected texts and counts here are fixed to the backend's sample posts rather
 * than read from its State.
 */
package com.bribeto.emall.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.lzMall.GoodsDetailActivity;
import com.bribeto.emall.module.lzMall.MaterialCircleActivity;
import com.bribeto.emall.module.main.MainActivity;
import com.bribeto.emall.module.shoppingGuide.BusinessArticleTypeListActivity;
import com.bribeto.emall.module.shoppingGuide.BusinessTypeArticleDetailActivity;
import com.bribeto.emall.module.shoppingGuide.BusinessTypeVideoDetailActivity;
import com.bribeto.emall.module.shoppingGuide.ShareFriendActivity;
import com.bribeto.emall.shoppingGuide.GuideGoodsTest;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.wxapi.WXEntryActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The material circle: handpicked posts (copy, share, the goods), the academy, the circle page of Mine. */
@RunWith(RobolectricTestRunner.class)
public class MaterialCircleTest {
    /**
     * Taken before each test; its state is read for the copied text and the zan list, and its img
     * gives the poster image path.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.backend();
        // Saves user 1 as signed in through CommUtil before any screen opens, so the circle tab
        // loads for that account.
        CommUtil.getInstance().saveLoginInfo("1", "张三", "13800000001");
    }

    /** The main screen on its material circle tab; the home tab's location prompt is answered. */
    static Activity circleTab() {
        // Opens the main screen, answers the fine-location request the home tab makes, then
        // switches to the circle tab by clicking it.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GuideGoodsTest.allow(main, Manifest.permission.ACCESS_FINE_LOCATION);
        main.findViewById(R.id.tab_material_circle).performClick();
        return main;
    }

    /** The first view with the id that is on screen, or null. */
    static View shown(View view, int id) {
        // Depth-first search: a view counts only if it has the id and isShown, so copies of the id
        // on hidden pages are skipped, and the first match in child order wins.
        if (view.getId() == id && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The post list on screen once it shows the text. */
    static RecyclerView posts(Activity host, String shows) {
        View root = host.getWindow().getDecorView();
        // Waits up to 10 s for the text anywhere in the window, with the text as the failure
        // message; the rv_list taken after that is the one on screen.
        assertTrue(shows, AppHarness.await(() -> AppHarness.texts(root).contains(shows), 10000));
        return (RecyclerView) shown(root, R.id.rv_list);
    }

    private static View postAction(RecyclerView posts, int position, int id) {
        // A holder exists only for a position that is laid out, so a position off screen gives
        // null and a NullPointerException here.
        return posts.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void theFeedCopiesTextAndShareWordsSharesToWeChatAndOpensTheGoods() throws Exception {
        Activity main = circleTab();
        RecyclerView posts = posts(main, "冬季骑行必备");
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);

        // Copy puts the first post's content on the clipboard, matching the backend's first
        // material.
        postAction(posts, 0, R.id.btn_copy).performClick();
        assertEquals(server.state().materials.get(0).content, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The share-words copy is polled until the clipboard text starts with the expected words,
        // and a dialog with the paste prompt then shows.
        postAction(posts, 0, R.id.tv_copy_tkl).performClick();
        assertTrue(AppHarness.await(() -> clipboard.getPrimaryClip().getItemAt(0).getText().toString()
                .startsWith("【电动车挡风被"), 10000));
        Dialog copied = ShadowDialog.getLatestDialog();
        assertTrue(AppHarness.texts(copied.getWindow().getDecorView()).contains("去粘贴淘口令"));
        copied.dismiss();

        // Share starts the WeChat entry activity; only that start is checked.
        postAction(posts, 0, R.id.rtv_hf_share).performClick();
        Intent wechat = AppHarness.started(WXEntryActivity.class);
        assertTrue(wechat != null);

        // The rider's post comes with an e-mall goods: its card opens the goods page.
        posts.scrollToPosition(2);
        // scrollToPosition lays out the third row later, so its holder is awaited before the goods
        // card is clicked.
        assertTrue(AppHarness.await(() -> posts.findViewHolderForAdapterPosition(2) != null, 10000));
        postAction(posts, 2, R.id.fl_monkeys_goods).performClick();
        // The started goods intent is launched to check that the goods page shows the linked
        // goods' name.
        Activity goods = AppHarness.launch(AppHarness.started(GoodsDetailActivity.class)).get();
        assertTrue(AppHarness.await(() -> AppHarness.texts(goods.getWindow().getDecorView()).contains("手机导航支架 防震款"), 10000));
    }

    @Test
    public void aTagShowsItsPostsAndAPosterPostOpensTheInvitePosterOfItsPicture() throws Exception {
        Activity main = circleTab();
        posts(main, "冬季骑行必备");
        View root = main.getWindow().getDecorView();
        RecyclerView tags = (RecyclerView) shown(root, R.id.rv_tag_list);
        // The third tag filters the feed: its text must show and the first feed's text must be
        // gone, so the list was replaced rather than added to.
        tags.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(AppHarness.await(() -> {
            String texts = AppHarness.texts(root);
            return texts.contains("新年焕新季") && !texts.contains("冬季骑行必备");
        }, 10000));
        RecyclerView posts = posts(main, "新年焕新季");
        // On a poster post this control starts the invite page in single-poster mode, with the
        // post's picture compared against the backend's poster_newyear image.
        postAction(posts, 0, R.id.iv_text_ready_copy).performClick();
        Intent poster = AppHarness.started(ShareFriendActivity.class);
        assertTrue(poster.getBooleanExtra("isShowSinglePoster", false));
        assertEquals(server.img("poster_newyear"), poster.getStringExtra("imgSrc"));
    }

    @Test
    public void aPostsPicturesAreSaved() throws Exception {
        Activity main = circleTab();
        RecyclerView posts = posts(main, "冬季骑行必备");
        // Clicking the main picture starts the save; the storage permission is granted after the
        // click, and the success toast is then awaited.
        postAction(posts, 0, R.id.iv_main_pic).performClick();
        GuideGoodsTest.allow(main, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(AppHarness.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    /** The academy page of the circle tab once it shows its types. */
    static Activity academy() {
        Activity main = circleTab();
        // Tab 1 is the academy; it is ready when its type list is on screen and shows the first
        // type's title.
        assertTrue(AppHarness.await(() -> shown(main.getWindow().getDecorView(), R.id.tabLayout) != null, 10000));
        ((SlidingTabLayout) shown(main.getWindow().getDecorView(), R.id.tabLayout)).setCurrentTab(1);
        assertTrue(AppHarness.await(() -> shown(main.getWindow().getDecorView(), R.id.rv_typeList) != null
                && AppHarness.texts(main.getWindow().getDecorView()).contains("新手入门"), 10000));
        return main;
    }

    @Test
    public void anAcademyTypeListsItsArticlesAndAnArticleCanBeFoundUseful() throws Exception {
        Activity main = academy();
        RecyclerView types = (RecyclerView) shown(main.getWindow().getDecorView(), R.id.rv_typeList);
        // The first type opens its article list with the type's title as extra; the list is then
        // launched and awaited until it shows its first article.
        types.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent typeList = AppHarness.started(BusinessArticleTypeListActivity.class);
        assertEquals("新手入门", typeList.getStringExtra("title"));
        Activity list = AppHarness.launch(typeList).get();
        RecyclerView articles = posts(list, "佣金是怎么计算的");
        articles.findViewHolderForAdapterPosition(0).itemView.performClick();

        Activity article = AppHarness.launch(AppHarness.started(BusinessTypeArticleDetailActivity.class)).get();
        View root = article.getWindow().getDecorView();
        // The article's body is awaited, then its useful count, which starts at 0.
        assertTrue(AppHarness.await(() -> AppHarness.texts(root).contains("好友通过你的链接下单"), 10000));
        assertTrue(AppHarness.texts(root).contains("有用(0)"));
        // A tap marks the article useful: the count goes to 1 and the backend lists user 1 in the
        // first article's zan; a second tap brings it back to 0.
        article.findViewById(R.id.ll_zan).performClick();
        assertTrue(AppHarness.await(() -> AppHarness.texts(root).contains("有用(1)"), 10000));
        assertEquals(List.of(1), server.state().academy.articles.get(0).zan);
        AppHarness.screenshot(article, "academy_article");
        article.findViewById(R.id.ll_zan).performClick();
        assertTrue(AppHarness.await(() -> AppHarness.texts(root).contains("有用(0)"), 10000));
    }

    @Test
    public void anAcademyVideoOpensInThePlayer() throws Exception {
        Activity main = academy();
        View root = main.getWindow().getDecorView();
        RecyclerView groups = (RecyclerView) shown(root, R.id.rv_articleList);
        // The video can lie below the visible groups, so each poll scrolls to the last group
        // before reading the texts.
        assertTrue(AppHarness.await(() -> {
            groups.scrollToPosition(groups.getAdapter().getItemCount() - 1);
            return AppHarness.texts(root).contains("视频：新国标电动车选购指南");
        }, 10000));
        View video = null;
        // Keeps the last touchable group whose texts include the video title; if none matches,
        // video stays null and the click throws.
        for (View v : root.getTouchables()) {
            if (v instanceof ViewGroup && AppHarness.texts(v).contains("视频：新国标电动车选购指南")) video = v;
        }
        video.performClick();
        Intent open = AppHarness.started(BusinessTypeVideoDetailActivity.class);
        // The player is started with the video's id from the backend, 5.
        assertEquals(5, open.getIntExtra("id", 0));
        Activity player = AppHarness.launch(open).get();
        assertTrue(AppHarness.await(() -> AppHarness.texts(player.getWindow().getDecorView()).contains("视频：新国标电动车选购指南"), 10000));
    }

    @Test
    public void minesCirclePageShowsHandpickedGoodsThenTheMarketingMaterial() throws Exception {
        // Launched directly; the pager holds the handpicked page at position 0 and the marketing
        // page at 1.
        Activity page = AppHarness.launch(new Intent(AppHarness.app(), MaterialCircleActivity.class)).get();
        ViewPager pages = page.findViewById(R.id.vp);
        // 精选好货: the posts that come with a goods; 营销素材: every post
        assertEquals(3, postCount(pages, 0));
        assertTrue(AppHarness.texts(page.getWindow().getDecorView()).contains("精选好货"));
        AppHarness.screenshot(page, "circle_mine");
        ((SlidingTabLayout) page.findViewById(R.id.tab_layout)).setCurrentTab(1);
        // Switching tabs lets the second page build its list, which holds four posts against three
        // on the first.
        assertEquals(4, postCount(pages, 1));
    }

    private static int postCount(ViewPager pages, int position) {
        // A one-element array carries the count out of the lambda. A page not yet built, or one
        // with no list, counts as 0 and keeps the wait going; after 10 s the last count is
        // returned, 0 if nothing loaded.
        int[] count = {0};
        AppHarness.await(() -> {
            View page = GuideGoodsTest.page(pages, position);
            RecyclerView posts = page == null ? null : page.findViewById(R.id.rv_list);
            count[0] = posts == null ? 0 : ((BaseQuickAdapter<?, ?>) posts.getAdapter()).getData().size();
            return count[0] > 0;
        }, 10000);
        return count[0];
    }
}
