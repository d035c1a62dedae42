/*
 * Shows the notification list with pull-to-refresh. The presenter arrives through onResult before
 * the view exists. onViewCreated sets up the list and refresh header, then starts the first load,
 * and each pull calls loadData to load again. Results come back through showNotifications,
 * showLoading, showListEmpty and hideRefresh. onPause drops pending loads through onFailure.
 */
package com.dalvetia.dalvetia.presentation.notification;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;
import com.dalvetia.dalvetia.data.model.NotModel;
import com.dalvetia.dalvetia.presentation.fragment.BaseListFragment;
import com.dalvetia.dalvetia.presentation.widget.SpacingItemDecoration;
import com.dalvetia.dalvetia.util.DensityUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.List;

public class NotificationsFragment extends BaseListFragment implements NotificationContract.View {

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.material_style_ptr_frame)
    PtrFrameLayout mPtrFrameLayout;

    /**
     * A new adapter is built for every result instead of updating this one.
     */
    private NotificationAdapter adapter;
    private int currentPage = 1;

    /**
     * Set by onResult. It must be set before onViewCreated, whose onSuccess call would otherwise
     * hit a null presenter.
     */
    private NotificationContract.Presenter presenter;

    public NotificationsFragment() {
    }

    public static NotificationsFragment newInstance() {
        NotificationsFragment fragment = new NotificationsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notification_list, container, false);
        ButterKnife.bind(this, view);
        // The default empty and error layouts are inflated into the base class's mListEmpty and
        // mListError containers. Those containers must already be bound by the bind call above.
        inflater.inflate(R.layout.empty_view_default, mListEmpty, true);
        inflater.inflate(R.layout.error_view_default, mListError, true);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(2));
        MaterialHeader header = new MaterialHeader(getActivity());
        header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        // The header is full width and as tall as its content.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The top padding of 15dp and bottom padding of 10dp are converted to pixels for the
        // device density.
        header.setPadding(0, DensityUtil.dp2px(getActivity(), 15f), 0, DensityUtil.dp2px(getActivity(), 10f));
        // Header and frame are linked both ways. The header knows its frame, and the frame shows
        // the header and reports pull progress to it as a UI handler.
        header.setPtrFrameLayout(mPtrFrameLayout);
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header) {
                // A refresh starts only when the content cannot scroll further up, so a pull in
                // mid-list scrolls the list instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData(true);
            }
        });
        mPtrFrameLayout.setDurationToClose(3000);
        // The first load starts only once the views exist, because the presenter calls showLoading
        // immediately.
        presenter.onSuccess();

    }


    @Override
    public void onPause() {
        // Pending loads are cleared on pause, so no result or hideRefresh arrives for a load
        // dropped here.
        presenter.onFailure();
        super.onPause();
    }

    @Override
    public void onResult(NotificationContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showNotifications(List<NotModel> notModels) {
        // Switches from the loading or empty state to the content before the new adapter is
        // attached.
        showContent();
        adapter = new NotificationAdapter(getActivity(), notModels);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void hideRefresh() {
        // The presenter calls this when a load completes or fails, which closes the pull header.
        mPtrFrameLayout.refreshComplete();
    }

    @Override
    public void showLoading() {
        super.showListLoading();
    }

    @Override
    protected void loadData(boolean forceLoad) {
        // forceLoad has no effect, so each call, including every pull, starts a full reload
        // through onSuccess.
        presenter.onSuccess();
    }

    @Override
    public void showListEmpty() {
        super.showListEmpty();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown and clears the bound view fields, so the fragment holds no
        // views once its view is destroyed.
        ButterKnife.unbind(this);
    }
}
