/*
 * Keeps the three child views of one time_row cell, as bind types them: two TextViews and an
 * ImageView. inflate builds the cell, attaches it to parent if asked and hands the root to bind.
 * bind resolves hourly_time, hourly_icon and hourly_name in that order and reports the first
 * missing one by resource name.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talsavan.daily.baitao.R;

/**
 * The cell inside HourlyCashView: state icon, cash amount on it and the hour below.
 */
public final class TimeRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Field names don't follow the IDs: timeText is hourly_time, iconImage is hourly_icon and
     * nameText is hourly_name.
     */
    @NonNull
    public final TextView timeText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView nameText;

    private TimeRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView timeText,
            @NonNull ImageView iconImage, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.timeText = timeText;
        this.iconImage = iconImage;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimeRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent while attaching waits for addView; attachToParent true
        // with a null parent fails there.
        View root = inflater.inflate(R.layout.time_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimeRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.hourly_time;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.hourly_icon;
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.hourly_name;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed, otherwise
            // ClassCastException is thrown.
            return new TimeRowBinding((ConstraintLayout) rootView, timeText, iconImage, nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
