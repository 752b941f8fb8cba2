/*
 * Lets layout XML configure a Toolbar's navigation click, its navigation icon (optionally tinted)
 * and its menu through data binding, and lets any view adjust itself for the status bar. The
 * padding and margin adapters store a Boolean tag on the view so each adjustment is applied once,
 * even when binding runs again. The dark-mode adapters find the hosting Activity from the view and
 * apply ImmersionBar settings to that Activity.
 */
package com.mivatix.box.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.MenuRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.BindingAdapter;

import com.gyf.immersionbar.ImmersionBar;
import com.mivatix.lib.base.utils.ActivityUtils;
import com.mivatix.lib.base.utils.StatusBarUtil;
import com.mivatix.sdk.app.R;

/**
 * 工具条数据绑定适配器
 */
public class ToolbarAdapter {

    @BindingAdapter("onNavigationClick")
    public static void onNavigationClick(Toolbar toolbar, View.OnClickListener listener){
        // The binding value is wrapped rather than passed directly, so a null listener leaves a
        // handler that does nothing when clicked.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    @BindingAdapter("icon")
    public static void setIcon(Toolbar toolbar,@DrawableRes Integer icon){
        // A null icon clears the navigation icon instead of keeping the previous one.
        if(icon != null){
            toolbar.setNavigationIcon(icon);
        }else{
            toolbar.setNavigationIcon(null);
        }
    }

    /**
     * Data binding picks this overload when both attributes are bound. A null tint leaves the
     * drawable untinted, and an icon that resolves to no drawable clears the navigation icon.
     */
    @BindingAdapter({"icon","tintColor"})
    public static void setIcon(Toolbar toolbar,@DrawableRes Integer icon,@ColorInt Integer tintColor){
        if(icon != null){
            Drawable drawable = ContextCompat.getDrawable(toolbar.getContext(),icon);
            if(drawable != null){
                // Wrapping through DrawableCompat lets setTint work on older platform drawables.
                drawable = DrawableCompat.wrap(drawable);
                if(tintColor != null){
                    DrawableCompat.setTint(drawable,tintColor);
                }
                toolbar.setNavigationIcon(drawable);
            }else{
                toolbar.setNavigationIcon(null);
            }
        }else{
            toolbar.setNavigationIcon(null);
        }
    }

    /**
     * With requireAll false, either attribute may be bound alone, but only a non-null menuRes has
     * any effect. A listener bound without a menu is ignored.
     */
    @BindingAdapter(value = {"menu","onMenuItemListener"},requireAll = false)
    public static void setMenu(Toolbar toolbar, @MenuRes Integer menuRes, Toolbar.OnMenuItemClickListener listener){
        if(menuRes != null){
            // inflateMenu adds to whatever the menu already holds, so the menu is cleared first to
            // stop items from doubling when binding runs again.
            toolbar.getMenu().clear();
            toolbar.inflateMenu(menuRes);
            if(listener != null){
                toolbar.setOnMenuItemClickListener(listener);
            }
        }
    }

    @BindingAdapter("statusBarHeight")
    public static void setStatusBarHeight(View view,boolean statusBarHeight){
        boolean isSetted = false;
        // The tag records that padding was already added. Without it, every rebind would call
        // setPaddingSmart again and grow the padding. Binding false later never removes the
        // padding.
        Object obj = view.getTag(R.id.statusBarHeight);
        if(obj instanceof Boolean){
            isSetted = (boolean) obj;
        }
        if(statusBarHeight && !isSetted){
            view.setTag(R.id.statusBarHeight,true);
            StatusBarUtil.setPaddingSmart(view.getContext(), view);
        }
    }

    @BindingAdapter("statusBarMargin")
    public static void setStatusBarMargin(View view,boolean statusBarMargin){
        boolean isSetted = false;
        // Uses the same once-only tag scheme as the padding adapter, under its own id, so the
        // margin is added a single time.
        Object obj = view.getTag(R.id.statusBarMargin);
        if(obj instanceof Boolean){
            isSetted = (boolean) obj;
        }
        if(statusBarMargin && !isSetted){
            view.setTag(R.id.statusBarMargin,true);
            StatusBarUtil.setMargin(view.getContext(), view);
        }
    }

    @BindingAdapter("statusBarDarkMode")
    public static void setStatusBarDarkMode(View view,Boolean statusBarDarkMode){
        Activity activity = ActivityUtils.getActivityFromView(view);
        if(activity == null){
            return;
        }
        // A null value leaves the bar unchanged. true sets dark status-bar text, false sets light
        // text, and the navigation bar colour is reapplied on each call.
        if (statusBarDarkMode != null) {
            ImmersionBar.with(activity).statusBarDarkFont(statusBarDarkMode).navigationBarColor(R.color.xs_sdk_white).init();
        }
    }

    @BindingAdapter("statusBarDarkMode")
    public static void setStatusBarDarkMode(View view,int statusBarDarkMode){
        Activity activity = ActivityUtils.getActivityFromView(view);
        if(activity == null){
            return;
        }
        // Values of zero or less are skipped. 1 gives dark text, and any other positive value,
        // such as 2, gives light text.
        if (statusBarDarkMode > 0) {
            ImmersionBar.with(activity).statusBarDarkFont(statusBarDarkMode == 1 ? true : false).navigationBarColor(R.color.xs_sdk_white).init();
        }
    }
}
