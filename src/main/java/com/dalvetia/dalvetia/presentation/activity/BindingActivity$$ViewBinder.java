/*
 * Connects a BindingActivity to its layout. bind resolves eight views into the activity's fields:
 * the avatar, the nickname, the mobile and verify-code containers, the two buttons and the two
 * text inputs. It also sets debounced click handlers on the bind button, the verify-code button
 * and the back image, each calling one activity method. unbind nulls all eight fields but leaves
 * the listeners attached.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvetia.dalvetia.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class BindingActivity$$ViewBinder<T extends com.dalvetia.dalvetia.presentation.activity.BindingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws with its quoted description when the id is missing, so a layout
    // lacking any of these ids fails here rather than at first use; castView likewise reports a
    // view of the wrong type.
    view = finder.findRequiredView(source, R.id.me_avatar, "field 'mMyAvatar'");
    target.mMyAvatar = finder.castView(view, R.id.me_avatar, "field 'mMyAvatar'");
    view = finder.findRequiredView(source, R.id.my_nick_name, "field 'mMyNickName'");
    target.mMyNickName = finder.castView(view, R.id.my_nick_name, "field 'mMyNickName'");
    view = finder.findRequiredView(source, R.id.binding_mobile_container, "field 'mBindingMobileContainer'");
    target.mBindingMobileContainer = finder.castView(view, R.id.binding_mobile_container, "field 'mBindingMobileContainer'");
    view = finder.findRequiredView(source, R.id.binding_verify_code_container, "field 'mBindingVerifyCodeContainer'");
    target.mBindingVerifyCodeContainer = finder.castView(view, R.id.binding_verify_code_container, "field 'mBindingVerifyCodeContainer'");
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.btn_binding_mobile, "field 'mBtnBindingMobile' and method 'onBindingClick'");
    target.mBtnBindingMobile = finder.castView(view, R.id.btn_binding_mobile, "field 'mBtnBindingMobile'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onBindingClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_verify_code, "field 'mBtnVerifyCode' and method 'onVerifyCodeClick'");
    target.mBtnVerifyCode = finder.castView(view, R.id.btn_verify_code, "field 'mBtnVerifyCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onVerifyCodeClick();
        }
      });
    view = finder.findRequiredView(source, R.id.binding_mobile_edit, "field 'mMobileEdit'");
    target.mMobileEdit = finder.castView(view, R.id.binding_mobile_edit, "field 'mMobileEdit'");
    // mCodeEdit comes from binding_verify_edit and mMobileEdit from binding_mobile_edit; these
    // ids, not the field order, decide which input onVerifyCodeClick reads.
    view = finder.findRequiredView(source, R.id.binding_verify_edit, "field 'mCodeEdit'");
    target.mCodeEdit = finder.castView(view, R.id.binding_verify_edit, "field 'mCodeEdit'");
    view = finder.findRequiredView(source, R.id.img_binding_back, "method 'onBindingBackClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onBindingBackClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mMyAvatar = null;
    target.mMyNickName = null;
    target.mBindingMobileContainer = null;
    target.mBindingVerifyCodeContainer = null;
    target.mBtnBindingMobile = null;
    target.mBtnVerifyCode = null;
    target.mMobileEdit = null;
    target.mCodeEdit = null;
  }
}
