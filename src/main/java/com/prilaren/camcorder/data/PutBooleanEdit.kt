/*
 * Writes one boolean under the given key when applied to an editor; committing the edit is left to
 * the caller.
 */
package com.prilaren.camcorder.data

import android.content.SharedPreferences

class PutBooleanEdit(
    private val key: String,
    private val value: Boolean
) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(edit: SharedPreferences.Editor) {
        edit.putBoolean(key, value)
    }
}
