/*
 * Fills a balance change row holder's five fields from its item view: the title, changed amount,
 * remaining total and time text views, plus the FrameLayout container that takes row clicks. Each
 * lookup is required, so the ButterKnife Finder throws, naming the field, if the item layout lacks
 * an id or holds a different view type there. unbind nulls all five.
 */
package com.dalvetia.dalvetia.presentation.balance;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;

public class BalanceChangeListAdapter$BalanceChangeHolder$$ViewBinder<T extends BalanceChangeListAdapter.BalanceChangeHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_title, "field 'mItemTitle'");
    target.mItemTitle = finder.castView(view, R.id.item_title, "field 'mItemTitle'");
    view = finder.findRequiredView(source, R.id.changed_num_view, "field 'mChangedNumView'");
    target.mChangedNumView = finder.castView(view, R.id.changed_num_view, "field 'mChangedNumView'");
    view = finder.findRequiredView(source, R.id.left_total_view, "field 'mLeftTotalView'");
    target.mLeftTotalView = finder.castView(view, R.id.left_total_view, "field 'mLeftTotalView'");
    view = finder.findRequiredView(source, R.id.item_time, "field 'mItemTime'");
    target.mItemTime = finder.castView(view, R.id.item_time, "field 'mItemTime'");
    // The container is cast to FrameLayout, so the item layout must use that type for this id.
    view = finder.findRequiredView(source, R.id.item_container, "field 'mItemContainer'");
    target.mItemContainer = finder.castView(view, R.id.item_container, "field 'mItemContainer'");
  }

  @Override public void unbind(T target) {
    target.mItemTitle = null;
    target.mChangedNumView = null;
    target.mLeftTotalView = null;
    target.mItemTime = null;
    target.mItemContainer = null;
  }
}
