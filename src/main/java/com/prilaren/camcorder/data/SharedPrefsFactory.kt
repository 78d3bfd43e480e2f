/*
 * Supplies the SharedPreferences backing a PreferenceStore. It first opens an MMKV instance keyed
 * by the store's name and falls back to the platform's private preferences file of the same name
 * if that throws.
 */
package com.prilaren.camcorder.data

import android.content.Context
import android.content.SharedPreferences
import com.prilaren.camcorder.CamApp
import com.tencent.mmkv.MMKV

class SharedPrefsFactory(
    private val store: PreferenceStore
) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences {
        return try {
            MMKV.mmkvWithID(store.prefName) as SharedPreferences
        } catch (e: Exception) {
            // The fallback keeps the same name, so each store still maps to its own file.
            CamApp.getAppContext().getSharedPreferences(store.prefName, Context.MODE_PRIVATE)
        }
    }
}
