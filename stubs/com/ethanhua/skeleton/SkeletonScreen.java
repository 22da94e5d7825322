// Stand-in for the skeleton library's SkeletonScreen (com.ethanhua.skeleton).
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();
    void hide();
}
