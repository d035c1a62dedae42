/*
 * Base for list screens that switch among four frames: content, error, empty and loading.
 * Subclasses implement loadData and call the show methods. Each show method makes its own frame
 * VISIBLE and the other three GONE, so it leaves exactly one frame visible. Tapping the error
 * frame retries through loadData(true).
 */
package com.dalvetia.dalvetia.presentation.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalvetia.dalvetia.R;

public abstract class BaseListFragment extends BaseFragment {

  @Bind(R.id.list_content) public FrameLayout mListContent;
  @Bind(R.id.list_error) public FrameLayout mListError;
  @Bind(R.id.list_empty) public FrameLayout mListEmpty;
  @Bind(R.id.list_loading) public FrameLayout mListLoading;

  /**
   * The error-frame retry always passes true for pullToRefresh.
   */
  protected abstract void loadData(boolean pullToRefresh);

  @OnClick(R.id.list_error) void onErrorClick() {
    loadData(true);
  }

  /**
   * The frames are bound fields, so these methods only work while the view is bound. Unbinding
   * sets every frame field to null.
   */
  protected void showContent() {
    mListContent.setVisibility(View.VISIBLE);
    mListEmpty.setVisibility(View.GONE);
    mListError.setVisibility(View.GONE);
    mListLoading.setVisibility(View.GONE);
  }

  protected void showError() {
    mListError.setVisibility(View.VISIBLE);
    mListEmpty.setVisibility(View.GONE);
    mListContent.setVisibility(View.GONE);
    mListLoading.setVisibility(View.GONE);
  }

  /**
   * showListEmpty reveals the empty frame, while showListLoading reveals the loading frame.
   */
  protected void showListEmpty() {
    mListEmpty.setVisibility(View.VISIBLE);
    mListError.setVisibility(View.GONE);
    mListContent.setVisibility(View.GONE);
    mListLoading.setVisibility(View.GONE);
  }

  protected void showListLoading() {
    mListLoading.setVisibility(View.VISIBLE);
    mListError.setVisibility(View.GONE);
    mListContent.setVisibility(View.GONE);
    mListEmpty.setVisibility(View.GONE);
  }
}
