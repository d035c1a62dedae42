/*
 * Wires HelpParentActivity. bind looks up the intro button, the Q&A button, the back button and
 * the toolbar, and stores each in the matching activity field. It gives the three buttons
 * debounced listeners that call onHelpIntroClick, onHelpQAClick and onBackClick. Each lookup
 * throws with its quoted description if the id is missing. castView fails the same way if the
 * view's type does not match the field; for example, toolbar_back_btn must be a TextView.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;

public class HelpParentActivity$$ViewBinder<T extends com.dalvetia.dalvetia.presentation.activity.HelpParentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.help_intro_btn, "field 'mHelpIntroBtn' and method 'onHelpIntroClick'");
    target.mHelpIntroBtn = finder.castView(view, R.id.help_intro_btn, "field 'mHelpIntroBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onHelpIntroClick();
        }
      });
    view = finder.findRequiredView(source, R.id.help_qa_btn, "field 'mHelpQaBtn' and method 'onHelpQAClick'");
    target.mHelpQaBtn = finder.castView(view, R.id.help_qa_btn, "field 'mHelpQaBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onHelpQAClick();
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar_back_btn, "field 'mToolbarBackBtn' and method 'onBackClick'");
    target.mToolbarBackBtn = finder.castView(view, R.id.toolbar_back_btn, "field 'mToolbarBackBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onBackClick();
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  /**
   * Nulls all four stored fields so the activity stops referencing its views. The click listeners
   * stay attached.
   */
  @Override public void unbind(T target) {
    target.mHelpIntroBtn = null;
    target.mHelpQaBtn = null;
    target.mToolbarBackBtn = null;
    target.mToolbar = null;
  }
}
