/*
 * Holds the global click interval as a public static field, with a default of 500 until
 * DoubleClickHelper.setInterval replaces it.
 */
package com.cydavik.doubleclicklibrary.aspect;

import java.util.ArrayList;
import java.util.HashMap;

public class Attrs {
    public static long clickInterval = 500;

    static {
        new ArrayList<>();
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
    }
}
