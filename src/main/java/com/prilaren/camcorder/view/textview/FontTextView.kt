/*
 * Applies two optional XML attributes at construction: a boolean that turns on underlining and an
 * integer code that picks a bundled font file. The path goes to TypefaceLoader, and the result
 * replaces the typeface only when it is not null, so unknown codes leave the default font.
 */
package com.prilaren.camcorder.view.textview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.prilaren.camcorder.R
import com.prilaren.camcorder.manager.TypefaceLoader

open class FontTextView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : AppCompatTextView(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.attrIdsPairE)
            if (ta.getBoolean(1, false)) {
                paint.isUnderlineText = true
            }
            val index = ta.getInt(0, -1)

            // 字体属性值对应的字体文件路径
            val typefaceKey = when (index) {
                // A code of 102 selects "font/Arame-Regular.otf"; a missing code (-1) or any code
                // outside 101 to 104 gives a null path.
                101 -> "font/dotty.ttf"
                102 -> "font/Arame-Regular.otf"
                103 -> "font/Dotted_Songti_Square_Regular.ttf"
                104 -> "font/mplus.ttf"
                else -> null
            }
            val typeface = TypefaceLoader.loadTypeface(0, typefaceKey)

            if (typeface != null) {
                setTypeface(typeface)
                ta.recycle()
            }
        }
    }
}
