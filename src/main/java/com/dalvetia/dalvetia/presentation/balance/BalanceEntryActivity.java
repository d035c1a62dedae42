/*
 * Hosts the balance entry fragment under a toolbar, following the same pattern as the list screen:
 * it reuses or creates the fragment in the container, attaches a new BalanceEntryPresenter, and
 * adds the fragment only on first creation. The toolbar's right button leads to the change list.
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

public class BalanceEntryActivity extends BaseActivity {

    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.container) FrameLayout mContainer;

    public static void start(Context context) {
        Intent starter = new Intent(context, BalanceEntryActivity.class);
        context.startActivity(starter);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_entry);
        ButterKnife.bind(this);
        setupToolbar();
        BalanceEntryFragment fragment = (BalanceEntryFragment) getFragmentManager()
          .findFragmentById(R.id.container);
        if (fragment == null) {
            fragment = BalanceEntryFragment.newInstance();
        }

        // The presenter object is not kept here. A new one is made on every onCreate, including
        // after recreation, for the current fragment.
        new BalanceEntryPresenter(fragment);

        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
              .add(R.id.container, fragment)
              .commit();
        }
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
    }

    /**
     * Opens BalanceChangeListActivity on top of this screen.
     */
    @OnClick(R.id.toolbar_right_btn) void onDetailBtnClick() {
        BalanceChangeListActivity.start(this);
    }

    @OnClick(R.id.toolbar_back_btn) void onBackClick() {
        onBackPressed();
    }

}
