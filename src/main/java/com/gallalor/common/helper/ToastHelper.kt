/*
 * Shows a toast fixed at the screen center with a custom rounded view, either dark grey with white
 * text or white with black text and a shadow. One lazily inflated binding is reused for every
 * toast. show cancels any toast still held before building a new one, so only the latest message
 * is displayed.
 */
package com.gallalor.common.helper

import android.graphics.Color
import android.view.Gravity
import android.widget.Toast

import com.gallalor.common.R
import com.gallalor.common.app.App
import com.gallalor.common.databinding.LayoutToastCenterBinding
import me.hgj.jetpackmvvm.ext.util.layoutInflater

import unnamed.DensityUtils

/**
 * 位置居中，自带背景
 */
internal object ToastHelper {

    /**
     * Inflated once from the application's inflater and reused for every toast; if that inflater
     * is null the binding stays null, and every use below is null-guarded.
     */
    private val viewBinding: LayoutToastCenterBinding? by lazy {
        App.instance.layoutInflater?.let(LayoutToastCenterBinding::inflate)
    }

    private var toast: Toast? = null

    @JvmStatic
    @JvmOverloads
    fun show(
        msg: CharSequence,
        isShortDuration: Boolean = true,
        isWhiteBackground: Boolean = false
    ) {
        //避免重复
        toast?.let {
            it.cancel()
            toast = null
        }

        toast = Toast(App.instance)

        viewBinding?.stvMsg?.text = msg

        // Both branches set fill color, text color and elevation, because the shared view
        // otherwise keeps whatever style the previous call gave it.
        if (isWhiteBackground) {
            viewBinding?.stvMsg?.let { view ->
                view.shapeDrawableBuilder.apply {
                    setSolidColor(Color.WHITE)
                    intoBackground()
                }
                view.setTextColor(Color.BLACK)
                view.elevation = DensityUtils.dpToPx(5).toFloat()
            }
        } else {
            viewBinding?.stvMsg?.let { view ->
                view.shapeDrawableBuilder.apply {
                    setSolidColor(App.instance.getColor(R.color.color_FF565656))
                    intoBackground()
                }
                view.setTextColor(Color.WHITE)
                view.elevation = 0F
            }
        }

        toast?.apply {
            duration =
                if (isShortDuration) {
                    Toast.LENGTH_SHORT
                } else {
                    Toast.LENGTH_LONG
                }
            setGravity(Gravity.CENTER, 0, 0) //居中，屏幕中心
            view = viewBinding?.root
        }
        toast?.show()
    }
}
