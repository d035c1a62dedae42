/*
 * Wires HelpActivity's close button: bind finds help_close_btn, failing if the layout lacks it,
 * and sets a debounced listener that calls onCloseClick. unbind has nothing to clear because no
 * field is stored.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;

public class HelpActivity$$ViewBinder<T extends com.dalvetia.dalvetia.presentation.activity.HelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.help_close_btn, "method 'onCloseClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onCloseClick();
        }
      });
  }

  @Override public void unbind(T target) {
  }
}
