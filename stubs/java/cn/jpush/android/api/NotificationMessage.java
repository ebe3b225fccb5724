// Stand-in for JPush (cn.jpush.android): a notification shown by the push SDK.
package cn.jpush.android.api;

public class NotificationMessage {
    /** The notification's extras as JSON text. */
    public String notificationExtras;
}
