/*
 * ExpandableListView subclass whose named helpers forward to the platform's expand and collapse
 * calls.
 */
package com.ralravex.supercleaner.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * Expandable list whose expand and collapse calls name the animated form; expanding also scrolls
 * the group's children into view.
 */
public class AnimatedExpandableListView extends ExpandableListView {
    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean expandGroupAnimated(int groupPos) {
        // Returns false when the group was already expanded, as the platform call does.
        return expandGroup(groupPos, true);
    }

    public boolean collapseGroupAnimated(int groupPos) {
        // Returns false when the group was already collapsed; no animate flag is passed here.
        return collapseGroup(groupPos);
    }
}
