/*
 * Declares a layout resource plus view and data setup hooks.
 */
package com.mivatix.lib.base.base

import androidx.annotation.LayoutRes

interface IView {

    @get:LayoutRes
    val layoutResId: Int

    fun initView()

    fun initData()
}
