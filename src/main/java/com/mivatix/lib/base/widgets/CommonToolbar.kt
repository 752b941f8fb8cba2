/*
 * A vertical LinearLayout inflates the SDK toolbar layout into itself and configures it once from
 * CommonToolbar XML attributes. Those attributes cover the title, navigation icon, an optional
 * right text action, background, divider line, status-bar padding and status-bar font style. Click
 * behavior comes from the onLeftClick and onRightClick properties. The listeners read these at
 * click time, so assigning them after construction still takes effect. setTitle and
 * setRightVisible change the title and the right action at runtime.
 */
package com.mivatix.lib.base.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.mivatix.box.adapter.ToolbarAdapter
import com.mivatix.lib.base.utils.ActivityUtils
import com.mivatix.lib.base.utils.StatusBarUtil
import com.mivatix.lib.base.utils.visibleOrGone
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkLayoutToolbarBinding

class CommonToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before init and inflated with attachToRoot true, so the layout's views are already
     * children of this toolbar when init configures them.
     */
    private val binding = XsSdkLayoutToolbarBinding.inflate(LayoutInflater.from(context), this, true)
    var onLeftClick: ((View) -> Unit)? = null
    var onRightClick: ((View) -> Unit)? = null

    init {
        orientation = VERTICAL
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CommonToolbar)
        val title = ta.getString(R.styleable.CommonToolbar_ct_title)
        val titleColor = ta.getColor(
            R.styleable.CommonToolbar_ct_titleColor, ContextCompat.getColor(context, R.color.xs_sdk_text_color)
        )
        with(binding) {
            tvToolbarTitle.text = title
            tvToolbarTitle.setTextColor(titleColor)
            val hideBack = ta.getBoolean(R.styleable.CommonToolbar_ct_hideBack, false)
            // Without ct_leftIcon the back-arrow drawable is used. It is passed with the title
            // color to ToolbarAdapter.setIcon unless ct_hideBack is true.
            val leftIcon = ta.getResourceId(R.styleable.CommonToolbar_ct_leftIcon, R.drawable.xs_sdk_ic_back_arrow)
            if (hideBack) {
                toolbar.navigationIcon = null
            } else {
                ToolbarAdapter.setIcon(toolbar, leftIcon, titleColor)
            }
            // Without a left-click handler the host activity handles back
            toolbar.setNavigationOnClickListener {
                onLeftClick?.invoke(it) ?: ActivityUtils.getActivityFromView(it)?.onBackPressed()
            }
            val rightText = ta.getString(R.styleable.CommonToolbar_ct_rightText)
            val rightColor = ta.getColor(
                R.styleable.CommonToolbar_ct_rightColor, ContextCompat.getColor(context, R.color.xs_sdk_color_f88)
            )
            // Defaults to false, so the right text stays gone unless ct_rightVisible is set, even
            // when ct_rightText is given.
            val rightVisible = ta.getBoolean(R.styleable.CommonToolbar_ct_rightVisible, false)
            tvToolbarRight.text = rightText
            tvToolbarRight.setTextColor(rightColor)
            tvToolbarRight.visibleOrGone(rightVisible)
            // The handler is read on each tap, so while onRightClick is null the tap does nothing.
            tvToolbarRight.setOnClickListener {
                onRightClick?.invoke(it)
            }
            val bgColor = ta.getColor(
                R.styleable.CommonToolbar_ct_backgroundColor, ContextCompat.getColor(context, R.color.xs_sdk_white)
            )
            llToolbarRoot.setBackgroundColor(bgColor)

            val hideLine = ta.getBoolean(R.styleable.CommonToolbar_ct_hideLine, false)
            lineToolbar.visibleOrGone(!hideLine)

            // Defaults to true, so StatusBarUtil.setPaddingSmart is applied to the root unless
            // ct_statusBarHeight is false.
            val isStatusBarHeight = ta.getBoolean(R.styleable.CommonToolbar_ct_statusBarHeight, true)
            if (isStatusBarHeight) {
                StatusBarUtil.setPaddingSmart(context, llToolbarRoot)
            }

            // 0: leave the status bar alone, 1: dark font, other positive values: light font
            val darkMode = ta.getInt(R.styleable.CommonToolbar_ct_statusBarDarkMode, 1)
            // Example: the default 1 gives statusBarDarkFont(true), and 2 gives false. The ?.let
            // skips everything, including the white navigation bar color, when no activity is
            // found from this view.
            if (darkMode > 0) {
                ActivityUtils.getActivityFromView(this@CommonToolbar)?.let {
                    ImmersionBar
                        .with(it)
                        .statusBarDarkFont(darkMode == 1)
                        .navigationBarColor(R.color.xs_sdk_white)
                        .init()
                }
            }
        }
        // Called only after every attribute read, since the TypedArray must not be used once
        // recycled.
        ta.recycle()
    }

    /**
     * Replaces only the text. The title color chosen in init stays.
     */
    fun setTitle(title: String?) {
        binding.tvToolbarTitle.text = title
    }

    fun setRightVisible(visible: Boolean) {
        binding.tvToolbarRight.visibleOrGone(visible)
    }
}
