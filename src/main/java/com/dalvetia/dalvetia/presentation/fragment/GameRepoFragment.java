/*
 * Shows the game catalogue as a two-column grid with endless paging and pull-to-refresh. loadData
 * either resets the scroll pager or marks it loading, then requestGames asks the API service for
 * the pager's current page off the main thread. GameRepoLoadSubscriber gets the result, and
 * showGames either replaces the adapter's list (page 1) or appends to it. GameRepoScrollListener
 * and GameRepoRefreshListener each receive this fragment.
 */
package com.dalvetia.dalvetia.presentation.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;
import com.dalvetia.dalvetia.app.DalvetiaHubApp;
import com.dalvetia.dalvetia.data.model.GameBean;
import com.dalvetia.dalvetia.presentation.adapter.GameRepoAdapter;
import com.dalvetia.dalvetia.presentation.widget.EndlessScrollListener;
import com.dalvetia.dalvetia.store.GameRepoStore;
import com.dalvetia.dalvetia.util.DensityUtil;

import rx.Subscription;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.List;

/**
 * Use the {@link GameRepoFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class GameRepoFragment extends BaseListFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.material_style_ptr_frame)
    PtrFrameLayout mPtrFrameLayout;
    /**
     * Shared with showGames and loadData, which read its current page and set its loading and
     * has-more flags.
     */
    EndlessScrollListener pager;
    private GameRepoStore store;
    private GameRepoAdapter adapter;
    private Subscription subscription;

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     *
     * @return A new instance of fragment GameRepoFragment.
     */
    public static GameRepoFragment newInstance(String param1, String param2) {
        GameRepoFragment fragment = new GameRepoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    public GameRepoFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView =  inflater.inflate(R.layout.recycle_list, container, false);
        ButterKnife.bind(this, rootView);
        // Any padding on the list layout's root is cleared.
        rootView.setPadding(0, 0, 0, 0);
        // The default empty and error layouts go into the base class's empty and error containers
        // and are attached at once.
        inflater.inflate(R.layout.empty_view_default, mListEmpty, true);
        inflater.inflate(R.layout.error_view_default, mListError, true);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),2);
        mRecyclerView.setLayoutManager(layoutManager);
        // The scroll listener is created before loadData runs, since loadData and requestGames use
        // pager and would fail on null.
        pager = new GameRepoScrollListener(this, layoutManager);
        mRecyclerView.addOnScrollListener(pager);

        // Below Lollipop, nested scrolling is turned off and the grid gets 56 dp of bottom
        // padding, converted to pixels for the device's density.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ViewCompat.setNestedScrollingEnabled(mRecyclerView,false);
            mRecyclerView.setPadding(0, 0, 0, DensityUtil.dp2px(DalvetiaHubApp.getInstance(), 56.0F));
        }

        // A Material header, coloured from the google_colors array, is registered both as the
        // frame's header view and as a UI handler, so it draws the pull and refresh states.
        MaterialHeader header = new MaterialHeader(getActivity());
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, DensityUtil.dp2px(getActivity(), 15.0F), 0, DensityUtil.dp2px(getActivity(), 10.0F));
        header.setPtrFrameLayout(mPtrFrameLayout);
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);
        mPtrFrameLayout.setPtrHandler(new GameRepoRefreshListener(this));
        mPtrFrameLayout.setDurationToClose(3000);
        // The first page is loaded directly as a refresh, which resets the pager.
        loadData(true);
    }

    @Override
    protected void initDependencies() {
        super.initDependencies();
        store = GameRepoStore.getInstance(eventTracker);
        subscribers.add(store);
    }

    @Override
    protected void loadData(boolean refresh) {
        // A refresh resets the pager; a next-page load only marks it as loading.
        if(refresh) pager.reset(); else pager.setLoading(true);
        requestGames();
    }

    private void requestGames() {
        // The full-list loading view appears only while nothing is shown yet, so paging on a
        // filled grid keeps the rows visible.
        if(adapter == null || adapter.getItemCount() == 0) showListLoading();
        // Requests the pager's current page with a page size of 20, both passed as strings.
        // GameRepoLoadSubscriber receives the result.
        subscription = DalvetiaHubApp.getInstance().getApiService()
                .listGames(String.valueOf(pager.getCurrentPage()), "20")
                .subscribeOn(Schedulers.io())
                .retry(3L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GameRepoLoadSubscriber(this));
    }

    /**
     * Whether to replace or append is judged by the pager's current page. Page 1 with 20 games
     * sets 20 items, and page 2 with 20 more makes 40. An empty page 3 marks no more pages, while
     * an empty page 1 shows the empty view.
     */
    public void showGames(List<GameBean> games) {
        if (adapter == null) {
            // The adapter starts with no games, and page 1 hands it its list.
            adapter = new GameRepoAdapter(getActivity(), null);
        }
        // A view made again for a fragment that lived on (back stack) gets the adapter it kept.
        if (mRecyclerView.getAdapter() != adapter) mRecyclerView.setAdapter(adapter);
        if (games != null && games.size() != 0) {
            if(pager.getCurrentPage() == 1) {
                adapter.setGames(games);
            } else {
                adapter.getGames().addAll(games);
            }
            showContent();
        } else {
            if(pager.getCurrentPage() == 1) showListEmpty();
            else pager.setHasMore(false);
        }
        // Runs on every outcome, including an empty reply.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A page still loading stops with the views it fills.
        if(subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
        ButterKnife.unbind(this);
    }

}
