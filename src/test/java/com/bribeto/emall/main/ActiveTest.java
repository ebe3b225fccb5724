/*
 * Tests a store's community feed. ActiveFragment is hosted in MainActivity after the activity has
 * received an intent for shop 1. setUp fills the shared fields and waits for the first post's
 * title, so every test starts from a loaded feed. The tests like posts, comment through the
 * CommentDialog found by its "dialog" tag, delete the user's own comment from a popup, and open a
 * post's own page. Each check reads both the views and the backend's State.Active records.
 */
package com.bribeto.emall.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.main.MainActivity;
import com.bribeto.emall.module.main.fragment.ActiveFragment;
import com.bribeto.emall.module.shop.ActiveInfoActivity;
import com.bribeto.emall.widget.comment.CommentDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.State;

/**
 * A store's community posts. Nothing in the app starts ActiveFragment: it is hosted by the main
 * screen, as its code expects, for the store the main screen was given.
 */
@RunWith(RobolectricTestRunner.class)
public class ActiveTest {
    /**
     * The backend state the tests compare the screen against, such as a post's likes and comments.
     */
    private State state;
    private State.User user;
    private View feed;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        state = AppHarness.backend().state();
        user = MainScreens.signIn(state, 1);
        // setup() takes MainActivity through create, start and resume, so its fragment manager can
        // accept the fragment.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // a post's store name opens the main screen with that store
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("shop_id", 1));
        // commitNow adds the fragment at once, so its view exists for fragmentView on the next
        // line.
        main.getSupportFragmentManager().beginTransaction().add(R.id.main_container, new ActiveFragment()).commitNow();
        feed = MainScreens.fragmentView(main, ActiveFragment.class);
        // Waits up to 10 seconds for the first post's title, which means the feed has loaded.
        assertTrue(AppHarness.await(() -> AppHarness.texts(feed).contains(state.actives.get(0).title), 10000));
    }

    /**
     * Returns the feed row at the given adapter position.
     */
    private View post(int row) {
        return MainScreens.row(feed.findViewById(R.id.app_refresh_recyclerView), row);
    }

    /**
     * Waits up to 3 seconds for the dialog, fills its edit text and clicks the dialog root's
     * second child, which sends the comment. It then calls MainScreens.answered before the caller
     * checks the backend.
     */
    private void send(String text) {
        AppHarness.await(() -> main.getSupportFragmentManager().findFragmentByTag("dialog") != null, 3000);
        CommentDialog dialog = (CommentDialog) main.getSupportFragmentManager().findFragmentByTag("dialog");
        dialog.getEditText().setText(text);
        ((ViewGroup) dialog.getView()).getChildAt(1).performClick();
        MainScreens.answered();
    }

    @Test
    public void theStoresPostsAreLikedAndCommented() {
        State.Active first = state.actives.get(0);
        // Shop 1 has 3 posts in the backend.
        assertEquals(3, ((RecyclerView) feed.findViewById(R.id.app_refresh_recyclerView)).getAdapter().getItemCount());
        post(0).findViewById(R.id.btn_zhan).performClick();
        assertTrue(AppHarness.await(() -> first.likes.contains(user.uid), 5000));
        // The liker's name is joined to the other names with "，", so it may come before or after
        // them, and both places are accepted.
        assertTrue(AppHarness.await(() -> AppHarness.texts(post(0)).contains(user.username + "，") || AppHarness.texts(post(0)).contains("，" + user.username), 5000));

        // tv_more opens the comment dialog for post 1, which send then fills in.
        post(1).findViewById(R.id.tv_more).performClick();
        send("收藏了，谢谢分享");
        // The comment is stored as the second post's first comment on the backend.
        assertEquals("收藏了，谢谢分享", state.actives.get(1).comments.get(0).content);
        assertTrue(AppHarness.await(() -> AppHarness.texts(post(1)).contains(user.username + "：收藏了，谢谢分享"), 5000));
    }

    @Test
    public void onlyOnesOwnCommentCanBeDeleted() {
        State.Active first = state.actives.get(0);
        RecyclerView comments = post(0).findViewById(R.id.rvComment);
        // another user's comment: nothing to do
        MainScreens.row(comments, 0).findViewById(R.id.tv_comment).performClick();
        assertNull(shadowOf(AppHarness.app()).getLatestPopupWindow());
        // one's own: the delete popup
        MainScreens.row(comments, 1).findViewById(R.id.tv_comment).performClick();
        PopupWindow popup = shadowOf(AppHarness.app()).getLatestPopupWindow();
        // Clicking the popup's id_023c view deletes the comment.
        popup.getContentView().findViewById(R.id.id_023c).performClick();
        // The popup is closed and the comment's text is gone from the row, leaving the first post
        // with 1 comment on the backend.
        assertTrue(AppHarness.await(() -> !popup.isShowing() && !AppHarness.texts(post(0)).contains("颜色很好看"), 5000));
        assertEquals(1, first.comments.size());
    }

    @Test
    public void aPostsPageShowsItsCommentsAndTakesLikesAndComments() throws Exception {
        State.Active first = state.actives.get(0);
        // Tapping a post starts ActiveInfoActivity with the store under shopid and the post under
        // id.
        post(0).performClick();
        Intent intent = MainScreens.started(ActiveInfoActivity.class);
        assertEquals(1, intent.getIntExtra("shopid", 0));
        assertEquals(first.id, intent.getIntExtra("id", 0));
        ActiveInfoActivity page = AppHarness.<ActiveInfoActivity>launch(intent).get();
        assertTrue(MainScreens.shows(page, "颜色很好看"));
        // The backend's read count for the first post is 231 once the page has loaded.
        assertEquals(231, first.read_num);

        MainScreens.tap(page.findViewById(R.id.id_0509));
        assertTrue(AppHarness.await(() -> first.likes.contains(user.uid), 5000));
        // The like count shown on the page is 2 after this user's like.
        assertTrue(AppHarness.await(() -> "2".equals(((android.widget.TextView) page.findViewById(R.id.active_info_zan_num)).getText().toString()), 5000));
        MainScreens.tap(page.findViewById(R.id.tv_comment));
        AppHarness.await(() -> page.getSupportFragmentManager().findFragmentByTag("dialog") != null, 3000);
        CommentDialog dialog = (CommentDialog) page.getSupportFragmentManager().findFragmentByTag("dialog");
        // An empty comment is refused with a toast, and the same dialog is then used for a real
        // comment.
        dialog.getEditText().setText("");
        ((ViewGroup) dialog.getView()).getChildAt(1).performClick();
        MainScreens.awaitToast("请输入评论内容");
        dialog.getEditText().setText("到店看过了");
        ((ViewGroup) dialog.getView()).getChildAt(1).performClick();
        assertTrue(MainScreens.shows(page, "到店看过了"));

        // The shop name opens the main screen for shop 1, as the feed's store name does.
        MainScreens.tap(page.findViewById(R.id.active_info_shop_name));
        assertEquals(1, MainScreens.started(MainActivity.class).getIntExtra("shop_id", 0));
    }
}
