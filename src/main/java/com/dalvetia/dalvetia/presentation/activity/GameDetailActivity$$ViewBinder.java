/*
 * Connects GameDetailActivity to its layout. bind looks up four views by id, stores three of them
 * in the activity's fields, and attaches click listeners that call onRightBtnClick and
 * onBackClick; unbind later clears the stored fields. A lookup fails with its quoted description
 * if the inflated layout lacks that id, so every id used here must exist in activity_game_detail.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;

public class GameDetailActivity$$ViewBinder<T extends com.dalvetia.dalvetia.presentation.activity.GameDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'mToolbarRightBtn' and method 'onRightBtnClick'");
    target.mToolbarRightBtn = finder.castView(view, R.id.toolbar_right_btn, "field 'mToolbarRightBtn'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap runs onRightBtnClick only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onRightBtnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.container, "field 'mContainer'");
    view = finder.findRequiredView(source, R.id.toolbar_back_btn, "method 'onBackClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onBackClick();
        }
      });
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mToolbarRightBtn = null;
    target.mToolbar = null;
    target.mContainer = null;
  }
}
