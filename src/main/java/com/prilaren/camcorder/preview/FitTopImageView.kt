/*
 * Scales a bitmap uniformly so that its width equals the screen width, with the top-left corner
 * fixed. The matrix takes effect only when the view's scale type is MATRIX.
 */
package com.prilaren.camcorder.preview

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.prilaren.utils.ScreenUtils

class FitTopImageView : AppCompatImageView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // Drawables that are not bitmaps, and null, skip the scaling and keep the previous image
        // matrix.
        val bitmapDrawable = (drawable as? BitmapDrawable) ?: return

        val screenWidth = ScreenUtils.getScreenWidth().toFloat()

        val matrix = Matrix()
        // A 540-pixel-wide bitmap on a 1080-pixel screen gets scale 2.0 on both axes. The height
        // doubles too, and whatever exceeds the view's height is cut off at the bottom.
        val scaleWH = screenWidth.toFloat() / bitmapDrawable.intrinsicWidth
        matrix.setScale(scaleWH, scaleWH)
        imageMatrix = matrix
    }

}
