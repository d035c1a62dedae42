/*
 * Shows the settings screen. The change-password item opens ChangePswActivity and the back button
 * goes back. Sign-out asks for confirmation in a dialog before calling logout on tokenPrefs and
 * closing the screen.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvetia.dalvetia.R;
import com.dalvetia.dalvetia.app.DalvetiaHubApp;
import com.dalvetia.dalvetia.data.model.TokenPrefs;

public class MySettingActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, MySettingActivity.class);
        context.startActivity(intent);
    }

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    private TokenPrefs tokenPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_setting_activity);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        tokenPrefs = TokenPrefs.get(DalvetiaHubApp.getInstance());
    }

    @OnClick(R.id.item_change_psw)
    void onChangePswClick() {
        ChangePswActivity.start(this);
    }

    @OnClick(R.id.toolbar_back_btn)
    void onBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.sign_out)
    void onSignOutClick() {
        showSignOutDialog();
    }

    /**
     * The dialog has no title, only the message and two buttons; nothing happens to the login
     * until the positive button is pressed.
     */
    private void showSignOutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton("确认", this::onConfirmSignOut);
        builder.setNegativeButton("取消", MySettingActivity::onCancelSignOut);
        builder.setTitle(null);
        builder.setMessage("确定退出登录吗?");
        builder.create().show();
    }

    /**
     * tokenPrefs.logout runs before finish, so it is called while the activity is still open;
     * cancelling the dialog never reaches it.
     */
    final void onConfirmSignOut(DialogInterface dialog, int which) {
        tokenPrefs.logout();
        finish();
    }

    /**
     * Static because it needs no activity state; it only dismisses the dialog and leaves the login
     * as it was.
     */
    static void onCancelSignOut(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
