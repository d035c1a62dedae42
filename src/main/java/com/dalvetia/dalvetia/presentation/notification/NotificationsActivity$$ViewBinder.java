/*
 * Binds NotificationsActivity. It finds the toolbar by id and stores it in mToolbar, then attaches
 * a listener to the back button that calls onBackClick and ignores rapid repeat taps. unbind
 * clears only the toolbar field.
 */
package com.dalvetia.dalvetia.presentation.notification;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvetia.dalvetia.R;

public class NotificationsActivity$$ViewBinder<T extends NotificationsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        // The back button is looked up only for its listener and is not stored.
        view = finder.findRequiredView(source, R.id.toolbar_back_btn, "method 'onBackClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
    }
}
