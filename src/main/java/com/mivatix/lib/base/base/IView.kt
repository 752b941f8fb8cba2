/*
 * Declares a layout resource plus view and data setup hooks.
 */
package com.mivatix.lib.base.base

import androidx.annotation.LayoutRes

interface IView {

    @LayoutRes
    fun getLayoutResId(): Int

    fun initView()

    fun initData()
}
