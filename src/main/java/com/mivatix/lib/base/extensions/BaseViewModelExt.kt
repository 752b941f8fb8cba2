/*
 * Wraps calls to MainService in coroutine helpers that run either in a view model's scope or in
 * the application-wide scope. Each public entry launches a coroutine and hands off to runRequest
 * or runRequests, and both feed baseRequest with a transform: one unwraps the payload, the other
 * passes the whole WaResponse. baseRequest gets the service, runs the block, turns a non-success
 * response into an AppException, toggles the view model's loading event when asked, and sends
 * results to callbacks whose own exceptions are only logged. The last three helpers run any
 * suspend block with no response-code check.
 */
package com.mivatix.lib.base.extensions

import androidx.lifecycle.viewModelScope
import com.mivatix.box.api.MainService
import com.mivatix.lib.base.app.MivaTixUtil
import com.mivatix.lib.base.base.BaseViewModel
import com.mivatix.lib.base.data.remote.exception.AppException
import com.mivatix.lib.base.data.remote.exception.Error
import com.mivatix.lib.base.data.remote.exception.ExceptionHandle
import com.mivatix.lib.base.data.remote.response.WaResponse
import com.mivatix.lib.base.utils.AppUtils
import com.mivatix.lib.base.utils.RetrofitUtils
import com.mivatix.lib.base.utils.runOnUiThread
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

private suspend fun <T : Any> runRequest(
    isShowDialog: Boolean,
    baseViewModel: BaseViewModel?,
    block: suspend MainService.(MainService) -> WaResponse<out T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit,
) {
    // The transform prefers data and falls back to list. If both are null it throws PARSE_ERROR
    // inside baseRequest's runCatching, so the caller gets error instead of a null success.
    baseRequest(
        isShowDialog,
        baseViewModel,
        block,
        success,
        error,
        transform = { response -> response.data ?: response.list ?: throw AppException(Error.PARSE_ERROR, null)   })
}

/**
 * Runs in viewModelScope, so the call is cancelled when this view model is cleared. With
 * isShowDialog set, the loading event of this view model is posted true before the call and false
 * after it.
 */
fun <T : Any> BaseViewModel.request(
    block: suspend MainService.(MainService) -> WaResponse<out T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中...",
): Job {
    return viewModelScope.launch {
        runRequest(isShowDialog, this@request, block, success, error)
    }
}

fun <T : Any> BaseViewModel.applicationRequest(
    block: suspend MainService.(MainService) -> WaResponse<out T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    loadingMessage: String = "请求网络中...",
): Job {
    // Delegates with this view model and main-thread callbacks. isShowDialog is fixed to false, so
    // no loading event is posted. The job lives in the application scope and is not cancelled with
    // the view model.
    return applicationRequest(block, success, error, this, true)
}

fun <T : Any> applicationRequest(
    block: suspend MainService.(MainService) -> WaResponse<out T>,
    success:  (T) -> Unit,
    error: (AppException) -> Unit = {},
    baseViewModel: BaseViewModel? = null,
    callbackNeedOnMainThread: Boolean? = true,
): Job {
    return MivaTixUtil.applicationScope.launch {
        runRequest(
            isShowDialog = false,
            baseViewModel = baseViewModel,
            block = block,
            success = {
                if (callbackNeedOnMainThread == true) {
                    // Only an explicit true moves callbacks through runOnUiThread. Both null and
                    // false call them on the coroutine's own thread.
                    runOnUiThread {  success(it) }
                } else {
                    success(it)
                }
            },
            error = {
                if (callbackNeedOnMainThread == true) {
                    runOnUiThread { error(it) }
                } else {
                    error(it)
                }
            },
        )
    }
}

fun <T : Any> applicationRequests(
    block: suspend MainService.(MainService) -> WaResponse<out T>,
    success: (WaResponse<out T>) -> Unit,
    error: (AppException) -> Unit = {},
    baseViewModel: BaseViewModel? = null,
    callbackNeedOnMainThread: Boolean? = true,
): Job {
    return MivaTixUtil.applicationScope.launch {
        runRequests(
            isShowDialog = false,
            baseViewModel = baseViewModel,
            block = block,
            success = {
                if (callbackNeedOnMainThread == true) {
                    // If the caller is already on the UI thread, success runs at once. Otherwise
                    // it is queued on the main handler and runs later.
                    if (AppUtils.isUIThread()) {
                        success(it)
                    } else {
                        AppUtils.getMainHandler().post {
                            success(it)
                        }
                    }
                } else {
                    success(it)
                }
            },
            error = {
                if (AppUtils.isUIThread()) {
                    // Unlike success, error always reaches the main thread, whatever
                    // callbackNeedOnMainThread holds.
                    error(it)
                } else {
                    AppUtils.getMainHandler().post {
                        error(it)
                    }
                }
            },
        )
    }
}

fun <T : Any> BaseViewModel.applicationRequests(
    block: suspend MainService.(MainService) -> WaResponse<out T>,
    success: (WaResponse<out T>) -> Unit,
    error: (AppException) -> Unit = {},
): Job {
    // No thread switching here: both callbacks run on whatever thread the application scope
    // dispatches to.
    return MivaTixUtil.applicationScope.launch {
        runRequests(
            isShowDialog = false,
            baseViewModel = this@applicationRequests,
            block = block,
            success = success,
            error = error,
        )
    }
}

