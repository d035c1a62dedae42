/*
 * Binds a MyHistoryActivity's toolbar, container and title views into its fields and attaches a
 * listener to the back button; unbind clears those three fields.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;

public class MyHistoryActivity$$ViewBinder<T extends MyHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.container, "field 'mContainer'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.toolbar_title, "field 'mTitleView'");
    // The back button is looked up only to attach its listener and has no field, so unbind leaves
    // it alone.
    view = finder.findRequiredView(source, R.id.toolbar_back_btn, "method 'onBackClick'");
    view.setOnClickListener(new MyHistoryBackClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mContainer = null;
    target.mTitleView = null;
  }
}
