/*
 * Binds the now-playing row's thumbnail, game name, time line, version label and card view to the
 * holder's fields by resource id, and clears them on unbind. Each view is required: an absent id,
 * or a view that cannot be cast to the field's type, stops the bind with a message naming the
 * field. The card view is the one NowPlayingAdapter attaches its click listener to.
 */
package com.dalvetia.dalvetia.presentation.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;
import com.facebook.drawee.view.SimpleDraweeView;

// Generated code from Butter Knife. Do not modify!
public class NowPlayingAdapter$NowPlayingViewHolder$$ViewBinder<T extends NowPlayingAdapter.NowPlayingViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.game_thumbnail, "field 'mGameThumbnail'");
    target.mGameThumbnail = finder.castView(view, R.id.game_thumbnail, "field 'mGameThumbnail'");
    view = finder.findRequiredView(source, R.id.item_my_history_name, "field 'mItemMyHistoryName'");
    target.mItemMyHistoryName = finder.castView(view, R.id.item_my_history_name, "field 'mItemMyHistoryName'");
    view = finder.findRequiredView(source, R.id.item_time, "field 'mItemMyHistoryDuration'");
    target.mItemMyHistoryDuration = finder.castView(view, R.id.item_time, "field 'mItemMyHistoryDuration'");
    view = finder.findRequiredView(source, R.id.item_now_playing_version, "field 'mItemNowPlayingVersion'");
    target.mItemNowPlayingVersion = finder.castView(view, R.id.item_now_playing_version, "field 'mItemNowPlayingVersion'");
    // The card is looked up under its own id, separate from the cv id that the game list binder
    // uses.
    view = finder.findRequiredView(source, R.id.now_playing_card_view, "field 'mCardView'");
    target.mCardView = finder.castView(view, R.id.now_playing_card_view, "field 'mCardView'");
  }

  @Override public void unbind(T target) {
    target.mGameThumbnail = null;
    target.mItemMyHistoryName = null;
    target.mItemMyHistoryDuration = null;
    target.mItemNowPlayingVersion = null;
    target.mCardView = null;
  }
}
