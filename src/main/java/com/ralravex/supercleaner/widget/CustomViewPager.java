/*
 * ViewPager that neither handles nor intercepts touches while pagingEnabled is false, so swipes do
 * nothing. setCurrentItem, which is not overridden, still changes pages.
 */
package com.ralravex.supercleaner.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager whose paging by swipe can be turned off. */
public class CustomViewPager extends ViewPager {
    public boolean pagingEnabled = true;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Short-circuits: when paging is disabled, the event never reaches the pager and false is
        // returned, so the event is not consumed.
        return pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Not intercepting lets child views keep receiving the whole gesture while paging is off.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }
}
