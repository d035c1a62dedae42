/*
 * Shows the about screen and the app's update status. onCreate binds views and, through
 * setupUpdate, registers an update listener and starts a Umeng update query with auto popup off.
 * Results reach onUpdateResult, which records in hasUpdate whether a newer version exists and sets
 * the status text. onCheckUpdate reads that flag, so tapping check-update before state 0 arrives
 * does nothing.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvetia.dalvetia.R;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

public class AboutGroupActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.update_state_view)
    TextView mUpdateStateView;

    public static void start(Context context) {
        Intent intent = new Intent(context, AboutGroupActivity.class);
        context.startActivity(intent);
    }

    /**
     * False until onUpdateResult sees state 0, and reset by state 1; read only by onCheckUpdate.
     */
    private boolean hasUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_group);

        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        setupUpdate();
    }

    @OnClick(R.id.item_agreement)
    void onAgreementClick() {
        WebViewActivity.launch(this, "http://www.sample.example/help/agreement.html");
    }

    @OnClick(R.id.item_about)
    void onAboutClick() {
        Intent startIntent = new Intent(this, AboutActivity.class);
        startActivity(startIntent);
    }

    @OnClick(R.id.item_check_update)
    void onCheckUpdate() {
        if (hasUpdate) {
            UmengUpdateAgent.setDefault();
            UmengUpdateAgent.update(this);
        }
    }

    @OnClick(R.id.toolbar_back_btn)
    void onBackClick(){
        onBackPressed();
    }

    private void setupUpdate() {

        // These settings and the listener are set before update(this) below, which starts the
        // query.
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.setUpdateAutoPopup(false);

        UmengUpdateAgent.setUpdateListener(AboutGroupUpdateListener.of(this));
        UmengUpdateAgent.update(this);
    }

    final void onUpdateResult(int state, UpdateResponse updateInfo) {

        switch (state) {

            // State 0 shows "there is a new version" and enables onCheckUpdate; state 1 shows
            // "already the latest version"; any other state leaves both the flag and the text
            // unchanged.
            case 0:

                hasUpdate = true;
                mUpdateStateView.setText("有新的版本");
                break;
            case 1:

                hasUpdate = false;
                mUpdateStateView.setText("已是最新版本");
                break;
            default:
                break;
        }
    }
}
