/*
 * Stand-in for ScaleRatingBar (com.willy.ratingbar, not served): five stars drawn with a Path; a
 * touch sets the rating to the number of whole stars up to the touched one (0 left of the first).
 */
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Always draws five stars and ignores XML attributes, starting at rating 0 with no setter or
 * change listener, while the library's bar reads srb_ attributes such as the star count and
 * starting rating.
 */
public class ScaleRatingBar extends View {

    private static final int STARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final float density = getResources().getDisplayMetrics().density;
    private float rating;

    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getRating() {
        return rating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (STARS * 32 * density) + getPaddingLeft() + getPaddingRight();
        int h = (int) (24 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STARS;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // One star with its centre at the origin, its outer radius fitting the cell.
        float outer = Math.min(cellWidth() * 0.9f, h - getPaddingTop() - getPaddingBottom()) / 2, inner = outer * 0.4f;
        star.reset();
        for (int i = 0; i < 10; i++) {
            double a = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            if (i == 0) star.moveTo(0, -r);
            else star.lineTo((float) (r * Math.cos(a)), (float) (r * Math.sin(a)));
        }
        star.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellWidth(), cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < STARS; i++) {
            paint.setColor(i < rating ? 0xFFFFB400 : 0xFFE0E0E0);
            canvas.save();
            canvas.translate(getPaddingLeft() + cell * (i + 0.5f), cy);
            canvas.drawPath(star, paint);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float stars = (event.getX() - getPaddingLeft()) / cellWidth();
        rating = Math.max(0, Math.min(STARS, (float) Math.ceil(stars)));
        invalidate();
        if (event.getAction() == MotionEvent.ACTION_UP) performClick();
        return true;
    }
}
