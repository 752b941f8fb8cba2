/*
 * Uploads any appeal files, then submits the rejected-appeal edit with the returned URLs and the
 * appeal and accept ids, which must be set first. Loading stays shown until the submit succeeds or
 * a step fails.
 */
package com.mivatix.box.ui.appeal

import androidx.lifecycle.MutableLiveData
import com.mivatix.box.request.AppealRejectEditRequest
import com.mivatix.box.ui.common.UploadFileUtil
import com.mivatix.lib.base.base.BaseViewModel
import com.mivatix.lib.base.extensions.requests
import com.mivatix.lib.base.utils.ToastUtil

class RejectEditChatVM : BaseViewModel() {

    val appealIdBean: MutableLiveData<String> = MutableLiveData()
    val acceptIdBean: MutableLiveData<String> = MutableLiveData()
    val taskIdBean: MutableLiveData<String> = MutableLiveData()

    //申诉结果
    val appealSubmitBean: MutableLiveData<Int> = MutableLiveData()

    /**
     * 申诉信息提交
     */
    fun uploadImageAndAppeal(
        appealReason: String?,
        imageList: List<String>,
        videoList: List<String>
    ) {
        showLoading()
        // Images go before videos so the returned URLs can be split by imageList.size.
        val allList = imageList + videoList
        val reviewRequestCb: (List<String>?) -> Unit = { url ->
            val appealId = appealIdBean.value
            //接取信息id
            val acceptId = acceptIdBean.value
            val appealImageList = if (imageList.isEmpty()) null else url?.take(imageList.size)
            val appealVideoList = if (videoList.isEmpty()) null else url?.drop(imageList.size)
            val request = AppealRejectEditRequest(
                appealId = appealId,
                acceptId = acceptId,
                reason = appealReason,
                imageList = appealImageList,
                videoList = appealVideoList
            )
            appealOrderSubmit(request)
        }
        if (allList.isEmpty()) {
            // With no files, the upload is skipped and both media lists are null.
            reviewRequestCb(null)
        } else {
            UploadFileUtil.uploadMultipleToken(allList, reviewRequestCb) {
                ToastUtil.showToast(it)
                hideLoading()
            }
        }
    }

    private fun appealOrderSubmit(request: AppealRejectEditRequest) {
        requests({
            orderAppealEdit(request)
        }, {
            hideLoading()
            // The value 1 marks a successful submit.
            appealSubmitBean.value = 1
        }, {
            hideLoading()
            ToastUtil.showToast(it.errorMsg)
        })
    }
}
