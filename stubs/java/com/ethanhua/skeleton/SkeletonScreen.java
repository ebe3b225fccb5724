// Stand-in for Skeleton 1.1.2 (com.ethanhua.skeleton): a shown skeleton that can be hidden again.
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void hide();
}
