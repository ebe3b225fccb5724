// Stand-in for JPush (cn.jpush.android): a custom (pass-through) message.
package cn.jpush.android.api;

public class CustomMessage {
    /** The message's extras as JSON text. */
    public String extra;
}
