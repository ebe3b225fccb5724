// Stand-in for the Taobao sign-in SDK (com.ali.auth): hands activity results to a pending
// sign-in. Sign-in never opens a screen here, so no result is awaited.
package com.ali.auth.third.ui.context;

import android.app.Activity;
import android.content.Intent;

public class CallbackContext {

    public static void onActivityResult(Activity activity, int requestCode, int resultCode,
                                        Intent data) {
    }
}
