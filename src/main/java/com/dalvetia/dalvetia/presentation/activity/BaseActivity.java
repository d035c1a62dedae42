/*
 * Base for the app's screens. onCreate builds the shared event tracker, the remote repository and
 * an empty subscriber list. onResume registers the activity with the tracker and the secondary
 * bus, plus each listed subscriber with the tracker, and onPause undoes each of these; both also
 * report the lifecycle to Umeng analytics. It also gives subclasses a tagged loading dialog and a
 * toast helper. Subclasses that add subscribers override initComponents and must call super first,
 * since that call creates the list.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalvetia.dalvetia.api.ApiService;
import com.dalvetia.dalvetia.app.DalvetiaHubApp;
import com.dalvetia.dalvetia.events.BusProvider;
import com.dalvetia.dalvetia.events.EventTracker;
import com.dalvetia.dalvetia.presentation.fragment.ProgressAnimateDialog;
import com.dalvetia.dalvetia.remote.RemoteRepository;

import java.util.ArrayList;

public abstract class BaseActivity extends AppCompatActivity {

    protected EventTracker eventTracker;
    protected RemoteRepository remoteRepository;
    protected ArrayList<Object> subscribers;

    protected static final String LOADING_DIALOG_TAG = "loadingDialog";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponents();
    }

    /**
     * Runs from onCreate before the subclasses shown call setContentView, so overrides cannot rely
     * on views here.
     */
    protected void initComponents() {
        eventTracker = EventTracker.getInstance(BusProvider.getPrimaryBus());
        remoteRepository = RemoteRepository.getInstance(eventTracker, ((DalvetiaHubApp) getApplication()).getApiService());
        // Created here so that subclass overrides can add to it after calling
        // super.initComponents. onResume registers every entry and onPause unregisters every entry.
        subscribers = new ArrayList<>();
    }

    protected ApiService getApiService() {
        return ((DalvetiaHubApp) getApplication()).getApiService();
    }

    public void showLoading() {
        showLoadingWithTag(null);
    }

    public void showLoadingWithTag(@android.support.annotation.Nullable String message) {
        showLoadingDialog(message, ProgressAnimateDialog.NO_PROGRESS, true);
    }

    protected void showLoadingDialog(@android.support.annotation.Nullable String message, int progress, boolean cancelable) {
        // Removes any dialog already under this tag before adding a new one with the same tag.
        dismissDialog(LOADING_DIALOG_TAG);
        ProgressAnimateDialog.newInstance().show(getFragmentManager(), LOADING_DIALOG_TAG);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void hideLoading() {
        dismissDialog(null);
    }

    /**
     * A null or empty tag means the loading dialog tag, which is how hideLoading reaches it.
     * Nothing is done once the activity is finishing. commitAllowingStateLoss lets the removal go
     * through even after onSaveInstanceState, where a plain commit would throw.
     */
    public void dismissDialog(String tag) {
        if (!isFinishing() && getFragmentManager() != null) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            Fragment prev = getFragmentManager().findFragmentByTag(TextUtils.isEmpty(tag) ? LOADING_DIALOG_TAG : tag);
            if (prev != null) {
                ft.remove(prev);
            }
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    protected void onResume() {
        // Each registration here has a matching unregistration in onPause with the same receivers,
        // so events reach this screen and its subscribers only between onResume and onPause.
        super.onResume();

        com.umeng.analytics.MobclickAgent.onResume(this);

        // Register self with the event tracker
        eventTracker.register(this);

        // Register self with the secondary bus
        BusProvider.getSecondaryBus().register(this);

        // Register all subscribers
        for (Object subscriber : subscribers) {
            eventTracker.register(subscriber);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        com.umeng.analytics.MobclickAgent.onPause(this);

        // Unregister self from the event tracker
        eventTracker.unregister(this);

        // Unregister self from the secondary bus
        BusProvider.getSecondaryBus().unregister(this);

        // Unregister all subscribers
        for (Object subscriber : subscribers) {
            eventTracker.unregister(subscriber);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
