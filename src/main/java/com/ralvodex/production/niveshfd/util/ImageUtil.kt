/*
 * Encodes a bitmap for sending as text, at JPEG quality 90 of 100; any transparency is lost, as
 * JPEG has no alpha channel.
 */
package com.ralvodex.production.niveshfd.util

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

object ImageUtil {
    /** The picture as a JPEG in Base64, on one line. */
    @JvmStatic
    fun convert(bitmap: Bitmap): String {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
