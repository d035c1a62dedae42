/*
 * Base for the app's fragments: onCreate builds the event tracker, remote repository and an empty
 * subscriber list through initDependencies, and the lifecycle keeps event registration in step
 * with visibility. onResume registers the fragment on the tracker and on the secondary bus, and
 * registers every object in subscribers on the tracker; onPause undoes each of those
 * registrations. The loading helpers show one ProgressAnimateDialog under LOADING_DIALOG_TAG and
 * remove it through the fragment manager. Subclasses that override initDependencies must call
 * super first, because the fields they use are set there.
 */
package com.dalvetia.dalvetia.presentation.fragment;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalvetia.dalvetia.app.DalvetiaHubApp;
import com.dalvetia.dalvetia.events.BusProvider;
import com.dalvetia.dalvetia.events.EventTracker;
import com.dalvetia.dalvetia.remote.RemoteRepository;

import java.util.ArrayList;

public class BaseFragment  extends Fragment{
    /**
     * 加载对话框TAG
     */
    protected static final String LOADING_DIALOG_TAG = "loadingDialog";

    protected EventTracker eventTracker;
    protected RemoteRepository remoteRepository;
    /**
     * 注册事件的接收者
     */
    protected ArrayList<Object> subscribers;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs on every creation, so a subclass that overrides initDependencies has its
        // dependencies before the first onResume registers anything.
        initDependencies();
    }

    public void showLoading() {
        // A null message keeps the dialog's layout text, because ProgressAnimateDialog only sets
        // text that is not empty.
        showLoadingWithTag(null);
    }


    protected void showLoadingWithTag(@android.support.annotation.Nullable String message) {
        showLoadingDialog(message, ProgressAnimateDialog.NO_PROGRESS, true);
    }

    /**
     * Any existing loading dialog is removed first, so at most one is shown under
     * LOADING_DIALOG_TAG. The message argument is the dialog's text, not its fragment tag.
     */
    protected void showLoadingDialog(@android.support.annotation.Nullable String message, int progress, boolean cancelable) {
        dismissDialog(LOADING_DIALOG_TAG);
        ProgressAnimateDialog.newInstance(message).show(getFragmentManager(), LOADING_DIALOG_TAG);
    }

    public void hideLoading() {
        // Null falls back to LOADING_DIALOG_TAG inside dismissDialog.
        dismissDialog(null);
    }

    protected void dismissDialog(String tag) {

        // Skipped while the fragment is being removed or is not attached to a fragment manager.
        if (!isRemoving() && getFragmentManager() != null) {
            FragmentTransaction fts = getFragmentManager().beginTransaction();
            Fragment prev = getFragmentManager().findFragmentByTag(TextUtils.isEmpty(tag) ? LOADING_DIALOG_TAG : tag);
            if (prev != null) {
                fts.remove(prev);
            }
            // Allows the commit after state has been saved, where a plain commit would throw; if
            // no dialog was found, the transaction is empty.
            fts.commitAllowingStateLoss();
        }
    }

    protected void initDependencies() {
        eventTracker = EventTracker.getInstance(BusProvider.getPrimaryBus());
        // Needs an attached activity whose Application is DalvetiaHubApp, otherwise the cast
        // fails.
        remoteRepository = RemoteRepository.getInstance(eventTracker,
                ((DalvetiaHubApp) getActivity().getApplication()).getApiService());
        subscribers = new ArrayList<Object>();
    }

    @Override
    public void onResume() {
        super.onResume();
        // register here pairs with unregister in onPause. Objects must be in subscribers before
        // onResume to be included.
        eventTracker.register(this);
        BusProvider.getSecondaryBus().register(this);
        for (Object subscriber : subscribers) {
            eventTracker.register(subscriber);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        eventTracker.unregister(this);
        BusProvider.getSecondaryBus().unregister(this);
        for (Object subscriber : subscribers) {
            eventTracker.unregister(subscriber);
        }
    }

}
