/*
 * TextView that renders the HTML string passed to setContent as styled text.
 */
package com.ralravex.supercleaner.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

/** The charger screen's small status view: shows a line of HTML under the charger icon. */
public class PinChargerView extends TextView {
    public PinChargerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(String html) {
        // Tags are parsed into spans. Legacy mode separates block-level elements with blank lines.
        setText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }
}
