// Stand-in for JPush (cn.jpush.android): there is no push server here, so init connects to
// nothing, no message or notification ever arrives and no alias is registered.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    /** With no server the alias is not registered and no result is reported back. */
    public static void setAlias(Context context, int sequence, String alias) {
    }
}
