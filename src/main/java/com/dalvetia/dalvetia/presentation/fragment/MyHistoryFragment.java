/*
 * Paged order list whose data arrives as events through a shared store. initDependencies adds
 * OrderStore to subscribers so BaseFragment registers it, and loadData asks remoteRepository for
 * one page. The fragment's onEvent receives each OrderStore.OrderState, takes the active or
 * finished list from the store, sets the state view for the first page, installs a fresh adapter
 * and advances page. The scroll and pull-to-refresh listeners receive the fragment itself. Users
 * who are logged out only see the empty view.
 */
package com.dalvetia.dalvetia.presentation.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;
import com.dalvetia.dalvetia.app.DalvetiaHubApp;
import com.dalvetia.dalvetia.data.model.OrderBean;
import com.dalvetia.dalvetia.data.model.TokenPrefs;
import com.dalvetia.dalvetia.presentation.adapter.MyHistoryAdapter;
import com.dalvetia.dalvetia.presentation.adapter.NowPlayingAdapter;
import com.dalvetia.dalvetia.presentation.widget.SpacingItemDecoration;
import com.dalvetia.dalvetia.store.OrderStore;
import com.dalvetia.dalvetia.util.DensityUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.List;

/**
 * Order list for one of two modes set by the nowPlaying argument. Active orders use
 * NowPlayingAdapter; finished orders use MyHistoryAdapter.
 */
public class MyHistoryFragment extends BaseListFragment {

    private final static String NOW_PLAYING_KEY = "key_is_now_playing";

    private TokenPrefs tokenPrefs;

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Bind(R.id.material_style_ptr_frame)
    PtrFrameLayout mPtrFrameLayout;

    /**
     * Next page to request: loadData(true) resets it to 1, and each OrderState event adds one.
     */
    int page = 1;
    private boolean nowPlaying;
    OrderStore orderStore;


    public static MyHistoryFragment newInstance(boolean nowPlaying) {
        MyHistoryFragment fragment = new MyHistoryFragment();
        Bundle args = new Bundle();
        args.putBoolean(NOW_PLAYING_KEY, nowPlaying);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, nowPlaying stays false, which is the finished-orders mode.
            nowPlaying = getArguments().getBoolean(NOW_PLAYING_KEY);
        }
        tokenPrefs = TokenPrefs.get(DalvetiaHubApp.getInstance());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.recycle_list, container, false);
        ButterKnife.bind(this, rootView);
        // Fills the mListEmpty and mListError containers with this list's empty and error layouts.
        inflater.inflate(R.layout.empty_view_order_list, mListEmpty, true);
        inflater.inflate(R.layout.error_view_default, mListError, true);
        if (nowPlaying) {
            // The inflated view has no parent yet, so getRootView is that view; active mode pads
            // it 10/8/10/60 dp, finished mode 0/2/0/2 dp.
            rootView.getRootView()
                    .setPadding(DensityUtil.dpToPx(getActivity(), 10), DensityUtil.dpToPx(getActivity(), 8),
                            DensityUtil.dpToPx(getActivity(), 10), DensityUtil.dpToPx(getActivity(), 60));

        } else {
            rootView.getRootView()
                    .setPadding(DensityUtil.dpToPx(getActivity(), 0), DensityUtil.dpToPx(getActivity(), 2),
                            DensityUtil.dpToPx(getActivity(), 0), DensityUtil.dpToPx(getActivity(), 2));
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(2));
        mRecyclerView.addOnScrollListener(new MyHistoryScrollListener(this, layoutManager));
        MaterialHeader header = new MaterialHeader(getActivity());
        header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, DensityUtil.dpToPx(getActivity(), 15), 0, DensityUtil.dpToPx(getActivity(), 10));
        header.setPtrFrameLayout(mPtrFrameLayout);
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);
        mPtrFrameLayout.setPtrHandler(new MyHistoryRefreshListener(this));
        // Closing the header after a refresh takes 3000 ms.
        mPtrFrameLayout.setDurationToClose(3000);
    }

    @Override
    public void onResume() {
        // Reloads from page 1 on every resume. When logged out it shows the showListEmpty state
        // without any request.
        if (tokenPrefs.isLoggedIn()) {
            // true resets to page 1 and shows the loading state first.
            loadData(true);
        } else {
            showListEmpty();
        }
        super.onResume();
    }

    @Override
    protected void initDependencies() {
        super.initDependencies();
        orderStore = OrderStore.getInstance(eventTracker);
        // Listed here so BaseFragment.onResume registers the store with eventTracker along with
        // the fragment, and onPause removes it.
        subscribers.add(orderStore);
    }

    @Override
    protected void loadData(boolean clear) {
        // Checked again here, so any call while logged out shows the empty state without sending a
        // request.
        if (!tokenPrefs.isLoggedIn()) {
            showListEmpty();
            return;
        }
        if (clear) {
            showListLoading();
        }
        // A clearing load assigns page = 1 inside the argument; otherwise the current page is
        // requested, e.g. after two events page is 3 and page 3 is fetched.
        remoteRepository.fetchOrders(clear ? (page = 1) : page);
    }

    @com.squareup.otto.Subscribe
    public void onEvent(OrderStore.OrderState state) {
        // Every event ends a running pull-to-refresh, whether or not it brought data.
        mPtrFrameLayout.refreshComplete();
        List<OrderBean> orderList;
        if (nowPlaying) {
            orderList = orderStore.getActiveOrders();
        } else {
            orderList = orderStore.getFinishedOrders();
        }
        // Empty, error and content views switch only for the first page; page still holds the
        // requested number here because it is increased at the end, and later pages keep the
        // current state.
        if (page == 1) {
            if (orderStore.isError()) {
                showError();
            } else if (orderList == null || orderList.size() == 0) {
                showListEmpty();
            } else {
                showContent();
            }
        }
        if (nowPlaying) {
            // A fresh adapter gets the store's whole list each time, so the rows come from the
            // store rather than from appending here.
            mRecyclerView.setAdapter(new NowPlayingAdapter(getActivity(), orderList));
        } else {
            mRecyclerView.setAdapter(new MyHistoryAdapter(getActivity(), orderList));
        }
        // After page 1 arrives, page becomes 2 for the next load that does not clear.
        page++;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mRecyclerView != null) {
            mRecyclerView.getVerticalScrollbarPosition();
        }
        Log.d("History Fragment", "onPause");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
