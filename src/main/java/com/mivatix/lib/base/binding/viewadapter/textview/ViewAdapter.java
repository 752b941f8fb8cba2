/*
 * Data binding adapters for TextView attributes: HTML rendering, a single coloured range, asset
 * typeface, bold, underline, strike-through, clamped alpha, resource colour, text size, scrolling,
 * selection and left or right drawables. It also holds string helpers for stripping simple HTML
 * tags. Every method is static and works only on the view or string it receives.
 */
package com.mivatix.lib.base.binding.viewadapter.textview;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.databinding.BindingAdapter;

public class ViewAdapter {
    /**
     * Empty or null input sets an empty string. Non-empty input is parsed as HTML, using the
     * flagged fromHtml overload on Android N and above.
     */
    @BindingAdapter("html_text")
    public static void htmlText(TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
            } else {
                textView.setText(Html.fromHtml(text));
            }
        } else {
            textView.setText("");
        }
    }

    @BindingAdapter("bold")
    public static void setBold(TextView textView, boolean bold){
        if (bold){
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//粗体
        } else {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//常规体
        }
    }

    @BindingAdapter("underline")
    public static void underline(TextView textView,boolean underline){
        // Only the underline bit is set or cleared, and other paint flags keep their values.
        int flags = textView.getPaintFlags();
        if(underline){
            flags |= Paint.UNDERLINE_TEXT_FLAG;
            textView.setPaintFlags(flags);
        }else{
            flags &= (~Paint.UNDERLINE_TEXT_FLAG);
            textView.setPaintFlags(flags);
        }
    }

    @BindingAdapter("strike")
    public static void strike(TextView textView,boolean strike){
        // Likewise only the strike-through bit changes here.
        int flags = textView.getPaintFlags();
        if(strike){
            flags |= Paint.STRIKE_THRU_TEXT_FLAG;//删除线
            textView.setPaintFlags(flags);
        }else{
            flags &= (~Paint.STRIKE_THRU_TEXT_FLAG);
            textView.setPaintFlags(flags);
        }
    }

    @BindingAdapter("typeface")
    public static void setTypeface(TextView textView, String url){
        // The string is an asset-relative font path, and a fresh Typeface is created on each call.
        Typeface tf = Typeface.createFromAsset(textView.getContext().getAssets(), url);//根据路径得到Typeface
        textView.setTypeface(tf);
    }

    /*******
     * 使用时注意：封装为了两个TextView不同样式的使用；第一个如果有多种颜色的或者Html编码的；需要将spanStart设为-1；若四个都附默认值，不管有多少个TextView只有此绑定就行
     * 需要注意的是 使用绑定设置setText 不要也在布局文件定义android:text
     */
    @BindingAdapter({"android:text", "spanStart", "spanEnd","spanColor"})
    public static void setTagText(TextView textView, String text, int spanStart, int spanEnd,@ColorInt int spanColor) {
        // spanStart -1 or any out-of-range pair skips the span and shows the text plain. For
        // "Total 25" with spanStart 6 and spanEnd 8, only "25" is coloured.
        // A null text shows as empty.
        SpannableString ss = SpannableString.valueOf(text == null ? "" : text);
        // 字体颜色
        if (spanStart >= 0 && spanEnd <= ss.length() && spanStart < spanEnd) {
            //设置前景色
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(spanColor);
            ss.setSpan(colorSpan, spanStart, spanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        textView.setText(ss);
    }

    @BindingAdapter("set_alpha")
    public static void setAlpha(TextView textView, float alpha){
        // Values outside 0..1 are pinned, for example 2.0 to 1.0 and -1.0 to 0.0.
        if (alpha > 1.0f){
            alpha = 1.0f;
        } else if (alpha < 0.0f){
            alpha = 0.0f;
        }
        textView.setAlpha(alpha);
    }

    /*** 裁剪 Html 标记
     * @param text      要裁剪的 String
     * @return  裁剪后的 String
     */
    public static String trimHtmlTag(String text) {
        // For "x<p>y</p>" the result is "xy\n": opening tags vanish and closing tags turn into
        // line breaks, while a <br> is itself the line break. A null input is returned as null.
        if (text != null) {
            if (text.contains("<p>")) {
                text = replaceAll(text, "<p>", "");
                text = replaceAll(text, "</p>", "\n");
            }
            if (text.contains("<div>")) {
                text = replaceAll(text, "<div>", "");
                text = replaceAll(text, "</div>", "\n");
            }
            if (text.contains("<br>")) {
                // A <br> is a line break of its own; a </br> after it adds nothing more.
                text = replaceAll(text, "<br>", "\n");
                text = replaceAll(text, "</br>", "");
            }
        }
        return text;
    }
    /**
     * 替换字符串
     */
    public static String replaceAll(String target, String oldCh, String newCh) {
        // The replacement is regex-based, so oldCh is a pattern and $ or \ in newCh are special.
        // In any other case target comes back as passed.
        if (!TextUtils.isEmpty(target) && oldCh != null && newCh != null && target.contains(oldCh)) {
            target = target.replaceAll(oldCh, newCh);
        }
        return target;
    }


    /*文字布局颜色*/
    @SuppressLint("WrongConstant")
    @BindingAdapter("custom_text_color")
    public static void setColor(TextView textView, @ColorRes int textColour) {
        if (textView != null) {
            // Resolves the colour resource id to a colour value before setting it, and a null view
            // is ignored.
            textView.setTextColor(textView.getContext().getResources().getColor(textColour));
        }
    }

    @BindingAdapter("customTextSize")
    public static void setTextSize(TextView tv, int size) {
        if (tv != null) {
            // setTextSize(float) takes scaled pixels, so 16 gives 16sp.
            tv.setTextSize(size);
        }
    }
    @BindingAdapter("textScrolls")
    public static void setTextScroll(TextView tv, boolean scroll) {
        if (tv != null) {
            // When scroll is true, the shared ScrollingMovementMethod instance lets touch scroll text
            // that is taller than the view; false takes it away.
            tv.setMovementMethod(scroll ? ScrollingMovementMethod.getInstance() : null) ;
        }
    }
    @BindingAdapter("textFlags")
    public static void setTextFlags(TextView tv, int flags) {
        if (tv != null) {
            // Adds the bound flags, such as Paint.STRIKE_THRU_TEXT_FLAG (中划线), to the paint's own.
            tv.getPaint().setFlags(tv.getPaint().getFlags() | flags);
        }
    }

    @BindingAdapter("SelectedC")
    public static void setSelected(TextView tv, boolean selected) {
        if (tv != null) {
            // The selected state lets state_selected drawables or colour lists follow the bound
            // value.
            tv.setSelected(selected);
        }
    }
    /**
     * 参数设置drawableLeft
     */
    @SuppressLint("WrongConstant")
    @BindingAdapter("drawableL")
    public static void setDrawableL(TextView textView, @DrawableRes int drawableLeft) {
        if (textView != null) {
            Drawable drawable = textView.getContext().getResources().getDrawable(drawableLeft);
            // Bounds are set to the minimum size because setCompoundDrawables uses the drawable's
            // existing bounds. Passing null for the other sides clears any drawables already
            // there.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null,null,null);
        }
    }
    /**
     * 参数设置drawableRight
     */
    @SuppressLint("WrongConstant")
    @BindingAdapter("drawableR")
    public static void setDrawableR(TextView textView, @DrawableRes int drawableRight) {
        if (textView != null) {
            Drawable drawable = textView.getContext().getResources().getDrawable(drawableRight);
            // Same for the right side, which also clears a left drawable set by drawableL.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null,drawable,null);
        }
    }

}
