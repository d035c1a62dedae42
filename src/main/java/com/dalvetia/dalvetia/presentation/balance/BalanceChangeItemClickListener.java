/*
 * Hands a tap on one balance change list row to the adapter's openDetail, along with the entity
 * that row was built for and the tapped view. Instances come only from create, since the
 * constructor is private.
 */
package com.dalvetia.dalvetia.presentation.balance;

import android.view.View;

import com.dalvetia.dalvetia.data.model.BalanceEntity;

/**
 * Click listener for a balance change list item.
 */
final class BalanceChangeItemClickListener implements View.OnClickListener {
  private final BalanceChangeListAdapter adapter;

  private final BalanceEntity entity;

  private BalanceChangeItemClickListener(BalanceChangeListAdapter adapter, BalanceEntity entity) {
    this.adapter = adapter;
    this.entity = entity;
  }

  public static View.OnClickListener create(BalanceChangeListAdapter adapter, BalanceEntity entity) {
    return new BalanceChangeItemClickListener(adapter, entity);
  }

  @Override
  public void onClick(View view) {
    adapter.openDetail(entity, view);
  }
}
