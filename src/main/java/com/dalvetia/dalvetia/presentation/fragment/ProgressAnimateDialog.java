/*
 * Full-screen loading dialog with an optional message. newInstance puts the message in the
 * arguments, onCreate reads it back, and onViewCreated writes it to the bound TextView only when
 * it is not empty. A null or empty message therefore keeps the layout's own text.
 */
package com.dalvetia.dalvetia.presentation.fragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;

public class ProgressAnimateDialog extends DialogFragment {

    public static final String MESSAGE_KEY = "KEY_MESSAGE";
    /**
     * The progress value BaseFragment passes when no progress figure applies.
     */
    public static final int NO_PROGRESS = -1;
    private String message;

    @Bind(R.id.message)
    TextView mMessage;
    int progressCount = 0;
    boolean cancelable = true;


    public static ProgressAnimateDialog newInstance() {
        return newInstance(null);
    }

    public static ProgressAnimateDialog newInstance(@android.support.annotation.Nullable String message) {
        ProgressAnimateDialog fragment = new ProgressAnimateDialog();
        Bundle args = new Bundle();
        args.putString(MESSAGE_KEY, message);
        fragment.setArguments(args);
        return fragment;
    }


    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_progress_animate, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.LoadingProgressDialogFragment);
        // Requires arguments, so instances must be created through newInstance.
        message = getArguments().getString(MESSAGE_KEY);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!TextUtils.isEmpty(message)) {
            mMessage.setText(message);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 显示在屏幕中
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The back key can cancel the dialog.
        getDialog().setCancelable(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mMessage after the view is destroyed.
        ButterKnife.unbind(this);
    }
}
