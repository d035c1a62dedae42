/*
 * Binder for MyHistoryFragment that builds on the base list binder. bind calls super first, so the
 * base views are set, then requires and stores the recycler view and the pull-to-refresh frame.
 * unbind calls super, then clears those two fields.
 */
package com.dalvetia.dalvetia.presentation.fragment;

import android.view.View;

import com.dalvetia.dalvetia.R;

public class MyHistoryFragment$$ViewBinder<T extends com.dalvetia.dalvetia.presentation.fragment.MyHistoryFragment> extends com.dalvetia.dalvetia.presentation.fragment.BaseListFragment$$ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    // Fails with the quoted description if the layout lacks recycler_view.
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.material_style_ptr_frame, "field 'mPtrFrameLayout'");
    target.mPtrFrameLayout = finder.castView(view, R.id.material_style_ptr_frame, "field 'mPtrFrameLayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mRecyclerView = null;
    target.mPtrFrameLayout = null;
  }
}
