package com.bribeto.emall.shoppingGuide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.DaoGouPddGoodsDetailEntity;
import com.bribeto.emall.module.shoppingGuide.GoodsDetailActivity;
import com.bribeto.emall.module.shoppingGuide.GoodsShareActivity;
import com.bribeto.emall.module.web.WebActivity;
import com.bribeto.emall.utils.CommUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Affiliate goods: the detail, its share page, search across platforms and the goods lists. */
@RunWith(RobolectricTestRunner.class)
public class GuideGoodsTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.backend();
        CommUtil.getInstance().saveLoginInfo("1", "张三", "13800000001");
    }

    /** Opens the goods detail as the search results do and waits for the goods. */
    private Activity detail(String goodsId, String platform) throws Exception {
        Activity detail = AppHarness.launch(new Intent(AppHarness.app(), GoodsDetailActivity.class)
                .putExtra("id", goodsId).putExtra("platform", platform)).get();
        String name = server.state().guide_goods.stream().filter(g -> g.goods_id.equals(goodsId)).findFirst().get().goods_name;
        assertTrue(AppHarness.await(() -> AppHarness.texts(detail.getWindow().getDecorView()).contains(name), 10000));
        return detail;
    }

    /** The next started activity of that class, skipping others; null when none comes. */
    static Intent started(Class<?> cls) {
        Intent[] found = new Intent[1];
        AppHarness.await(() -> {
            Intent next;
            while ((next = AppHarness.nextStarted()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        }, 10000);
        return found[0];
    }

    @Test
    public void detailSharesAndBuysThroughTheServersLink() throws Exception {
        Activity detail = detail("tb1001", "taobao");
        String texts = AppHarness.texts(detail.getWindow().getDecorView());
        assertTrue(texts.contains("20元优惠券") && texts.contains("6.32元") && texts.contains("26.32元"));

        detail.findViewById(R.id.id_089e).performClick();
        Intent share = started(GoodsShareActivity.class);
        assertTrue(share.getStringExtra("share_txt").contains("电动车挡风被"));
        assertEquals("EM1", share.getStringExtra("share_code"));
        assertEquals("tb1001", ((DaoGouPddGoodsDetailEntity.DataBeanX.GoodsBean)
                share.getBundleExtra("bundle").getSerializable("goods")).getGoods_id());

        detail.findViewById(R.id.id_0842).performClick();
        Intent buy = started(WebActivity.class);
        assertTrue(buy.getStringExtra("URL_H5").startsWith(server.baseUrl() + "guide/go?goods_id=tb1001"));
        AppHarness.launch(buy);
    }

    @Test
    public void aPddGoodsRegistersTheUserWithPddBeforeItShares() throws Exception {
        assertFalse(server.state().user(1).pdd_auth);
        detail("pdd2001", "pdd").findViewById(R.id.id_089e).performClick();
        Intent share = started(GoodsShareActivity.class);
        assertEquals("EM1", share.getStringExtra("share_code"));
        assertTrue(server.state().user(1).pdd_auth);
    }

    @Test
    public void sharePageCopiesTheTextAndSavesThePosterOfThePickedPhoto() throws Exception {
        detail("tb1001", "taobao").findViewById(R.id.id_089e).performClick();
        GoodsShareActivity page = (GoodsShareActivity) AppHarness.launch(started(GoodsShareActivity.class)).get();
        String text = ((TextView) page.findViewById(R.id.tv_share_txt)).getText().toString();
        assertTrue(text.contains("券后价：¥79.00"));

        page.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        RecyclerView photos = page.findViewById(R.id.rv_photo);
        assertEquals(3, photos.getAdapter().getItemCount());
        photos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivImage).performClick();
        View poster = page.findViewById(R.id.ll_poster);
        assertTrue(AppHarness.await(() -> poster.getVisibility() == View.VISIBLE
                && ((ImageView) page.findViewById(R.id.iv_code)).getDrawable() != null, 10000));
        AppHarness.screenshot(page, "guide_goods_poster");

        ContentResolver resolver = page.getContentResolver();
        assertTrue(AppHarness.await(() -> {
            page.findViewById(R.id.fm_save_poster).performClick();
            AppHarness.allowPermissions(page);
            return !shadowOf(resolver).getInsertStatements().isEmpty();
        }, 10000));
        assertTrue(shadowOf(resolver).getInsertStatements().get(0).getContentValues()
                .getAsString(MediaStore.Images.Media.DISPLAY_NAME).endsWith(".jpg"));
    }
}
