/*
 * Loads images into an ImageView with Glide, sharing one set of request options that shows a gray
 * color while loading, on error and for a null source. load applies only those options, while
 * loadImage adds a center crop followed by a RoundTransformation built from four corner radii.
 * Both methods return without loading anything when the context is null.
 */
package unnamed

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.gallalor.library.tool.R

object ImageLoader {

    /**
     * Request options for loading image with default placeholder and error image.
     */
    private var requestOptions: RequestOptions = RequestOptions()
            .placeholder(R.color.gray)
            .error(R.color.gray)
            .fallback(R.color.gray)


    fun load(context: Context?, url: Any, imageView: ImageView) {
        if (context == null)
            return
        Glide.with(context).load(url).apply(requestOptions).into(imageView)
    }

    fun loadImage(context: Context?, url: Any, imageView: ImageView, radiusTopLeft: Float, radiusTopRight: Float, radiusBottomRight: Float, radiusBottomLeft: Float) {
        if (context == null)
            return

        Glide.with(context)
            .load(url)
            .apply(requestOptions)
            .apply(
                RequestOptions.bitmapTransform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundTransformation(radiusTopLeft, radiusBottomRight, radiusBottomLeft, radiusTopRight)
                    )
                )
            )
            .into(imageView)
    }
}
