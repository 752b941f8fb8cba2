/*
 * Sets each line it covers to exactly height px by taking the font's extra inner space off the
 * top of the line; the descent is kept so the baseline keeps its place relative to the bottom.
 * ExcludeInnerLineSpaceTextView adds the removed space back as top padding for the first line.
 */
package com.mivatix.box.weight;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public class ExcludeInnerLineSpaceSpan implements LineHeightSpan {

    private final int height;

    public ExcludeInnerLineSpaceSpan(int height) {
        this.height = height;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight,
                             Paint.FontMetricsInt fm) {
        fm.ascent = fm.top = fm.descent - height;
        fm.bottom = fm.descent;
    }
}
