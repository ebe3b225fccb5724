/*
 * Registers the app-wide Glide module; returning false skips manifest-declared module parsing.
 */
package com.bribeto.emall.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled(){
        return false;
    }
}
