/*
 * Inflates its layout, binds the close handler to it with ButterKnife and wraps the view in a
 * plain AlertDialog. Closing dismisses that dialog, and onDestroyView releases the binding.
 */
package com.dalvetia.dalvetia.presentation.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvetia.dalvetia.R;

/**
 * Explains credit coins (the given coins that can pay for a rental); the text is in dialog_credit_coin.
 */
public class CreditCoinDialog extends DialogFragment {

    public static CreditCoinDialog newInstance() {
        return new CreditCoinDialog();
    }

    /**
     * DialogFragment needs a public no-argument constructor so the framework can recreate the
     * fragment, for example after a configuration change.
     */
    public CreditCoinDialog() {
        // Required empty public constructor
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflating with a null parent works here because the AlertDialog supplies its own
        // container through setView.
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.dialog_credit_coin, null);
        ButterKnife.bind(this, rootView);
        return new AlertDialog.Builder(getActivity()).setView(rootView).create();
    }

    @OnClick(R.id.credit_coin_dialog_close)
    void onClose() {
        getDialog().dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
