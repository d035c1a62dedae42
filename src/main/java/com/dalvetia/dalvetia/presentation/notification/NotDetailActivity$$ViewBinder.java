/*
 * Connects NotDetailActivity to its inflated layout. bind looks up each required view by id, casts
 * it to the type of the target field and stores it, then wires the toolbar back button to
 * onBackClick through a listener that drops rapid repeat taps. unbind only clears the five view
 * fields. It does not detach the back button's listener.
 */
package com.dalvetia.dalvetia.presentation.notification;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvetia.dalvetia.R;

public class NotDetailActivity$$ViewBinder<T extends NotDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup passes a description naming the field, and findRequiredView puts it in its
        // error when the id is absent. A layout without this view therefore fails during bind, not
        // later as a null field.
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
        target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
        view = finder.findRequiredView(source, R.id.notification_title, "field 'mNotificationTitle'");
        target.mNotificationTitle = finder.castView(view, R.id.notification_title, "field 'mNotificationTitle'");
        view = finder.findRequiredView(source, R.id.notification_time, "field 'mNotificationTime'");
        target.mNotificationTime = finder.castView(view, R.id.notification_time, "field 'mNotificationTime'");
        view = finder.findRequiredView(source, R.id.notification_content, "field 'mNotificationContent'");
        target.mNotificationContent = finder.castView(view, R.id.notification_content, "field 'mNotificationContent'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        // The back button is looked up only to attach its listener and is never stored in a field.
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
        target.mToolbarTitle = null;
        target.mNotificationTitle = null;
        target.mNotificationTime = null;
        target.mNotificationContent = null;
        target.mToolbar = null;
    }
}
