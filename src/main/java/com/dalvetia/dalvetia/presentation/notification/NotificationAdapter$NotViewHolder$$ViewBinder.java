/*
 * Binds a notification row for NotificationAdapter.NotViewHolder. It finds the icon, title and
 * time views and the clickable container by id, casts the first three to their field types and
 * stores the container as is. unbind clears all four fields.
 */
package com.dalvetia.dalvetia.presentation.notification;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;

public class NotificationAdapter$NotViewHolder$$ViewBinder<T extends NotificationAdapter.NotViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.type, "field 'type'");
        target.type = finder.castView(view, R.id.type, "field 'type'");
        view = finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'");
        target.itemTitle = finder.castView(view, R.id.item_title, "field 'itemTitle'");
        view = finder.findRequiredView(source, R.id.item_time, "field 'itemTime'");
        target.itemTime = finder.castView(view, R.id.item_time, "field 'itemTime'");
        view = finder.findRequiredView(source, R.id.item_container, "field 'container'");
        // No cast is needed here because the container field is declared as a plain View.
        target.container = view;
    }

    @Override
    public void unbind(T target) {
        target.type = null;
        target.itemTitle = null;
        target.itemTime = null;
        target.container = null;
    }
}
