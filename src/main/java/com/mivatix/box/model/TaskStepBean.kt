/*
 * Holds one task step as a Parcelable that can be passed between screens; its taskType also serves
 * as the adapter's view type.
 */
package com.mivatix.box.model

import android.os.Parcelable
import com.xschad.library.adapter.base.entity.MultiItemEntity
import kotlinx.parcelize.Parcelize

/**
 * 任务步骤
 *
 * @param taskType 步骤类型
 * @param content  步骤内容
 */
@Parcelize
data class TaskStepBean(
    val taskType: Int,
    var content: String? = null,
    var link: String? = null,
    var qr: String? = null,
    var copyText: String? = null,
    val imgs: List<String>? = null,
    var userImgs: List<String>? = null,
    var value: String? = null,
    var task: TaskItemBean? = null,
    var isParentTask: Boolean? = null,
    val id: String? = null
):MultiItemEntity,Parcelable {

    /**
     * These are the taskType values; 100, for parent/child task rows, sits apart from the six step
     * kinds.
     */
    companion object {
        const val TYPE_LINK = 1
        const val TYPE_QR_CODE = 2
        const val TYPE_COPY_INFO = 3
        const val TYPE_PICTURE_TEXT = 4
        const val TYPE_SCREENSHOT = 5
        const val TYPE_INFORMATION = 6

        //父子任务
        const val TYPE_PARENT_CHILD_TASK = 100
    }
    /**
     * Set from the first image each time an object is built, including when it is rebuilt from a
     * Parcel, because body properties are not parceled; null when imgs is null or empty.
     */
    var pictureUrl: String? = imgs?.firstOrNull()

    override val itemType: Int
        get() = taskType

    // Identity equality instead of the generated field comparison
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }
}
