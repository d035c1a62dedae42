/*
 * Fills the activity's nine view fields and attaches four click listeners in bind, and unbind
 * nulls the same nine fields so the activity no longer holds its views. Each step pairs
 * findRequiredView, which throws with the quoted description when the id is absent, with castView
 * to the field's type. The cancel and release buttons get both a field and a listener, while chat
 * and back get only a listener.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;

/**
 * Binds the order views and routes the cancel, return, chat and back buttons to their
 * OrderDetailActivity methods. Every id must exist in activity_order_detail.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The local view is reused for every lookup, and each listener is attached to the view found
   * just before it, so a find and its setOnClickListener must stay together when lines are
   * reordered.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.game_name_view, "field 'mGameNameView'");
    target.mGameNameView = finder.castView(view, R.id.game_name_view, "field 'mGameNameView'");
    view = finder.findRequiredView(source, R.id.order_status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.order_status_view, "field 'mStatusView'");
    view = finder.findRequiredView(source, R.id.order_serial_view, "field 'mSerialView'");
    target.mSerialView = finder.castView(view, R.id.order_serial_view, "field 'mSerialView'");
    view = finder.findRequiredView(source, R.id.order_price_view, "field 'mPriceView'");
    target.mPriceView = finder.castView(view, R.id.order_price_view, "field 'mPriceView'");
    view = finder.findRequiredView(source, R.id.order_start_view, "field 'mStartView'");
    target.mStartView = finder.castView(view, R.id.order_start_view, "field 'mStartView'");
    view = finder.findRequiredView(source, R.id.order_expire_view, "field 'mExpireView'");
    target.mExpireView = finder.castView(view, R.id.order_expire_view, "field 'mExpireView'");
    // The description names both the field and the method, so a missing cancel button reports both
    // uses in the failure message.
    view = finder.findRequiredView(source, R.id.order_cancel_btn, "field 'mCancelBtn' and method 'onCancelclick'");
    target.mCancelBtn = finder.castView(view, R.id.order_cancel_btn, "field 'mCancelBtn'");
    // The listener receives this binder and the target, so the click reaches the same activity
    // instance whose fields were just set.
    view.setOnClickListener(new OrderDetailCancelListener(this, target));
    view = finder.findRequiredView(source, R.id.order_release_btn, "field 'mReleaseBtn' and method 'onReleaseOrderClick'");
    target.mReleaseBtn = finder.castView(view, R.id.order_release_btn, "field 'mReleaseBtn'");
    view.setOnClickListener(new OrderDetailReleaseListener(this, target));
    // No field backs the chat button, so there is no castView here and nothing to clear for it in
    // unbind.
    view = finder.findRequiredView(source, R.id.order_chat_btn, "method 'onChatBtnClick'");
    view.setOnClickListener(new OrderDetailChatListener(this, target));
    view = finder.findRequiredView(source, R.id.toolbar_back_btn, "method 'onBackClick'");
    view.setOnClickListener(new OrderDetailBackListener(this, target));
  }

  /**
   * Clears exactly the fields set in bind. The listeners stay attached to their views, and only
   * the activity's references are dropped.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mGameNameView = null;
    target.mStatusView = null;
    target.mSerialView = null;
    target.mPriceView = null;
    target.mStartView = null;
    target.mExpireView = null;
    target.mCancelBtn = null;
    target.mReleaseBtn = null;
  }
}
