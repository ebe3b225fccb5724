// Stand-in for Skeleton 1.1.2 (com.ethanhua.skeleton): entry point for skeleton screens.
package com.ethanhua.skeleton;

import android.view.View;

public class Skeleton {
    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
