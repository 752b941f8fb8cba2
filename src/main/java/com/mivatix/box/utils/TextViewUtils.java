/*
 * Static data binding adapters that apply bound layout attributes to a TextView: HTML text, a
 * coloured sub-range, typeface, bold, underline, strike-through, alpha, colour, size, selection
 * and side drawables. It also holds two plain string helpers. Each adapter runs when its bound
 * value changes and touches only the view passed in, so no state is shared between calls.
 */
package com.mivatix.box.utils;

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

public class TextViewUtils{
    /**
     * Null or empty text clears the view. Otherwise the markup is rendered, with the compact mode
     * flag from Android N on and the one-argument call before that.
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
        // Reads the paint flags, changes only the underline bit and writes them back, so
        // anti-aliasing or strike-through already set stay as they are.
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
        // Same read-modify-write as underline, changing only the strike-through bit.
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
        // url is a path inside the app's assets, and a new Typeface is loaded from it on every
        // binding call.
        Typeface tf = Typeface.createFromAsset(textView.getContext().getAssets(), url);//根据路径得到Typeface
        textView.setTypeface(tf);
    }

    /*******
     * 使用时注意：封装为了两个TextView不同样式的使用；第一个如果有多种颜色的或者Html编码的；需要将spanStart设为-1；若四个都附默认值，不管有多少个TextView只有此绑定就行
     * 需要注意的是 使用绑定设置setText 不要也在布局文件定义android:text
     */
    @BindingAdapter({"android:text", "spanStart", "spanEnd","spanColor"})
    public static void setTagText(TextView textView, String text, int spanStart, int spanEnd,@ColorInt int spanColor) {
        // The colour is applied only when 0 <= spanStart < spanEnd <= length. For "Price 100" with
        // spanStart 6 and spanEnd 9 only "100" is coloured, while spanStart -1 leaves the text
        // uncoloured.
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
        // Clamps to the 0..1 range, so 1.5 becomes 1.0 and -0.2 becomes 0.0.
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
        // Opening tags are deleted and closing tags become newlines, so "<p>a</p><p>b</p>" becomes
        // "a\nb\n"; a <br> is itself the newline. A closing tag is converted only when its opening
        // tag also appears, and null comes back as null.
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
        // String.replaceAll treats oldCh as a regular expression and newCh as a replacement
        // pattern. An empty or null target, a null argument or no match returns target as it was.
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
            // textColour is a colour resource id, resolved to a colour value through the view's
            // resources before it is set.
            textView.setTextColor(textView.getContext().getResources().getColor(textColour));
        }
    }

    @BindingAdapter("customTextSize")
    public static void setTextSize(TextView tv, int size) {
        if (tv != null) {
            // The single-argument setTextSize uses scaled pixels, so 14 means 14sp.
            tv.setTextSize(size);
        }
    }
    @BindingAdapter("textScrolls")
    public static void setTextScroll(TextView tv, boolean scroll) {
        if (tv != null) {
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
            // Drives the selected state, so state_selected selectors on the view follow the bound
            // boolean.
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
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first. The null arguments also remove any top, right or bottom drawable
            // already on the view.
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
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // Right-side counterpart of drawableL that clears the left drawable, so binding both
            // on one view keeps only the one applied last.
            textView.setCompoundDrawables(null, null,drawable,null);
        }
    }

}
