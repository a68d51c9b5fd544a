/*
 * Inflates the title bar layout into itself with a fixed background, and exposes the title text
 * and the click handlers of its left and right areas.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.easeui.R;

/**
 * Title bar: a left button, the title and a right button.
 */
public class EaseTitleBar extends RelativeLayout {
    /**
     * Looked up once in the constructor, so the inflated layout must contain the title id.
     */
    private final TextView titleView;

    public EaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.ease_widget_title_bar, this);
        setBackgroundResource(R.color.ease_title_bar);
        titleView = (TextView) findViewById(R.id.title);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * The click area is looked up on each call rather than cached, and a later call replaces the
     * earlier listener.
     */
    public void setLeftLayoutClickListener(View.OnClickListener listener) {
        findViewById(R.id.left_layout).setOnClickListener(listener);
    }

    public void setRightLayoutClickListener(View.OnClickListener listener) {
        findViewById(R.id.right_layout).setOnClickListener(listener);
    }
}
