/*
 * Glide bitmap transformation that gives each corner its own radius; its cache key, equality and
 * hash are all built from the four radii, so results with different radii are cached apart.
 */
package unnamed

import android.graphics.Bitmap
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Rounds each corner of the bitmap by its own radius (px), taken in the order ImageLoader passes
 * them: top left, bottom right, bottom left, top right.
 */
class RoundTransformation(
    private val topLeft: Float,
    private val bottomRight: Float,
    private val bottomLeft: Float,
    private val topRight: Float
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // TransformationUtils takes the radii clockwise from top left (top left, top right, bottom
        // right, bottom left), so the fields are reordered here from the constructor's order.
        return TransformationUtils.roundedCorners(pool, toTransform, topLeft, topRight, bottomRight, bottomLeft)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(Key.CHARSET))
        // Sixteen bytes hold the four 4-byte floats; with the ID they form the disk cache key, so
        // radii 8,8,0,0 and 0,0,8,8 give different keys.
        messageDigest.update(
            ByteBuffer.allocate(16).putFloat(topLeft).putFloat(bottomRight).putFloat(bottomLeft).putFloat(topRight).array()
        )
    }

    override fun equals(other: Any?): Boolean {
        // Glide compares transformations when matching memory-cache entries, so equality covers
        // the same four radii as the disk key.
        return other is RoundTransformation && other.topLeft == topLeft && other.bottomRight == bottomRight &&
            other.bottomLeft == bottomLeft && other.topRight == topRight
    }

    override fun hashCode(): Int {
        // Hashes the same values equals compares, so equal transformations always hash alike.
        return listOf(ID, topLeft, bottomRight, bottomLeft, topRight).hashCode()
    }

    private companion object {
        /**
         * Fixed identifier mixed into the cache key and hash; changing it makes earlier cached
         * results unreachable.
         */
        const val ID = "unnamed.RoundTransformation"
    }
}
