/*
 * Displays balance changes in a RecyclerView inside a PtrFrameLayout and leaves loading to its
 * presenter. onViewCreated and loadData call presenter.onSuccess, and onPause calls
 * presenter.onFailure. The presenter answers through view callbacks such as showEntries,
 * hideRefresh and showListEmpty. onResult must deliver the presenter before the view is created.
 */
package com.dalvetia.dalvetia.presentation.balance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;
import com.dalvetia.dalvetia.data.model.BalanceEntity;
import com.dalvetia.dalvetia.presentation.fragment.BaseListFragment;
import com.dalvetia.dalvetia.presentation.widget.SpacingItemDecoration;
import com.dalvetia.dalvetia.util.DensityUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.List;

/**
 * Balance change list with pull to refresh. Data arrives only through the presenter supplied via
 * onResult.
 */
public class BalanceChangeListFragment extends BaseListFragment implements BalanceContract.View {

    @Bind(R.id.recycler_view) RecyclerView mRecyclerView;
    @Bind(R.id.material_style_ptr_frame) PtrFrameLayout mPtrFrameLayout;
    /**
     * Null until onResult runs. onViewCreated, onPause and loadData all dereference it.
     */
    private BalanceContract.Presenter presenter;
    private BalanceChangeListAdapter adapter;
    private int page = 1;

    public static BalanceChangeListFragment newInstance() {
        BalanceChangeListFragment fragment = new BalanceChangeListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notification_list, container, false);
        ButterKnife.bind(this, view);
        // The default empty and error layouts are inflated straight into the inherited mListEmpty
        // and mListError containers and attached at once.
        inflater.inflate(R.layout.empty_view_default, mListEmpty, true);
        inflater.inflate(R.layout.error_view_default, mListError, true);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout manager, spacing and header are set up on each view creation, because
        // onDestroyView unbinds and a new view brings new widgets.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(2));
        final MaterialHeader header = new MaterialHeader(getActivity());
        header.setColorSchemeColors(getResources().getIntArray(R.array.google_colors));
        // Full width and the height of its content.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, DensityUtil.dp2px(getActivity(), 15.0F), 0, DensityUtil.dp2px(getActivity(), 10.0F));
        // The header is given the frame and also registered as a UI handler, so it receives the
        // frame's pull and refresh callbacks.
        header.setPtrFrameLayout(mPtrFrameLayout);
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);
        // Pulling down is handled by a BalanceChangeListPtrHandler that is given this fragment.
        mPtrFrameLayout.setPtrHandler(new BalanceChangeListPtrHandler(this));
        mPtrFrameLayout.setDurationToClose(3000);
        // Loading starts here once the view exists. After onPause has cancelled it, only loadData
        // starts it again.
        presenter.onSuccess();
    }

    @Override
    public void onPause() {
        presenter.onFailure();
        super.onPause();
    }

    @Override
    public void onResult(BalanceContract.Presenter presenter) {
        // Only stores the reference; nothing is requested until onViewCreated or loadData runs.
        this.presenter = presenter;
    }

    @Override
    public void hideRefresh() {
        // Tells the frame the refresh is finished so the header closes.
        mPtrFrameLayout.refreshComplete();
    }

    @Override
    public void showListLoading() {
        super.showListLoading();
    }

    @Override
    protected void loadData(boolean isClear) {
        // isClear is ignored, so every reload goes through the same presenter call.
        presenter.onSuccess();
    }

    @Override
    public void showEntries(List<BalanceEntity> list) {
        // Each result builds a new adapter, which also rereads the total balance from UserPrefs,
        // and puts it in place of the old one on the RecyclerView.
        showContent();
        adapter = new BalanceChangeListAdapter(getActivity(), list);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showListEmpty() {
        super.showListEmpty();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls the bound views, so the fragment keeps no views past their
        // destruction.
        ButterKnife.unbind(this);
    }
}
