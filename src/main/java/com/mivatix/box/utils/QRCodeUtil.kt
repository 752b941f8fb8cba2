/*
 * Converts between text and QR-code images with the ZXing library. Encoding builds a BitMatrix
 * from the text and paints each module as one of two colours into an ARGB_8888 bitmap. The short
 * overload fills in UTF-8, error-correction level H and a margin of "2", then hands off to the
 * full overload. Scanning reads a bitmap's pixels into a luminance source, binarizes them and
 * decodes one QR code. Empty content, a negative size, a WriterException and any failed decode all
 * give null.
 */
package com.mivatix.box.utils

import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import androidx.annotation.ColorInt
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.EncodeHintType
import com.google.zxing.LuminanceSource
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.WriterException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.google.zxing.qrcode.QRCodeWriter
import java.util.Hashtable

object QRCodeUtil {

    /**
     * 生成二维码Bitmap
     * @param content 内容
     * @param width bitmap宽
     * @param height bitmap高
     * @return bitmap
     */
    fun createQRCodeBitmap(
        content: String?,
        width: Int,
        height: Int,
        @ColorInt colorBlack: Int = Color.BLACK,
        @ColorInt colorWhite: Int = Color.WHITE
    ): Bitmap? {
        // The margin "2" asks for a two-module quiet zone, narrower than ZXing's default of four,
        // so more of the requested size goes to the code itself.
        return createQRCodeBitmap(content, width, height, "UTF-8", "H", "2", colorBlack, colorWhite)
    }

    /**
     * 生成二维码Bitmap
     * @param content                 内容
     * @param width                   bitmap宽
     * @param height                  bitmap高
     * @param character_set           字符集/字符转码格式 （支持ISO-8859-1、UTF-8、gb2312、GBK）
     * @param error_correction        容错级别 （支持L、M、Q、H 其中L为7% M为15% Q为25% H为30%）
     * @param margin                  空白边距 （二维码边缘空白区域）
     * @param color_black             黑色色块
     * @param color_white             白色色块
     * @return bitmap
     */
    fun createQRCodeBitmap(
        content: String?,
        width: Int,
        height: Int,
        character_set: String?,
        error_correction: String?,
        margin: String?,
        @ColorInt color_black: Int,
        @ColorInt color_white: Int
    ): Bitmap? {
        // 字符串内容判空
        if (TextUtils.isEmpty(content)) {
            return null
        }
        // 宽和高>0
        if (width <= 0 || height <= 0) {
            // A zero or negative size can't make a bitmap.
            return null
        }
        // Only WriterException is caught below, so any other exception thrown while encoding
        // reaches the caller.
        try {
            /** 1.设置二维码相关配置  */
            val hints = Hashtable<EncodeHintType, String?>()
            // 字符转码格式设置
            if (!TextUtils.isEmpty(character_set)) {
                // All hints are passed as strings, and ZXing parses the string forms of these
                // three keys itself.
                hints[EncodeHintType.CHARACTER_SET] = character_set
            }
            // 容错级别设置
            if (!TextUtils.isEmpty(error_correction)) {
                hints[EncodeHintType.ERROR_CORRECTION] = error_correction
            }
            // 空白边距设置
            if (!TextUtils.isEmpty(margin)) {
                hints[EncodeHintType.MARGIN] = margin
            }
            /** 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象  */
            val bitMatrix =
                QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)

            /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值  */
            val pixels = IntArray(width * height)
            // The fill is row-major: pixel (x, y) goes to index y * width + x. For example, x=3,
            // y=2 in a 100-wide bitmap is index 203, which matches the stride passed to setPixels
            // below.
            for (y in 0 until height) {
                for (x in 0 until width) {
                    // bitMatrix.get(x,y)方法返回true是黑色色块，false是白色色块
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = color_black  // 黑色色块像素设置
                    } else {
                        pixels[y * width + x] = color_white // 白色色块像素设置
                    }
                }
            }
            /** 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值  */
            val bitmap =
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            /** 5.返回Bitmap对象  */
            return bitmap.apply {
                // Offset 0 and stride width read the array in the same row-major layout that the
                // loop above wrote.
                setPixels(pixels, 0, width, 0, 0, width, height)
            }
        } catch (e: WriterException) {
            // The failure is only logged, and control falls through to return null.
            e.printStackTrace()
        }
        return null
    }

    /**
     * Decodes the first QR code found in the bitmap and returns its text, or null when nothing can
     * be decoded.
     */
    fun scan(bitmap: Bitmap): String? {
        val bitmapSource: LuminanceSource =
            RGBLuminanceSource(
                bitmap.width,
                bitmap.height,
                IntArray(bitmap.width * bitmap.height).apply {
                    // getPixels copies every ARGB pixel row by row with stride bitmap.width, which
                    // is the layout RGBLuminanceSource expects for these dimensions.
                    bitmap.getPixels(
                        this,
                        0,
                        bitmap.width,
                        0,
                        0,
                        bitmap.width,
                        bitmap.height
                    )
                }
            )
        // HybridBinarizer picks black and white with local thresholds, which copes better with
        // uneven lighting than one global cutoff.
        val binaryBitmap: BinaryBitmap = BinaryBitmap(HybridBinarizer(bitmapSource))
        return try {
            val qrCodeReader = QRCodeReader()
            // decode throws when no code is found or the checksum fails, and the catch below turns
            // that into null.
            val result: Result = qrCodeReader.decode(binaryBitmap)
            result.text
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            null
        }
    }
}
