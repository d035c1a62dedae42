/*
 * Hosts BalanceOpFragment under a toolbar that serves as the action bar. start is the entry point:
 * it launches this activity from any Context. The toolbar's back button acts like the system back
 * key.
 */
package com.dalvetia.dalvetia.presentation.balance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvetia.dalvetia.R;
import com.dalvetia.dalvetia.presentation.activity.BaseActivity;

/**
 * 余额支取的容器Activity
 */

public class BalanceOpActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.container)
    FrameLayout mContainer;

    public static void start(Context context) {
        Intent intent = new Intent(context, BalanceOpActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_op);
        // Must come after setContentView so the ids can be found, and before initToolbar reads
        // mToolbar.
        ButterKnife.bind(this);
        initToolbar();
        // After a restore, the fragment manager brings back the fragment it already had. Adding
        // only when there is no saved state keeps a second copy out of the container.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.container,
                    BalanceOpFragment.newInstance()).commit();
        }
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
    }

    @OnClick(R.id.toolbar_back_btn)
    void onBackClick() {
        // Behaves like the system back key, which normally finishes this activity.
        onBackPressed();
    }
}
