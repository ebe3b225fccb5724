package com.bribeto.emall.lzMall;

import android.app.Activity;
import android.content.Intent;

import com.bribeto.emall.AppHarness;

/** What the lzMall tests share: opening a page and waiting for what it shows. */
final class MallScreens extends AppHarness {

    private MallScreens() {
    }

    static String text(Activity page) {
        return texts(page);
    }

    /** A page opened from its plain intent, as the home grid and Mine open theirs. */
    static Activity open(Class<? extends Activity> screen, String shows) throws Exception {
        return open(new Intent(app(), screen), shows);
    }
}
