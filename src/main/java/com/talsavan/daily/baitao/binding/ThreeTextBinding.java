/*
 * Inflates the three_text layout and exposes its three text views as typed fields. inflate builds
 * the tree and passes the root to bind. bind looks the ids up in a fixed order and throws a
 * NullPointerException naming the first missing one. Unlike the other inflating bindings, there is
 * no single-argument inflate, so callers always state the parent and whether to attach.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.talsavan.daily.baitao.R;

public final class ThreeTextBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView valueView;

    /**
     * Private, so each instance comes from bind with all three views already checked for null.
     */
    private ThreeTextBinding(@NonNull ConstraintLayout root, @NonNull TextView titleView,
            @NonNull TextView subtitleView, @NonNull TextView valueView) {
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, so inflate returns the layout root rather than the parent.
        // The parent is still used for layout params, and a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.three_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreeTextBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by resource name.
        int id;
        // Labelled block: a failed lookup breaks out with id set to the failing id. The return is
        // skipped, so only a miss reaches the throw below.
        missingId: {
            id = R.id.amount;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.date;
            TextView subtitleView = rootView.findViewById(id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.obtain_way;
            TextView valueView = rootView.findViewById(id);
            if (valueView == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed. The cast throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new ThreeTextBinding((ConstraintLayout) rootView, titleView, subtitleView,
                    valueView);
        }
        // getResourceName gives the id's package:type/name for the message; it throws
        // Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
