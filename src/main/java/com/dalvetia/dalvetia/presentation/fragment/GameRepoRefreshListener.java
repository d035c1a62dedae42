/*
 * Connects the pull-to-refresh frame to GameRepoFragment: a pull is allowed only when
 * PtrDefaultHandler finds the content scrolled to its top, and starting a refresh calls
 * loadData(true).
 */
package com.dalvetia.dalvetia.presentation.fragment;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class GameRepoRefreshListener implements PtrHandler {
    final GameRepoFragment fragment;

    GameRepoRefreshListener(GameRepoFragment gameRepoFragment) {
        this.fragment = gameRepoFragment;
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
