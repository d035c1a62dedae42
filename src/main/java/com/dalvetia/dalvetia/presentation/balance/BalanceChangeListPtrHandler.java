/*
 * Connects the pull-to-refresh frame to BalanceChangeListFragment. A pull starts only when the
 * library's default check allows it, and each refresh calls the fragment's loadData with true.
 */
package com.dalvetia.dalvetia.presentation.balance;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Pull-to-refresh handler for {@link BalanceChangeListFragment}.
 */
class BalanceChangeListPtrHandler implements PtrHandler {
  final BalanceChangeListFragment fragment;

  BalanceChangeListPtrHandler(BalanceChangeListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
    // Uses the library's default test, which allows a pull only when the content view cannot
    // scroll further up.
    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
  }

  @Override
  public void onRefreshBegin(PtrFrameLayout frame) {
    fragment.loadData(true);
  }
}
