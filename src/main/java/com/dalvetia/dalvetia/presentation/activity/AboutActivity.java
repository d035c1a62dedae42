/*
 * Shows the app name and the installed version read from the package manager, with a toolbar back
 * button.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.dalvetia.dalvetia.R;

/**
 * The plain about page opened from AboutGroupActivity: the app's name and version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setSupportActionBar(findViewById(R.id.toolbar));
        // The toolbar arrow behaves like the system back key.
        findViewById(R.id.toolbar_back_btn).setOnClickListener(v -> onBackPressed());

        ((TextView) findViewById(R.id.about_app_name)).setText(R.string.app_name);
        ((TextView) findViewById(R.id.about_version)).setText("版本 " + versionName());
    }

    /**
     * The lookup throws a checked exception. If it fails, the label reads 版本 with nothing after
     * it.
     */
    private String versionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
