/*
 * Extends the base list fragment's binding. super.bind fills the shared list views first, then
 * this finds the recycler view and the pull-to-refresh frame by id and stores them. unbind runs
 * the base first and then clears these two fields.
 */
package com.dalvetia.dalvetia.presentation.notification;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;
import com.dalvetia.dalvetia.presentation.fragment.BaseListFragment$$ViewBinder;

public class NotificationsFragment$$ViewBinder<T extends NotificationsFragment> extends BaseListFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.material_style_ptr_frame, "field 'mPtrFrameLayout'");
        target.mPtrFrameLayout = finder.castView(view, R.id.material_style_ptr_frame, "field 'mPtrFrameLayout'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mRecyclerView = null;
        target.mPtrFrameLayout = null;
    }
}
