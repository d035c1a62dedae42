/*
 * Connects CalcPayActivity to its layout. bind stores the toolbar and the fragment container in
 * the activity's fields and makes taps on the toolbar back button call onBackClick through a
 * debouncing listener. findRequiredView fails at bind time if an id is missing. unbind clears only
 * the two fields; the back listener stays on its view.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvetia.dalvetia.R;

public class CalcPayActivity$$ViewBinder<T extends com.dalvetia.dalvetia.presentation.activity.CalcPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.container, "field 'mContainer'");
    view = finder.findRequiredView(source, R.id.toolbar_back_btn, "method 'onBackClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onBackClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mContainer = null;
  }
}
