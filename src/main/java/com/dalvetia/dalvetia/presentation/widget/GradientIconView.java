/*
 * A plain View with the three standard constructors and no drawing of its own. It shows only what
 * View itself draws from its attributes, such as a background.
 */
package com.dalvetia.dalvetia.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Icon view of the home tabs.
 */
public class GradientIconView extends View {

    public GradientIconView(Context context) {
        super(context);
    }

    public GradientIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
