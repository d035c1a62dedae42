/*
 * Hosts the balance change list. It binds the toolbar, finds or creates the list fragment in the
 * container, attaches a fresh BalanceOpPresenter to it, and adds the fragment only on first
 * creation.
 */
package com.dalvetia.dalvetia.presentation.balance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvetia.dalvetia.R;
import com.dalvetia.dalvetia.presentation.activity.BaseActivity;

public class BalanceChangeListActivity extends BaseActivity {

    @Bind(R.id.toolbar) Toolbar mToolbar;

    public static void start(Context context) {
        Intent starter = new Intent(context, BalanceChangeListActivity.class);
        context.startActivity(starter);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_change_list);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);

        // After recreation, the fragment manager has already restored the fragment under this id,
        // so that fragment is reused instead of a new one being made.
        BalanceChangeListFragment fragment = (BalanceChangeListFragment) getFragmentManager()
          .findFragmentById(R.id.container);
        if (fragment == null) {
            fragment = BalanceChangeListFragment.newInstance();
        }

        // A new presenter is built on every onCreate, including after recreation. It must be in
        // place before the fragment's onViewCreated calls presenter.onSuccess().
        new BalanceOpPresenter(fragment);

        // When savedInstanceState is not null, the fragment manager has restored the fragment
        // itself, so only the first creation adds it.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
              .add(R.id.container, fragment)
              .commit();
        }
    }

    @OnClick(R.id.toolbar_back_btn) void onBackClick() {
        onBackPressed();
    }

}