private suspend fun <T : Any> runRequests(
    isShowDialog: Boolean,
    baseViewModel: BaseViewModel?,
    block: suspend MainService.(MainService) -> WaResponse<out T>,
    success: (WaResponse<out T>) -> Unit,
    error: (AppException) -> Unit,
) {
    // The identity transform gives success the whole response, code and msg included, rather than
    // only its payload.
    baseRequest(
        isShowDialog,
        baseViewModel,
        block,
        success,
        error,
        transform = { response -> response })
}

fun <T : Any> BaseViewModel.requests(
    block: suspend MainService.(MainService) -> WaResponse<out T>,
    success: (WaResponse<out T>) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中...",
): Job {
    return viewModelScope.launch {
        runRequests(isShowDialog, this@requests, block, success, error)
    }
}

private suspend fun <T : Any, R> baseRequest(
    isShowDialog: Boolean,
    baseViewModel: BaseViewModel?,
    block: suspend MainService.(MainService) -> WaResponse<out T>,
    success: (R) -> Unit,
    error: (AppException) -> Unit,
    transform: (WaResponse<out T>) -> R
) {
    if (isShowDialog) {
        // postValue can be called from the background thread this may run on.
        baseViewModel?.mLoadingEvent?.postValue(true)
    }

    val result = kotlin.runCatching {
        val mainService = RetrofitUtils.getMainService()
        val response = mainService.block(mainService)  // MainService is both receiver and argument
        // A response that is not a success becomes an AppException carrying its code and msg. It
        // then takes the same failure path as a thrown network error.
        if (response.isSuccess) {
           transform(response)
        } else {
            throw AppException(response.code, response.msg)
        }
    }

    // The loading indicator is cleared before any callback runs, on both success and failure.
    if (isShowDialog) {
        baseViewModel?.mLoadingEvent?.postValue(false)
    }

    // 处理成功结果
    result.onSuccess { data ->
        performSafeCallback { success(data) }
    }

    // 处理异常
    result.onFailure { throwable ->
        if (throwable is CancellationException) {
            // Cancellation is rethrown so the coroutine stops normally instead of reporting the
            // cancel through error.
            throw throwable
        }
        throwable.message?.let { Timber.e(it) }
        // The throwable is converted to an AppException, and that AppException is passed to
        // ExceptionHandle once more. The first result is what reaches the error callback.
        val exception = ExceptionHandle.handleException(throwable)
        ExceptionHandle.handleException(exception)
        performSafeCallback { error(exception) }
    }
}

/**
 * Any throwable from a callback is logged and swallowed. A failing success callback therefore
 * never falls through to error or crashes the scope.
 */
private inline fun performSafeCallback(action: () -> Unit) {
    try {
        action()
    } catch (throwable: Throwable) {
        Timber.e(throwable)
    }
}

fun <T : Any> BaseViewModel.requestNoCheck(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中...",
): Job {
    // The loading event is posted before the coroutine starts. The fold posts false on either
    // outcome, even when isShowDialog is false.
    if (isShowDialog) mLoadingEvent.postValue(true)
    return viewModelScope.launch {
        // The block's value goes straight to success with no isSuccess check. Only a thrown
        // exception reaches error, and callback exceptions are not caught here.
        runCatching { block() }.fold(
            onSuccess = { mLoadingEvent.postValue(false);success(it) },
            onFailure = {
                mLoadingEvent.postValue(false)
                // Cancellation is rethrown, so a cleared view model's coroutine stops.
                if (it is CancellationException) throw it
                it.message?.let { it1 -> Timber.e(it1) }
                val exception = ExceptionHandle.handleException(it)
                ExceptionHandle.handleException(exception)
                error(exception)
            })
    }
}

fun <T : Any> BaseViewModel.launchIO(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中...",
): Job {
    if (isShowDialog) mLoadingEvent.postValue(true)
    return viewModelScope.launch {
        runCatching {
            // Only the block runs on Dispatchers.IO. The callbacks run back on viewModelScope's
            // main dispatcher.
            withContext(Dispatchers.IO) { block() }
        }
            .onSuccess { mLoadingEvent.postValue(false);success(it) }
            .onFailure {
                mLoadingEvent.postValue(false);
                if (it is CancellationException) throw it
                it.message?.let { it1 -> Timber.e(it1) }
                // Here the throwable goes through a single ExceptionHandle conversion before error
                // receives it.
                error(ExceptionHandle.handleException(it))
            }
    }
}


/**
 * No loading event and no conversion: error gets the raw Throwable, and no Job is returned for
 * cancelling.
 */
fun <T : Any> BaseViewModel.launch(block: suspend () -> T, success: (T) -> Unit, error: (Throwable) -> Unit = {}) {
    viewModelScope.launch {
        runCatching {
            withContext(Dispatchers.IO) {
                block()
            }
        }
            .onSuccess {
                success(it)
            }
            .onFailure {
                if (it is CancellationException) throw it
                error(it)
            }
    }
}
