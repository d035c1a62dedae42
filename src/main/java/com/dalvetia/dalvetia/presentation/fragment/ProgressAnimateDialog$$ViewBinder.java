/*
 * ButterKnife binder for ProgressAnimateDialog: bind requires the message TextView in the inflated
 * view and fails with the quoted description if it is absent; unbind clears that one field.
 */
package com.dalvetia.dalvetia.presentation.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;

public class ProgressAnimateDialog$$ViewBinder<T extends com.dalvetia.dalvetia.presentation.fragment.ProgressAnimateDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message, "field 'mMessage'");
    target.mMessage = finder.castView(view, R.id.message, "field 'mMessage'");
  }

  @Override public void unbind(T target) {
    target.mMessage = null;
  }
}
