/*
 * Binds the list fragment's views on top of the base list binder. super.bind fills the inherited
 * fields first, then this binder fills the RecyclerView and the pull-to-refresh PtrFrameLayout,
 * both of them required. unbind clears the inherited fields through super and then nulls these
 * two.
 */
package com.dalvetia.dalvetia.presentation.balance;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;
import com.dalvetia.dalvetia.presentation.fragment.BaseListFragment$$ViewBinder;

public class BalanceChangeListFragment$$ViewBinder<T extends BalanceChangeListFragment> extends BaseListFragment$$ViewBinder<T> {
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
