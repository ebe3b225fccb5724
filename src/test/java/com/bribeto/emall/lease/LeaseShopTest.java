/*
 * Exercises user 2's lease shop page, reached from the lease home. It checks the shop's comments,
 * likes, replies and photo filter, adding a comment with stars and a photo, and filing a
 * complaint. The shop helper opens the page and waits for its comment count and name, and every
 * test starts from it. The results are confirmed both on screen and in the server's state.
 */
package com.bribeto.emall.lease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.lease.ComplaintsActivity;
import com.bribeto.emall.module.lease.IndexActivity;
import com.bribeto.emall.module.lease.ShopInfoActivity;
import com.bribeto.emall.module.lease.SubmitCommentActivity;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import backend.BackendServer;
import backend.State;

/** Job 8: the lease shop with its comments; commenting with stars and a photo; a complaint. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LeaseShopTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Lease.signIn(2);
        // External storage is reported as mounted, which the photo step in the comment test relies
        // on.
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
    }

    /**
     * Opens the shop from the home's shop info entry and waits until three comments and the shop
     * name are on screen.
     */
    private ShopInfoActivity shop() throws Exception {
        IndexActivity home = Lease.open(IndexActivity.class);
        Lease.await(home, "商户资料");
        Lease.tap(home, "商户资料");
        ShopInfoActivity shop = Lease.follow(ShopInfoActivity.class);
        Lease.await(shop, "评价（3）");
        Lease.await(shop, "绿源电动车福田店");
        return shop;
    }

    @Test
    public void commentsAreLikedRepliedAndFilteredByPhotos() throws Exception {
        ShopInfoActivity shop = shop();
        String shown = Lease.texts(shop);
        // The phone number is taken from shop 2 in the server state, so the check follows the data
        // rather than a fixed number.
        assertTrue(shown, shown.contains("绿源电动车福田店") && shown.contains("4.0分") && shown.contains(server.state().shop(2).tel)
                && shown.contains("晒图（1）") && shown.contains("感谢您的支持！") && shown.contains("价格还可以。"));
        AppHarness.screenshot(shop, "lease_shop");
        // Holding the comment object lets the like check read the server's live state while the
        // tap's request completes.
        State.LeaseComment second = server.state().lease_comments.get(1);
        RecyclerView comments = shop.findViewById(R.id.rv_comments);
        // getChildAt(1) is the second visible row, which at this scroll position is the second
        // comment.
        comments.getChildAt(1).findViewById(R.id.tv_comment_like).performClick();
        // The like must record user id 2 on the comment within 8000 ms.
        assertTrue(AppHarness.await(() -> second.likes.contains(2), 8000));
        // The row's like count is then expected to read "1", found by adapter position in case the
        // row was rebound.
        assertTrue(AppHarness.await(() -> "1".contentEquals(((TextView) comments.findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.item_shop_comment_like_num)).getText()), 8000));

        Lease.tap(shop.findViewById(R.id.rv_comments), "回复");
        Lease.await(shop, "发送");
        // The reply box is located by its hint text, and the reply is typed there.
        Lease.typeInDialog("说点什么吧...", "同感");
        Lease.tap(shop, "发送");
        // After sending, a link to show the one reply appears, and opening it shows the reply
        // text.
        Lease.await(shop, "查看全部1条回复");
        Lease.tap(shop, "查看全部1条回复");
        Lease.await(shop, "同感");

        Lease.tap(shop, "晒图（1）");
        // The photo filter must drop the comment with no photo, so its text disappears from the
        // page.
        assertTrue(AppHarness.await(() -> !Lease.texts(shop).contains("价格还可以。"), 8000));
    }

    @Test
    public void aCommentWithStarsAndAPhotoIsAdded() throws Exception {
        ShopInfoActivity shop = shop();
        Lease.tap(shop, "写评价");
        SubmitCommentActivity comment = Lease.follow(SubmitCommentActivity.class);
        Lease.await(comment, "绿源电动车福田店");
        ((SimpleRatingBar) comment.findViewById(R.id.srb)).setRating(4);
        Lease.click(comment, R.id.btnSubmit);
        // Submitting with stars but no text must be refused with a toast.
        Lease.awaitToast("请填写评价内容");
        Lease.type(comment, R.id.etRemark, "换电很方便");
        ((android.view.ViewGroup) comment.findViewById(R.id.rvPhotoList)).getChildAt(0).performClick();
        Lease.takePhoto(comment, "");
        // The list grows from one item to two, while the saved comment ends with one image.
        assertTrue(AppHarness.await(() -> ((RecyclerView) comment.findViewById(R.id.rvPhotoList))
                .getAdapter().getItemCount() == 2, 8000));
        AppHarness.screenshot(comment, "lease_submit_comment");
        Lease.click(comment, R.id.btnSubmit);
        Lease.awaitToast("评价成功");
        State.LeaseComment added = server.state().lease_comments.get(server.state().lease_comments.size() - 1);
        // The saved comment must carry the user's name, 4 stars, the typed text and exactly one
        // image.
        assertEquals("李四 4 换电很方便 1", added.username + " " + added.star_num + " " + added.content + " " + added.images.size());
    }

    @Test
    public void aComplaintAboutTheShopIsKept() throws Exception {
        ShopInfoActivity shop = shop();
        Lease.tap(shop, "投诉");
        ComplaintsActivity complaint = Lease.follow(ComplaintsActivity.class);
        Lease.await(complaint, "绿源电动车福田店");
        Lease.click(complaint, R.id.btn_submit);
        // An empty complaint is refused before anything is sent.
        Lease.awaitToast("请填写投诉内容");
        Lease.type(complaint, R.id.et_content, "提车时电池电量不足");
        Lease.click(complaint, R.id.btn_submit);
        Lease.awaitToast("投诉成功");
        // The typed text is stored in the complaint's name field, and this is the first complaint
        // in the state.
        assertEquals("提车时电池电量不足", server.state().lease_complaints.get(0).name);
    }
}
