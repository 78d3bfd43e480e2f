/*
 * Writes one float under the given key into an editor; the caller commits or applies it.
 */
package com.prilaren.camcorder.data

import android.content.SharedPreferences

class PutFloatEdit(
    private val key: String,
    private val value: Float
): (SharedPreferences.Editor) -> Unit {
    override fun invoke(edit: SharedPreferences.Editor) {
        edit.putFloat(key, value)
    }
}
