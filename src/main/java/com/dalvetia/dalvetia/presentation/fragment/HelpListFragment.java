/*
 * Lists finished orders in one column, with pull-to-refresh and paging by scroll. loadData sends a
 * page number to the remote repository, and OrderStore then posts an OrderState event. onEvent
 * shows status for the first page, puts the store's finished orders into a fresh adapter and moves
 * page on by one. The isQa argument picks NowPlayingAdapter or MyHistoryAdapter for the rows.
 */
package com.dalvetia.dalvetia.presentation.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;
import com.dalvetia.dalvetia.data.model.OrderBean;
import com.dalvetia.dalvetia.presentation.adapter.MyHistoryAdapter;
import com.dalvetia.dalvetia.presentation.adapter.NowPlayingAdapter;
import com.dalvetia.dalvetia.presentation.widget.SpacingItemDecoration;
import com.dalvetia.dalvetia.store.OrderStore;
import com.dalvetia.dalvetia.util.DensityUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.List;

/**
 * Use the {@link HelpListFragment#newInstance(boolean)} factory method to
 * create an instance of this fragment.
 */
public class HelpListFragment extends BaseListFragment {

    private static final String KEY_IS_QA = "key_is_qa";
    OrderStore orderStore;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.material_style_ptr_frame)
    PtrFrameLayout mPtrFrameLayout;
    /**
     * Read once in onCreate; stays false when there are no arguments.
     */
    private boolean isQa;
    /**
     * The page that the next loadData asks for; 1 means the list starts over.
     */
    int page = 1;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment HelpListFragment.
     */
    public static HelpListFragment newInstance(boolean isQa) {
        HelpListFragment fragment = new HelpListFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_IS_QA, isQa);
        fragment.setArguments(args);
        return fragment;
    }
    public HelpListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isQa = getArguments().getBoolean(KEY_IS_QA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.recycle_list, container, false);
        ButterKnife.bind(this, rootView);
        // The default empty and error views go into the base class's containers, as in the game
        // list.
        inflater.inflate(R.layout.empty_view_default, mListEmpty, true);
        inflater.inflate(R.layout.error_view_default, mListError, true);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(2));
        mRecyclerView.addOnScrollListener(new HelpListScrollListener(this, layoutManager));

        MaterialHeader header = new MaterialHeader(getActivity());
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, DensityUtil.dp2px(getActivity(), 15.0F), 0, DensityUtil.dp2px(getActivity(), 10.0F));
        header.setPtrFrameLayout(mPtrFrameLayout);
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);
        mPtrFrameLayout.setPtrHandler(new HelpListRefreshListener(this));
        mPtrFrameLayout.setDurationToClose(3000);
        // The first load is not called directly: autoRefresh starts the frame's refresh, which
        // goes to the HelpListRefreshListener set above.
        mPtrFrameLayout.autoRefresh();

    }

    @Override
    protected void initDependencies() {
        super.initDependencies();
        orderStore = OrderStore.getInstance(eventTracker);
        subscribers.add(orderStore);
    }

    @Override
    protected void loadData(boolean refresh) {
        // A refresh starts again from the first page, and the loading view appears only for it.
        if (refresh) page = 1;
        if (page == 1) showListLoading();
        // Trace: a refresh sets page to 1, shows loading and fetches page 1; the event then moves
        // page to 2, so a later non-refresh call fetches page 2 without the loading view.
        remoteRepository.fetchOrders(page);
    }

    @com.squareup.otto.Subscribe
    public void onEvent(OrderStore.OrderState state) {
        // The header closes on every event, whether the load came from a pull or from scrolling.
        mPtrFrameLayout.refreshComplete();
        List<OrderBean> orderBeanList = orderStore.getFinishedOrders();
        // Status views change only for the first page; for later pages an error or an empty reply
        // leaves the current view as it is.
        if (page == 1) {
            if (orderStore.isError()) showError();
            else if (orderBeanList == null || orderBeanList.size() == 0) showListEmpty();
            else showContent();
        }
        // Each event installs a new adapter holding the store's whole finished list, so the rows
        // follow the store rather than pages appended here.
        if(isQa)
            mRecyclerView.setAdapter(new NowPlayingAdapter(getActivity(), orderBeanList));
        else
            mRecyclerView.setAdapter(new MyHistoryAdapter(getActivity(), orderBeanList));
        // page advances after every event, including an error, so the next non-refresh load asks
        // for the following page.
        page++;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
