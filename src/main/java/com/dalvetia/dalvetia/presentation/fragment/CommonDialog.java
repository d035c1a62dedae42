/*
 * Shows a titled alert dialog around a custom layout whose text comes from the fragment arguments.
 * newInstance stores the arguments, onCreate reads the content, and onCreateDialog inflates and
 * binds the layout, then fills it. The close control dismisses the dialog, and onDestroyView
 * releases the bound views.
 */
package com.dalvetia.dalvetia.presentation.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvetia.dalvetia.R;

public class CommonDialog extends DialogFragment {

    /**
     * Arguments go in a Bundle rather than in fields, so the platform can rebuild the fragment
     * with them after it is recreated.
     */
    public static CommonDialog newInstance(String title, int resId, String text) {
        CommonDialog dialog = new CommonDialog();
        Bundle args = new Bundle();
        args.putString("content", text);
        args.putInt("icon_id", resId);
        args.putString("title", title);
        dialog.setArguments(args);
        return dialog;
    }

    @Bind(R.id.common_logo_dialog_logo)
    ImageView mCommonLogoDialogLogo;
    @Bind(R.id.common_logo_dialog_content)
    TextView mCommonLogoDialogContent;
    @Bind(R.id.common_logo_dialog_confirm_btn)
    Button mCommonLogoDialogConfirmBtn;

    private String content;

    public CommonDialog() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = getArguments().getString("content");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Inflated with no parent because the dialog window, not a container, hosts the view.
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.common_logo_dialog, null);
        // Binding must come before the lines that use the view fields, or those fields are still
        // null.
        ButterKnife.bind(this, rootView);
        builder.setView(rootView);
        builder.setTitle(getArguments().getString("title"));
        mCommonLogoDialogContent.setText(content);
        // The confirm button is always hidden, which leaves the close control to dismiss the
        // dialog from the layout.
        mCommonLogoDialogConfirmBtn.setVisibility(View.GONE);
        return builder.create();
    }

    @OnClick(R.id.common_logo_dialog_close)
    void onClose() {
        getDialog().dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
