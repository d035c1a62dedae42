/*
 * Wires CalcPayFragment's order-summary views from the layout and releases them. bind finds each
 * required view by id, casts it into the matching field and attaches click listeners to the
 * confirm button and the help view. If an id is missing, findRequiredView fails with a message
 * naming the field or method. unbind nulls the ten view fields.
 */
package com.dalvetia.dalvetia.presentation.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;

public class CalcPayFragment$$ViewBinder<T extends CalcPayFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts each looked-up View to its field's widget type, and the description string
    // is used in the error if the cast fails.
    view = finder.findRequiredView(source, R.id.game_name_view, "field 'mGameNameView'");
    target.mGameNameView = finder.castView(view, R.id.game_name_view, "field 'mGameNameView'");
    view = finder.findRequiredView(source, R.id.suit_name_view, "field 'mSuitNameView'");
    target.mSuitNameView = finder.castView(view, R.id.suit_name_view, "field 'mSuitNameView'");
    view = finder.findRequiredView(source, R.id.need_game_coin_view, "field 'mNeedGameCoinView'");
    target.mNeedGameCoinView = finder.castView(view, R.id.need_game_coin_view, "field 'mNeedGameCoinView'");
    view = finder.findRequiredView(source, R.id.need_fee, "field 'mNeedFee'");
    target.mNeedFee = finder.castView(view, R.id.need_fee, "field 'mNeedFee'");
    view = finder.findRequiredView(source, R.id.total_fee, "field 'mTotalFee'");
    target.mTotalFee = finder.castView(view, R.id.total_fee, "field 'mTotalFee'");
    view = finder.findRequiredView(source, R.id.available_balance_view, "field 'mAvailableBalanceView'");
    target.mAvailableBalanceView = finder.castView(view, R.id.available_balance_view, "field 'mAvailableBalanceView'");
    view = finder.findRequiredView(source, R.id.available_creidt_coin_view, "field 'mAvailableCreidtCoinView'");
    target.mAvailableCreidtCoinView = finder.castView(view, R.id.available_creidt_coin_view, "field 'mAvailableCreidtCoinView'");
    view = finder.findRequiredView(source, R.id.need_charge_view, "field 'mNeedChargeView'");
    target.mNeedChargeView = finder.castView(view, R.id.need_charge_view, "field 'mNeedChargeView'");
    view = finder.findRequiredView(source, R.id.order_confirm_btn, "field 'mOrderConfirmBtn' and method 'onConfirmOrderClick'");
    target.mOrderConfirmBtn = finder.castView(view, R.id.order_confirm_btn, "field 'mOrderConfirmBtn'");
    // The confirm button is both a field and a click target. Its description names
    // onConfirmOrderClick, and the listener receives this binder and the target fragment.
    view.setOnClickListener(new ConfirmOrderClickListener(this, target));
    view = finder.findRequiredView(source, R.id.free_credit_container, "field 'mFreeCreditContainer'");
    // The free-credit container is assigned without castView because its field is a plain View.
    target.mFreeCreditContainer = view;
    // The help view has no field and is looked up only for its click listener, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.help_view, "method 'onHelpViewClick'");
    view.setOnClickListener(new HelpClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mGameNameView = null;
    target.mSuitNameView = null;
    target.mNeedGameCoinView = null;
    target.mNeedFee = null;
    target.mTotalFee = null;
    target.mAvailableBalanceView = null;
    target.mAvailableCreidtCoinView = null;
    target.mNeedChargeView = null;
    target.mOrderConfirmBtn = null;
    target.mFreeCreditContainer = null;
  }
}
