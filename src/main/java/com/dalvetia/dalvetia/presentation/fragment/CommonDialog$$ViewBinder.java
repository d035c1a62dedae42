/*
 * Connects a CommonDialog's view fields and its close handler to the views of an inflated layout;
 * ButterKnife.bind calls bind with the dialog and its root view, and unbind drops the view fields
 * again once the dialog's view is destroyed.
 */
package com.dalvetia.dalvetia.presentation.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;

public class CommonDialog$$ViewBinder<T extends com.dalvetia.dalvetia.presentation.fragment.CommonDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error naming the quoted field when the id is missing
    // from the layout, and castView does the same when the view is not the field's type.
    view = finder.findRequiredView(source, R.id.common_logo_dialog_logo, "field 'mCommonLogoDialogLogo'");
    target.mCommonLogoDialogLogo = finder.castView(view, R.id.common_logo_dialog_logo, "field 'mCommonLogoDialogLogo'");
    view = finder.findRequiredView(source, R.id.common_logo_dialog_content, "field 'mCommonLogoDialogContent'");
    target.mCommonLogoDialogContent = finder.castView(view, R.id.common_logo_dialog_content, "field 'mCommonLogoDialogContent'");
    view = finder.findRequiredView(source, R.id.common_logo_dialog_confirm_btn, "field 'mCommonLogoDialogConfirmBtn'");
    target.mCommonLogoDialogConfirmBtn = finder.castView(view, R.id.common_logo_dialog_confirm_btn, "field 'mCommonLogoDialogConfirmBtn'");
    view = finder.findRequiredView(source, R.id.common_logo_dialog_close, "method 'onClose'");
    // Taps are debounced, so a second tap that arrives before the first is handled does not call
    // onClose twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClose();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mCommonLogoDialogLogo = null;
    target.mCommonLogoDialogContent = null;
    target.mCommonLogoDialogConfirmBtn = null;
  }
}
