/*
 * Connects FeedBackActivity to its layout. bind stores the toolbar in the activity's field and
 * attaches debouncing click listeners that route the save-QR button to onSaveBtnClick and the
 * toolbar back button to onBackClick. A missing id makes findRequiredView fail during bind. unbind
 * clears the toolbar field only; both listeners remain on their views.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvetia.dalvetia.R;

public class FeedBackActivity$$ViewBinder<T extends com.dalvetia.dalvetia.presentation.activity.FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.save_wx_qr_btn, "method 'onSaveBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onSaveBtnClick();
        }
      });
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
  }
}
