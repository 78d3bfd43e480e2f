/*
 * A TextView that, on every setText, turns off auto-sizing, resets the size to maxTextSize in sp,
 * and then posts a call with itself and that size. Setting maxTextSize re-runs setText with the
 * current text, so the new limit applies at once.
 */
package com.prilaren.camcorder.view.textview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.google.android.gms.internal.play_billing.t0_2
import com.prilaren.utils.context as appContext

class SafeAutoSizeTextView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : AppCompatTextView(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The current size converted from px to sp, so 48 px at a scaled density of 3 gives 16.
     */
    var maxTextSize: Int = (textSize / appContext.resources.displayMetrics.scaledDensity).toInt()
        set(value) {
            field = value
            setText(text)
        }

    // Stays false while the base constructor runs, before property initializers.
    private var initialized: Boolean = true

    // 每次设置文本时先关闭自动缩放并恢复到最大字号
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        if (initialized) {
            // Auto-sizing has to be off first, because TextView ignores setTextSize while it is
            // on.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, maxTextSize / 1f)
        }
        super.setText(text, type)
        // maxTextSize is read when the runnable runs, not when it is posted.
        post { t0_2.c(this, maxTextSize) }
    }

}
