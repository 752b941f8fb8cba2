/*
 * Saves a bitmap as a JPEG in the shared Pictures folder (in relativePath below it) and gives its
 * content Uri, or null on failure. From Android Q the file is written through MediaStore and
 * published when complete; below Q it is a file on external storage, registered in MediaStore
 * and then announced to the media scanner.
 */
package com.mivatix.sdk.app.util

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

fun Bitmap.saveToAlbum(context: Context, fileName: String, relativePath: String?, quality: Int): Uri? {
    val resolver = context.contentResolver
    val taker = OutputFileTaker()
    val values = ContentValues()
    values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
    val dir = Environment.DIRECTORY_PICTURES + (relativePath?.let { "/$it" } ?: "")
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        values.put(MediaStore.Images.Media.RELATIVE_PATH, dir)
        values.put(MediaStore.Images.Media.IS_PENDING, 1)
    } else {
        @Suppress("DEPRECATION")
        val file = File(File(Environment.getExternalStorageDirectory(), dir).apply { mkdirs() }, fileName)
        taker.file = file
        @Suppress("DEPRECATION")
        values.put(MediaStore.Images.Media.DATA, file.absolutePath)
    }
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
    val written = resolver.openOutputStream(uri)?.use { compress(Bitmap.CompressFormat.JPEG, quality, it) } ?: false
    if (!written) {
        resolver.delete(uri, null, null)
        return null
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        values.clear()
        values.put(MediaStore.Images.Media.IS_PENDING, 0)
        resolver.update(uri, values, null, null)
    } else {
        @Suppress("DEPRECATION")
        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(taker.file)))
    }
    return uri
}
