/*
 * Assigns the activity's four view fields and attaches listeners to the return, chat and back
 * buttons, and unbind nulls the same four fields. Each lookup uses findRequiredView, which throws
 * when the id is absent and names the field or method from its description string.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;

/**
 * Binds the toolbar, title, web view and order bar, and routes the return, chat and back buttons
 * to their WebViewActivity methods. Every id must exist in activity_web_view.
 */
public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.toolbar_title, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.web_view, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.web_order_bar, "field 'mOrderBar'");
    // The order bar is kept as a plain View, so no castView is needed; the activity only hides it.
    target.mOrderBar = view;
    // Return, chat and back have no fields, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.web_return_btn, "method 'onReturnClick'");
    view.setOnClickListener(new WebViewReturnClickListener(this, target));
    view = finder.findRequiredView(source, R.id.web_chat_btn, "method 'onChatBtnClick'");
    view.setOnClickListener(new WebViewChatClickListener(this, target));
    view = finder.findRequiredView(source, R.id.toolbar_back_btn, "method 'onBackClick'");
    view.setOnClickListener(new WebViewBackClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mTitleView = null;
    target.mWebView = null;
    target.mOrderBar = null;
  }
}
