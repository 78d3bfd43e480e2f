/*
 * Supplies the icon_angel_edit_2 drawable as a zero-argument function, looking it up through
 * AppCompatResources with the held context on every invoke.
 */
package com.prilaren.camcorder.edit

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.appcompat.content.res.AppCompatResources

import com.changpeng.oldreel.dv.R

class AngelEdit2Drawable(private val context: Context) : Function0<Drawable?> {
    override fun invoke(): Drawable? {
        return AppCompatResources.getDrawable(context, R.drawable.icon_angel_edit_2)
    }
}
