/*
 * Connects a GameDetailFragment's nine view fields and its help-button handler to an inflated
 * layout. bind looks each id up in the source view, casts it to the field's type and assigns it,
 * and unbind sets those fields back to null. The fragment calls bind from onCreateView and unbind
 * from onDestroyView, so the fields are set only while its view exists.
 */
package com.dalvetia.dalvetia.presentation.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvetia.dalvetia.R;

public class GameDetailFragment$$ViewBinder<T extends com.dalvetia.dalvetia.presentation.fragment.GameDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id or a view of the wrong type stops binding with an
    // error naming the field.
    view = finder.findRequiredView(source, R.id.game_detail_img, "field 'mGameDetailImg'");
    target.mGameDetailImg = finder.castView(view, R.id.game_detail_img, "field 'mGameDetailImg'");
    view = finder.findRequiredView(source, R.id.game_detail_introduce, "field 'mGameDetailIntroduce'");
    target.mGameDetailIntroduce = finder.castView(view, R.id.game_detail_introduce, "field 'mGameDetailIntroduce'");
    view = finder.findRequiredView(source, R.id.game_detail_name, "field 'mGameDetailName'");
    target.mGameDetailName = finder.castView(view, R.id.game_detail_name, "field 'mGameDetailName'");
    view = finder.findRequiredView(source, R.id.game_detail_region, "field 'mGameDetailRegion'");
    target.mGameDetailRegion = finder.castView(view, R.id.game_detail_region, "field 'mGameDetailRegion'");
    view = finder.findRequiredView(source, R.id.game_detail_language, "field 'mGameDetailLanguage'");
    target.mGameDetailLanguage = finder.castView(view, R.id.game_detail_language, "field 'mGameDetailLanguage'");
    view = finder.findRequiredView(source, R.id.game_detail_type, "field 'mGameDetailType'");
    target.mGameDetailType = finder.castView(view, R.id.game_detail_type, "field 'mGameDetailType'");
    view = finder.findRequiredView(source, R.id.game_detail_developer, "field 'mGameDetailDeveloper'");
    target.mGameDetailDeveloper = finder.castView(view, R.id.game_detail_developer, "field 'mGameDetailDeveloper'");
    view = finder.findRequiredView(source, R.id.game_detail_release, "field 'mGameDetailRelease'");
    target.mGameDetailRelease = finder.castView(view, R.id.game_detail_release, "field 'mGameDetailRelease'");
    view = finder.findRequiredView(source, R.id.game_detail_num, "field 'mGameDetailNum'");
    target.mGameDetailNum = finder.castView(view, R.id.game_detail_num, "field 'mGameDetailNum'");
    // help_btn gets no field; it is looked up only to attach the click handler, and a missing
    // button fails the same way.
    view = finder.findRequiredView(source, R.id.help_btn, "method 'onHelpClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onHelpClick();
        }
      });
  }

  /**
   * Only the fields are cleared; the click listener stays set on the help button.
   */
  @Override public void unbind(T target) {
    target.mGameDetailImg = null;
    target.mGameDetailIntroduce = null;
    target.mGameDetailName = null;
    target.mGameDetailRegion = null;
    target.mGameDetailLanguage = null;
    target.mGameDetailType = null;
    target.mGameDetailDeveloper = null;
    target.mGameDetailRelease = null;
    target.mGameDetailNum = null;
  }
}
