/*
 * A DialogFragment that inflates dialog_game_coin, binds it with ButterKnife so the close view
 * calls onClose, and shows it inside a plain AlertDialog. The bind in onCreateDialog is paired
 * with the unbind in onDestroyView.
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
 * Explains game coins (the coins put in when renting a game); the text is in dialog_game_coin.
 */
public class GameCoinDialog extends DialogFragment {

    /**
     * Takes no arguments and sets none, so it is the same as calling the public constructor.
     */
    public static GameCoinDialog newInstance() {
        return new GameCoinDialog();
    }

    public GameCoinDialog() {
        // Required empty public constructor
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The parent is null because the AlertDialog supplies the container, so any layout params
        // on the layout's root are not applied.
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.dialog_game_coin, null);
        ButterKnife.bind(this, rootView);
        return new AlertDialog.Builder(getActivity()).setView(rootView).create();
    }

    @OnClick(R.id.game_coin_dialog_close)
    void onClose() {
        // getDialog is the dialog built in onCreateDialog, since the click comes from a view
        // inside it.
        getDialog().dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
