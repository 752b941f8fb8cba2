/*
 * Submits an appeal against a rejected order, uploading any attachments first; images and videos
 * go up as one batch and are split back apart by position.
 */
package com.mivatix.box.ui.store.detail

import androidx.lifecycle.MutableLiveData
import com.mivatix.box.request.AppealRejectEditRequest
import com.mivatix.box.ui.common.UploadFileUtil
import com.mivatix.lib.base.base.BaseViewModel
import com.mivatix.lib.base.extensions.requests
import com.mivatix.lib.base.utils.ToastUtil

class AppealRejectOrderViewModel : BaseViewModel() {

    /**
     * 申诉成功
     */
    val appealSuccess = MutableLiveData<Boolean>()

    fun uploadImageAndAppeal(acceptId: String?, appealReason: String?, imageList: List<String>, videoList: List<String>) {
        showLoading()
        val allList = imageList + videoList
        // The split relies on the uploaded list keeping allList's order: with 2 images and 1
        // video, take(2) gives the image results and drop(2) the video one; a kind the caller
        // passed empty becomes null.
        val reviewRequestCb: (List<String>?) -> Unit = {
            val request = AppealRejectEditRequest(
                null,
                acceptId,
                appealReason,
                if (imageList.isEmpty()) null else it?.take(imageList.size),
                if (videoList.isEmpty()) null else it?.drop(imageList.size)
            )
            appealOrderSubmit(request)
        }
        if (allList.isEmpty()) {
            // Nothing to upload, so the request goes out at once with null image and video fields.
            reviewRequestCb.invoke(null)
        } else {
            UploadFileUtil.uploadMultipleToken(
                allList,
                reviewRequestCb,
                {
                    ToastUtil.showToast(it)
                    // Loading is cleared here because a failed upload never reaches
                    // appealOrderSubmit.
                    hideLoading()
                }
            )
        }
    }

    private fun appealOrderSubmit(request: AppealRejectEditRequest) {
        requests(
            { it.orderAppealEdit(request) },
            {
                hideLoading()
                // The dialog's observer reacts to this by notifying its listener and closing.
                appealSuccess.value = true
            },
            {
                hideLoading()
                ToastUtil.showToast(it.errorMsg)
            }
        )

    }

}
