/*
 * Reads fragment arguments, failing fast with IllegalStateException when none were set.
 */
package com.prilaren.camcorder.preview

import android.os.Bundle
import androidx.fragment.app.Fragment

internal inline val Fragment.args: Bundle
    get() = arguments ?: throw IllegalStateException("Fragment $this has null arguments")
