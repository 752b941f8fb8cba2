/*
 * Stand-in for CoorChice's SuperTextView (com.coorchice.library, not served): an AppCompatTextView
 * that paints a solid fill and, when its width is above zero, a stroke behind its text.
 */
package com.coorchice.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SuperTextView extends AppCompatTextView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int solid = Color.TRANSPARENT;
    private int strokeColor = Color.BLACK;
    private float strokeWidth;

    public SuperTextView(Context context) {
        super(context);
    }

    /**
     * Here attrs only reach AppCompatTextView, so XML stv_ attributes such as stv_solid or
     * stv_corner have no effect, unlike the library, which reads them.
     */
    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSolid(int color) {
        solid = color;
        invalidate();
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        invalidate();
    }

    public void setStrokeWidth(float width) {
        strokeWidth = width;
        invalidate();
    }

    public void setStrokeWidth(int width) {
        setStrokeWidth((float) width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = strokeWidth / 2, l = getScrollX() + half, t = getScrollY() + half;
        float r = getScrollX() + getWidth() - half, b = getScrollY() + getHeight() - half;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(solid);
        canvas.drawRect(l, t, r, b, paint);
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.drawRect(l, t, r, b, paint);
        }
        super.onDraw(canvas);
    }
}
