/*
 * ButterKnife binder for MeFragment: bind looks up each view by id in source, stores it in the
 * target's field, and attaches debounced click listeners that call the target's handler methods.
 * Eight views become fields and six get click handlers; feedback and about take clicks only and
 * have no field. findRequiredView fails with the quoted description when an id is missing, so the
 * layout must hold all ten ids. unbind clears the eight fields but leaves the listeners on the
 * views.
 */
package com.dalvetia.dalvetia.presentation.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;

public class MeFragment$$ViewBinder<T extends com.dalvetia.dalvetia.presentation.fragment.MeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup; each listener is attached right after its view is
    // found, before the variable is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.my_history, "field 'mMyHistory' and method 'onMyHistoryClick'");
    target.mMyHistory = finder.castView(view, R.id.my_history, "field 'mMyHistory'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onMyHistoryClick();
        }
      });
    view = finder.findRequiredView(source, R.id.my_setting, "field 'mMySetting' and method 'onMySettingClick'");
    target.mMySetting = finder.castView(view, R.id.my_setting, "field 'mMySetting'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onMySettingClick();
        }
      });
    // The grade label is a field only; MeFragment sets its visibility.
    view = finder.findRequiredView(source, R.id.grade_txt, "field 'mGradeTxt'");
    target.mGradeTxt = finder.castView(view, R.id.grade_txt, "field 'mGradeTxt'");
    view = finder.findRequiredView(source, R.id.my_balance, "field 'mBalance' and method 'onMyBalance'");
    target.mBalance = finder.castView(view, R.id.my_balance, "field 'mBalance'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onMyBalance();
        }
      });
    view = finder.findRequiredView(source, R.id.unread_view, "field 'unReadView'");
    target.unReadView = finder.castView(view, R.id.unread_view, "field 'unReadView'");
    view = finder.findRequiredView(source, R.id.me_avatar, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.me_avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.my_nick_name, "field 'mNickNameView'");
    target.mNickNameView = finder.castView(view, R.id.my_nick_name, "field 'mNickNameView'");
    view = finder.findRequiredView(source, R.id.user_avatar_container, "field 'mAvatarContainer' and method 'onAvatarContainerClick'");
    target.mAvatarContainer = finder.castView(view, R.id.user_avatar_container, "field 'mAvatarContainer'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onAvatarContainerClick();
        }
      });
    // The feedback and about rows only need clicks, so the binder keeps no reference to them.
    view = finder.findRequiredView(source, R.id.my_feedback, "method 'onMyFeedBackClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onMyFeedBackClick();
        }
      });
    view = finder.findRequiredView(source, R.id.my_about, "method 'onMyAboutClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onMyAboutClick();
        }
      });
  }

  @Override public void unbind(T target) {
    // Only the fields are nulled; the click listeners stay set on the views.
    target.mMyHistory = null;
    target.mMySetting = null;
    target.mGradeTxt = null;
    target.mBalance = null;
    target.unReadView = null;
    target.mAvatar = null;
    target.mNickNameView = null;
    target.mAvatarContainer = null;
  }
}
