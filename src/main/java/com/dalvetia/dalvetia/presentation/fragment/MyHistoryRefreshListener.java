package com.dalvetia.dalvetia.presentation.fragment;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class MyHistoryRefreshListener implements PtrHandler {
    final MyHistoryFragment fragment;

    MyHistoryRefreshListener(MyHistoryFragment myHistoryFragment) {
        this.fragment = myHistoryFragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view2) {
        // A pull starts a refresh only when the content view cannot scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, view2);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        // true marks a refresh rather than a page load.
        this.fragment.loadData(true);
    }
}
