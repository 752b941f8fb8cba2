/*
 * Loads the preset comment phrases and submits a comment, publishing each result through LiveData
 * the screen observes; both calls show loading first, hide it on success or failure, and toast the
 * error message on failure.
 */
package com.mivatix.box.ui.store.detail

import androidx.lifecycle.MutableLiveData
import com.mivatix.box.request.CommentRequest
import com.mivatix.lib.base.base.BaseViewModel
import com.mivatix.lib.base.extensions.request
import com.mivatix.lib.base.extensions.requests
import com.mivatix.lib.base.utils.ToastUtil

class TaskCommentViewModel : BaseViewModel() {

    val commentWords = MutableLiveData<List<String>>()
    /**
     * Only ever set to true, after a submission succeeds; a failure leaves it untouched.
     */
    val addCommentSuccess = MutableLiveData<Boolean>()


    fun commentWords() {
        showLoading()
        request({
            commentWords()
        }, {
            hideLoading()
            commentWords.value = it
        }, {
            hideLoading()
            ToastUtil.showToast(it.errorMsg)
        })
    }

    fun addComment(request: CommentRequest) {
        showLoading()
        requests({
            addComment(request)
        }, {
            hideLoading()
            addCommentSuccess.value = true
        }, {
            hideLoading()
            ToastUtil.showToast(it.errorMsg)
        })
    }


}
