/*
 * Runs tryBlock, hands any throwable to catchBlock, and always runs finallyBlock.
 */
package com.mivatix.lib.base.data.remote.response

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.tryCatch(
    tryBlock: suspend CoroutineScope.() -> Unit,
    catchBlock: suspend CoroutineScope.(Throwable) -> Unit,
    finallyBlock: suspend CoroutineScope.() -> Unit,
) {
    try {
        tryBlock()
    } catch (e: Throwable) {
        catchBlock(e)
    } finally {
        finallyBlock()
    }
}
