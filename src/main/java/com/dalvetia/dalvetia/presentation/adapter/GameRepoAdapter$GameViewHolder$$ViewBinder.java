/*
 * Looks up the four views of a game list row by resource id and stores them in the holder's
 * fields, and clears those fields on unbind. Each lookup is required: a missing id or a view of
 * the wrong type fails with a message naming the field.
 */
package com.dalvetia.dalvetia.presentation.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;
import com.facebook.drawee.view.SimpleDraweeView;

// Generated code from Butter Knife. Do not modify!
public class GameRepoAdapter$GameViewHolder$$ViewBinder<T extends GameRepoAdapter.GameViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the item view the holder passes to ButterKnife.bind, and each field's declared type
   * drives its cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cv, "field 'cv'");
    target.cv = finder.castView(view, R.id.cv, "field 'cv'");
    view = finder.findRequiredView(source, R.id.game_thumbnail, "field 'img'");
    target.img = finder.castView(view, R.id.game_thumbnail, "field 'img'");
    view = finder.findRequiredView(source, R.id.game_name, "field 'name'");
    target.name = finder.castView(view, R.id.game_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.game_recommend_tip, "field 'mRecTip'");
    target.mRecTip = finder.castView(view, R.id.game_recommend_tip, "field 'mRecTip'");
  }

  @Override public void unbind(T target) {
    target.cv = null;
    target.img = null;
    target.name = null;
    target.mRecTip = null;
  }
}
