/*
 * Hooks a screen implements to show or hide loading and reload data.
 */
package com.mivatix.lib.base.base

interface ILoading {

    fun showLoading()

    fun hideLoading()

    fun reFreshData()
}
