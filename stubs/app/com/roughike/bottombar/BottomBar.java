/*
 * Stand-in for the BottomBar 1.x UI library: a small working bar of tabs at the bottom of an
 * activity. Written from its callers (HomeActivity, HomeTabSelectedListener, HomePageChangeListener):
 * attach, tabs built from a menu resource (one TextView per item, its id the item's id, showing the
 * item's title), a tap or selectTabAtPosition selects a tab and tells the OnMenuTabClickListener
 * the item's id, and the selected tab's text takes the colour mapped for it.
 */
package com.roughike.bottombar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BottomBar extends LinearLayout {

    private static final int SELECTED_TEXT_COLOR = 0xDE000000;
    private static final int UNSELECTED_TEXT_COLOR = 0x8A000000;
    private static final int BAR_HEIGHT_DP = 56;

    private final List<TextView> tabs = new ArrayList<>();
    /** Text colour of each tab position while it is selected. */
    private final SparseIntArray tabColors = new SparseIntArray();
    private OnMenuTabClickListener listener;
    private int selectedPosition = -1;

    public BottomBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
    }

    /**
     * Puts the activity's content above a new bar at the bottom of the screen. The bar keeps no
     * state of its own: after recreation it follows the pager, which restores its page, so
     * savedInstanceState is not read.
     */
    public static BottomBar attach(Activity activity, Bundle savedInstanceState) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);

        FrameLayout page = new FrameLayout(activity);
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            content.removeViewAt(0);
            page.addView(child, params);
        }

        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(VERTICAL);
        column.addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        BottomBar bar = new BottomBar(activity);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, BAR_HEIGHT_DP,
                activity.getResources().getDisplayMetrics());
        column.addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, height));

        content.addView(column, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return bar;
    }

    /** A look option of the library's bar; this bar has a single look, so there is nothing to change. */
    public void g() {
    }

    /**
     * Beyond this many tabs the library's bar switches to its shifting layout; this bar always lays
     * its tabs out side by side at equal widths.
     */
    public void setMaxFixedTabs(int maxFixedTabs) {
    }

    /**
     * One tab per item of the menu resource, in menu order, each a TextView whose id is the item's id
     * and whose text is the item's title (with the item's icon above it). The first tab is selected
     * and the listener told so.
     */
    public void setItemsFromMenu(int menuRes, OnMenuTabClickListener listener) {
        this.listener = listener;
        Menu menu = new PopupMenu(getContext(), this).getMenu();
        new MenuInflater(getContext()).inflate(menuRes, menu);

        removeAllViews();
        tabs.clear();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView tab = new TextView(getContext());
            tab.setId(item.getItemId());
            tab.setText(item.getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tab.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            final int position = i;
            tab.setOnClickListener(v -> onTabTapped(position));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            tabs.add(tab);
        }
        selectedPosition = -1;
        select(0);
    }

    /**
     * Selects the tab at position and tells the listener. Selecting the tab that is already selected
     * does nothing, so a pager that calls this from its page change does not loop through the
     * listener.
     */
    public void selectTabAtPosition(int position, boolean animate) {
        select(position);
    }

    /** The text colour of the tab at position while it is selected. */
    public void mapColorForTab(int position, int color) {
        tabColors.put(position, color);
        updateTabs();
    }

    private void onTabTapped(int position) {
        if (position == selectedPosition) {
            if (listener != null) {
                listener.onMenuTabReSelected(tabs.get(position).getId());
            }
            return;
        }
        select(position);
    }

    private void select(int position) {
        if (position < 0 || position >= tabs.size() || position == selectedPosition) {
            return;
        }
        // Set before telling the listener, so a call back into selectTabAtPosition finds it already selected.
        selectedPosition = position;
        updateTabs();
        if (listener != null) {
            listener.onMenuTabSelected(tabs.get(position).getId());
        }
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = tabs.get(i);
            boolean selected = i == selectedPosition;
            tab.setSelected(selected);
            tab.setTextColor(selected ? tabColors.get(i, SELECTED_TEXT_COLOR) : UNSELECTED_TEXT_COLOR);
        }
    }
}
