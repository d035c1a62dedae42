/*
 * Looks up the detail screen's views in the source and stores them in the activity's fields, then
 * gives the toolbar back button a click listener built from this binder and the target. bind fills
 * six fields, and unbind sets the same six back to null so the activity no longer holds those
 * views.
 */
package com.dalvetia.dalvetia.presentation.balance;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;

public class BalanceChangeDetailActivity$$ViewBinder<T extends BalanceChangeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required. The ButterKnife Finder throws when the id is absent or the view
    // cannot be cast, and the quoted string names the field in that error.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.changed_num_view, "field 'mChangedNumView'");
    target.mChangedNumView = finder.castView(view, R.id.changed_num_view, "field 'mChangedNumView'");
    view = finder.findRequiredView(source, R.id.comment_view, "field 'mCommentView'");
    target.mCommentView = finder.castView(view, R.id.comment_view, "field 'mCommentView'");
    view = finder.findRequiredView(source, R.id.time_view, "field 'mTimeView'");
    target.mTimeView = finder.castView(view, R.id.time_view, "field 'mTimeView'");
    view = finder.findRequiredView(source, R.id.order_serial_num_view, "field 'mOrderSerialNumView'");
    target.mOrderSerialNumView = finder.castView(view, R.id.order_serial_num_view, "field 'mOrderSerialNumView'");
    view = finder.findRequiredView(source, R.id.change_serial_num, "field 'mChangeSerialNum'");
    target.mChangeSerialNum = finder.castView(view, R.id.change_serial_num, "field 'mChangeSerialNum'");
    // The back button only gets a listener and is not stored, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.toolbar_back_btn, "method 'onBackClick'");
    view.setOnClickListener(new BalanceChangeDetailBackClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mChangedNumView = null;
    target.mCommentView = null;
    target.mTimeView = null;
    target.mOrderSerialNumView = null;
    target.mChangeSerialNum = null;
  }
}
