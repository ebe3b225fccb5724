/*
 * Adds no behavior of its own; everything is inherited from JPush's JCommonService.
 */
package com.bribeto.emall.push;

import cn.jpush.android.service.JCommonService;

public class MyPushService extends JCommonService {
}
