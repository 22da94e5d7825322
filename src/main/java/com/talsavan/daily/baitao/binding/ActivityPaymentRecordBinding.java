package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talsavan.daily.baitao.R;
import com.talsavan.daily.baitao.view.EmptyView;
import com.talsavan.daily.baitao.view.TitleBarView;

/**
 * The payment record list with its total line.
 */
public final class ActivityPaymentRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final TitleBarView titleBar;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivityPaymentRecordBinding(@NonNull ConstraintLayout rootView,
            @NonNull EmptyView emptyView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TextView tvTotal, @NonNull TitleBarView titleBar,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.refreshLayout = refreshLayout;
        this.tvTotal = tvTotal;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaymentRecordBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_payment_record, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityPaymentRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.empty_view;
            EmptyView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = rootView.findViewById(id);
            if (tvTotal == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBarView titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ActivityPaymentRecordBinding((ConstraintLayout) rootView, emptyView,
                    refreshLayout, tvTotal, titleBar, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
