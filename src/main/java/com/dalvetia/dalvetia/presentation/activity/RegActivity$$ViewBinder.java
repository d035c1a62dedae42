/*
 * Connects RegActivity's annotated fields and click methods to views in a layout. bind looks up
 * each view by id, casts it to its field's type and stores it, and attaches click listeners that
 * call the activity's handler methods. unbind clears the stored view fields again. bind must run
 * before any of those fields are read; after unbind they are null.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvetia.dalvetia.R;

public class RegActivity$$ViewBinder<T extends com.dalvetia.dalvetia.presentation.activity.RegActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error raised when a required view is missing or
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.title, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.reg_user_name, "field 'mRegUserName'");
    target.mRegUserName = finder.castView(view, R.id.reg_user_name, "field 'mRegUserName'");
    view = finder.findRequiredView(source, R.id.reg_user_psw, "field 'mRegUserPsw'");
    target.mRegUserPsw = finder.castView(view, R.id.reg_user_psw, "field 'mRegUserPsw'");
    view = finder.findRequiredView(source, R.id.reg_user_code, "field 'mRegUserCode'");
    target.mRegUserCode = finder.castView(view, R.id.reg_user_code, "field 'mRegUserCode'");
    // This view is both a field and a click target, so one View reference is cast for the field
    // and then given a listener.
    view = finder.findRequiredView(source, R.id.reg_send_code_view, "field 'mRegSendCodeView' and method 'onSendCodeViewClick'");
    target.mRegSendCodeView = finder.castView(view, R.id.reg_send_code_view, "field 'mRegSendCodeView'");
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable it
    // posts after each click, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSendCodeViewClick();
      }
    });
    view = finder.findRequiredView(source, R.id.login_btn, "field 'mRegComfirmBtn' and method 'onRegConfirmBtnClick'");
    target.mRegComfirmBtn = finder.castView(view, R.id.login_btn, "field 'mRegComfirmBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onRegConfirmBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.reg_show_psw_cb, "field 'mShowPswBox'");
    target.mShowPswBox = finder.castView(view, R.id.reg_show_psw_cb, "field 'mShowPswBox'");
    view = finder.findRequiredView(source, R.id.agreement_checkbox, "field 'mAgreeMentBox'");
    target.mAgreeMentBox = finder.castView(view, R.id.agreement_checkbox, "field 'mAgreeMentBox'");
    view = finder.findRequiredView(source, R.id.agreement, "field 'mAgreementView' and method 'onCheckBox'");
    // Stored without a cast, because the field is declared as a plain View.
    target.mAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCheckBox();
      }
    });
    // Only a click handler is bound here and no field holds this view, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.reg_close_btn, "method 'onCloseClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are nulled; the listeners set in bind stay on the views.
    target.mTitleView = null;
    target.mRegUserName = null;
    target.mRegUserPsw = null;
    target.mRegUserCode = null;
    target.mRegSendCodeView = null;
    target.mRegComfirmBtn = null;
    target.mShowPswBox = null;
    target.mAgreeMentBox = null;
    target.mAgreementView = null;
  }
}
