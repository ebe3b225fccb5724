// Stand-in for the Baidu location SDK (com.baidu.location): receives position fixes; the other
// callbacks are optional.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);

    /** Whether the device is on a mobile hotspot; never reported here. */
    public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {
    }
}
