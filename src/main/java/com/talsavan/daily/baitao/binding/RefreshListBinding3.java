/*
 * Binds the refresh_list3 layout, a ConstraintLayout root with a SmartRefreshLayout and a
 * RecyclerView found beneath it, to typed fields. inflate builds the tree and passes the root to
 * bind. bind either finds both views or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.talsavan.daily.baitao.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsavan.daily.baitao.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding3 implements ViewBinding {
	@NonNull
	private final ConstraintLayout root;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final SmartRefreshLayout refreshLayout;

	private RefreshListBinding3(@NonNull ConstraintLayout root,
			@NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
		this.root = root;
		this.recyclerView = recyclerView;
		this.refreshLayout = refreshLayout;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	/**
	 * With no parent, the root gets no layout params from a container.
	 */
	@NonNull
	public static RefreshListBinding3 inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static RefreshListBinding3 inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent only shapes the layout params here; attaching happens below and needs a
		// non-null parent when the flag is true.
		View rootView = inflater.inflate(R.layout.refresh_list3, parent, false);
		if (attachToParent) {
			parent.addView(rootView);
		}
		return bind(rootView);
	}

	@NonNull
	public static RefreshListBinding3 bind(@NonNull View rootView) {
		int id;

		// recyclerView is checked before refreshLayout, so when both are absent the message names
		// recyclerView.
		id = R.id.recyclerView;
		RecyclerView recyclerView = rootView.findViewById(id);
		if (recyclerView == null) {
			throw missingId(rootView, id);
		}

		id = R.id.refreshLayout;
		SmartRefreshLayout refreshLayout = rootView.findViewById(id);
		if (refreshLayout == null) {
			throw missingId(rootView, id);
		}

		// The cast requires the inflated root to be a ConstraintLayout.
		return new RefreshListBinding3((ConstraintLayout) rootView, recyclerView, refreshLayout);
	}

	/**
	 * Returned rather than thrown, so the throw statements in bind end those paths for the
	 * compiler.
	 */
	@NonNull
	private static NullPointerException missingId(@NonNull View rootView, int id) {
		String resourceName = rootView.getResources().getResourceName(id);
		return new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
