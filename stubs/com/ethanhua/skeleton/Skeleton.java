// Stand-in for the skeleton library's entry point (com.ethanhua.skeleton.Skeleton).
package com.ethanhua.skeleton;

import android.view.View;

public class Skeleton {
    public static ViewSkeletonScreen.Builder bind(View view) { return new ViewSkeletonScreen.Builder(view); }
}
