/*
 * Wires pull-to-refresh to MyHistoryFragment: a pull starts only if PtrDefaultHandler reports the
 * content can be pulled down, and each refresh calls loadData(true) on the fragment.
 */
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
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        this.fragment.loadData(true);
    }
}
