/*
 * Stand-in for the BottomBar 1.x UI library: the listener a BottomBar tells about tab taps.
 * Written from its one implementer, HomeTabSelectedListener.
 */
package com.roughike.bottombar;

public interface q {

    /** A tab became the selected one; tabId is its menu item's id. */
    void a(int tabId);

    /** The already selected tab was tapped again; tabId is its menu item's id. */
    void b(int tabId);
}
