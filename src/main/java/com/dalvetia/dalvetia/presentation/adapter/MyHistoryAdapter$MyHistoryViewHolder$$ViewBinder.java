/*
 * Looks up the history row's thumbnail, name, date range and status views by resource id into the
 * holder's fields, and nulls them on unbind. Every lookup is required, so a row layout without one
 * of these ids, or with a view of the wrong type, fails at bind with a message naming the field.
 */
package com.dalvetia.dalvetia.presentation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;
import com.facebook.drawee.view.SimpleDraweeView;

// Generated code from Butter Knife. Do not modify!
public class MyHistoryAdapter$MyHistoryViewHolder$$ViewBinder<T extends MyHistoryAdapter.MyHistoryViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.game_thumbnail, "field 'img'");
    target.img = finder.castView(view, R.id.game_thumbnail, "field 'img'");
    view = finder.findRequiredView(source, R.id.item_my_history_name, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.item_my_history_name, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.item_time, "field 'durationView'");
    target.durationView = finder.castView(view, R.id.item_time, "field 'durationView'");
    view = finder.findRequiredView(source, R.id.item_my_history_status, "field 'statusView'");
    target.statusView = finder.castView(view, R.id.item_my_history_status, "field 'statusView'");
  }

  /**
   * Drops the view references so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.img = null;
    target.nameView = null;
    target.durationView = null;
    target.statusView = null;
  }
}
