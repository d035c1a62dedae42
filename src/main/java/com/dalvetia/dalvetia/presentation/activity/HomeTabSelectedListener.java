/*
 * Maps bottom-bar tab selections to HomeActivity pages: each known tab sets the matching title and
 * jumps the ViewPager to its page. Reselecting a tab does nothing.
 */
package com.dalvetia.dalvetia.presentation.activity;

import android.support.annotation.IdRes;

import com.dalvetia.dalvetia.R;
import com.roughike.bottombar.OnMenuTabClickListener;

/*package*/ class HomeTabSelectedListener implements OnMenuTabClickListener {
  final HomeActivity activity;

  HomeTabSelectedListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onMenuTabSelected(@IdRes int tabId) {
    // Tab ids map to page indexes repo 0, now playing 1, my 2, the same indexes
    // HomePageChangeListener passes back to the bar; other ids are ignored. Passing false to
    // setCurrentItem jumps without smooth scrolling.
    switch (tabId) {
      case R.id.home_tab_repo_rb:
        activity.updateTitle(0);
        activity.mViewPager.setCurrentItem( 0,false);
        break;
      case R.id.home_tab_now_playing_rb: {
        activity.updateTitle(1);
        activity.mViewPager.setCurrentItem( 1,false);
        break;
      }
      case R.id.home_tab_my_rb:
        activity.updateTitle(2);
        activity.mViewPager.setCurrentItem( 2,false);
        break;
    }
  }

  @Override
  public void onMenuTabReSelected(@IdRes int tabId) {
  }
}
