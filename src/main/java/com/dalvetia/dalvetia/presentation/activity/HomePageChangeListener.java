/*
 * Keeps HomeActivity's chrome in step with its ViewPager. When a page is selected it updates the
 * title, expands the app bar and selects the bottom-bar tab at the same index. Any scroll-state
 * change also re-expands the app bar.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.support.v4.view.ViewPager;

/*package*/ class HomePageChangeListener implements ViewPager.OnPageChangeListener {
  final HomeActivity activity;

  HomePageChangeListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {
  }

  @Override
  public void onPageSelected(int position) {
    activity.updateTitle(position);
    activity.mAppBarLayout.setExpanded(true);
    activity.bottomBar.selectTabAtPosition( position,true);
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    activity.mAppBarLayout.setExpanded(true);
  }
}
