/*
 * Stand-in for the BottomBar 1.x UI library: the listener a BottomBar tells about tab taps.
 * Written from its one implementer, HomeTabSelectedListener.
 */
package com.roughike.bottombar;

public interface OnMenuTabClickListener {

    /** A tab became the selected one; menuItemId is its menu item's id. */
    void onMenuTabSelected(int menuItemId);

    /** The already selected tab was tapped again; menuItemId is its menu item's id. */
    void onMenuTabReSelected(int menuItemId);
}
