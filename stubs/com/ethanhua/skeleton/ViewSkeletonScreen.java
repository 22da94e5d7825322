// Stand-in for the skeleton library's ViewSkeletonScreen: show() puts the skeleton layout in the view's place in
// its parent, hide() puts the view back. The shimmer animation is not drawn.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewSkeletonScreen implements SkeletonScreen {
    private final View view;
    private final int layoutRes;
    private View skeleton;

    ViewSkeletonScreen(View view, int layoutRes) { this.view = view; this.layoutRes = layoutRes; }

    @Override
    public void show() { swap(view, skeleton()); }

    @Override
    public void hide() { if (skeleton != null) swap(skeleton, view); }

    private View skeleton() {
        if (skeleton == null && view.getParent() instanceof ViewGroup) {
            skeleton = LayoutInflater.from(view.getContext()).inflate(layoutRes, (ViewGroup) view.getParent(), false);
        }
        return skeleton;
    }

    private static void swap(View from, View to) {
        if (to == null || !(from.getParent() instanceof ViewGroup)) return;
        ViewGroup parent = (ViewGroup) from.getParent();
        int index = parent.indexOfChild(from);
        parent.removeViewAt(index);
        parent.addView(to, index, from.getLayoutParams());
    }

    public static class Builder {
        private final View view;
        private int layoutRes;

        Builder(View view) { this.view = view; }

        public Builder load(int layoutRes) { this.layoutRes = layoutRes; return this; }

        /** The shimmer colour; the shimmer is not drawn here. */
        public Builder color(int colorRes) { return this; }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(view, layoutRes);
            screen.show();
            return screen;
        }
    }
}
