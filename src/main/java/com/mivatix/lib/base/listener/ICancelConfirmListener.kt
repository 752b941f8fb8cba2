/*
 * Callback pair for cancel and confirm clicks, each receiving an optional value.
 */
package com.mivatix.lib.base.listener

interface ICancelConfirmListener<T> {
    // 取消
    fun onClickCancel(obj: T?)
    // 确定
    fun onClickConfirm(obj: T?)
}
