/*
 * Reads the default display's initial density by reflection on framework classes, and returns -1
 * if any step fails.
 */
package com.bribeto.emall.utils;

import java.lang.reflect.Method;

public final class DispUtility {


    /**
     * Returns the actual initial exact density.
     *
     * @return the actual density, -1 if failed!
     */


    public static int getDisplayDensity()
    {
        int result = -1;

        try
        {
            Class < ? > windowManager = Class.forName ( "android.view.WindowManagerGlobal" );
            Method getWindowManagerService = windowManager.getMethod ( "getWindowManagerService" );
            getWindowManagerService.setAccessible ( true );
            // getWindowManagerService is static, so the class object passed as the receiver is
            // ignored.
            Object wm = getWindowManagerService.invoke ( windowManager );
            Method getInitialDisplayDensity = wm.getClass ( ).getMethod ( "getInitialDisplayDensity" , int.class );
            getInitialDisplayDensity.setAccessible ( true );
            // 0 is the default display's id; the call returns the initial density rather than the
            // current one.
            result = ( int ) getInitialDisplayDensity.invoke ( wm , 0 );

        }
        catch ( Exception e )
        {
            // Any failure leaves result at -1, whether a class or method is missing or the call
            // itself throws.
            e.printStackTrace ( );
        }
        return result;
    }

}
