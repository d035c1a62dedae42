/*
 * Binds a GameRepoFragment's recycler view and pull-to-refresh frame to an inflated layout, on top
 * of what the BaseListFragment binder does. super.bind runs first so the base list's own fields
 * are set too, and unbind clears those base fields before these two.
 */
package com.dalvetia.dalvetia.presentation.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;

public class GameRepoFragment$$ViewBinder<T extends com.dalvetia.dalvetia.presentation.fragment.GameRepoFragment> extends com.dalvetia.dalvetia.presentation.fragment.BaseListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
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
