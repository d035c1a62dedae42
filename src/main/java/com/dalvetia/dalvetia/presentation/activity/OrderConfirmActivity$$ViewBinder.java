/*
 * Wires the order-confirm screen's views onto the activity's fields, attaches the two toolbar
 * button listeners, and clears those fields again on unbind. bind must run after the layout is set
 * because every lookup is required. A missing id makes findRequiredView throw, and a view of the
 * wrong type makes castView throw. Each error message includes the quoted description.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;

/**
 * The type bound restricts binding to OrderConfirmActivity and its subclasses, whose
 * package-visible fields are written directly.
 */
public class OrderConfirmActivity$$ViewBinder<T extends OrderConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Reused for both toolbar buttons; each button gets its listener before the variable is
    // overwritten.
    View view;
    // Each field is found and then cast to the field's declared type; the id passed to castView
    // appears only in the error message.
    target.mOrderConfirmGameImg = finder.castView(finder.findRequiredView(source, R.id.order_confirm_game_img, "field 'mOrderConfirmGameImg'"), R.id.order_confirm_game_img, "field 'mOrderConfirmGameImg'");
    target.mOrderConfirmGameName = finder.castView(finder.findRequiredView(source, R.id.order_confirm_game_name, "field 'mOrderConfirmGameName'"), R.id.order_confirm_game_name, "field 'mOrderConfirmGameName'");
    target.mOrderConfirmGameRegion = finder.castView(finder.findRequiredView(source, R.id.order_confirm_game_region, "field 'mOrderConfirmGameRegion'"), R.id.order_confirm_game_region, "field 'mOrderConfirmGameRegion'");
    target.mOrderConfirmGameLanguage = finder.castView(finder.findRequiredView(source, R.id.order_confirm_game_language, "field 'mOrderConfirmGameLanguage'"), R.id.order_confirm_game_language, "field 'mOrderConfirmGameLanguage'");
    target.mOrderConfirmFeeTxt = finder.castView(finder.findRequiredView(source, R.id.order_confirm_fee_txt, "field 'mOrderConfirmFeeTxt'"), R.id.order_confirm_fee_txt, "field 'mOrderConfirmFeeTxt'");
    target.mUnAuthRb = finder.castView(finder.findRequiredView(source, R.id.rb_unauthentation, "field 'mUnAuthRb'"), R.id.rb_unauthentation, "field 'mUnAuthRb'");
    target.mAuthorRb = finder.castView(finder.findRequiredView(source, R.id.rb_authon, "field 'mAuthorRb'"), R.id.rb_authon, "field 'mAuthorRb'");
    target.mRbGroup = finder.castView(finder.findRequiredView(source, R.id.radio_group_plus, "field 'mRbGroup'"), R.id.radio_group_plus, "field 'mRbGroup'");
    target.mTxtUnauthentation = finder.castView(finder.findRequiredView(source, R.id.txt_unauthor, "field 'mTxtUnauthentation'"), R.id.txt_unauthor, "field 'mTxtUnauthentation'");
    target.mTxtAuthentation = finder.castView(finder.findRequiredView(source, R.id.txt_author, "field 'mTxtAuthentation'"), R.id.txt_author, "field 'mTxtAuthentation'");
    // The divider is stored as a plain View, so it skips the cast step.
    target.mAuthentationDivider = finder.findRequiredView(source, R.id.author_divider, "field 'mAuthentationDivider'");
    target.mAuthentationLy = finder.castView(finder.findRequiredView(source, R.id.author_ly, "field 'mAuthentationLy'"), R.id.author_ly, "field 'mAuthentationLy'");
    target.mUnAuthLy = finder.castView(finder.findRequiredView(source, R.id.unauthor_ly, "field 'mUnAuthLy'"), R.id.unauthor_ly, "field 'mUnAuthLy'");
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    // The description names the handler method, so a missing toolbar_right_btn reports which click
    // binding failed. Each listener receives this binder and the target.
    view = finder.findRequiredView(source, R.id.toolbar_right_btn, "method 'onRendBtnClick'");
    view.setOnClickListener(new OrderConfirmRentClickListener(this,target));
    // Same pattern for the back button, whose listener is built from this binder and the target.
    view = finder.findRequiredView(source, R.id.toolbar_back_btn, "method 'onBackClick'");
    view.setOnClickListener(new OrderConfirmBackClickListener(this,target));
  }

  /**
   * Resets the fourteen view fields set in bind. The click listeners stay on their views, because
   * only the activity's references are cleared.
   */
  @Override
  public void unbind(T target) {
    target.mOrderConfirmGameImg = null;
    target.mOrderConfirmGameName = null;
    target.mOrderConfirmGameRegion = null;
    target.mOrderConfirmGameLanguage = null;
    target.mOrderConfirmFeeTxt = null;
    target.mUnAuthRb = null;
    target.mAuthorRb = null;
    target.mRbGroup = null;
    target.mTxtUnauthentation = null;
    target.mTxtAuthentation = null;
    target.mAuthentationDivider = null;
    target.mAuthentationLy = null;
    target.mUnAuthLy = null;
    target.mToolbar = null;
  }
}
