package com.bribeto.emall.lzMall;

import static com.bribeto.emall.user.UserScreens.await;

import android.app.Activity;
import android.content.Intent;

import com.bribeto.emall.AppHarness;

/** What the lzMall tests share: opening a page and waiting for what it shows. */
final class MallScreens {

    private MallScreens() {
    }

    static String text(Activity page) {
        return AppHarness.texts(page.getWindow().getDecorView());
    }

    /** Starts the page the intent names and waits until it shows the text. */
    static Activity open(Intent intent, String shows) throws Exception {
        Activity page = AppHarness.launch(intent).get();
        await(shows, () -> text(page).contains(shows));
        return page;
    }

    /** A page opened from its plain intent, as the home grid and Mine open theirs. */
    static Activity open(Class<? extends Activity> screen, String shows) throws Exception {
        return open(new Intent(AppHarness.app(), screen), shows);
    }
}
