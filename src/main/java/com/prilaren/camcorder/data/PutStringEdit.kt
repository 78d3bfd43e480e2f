/*
 * Writes one string under the given key into an editor; committing or applying the edit is left to
 * the caller.
 */
package com.prilaren.camcorder.data

import android.content.SharedPreferences

class PutStringEdit(
    private val key: String,
    private val value: String
): (SharedPreferences.Editor) -> Unit {
    override fun invoke(edit: SharedPreferences.Editor) {
        edit.putString(key, value)
    }
}
