/*
 * Offers one shared helper whose setInterval writes the global Attrs.clickInterval and returns the
 * helper so calls can chain; the value is static, so it applies to every reader of that field.
 */
package com.cydavik.doubleclicklibrary;

import com.cydavik.doubleclicklibrary.aspect.Attrs;

public class DoubleClickHelper {
    private static DoubleClickHelper instance = new DoubleClickHelper();
    public static DoubleClickHelper getInstance(){
        return instance;
    }
    public DoubleClickHelper setInterval(long interval){
        // Overwrites the shared value for all users at once; nothing here checks for zero or
        // negative values.
        Attrs.clickInterval = interval;
        return this;
    }
}
