/*
 * Binds BaseListFragment's four state frames from the inflated layout and clears them again. bind
 * looks up each required view by id, casts it into its field and attaches a click listener to the
 * error frame. A missing id makes findRequiredView fail with the quoted description. unbind nulls
 * the same four fields.
 */
package com.dalvetia.dalvetia.presentation.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;

public class BaseListFragment$$ViewBinder<T extends BaseListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_content, "field 'mListContent'");
    target.mListContent = finder.castView(view, R.id.list_content, "field 'mListContent'");
    view = finder.findRequiredView(source, R.id.list_error, "field 'mListError' and method 'onErrorClick'");
    target.mListError = finder.castView(view, R.id.list_error, "field 'mListError'");
    // The description names onErrorClick as the click method. The listener receives this binder
    // and the target fragment.
    view.setOnClickListener(new OnErrorClickListener(this, target));
    view = finder.findRequiredView(source, R.id.list_empty, "field 'mListEmpty'");
    target.mListEmpty = finder.castView(view, R.id.list_empty, "field 'mListEmpty'");
    view = finder.findRequiredView(source, R.id.list_loading, "field 'mListLoading'");
    target.mListLoading = finder.castView(view, R.id.list_loading, "field 'mListLoading'");
  }

  @Override
  public void unbind(T target) {
    target.mListContent = null;
    target.mListError = null;
    target.mListEmpty = null;
    target.mListLoading = null;
  }
}
