/*
 * Builds one settings row by inflating the item layout into this FrameLayout and filling its text,
 * text colour, icons and divider from XML attributes once, in init. Callers reach the inner views
 * directly through itemBinding, and they receive taps on the right-hand icon by setting
 * iconRightListener.
 */
package com.prilaren.camcorder.setting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.prilaren.camcorder.databinding.ItemSettingBinding

class SettingItemView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * Inflated with attachToRoot false, so init has to add the root itself before the row shows
     * anything.
     */
    val itemBinding = ItemSettingBinding.inflate(LayoutInflater.from(context), this, false)

    var iconRightListener: (() -> Unit)? = null

    init {
        addView(itemBinding.root)
        // With no attributes, every child view keeps its layout defaults, the text colour
        // included.
        attrs?.let { attrSet ->
            val array = context.obtainStyledAttributes(attrSet, com.prilaren.camcorder.R.styleable.SettingItemView)
            //text
            val text = array.getText(3)
            text?.let {
                itemBinding.settingItemText.text = it
            }
            //text color
            itemBinding.settingItemText.setTextColor(array.getColor(4, -1))

            //icon vip
            val iconVip = array.getDrawable(1)
            // The VIP and right icons are only made visible when a drawable is supplied; otherwise
            // they keep whatever visibility the layout gives them.
            iconVip?.let {
                itemBinding.iconVip.visibility = View.VISIBLE
                itemBinding.iconVip.setImageDrawable(it)
            }

            //icon right
            val iconRight = array.getDrawable(2)
            iconRight?.let {
                itemBinding.iconRight.visibility = View.VISIBLE
                itemBinding.iconRight.setImageDrawable(it)
            }
            //icon arrow
            val iconArrow = array.getDrawable(0)
            // Only the arrow's drawable is swapped here; its visibility is never touched.
            iconArrow?.run {
                itemBinding.iconArrow.setImageDrawable(this)
            }

            //split line
            val showLine = array.getBoolean(5, true)
            itemBinding.splitLine.visibility = if (showLine) VISIBLE else GONE

            // Recycled after the last read; reading from the array after this point is not
            // allowed.
            array.recycle()
        }

        itemBinding.iconRight.setOnClickListener {
            // The listener is read at tap time, so it can be assigned after construction; while it
            // is null, a tap does nothing.
            iconRightListener?.invoke()
        }
    }

    fun setText(@StringRes resId: Int) {
        itemBinding.settingItemText.setText(resId)
    }


}
