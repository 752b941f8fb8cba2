/*
 * Models one item in the task image list: an uploaded or local image or video, or the add-button
 * placeholder. It is Parcelable, so it can be passed in a Bundle.
 */
package com.mivatix.box.model

import android.os.Parcelable
import com.xschad.library.adapter.base.entity.MultiItemEntity
import com.mivatix.box.ui.common.imageFullUrl
import kotlinx.parcelize.Parcelize

/**
 * 任务图片项。path == "add" 为"添加图"占位。
 */
@Parcelize
data class TaskImageBean(
    val path: String, // =="add" -> 上传按钮; 否则为服务端路径或本地路径
    val isLocal: Boolean, // 是否为本地路径
    val isVideo: Boolean, // 是否为视频
) : MultiItemEntity, Parcelable {

    /**
     * Only the literal path "add" gives TYPE_ADD; every other path, local or remote, gives
     * TYPE_IMAGE.
     */
    override val itemType: Int get() = if (path == "add") TYPE_ADD else TYPE_IMAGE

    /** 展示 URL：本地路径直接展示；服务端路径拼完整 URL */
    val url: String? get() = if (isLocal) path else path.imageFullUrl()

    companion object {
        const val TYPE_ADD = 0
        const val TYPE_IMAGE = 1
        fun createAdd(): TaskImageBean = TaskImageBean("add", isLocal = true, isVideo = false)
    }
}
