// Stand-in for JPush (cn.jpush.android): the service the app subclasses to host the push
// connection. There is no connection here; binding gives nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
