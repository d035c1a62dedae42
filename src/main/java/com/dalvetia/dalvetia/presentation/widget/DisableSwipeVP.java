package com.dalvetia.dalvetia.presentation.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that the user cannot swipe: touch events are neither intercepted nor handled, so
 * they reach the pages, and only setCurrentItem changes the page.
 */
public class DisableSwipeVP extends ViewPager {

    public DisableSwipeVP(Context context) {
        super(context);
    }

    public DisableSwipeVP(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
