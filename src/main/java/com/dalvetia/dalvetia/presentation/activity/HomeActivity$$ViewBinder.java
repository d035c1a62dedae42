/*
 * Wires HomeActivity's views. bind assigns six views to the activity's fields, and only the
 * notification button also gets a click listener, which calls onNotificationClick. Each lookup
 * throws with its quoted description if the id is missing from the layout, and castView fails the
 * same way if a view has the wrong type. unbind nulls all six fields.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;
import com.dalvetia.dalvetia.presentation.widget.DisableSwipeVP;

public class HomeActivity$$ViewBinder<T extends com.dalvetia.dalvetia.presentation.activity.HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_content, "field 'mCoordinatorLy'");
    target.mCoordinatorLy = finder.castView(view, R.id.main_content, "field 'mCoordinatorLy'");
    // The view with id container must be a DisableSwipeVP, the field's declared type, or the cast
    // fails.
    view = finder.findRequiredView(source, R.id.container, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.container, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.toolbar_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.appbar, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, R.id.not_center_btn, "field 'mNotificationView' and method 'onNotificationClick'");
    target.mNotificationView = finder.castView(view, R.id.not_center_btn, "field 'mNotificationView'");
    // The debounced listener ignores a tap that arrives before the previous one has been handled,
    // so rapid taps call onNotificationClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onNotificationClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mCoordinatorLy = null;
    target.mViewPager = null;
    target.mToolbar = null;
    target.mTitle = null;
    target.mAppBarLayout = null;
    target.mNotificationView = null;
  }
}
