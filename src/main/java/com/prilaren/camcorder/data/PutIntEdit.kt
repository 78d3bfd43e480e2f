/*
 * Writes one int under the given key into an editor; the caller commits or applies it.
 */
package com.prilaren.camcorder.data

import android.content.SharedPreferences

class PutIntEdit(
    private val key: String,
    private val value: Int
): (SharedPreferences.Editor) -> Unit {
    override fun invoke(edit: SharedPreferences.Editor) {
        edit.putInt(key, value)
    }
}
