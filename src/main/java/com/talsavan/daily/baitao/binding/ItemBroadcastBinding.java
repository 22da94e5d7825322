/*
 * Holds typed references to the eight views of one broadcast item layout. Instances come only from
 * bind, and there is no inflate method, so the caller supplies a root that is already inflated,
 * such as a list item view. Lookups run in a fixed order, and the first id not found ends binding
 * with a NullPointerException that names it. The root is kept as a plain View, so bind accepts any
 * root type without a cast.
 */
package com.talsavan.daily.baitao.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.talsavan.daily.baitao.R;

public final class ItemBroadcastBinding implements ViewBinding {

    @NonNull
    private final View root;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final ImageView iconStartView;

    @NonNull
    public final ImageView iconEndView;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView captionView;

    @NonNull
    public final ImageView thumbnailView;

    @NonNull
    public final ImageView overlayView;

    /**
     * Private, so each instance comes from bind with every argument already checked for null.
     */
    private ItemBroadcastBinding(@NonNull View root,
            @NonNull TextView labelView, @NonNull ImageView iconStartView,
            @NonNull ImageView iconEndView, @NonNull TextView valueView,
            @NonNull TextView subtitleView, @NonNull TextView captionView,
            @NonNull ImageView thumbnailView, @NonNull ImageView overlayView) {
        this.root = root;
        this.labelView = labelView;
        this.iconStartView = iconStartView;
        this.iconEndView = iconEndView;
        this.valueView = valueView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.thumbnailView = thumbnailView;
        this.overlayView = overlayView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemBroadcastBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by resource name.
        int id;
        // Labelled block: a failed lookup breaks out with id still set to the id that failed. The
        // return is skipped, so the code after the block runs only on a miss.
        missingId: {
            id = R.id.egg_entry;
            TextView labelView = rootView.findViewById(id);
            if (labelView == null) {
                break missingId;
            }

            id = R.id.egg_tag;
            ImageView iconStartView = rootView.findViewById(id);
            if (iconStartView == null) {
                break missingId;
            }

            id = R.id.end_tag;
            ImageView iconEndView = rootView.findViewById(id);
            if (iconEndView == null) {
                break missingId;
            }

            id = R.id.entry_end;
            TextView valueView = rootView.findViewById(id);
            if (valueView == null) {
                break missingId;
            }

            id = R.id.entry_start;
            TextView subtitleView = rootView.findViewById(id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.spin_entry;
            TextView captionView = rootView.findViewById(id);
            if (captionView == null) {
                break missingId;
            }

            id = R.id.spin_tag;
            ImageView thumbnailView = rootView.findViewById(id);
            if (thumbnailView == null) {
                break missingId;
            }

            id = R.id.start_tag;
            ImageView overlayView = rootView.findViewById(id);
            if (overlayView == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null views.
            return new ItemBroadcastBinding(rootView, labelView, iconStartView, iconEndView,
                    valueView, subtitleView, captionView, thumbnailView, overlayView);
        }
        // Looks up the resource name of the failing id for the exception message; getResourceName
        // throws Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
