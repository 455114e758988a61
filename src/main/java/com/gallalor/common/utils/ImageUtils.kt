/*
 * Converts drawables to bitmaps and bitmaps to Base64 text, and rotates bitmaps. Each step
 * produces a new bitmap or string, except where a drawable already wraps a bitmap.
 */
package com.gallalor.common.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Base64
import java.io.ByteArrayOutputStream

object ImageUtils {

    /**
     * Null for a drawable without size.
     */
    fun drawableToBitmap(drawable: Drawable?): Bitmap? {
        if (drawable == null) return null
        // Returns the drawable's own bitmap, not a copy.
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) return null
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Without matching bounds, the drawable would paint into its old bounds, which may be
        // empty.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * PNG, Base64 encoded.
     */
    fun bitmapToBase64(bitmap: Bitmap): String {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        // DEFAULT wraps lines every 76 characters, and PNG ignores the quality value of 100.
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT)
    }

    fun rotateBitmap(bitmap: Bitmap?, degrees: Int): Bitmap? {
        if (bitmap == null) return null
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        // Rotating a 200x100 bitmap by 90 degrees gives a 100x200 bitmap; filter true smooths the
        // resampled pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
