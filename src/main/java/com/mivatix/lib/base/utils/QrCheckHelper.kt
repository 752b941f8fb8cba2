/*
 * Asks the server whether the image at a local path holds an acceptable QR code. The file goes up
 * as the multipart part "file", and the Boolean answer comes back as "true" or "false".
 */
package com.mivatix.lib.base.utils

import com.mivatix.lib.base.extensions.applicationRequest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

object QrCheckHelper {

    /**
     * Both callbacks run on the main thread; onError receives the server's or the network's
     * message.
     */
    @JvmStatic
    fun qrCheck(path: String, onResult: (String) -> Unit, onError: (String) -> Unit) {
        val file = File(path)
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
        applicationRequest(
            { qrCheck(part) },
            { result: Boolean -> onResult(result.toString()) },
            { onError(it.errorMsg) }
        )
    }
}
