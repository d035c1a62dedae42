/*
 * Hosts the notification list. It installs the toolbar, finds or creates the NotificationsFragment
 * in the container, and builds a NotificationPresenter that registers with that fragment before
 * the fragment's view is created. The fragment is added only on first creation. After recreation
 * the restored fragment is reused and receives a fresh presenter.
 */
package com.dalvetia.dalvetia.presentation.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvetia.dalvetia.R;
import com.dalvetia.dalvetia.app.AppProviders;
import com.dalvetia.dalvetia.presentation.activity.BaseActivity;

public class NotificationsActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;


    public static void start(Context context) {
        Intent starter = new Intent(context, NotificationsActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        // After recreation the fragment manager has already restored the fragment, so it is found
        // here instead of being created again.
        NotificationsFragment notificationsFragment =(NotificationsFragment) getFragmentManager()
                           .findFragmentById(R.id.container);
        if (notificationsFragment == null) {
            // Create the fragment
            notificationsFragment = NotificationsFragment.newInstance();
        }
        // the presenter registers itself with the fragment
        new NotificationPresenter(AppProviders.getDataRepository(),
                notificationsFragment);

        // Adding on every create would place a second copy over the restored fragment. On
        // recreation only the presenter is rebuilt.
        if (savedInstanceState == null) {
            // add the notificationsFragment to the container
            getFragmentManager().beginTransaction()
                                                .add(R.id.container, notificationsFragment)
                                                .commit();
        }
    }

    @OnClick(R.id.toolbar_back_btn)
    void onBackClick() {
        onBackPressed();
    }
}
