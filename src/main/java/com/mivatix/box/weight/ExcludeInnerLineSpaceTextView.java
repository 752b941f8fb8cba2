/*
 * A TextView that turns off font padding and wraps its text in ExcludeInnerLineSpaceSpan sized to
 * the text size. When the font's ascent-to-descent height exceeds the text size, the surplus is
 * added to the top padding and subtracted from the top margin. The unshifted values are kept in
 * two fields so each recalculation starts from them. The NoOffset methods read or write those
 * unshifted values.
 */
package com.mivatix.box.weight;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class ExcludeInnerLineSpaceTextView extends AppCompatTextView {

    /**
     * -1 means not yet recorded.
     */
    private int originPaddingTop = -1;
    private int originTopMargin = -1;
    /**
     * Stays false while the superclass constructor runs, since field initializers execute only
     * after super() returns, so calls that constructor makes into the overrides skip the offset.
     */
    private boolean isInit = false;

    public ExcludeInnerLineSpaceTextView(Context context) {
        super(context);
        init();
    }

    public ExcludeInnerLineSpaceTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExcludeInnerLineSpaceTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setIncludeFontPadding(false);
        if(originPaddingTop == -1){
            originPaddingTop = getPaddingTop();
        }
        if(originTopMargin == -1){
            // If no MarginLayoutParams are attached yet, the margin stays -1 until setLayoutParams
            // records it.
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            if(layoutParams instanceof ViewGroup.MarginLayoutParams){
                originTopMargin = ((ViewGroup.MarginLayoutParams)layoutParams).topMargin;
            }
        }
        isInit = true;
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        if(params instanceof ViewGroup.MarginLayoutParams
                && originPaddingTop != -1
                && isInit){
            originTopMargin = ((ViewGroup.MarginLayoutParams)params).topMargin;

            Paint.FontMetricsInt fontMetricsInt = getPaint().getFontMetricsInt();
            final float textSize = getTextSize();
            final int fontHeight = fontMetricsInt.descent - fontMetricsInt.ascent;
            // With textSize 40, ascent -42 and descent 11 the font is 53 px tall, so oddHeight is
            // 13. A font no taller than the text size gives 0.
            final int oddHeight = fontHeight > textSize ? (int) (fontHeight - textSize) : 0;

            ((ViewGroup.MarginLayoutParams)params).topMargin = originTopMargin - oddHeight;
            // super.setPadding bypasses the override below, which would otherwise store the
            // shifted value as the origin.
            super.setPadding(getPaddingLeft(), originPaddingTop + oddHeight, getPaddingRight(), getPaddingBottom());
        }
        super.setLayoutParams(params);
    }

    public void setLayoutParamsNoOffset(ViewGroup.LayoutParams params){
        super.setLayoutParams(params);
    }

    public ViewGroup.LayoutParams getLayoutParamsNoOffset(){
        ViewGroup.LayoutParams layoutParams = super.getLayoutParams();
        if(layoutParams instanceof ViewGroup.MarginLayoutParams
                && originPaddingTop != -1
                && isInit){
            ((ViewGroup.MarginLayoutParams)layoutParams).topMargin = originTopMargin;
        }
        return layoutParams;
    }

    public int getPaddingTopNoOffset(){
        int paddingTop = super.getPaddingTop();
        if(getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                && originPaddingTop != -1
                && isInit){
            return originPaddingTop;
        }
        return paddingTop;
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Any top padding set from outside becomes the new origin for later offsets.
        originPaddingTop = top;
        super.setPadding(left, top, right, bottom);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        if(TextUtils.isEmpty(text)){
            super.setText(null, type);
            return;
        }
        final int lineHeight = (int) getTextSize();
        SpannableStringBuilder ssb;
        // A SpannableStringBuilder argument receives the span in place, so the caller's builder is
        // modified. Other text is copied first.
        if(text instanceof SpannableStringBuilder){
            ssb = ((SpannableStringBuilder)text);
            ssb.setSpan(new ExcludeInnerLineSpaceSpan(lineHeight), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else{
            ssb = new SpannableStringBuilder(text);
            ssb.setSpan(new ExcludeInnerLineSpaceSpan(lineHeight), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        super.setText(ssb, type);
        if(originPaddingTop != -1 && isInit){
            Paint.FontMetricsInt fontMetricsInt = getPaint().getFontMetricsInt();
            final float textSize = lineHeight;
            final int fontHeight = fontMetricsInt.descent - fontMetricsInt.ascent;
            final int oddHeight = fontHeight > textSize ? (int) (fontHeight - textSize) : 0;

            // Padding and margin are derived from the stored originals each time, so repeated
            // setText calls do not add up the shift.
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            if(layoutParams instanceof ViewGroup.MarginLayoutParams){
                super.setPadding(getPaddingLeft(), originPaddingTop + oddHeight, getPaddingRight(), getPaddingBottom());
                ((ViewGroup.MarginLayoutParams)layoutParams).topMargin = originTopMargin - oddHeight;
                super.setLayoutParams(layoutParams);
            }
        }
    }
}
