/*
 * Wires an AboutGroupActivity to its layout. bind looks up the toolbar and the update-status text
 * view and stores them in the activity's fields, then attaches click handlers that forward taps on
 * the agreement, about, check-update and back items to the matching activity methods. unbind
 * clears only the two view fields; the click listeners stay on the views.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvetia.dalvetia.R;

public class AboutGroupActivity$$ViewBinder<T extends com.dalvetia.dalvetia.presentation.activity.AboutGroupActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the quoted description names the field or
    // method in that error, so a layout missing any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.update_state_view, "field 'mUpdateStateView'");
    target.mUpdateStateView = finder.castView(view, R.id.update_state_view, "field 'mUpdateStateView'");
    view = finder.findRequiredView(source, R.id.item_agreement, "method 'onAgreementClick'");
    // DebouncingOnClickListener ignores taps that arrive before the previous one has been handled,
    // so a quick double tap calls onAgreementClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onAgreementClick();
        }
      });
    view = finder.findRequiredView(source, R.id.item_about, "method 'onAboutClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onAboutClick();
        }
      });
    view = finder.findRequiredView(source, R.id.item_check_update, "method 'onCheckUpdate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onCheckUpdate();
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
    target.mUpdateStateView = null;
  }
}
