/*
 * Looks up gif_img in the given source, casts it to the type of SplashActivity's mGifImg and
 * stores it there; unbind sets the field back to null.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;

public class SplashActivity$$ViewBinder<T extends com.dalvetia.dalvetia.presentation.activity.SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gif_img, "field 'mGifImg'");
    target.mGifImg = finder.castView(view, R.id.gif_img, "field 'mGifImg'");
  }

  @Override
  public void unbind(T target) {
    target.mGifImg = null;
  }
}
