/*
 * Change-password screen built with data binding. onCreate inflates the layout, creates a
 * ChangePasswordPresenter that the layout uses as its view model, and wires the toolbar and back
 * button. setPasswordVisible is public and switches both password fields between plain and masked
 * text. onDestroy releases the presenter.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.dalvetia.dalvetia.R;
import com.dalvetia.dalvetia.binding.ChangePswBinding;
import com.dalvetia.dalvetia.password.ChangePasswordPresenter;

public class ChangePswActivity extends BaseActivity {
    private ChangePswBinding binding;
    private ChangePasswordPresenter presenter;

    public static void start(Context context) {
        Intent starter = new Intent(context, ChangePswActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // DataBindingUtil sets the layout and returns the binding whose fields (toolbar,
        // backButton, pwd, confirm) the rest of this class uses.
        binding = DataBindingUtil.setContentView(this, R.layout.change_psw_activity);
        presenter = new ChangePasswordPresenter(this);
        binding.setViewModel(presenter);

        setSupportActionBar(binding.toolbar);
        setTitle("修改密码");

        // The toolbar back button acts like the system back key.
        binding.backButton.setOnClickListener(v -> onBackClicked(v));
    }

    void onBackClicked(View view) {
        onBackPressed();
    }


    public void setPasswordVisible(boolean visible) {
        if(visible) {
            // After the type change, the selection calls put the cursor back at the end of each
            // field's current text.
            binding.pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            binding.confirm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            binding.confirm.setSelection(binding.confirm.getText().length());
            binding.pwd.setSelection(binding.pwd.getText().length());
        } else {
            // Masked variant, followed by the same cursor placement.
            binding.pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.confirm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.confirm.setSelection(binding.confirm.getText().length());
            binding.pwd.setSelection(binding.pwd.getText().length());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs after onPause, so the base class has already unregistered this activity and its
        // subscribers.
        presenter.release();
    }

}
