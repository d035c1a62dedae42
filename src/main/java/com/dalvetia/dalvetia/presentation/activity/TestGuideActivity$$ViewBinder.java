/*
 * Sets the activity's only view field, the toolbar, and attaches listeners for the save and back
 * buttons. unbind clears only the toolbar because the two buttons have no fields.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;

/**
 * Binds the toolbar and wires the save and back buttons. Both ids must be present, or bind fails.
 */
public class TestGuideActivity$$ViewBinder<T extends TestGuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // The save listener goes on the view found on this line, so each find and its
    // setOnClickListener must stay paired.
    view = finder.findRequiredView(source, R.id.test_guide_save_btn, "method 'onSaveClick'");
    view.setOnClickListener(new TestGuideSaveClickListener(this, target));
    view = finder.findRequiredView(source, R.id.toolbar_back_btn, "method 'onBackClick'");
    view.setOnClickListener(new TestGuideBackClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
  }
}
