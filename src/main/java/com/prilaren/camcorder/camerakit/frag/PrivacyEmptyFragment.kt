/*
 * An empty Fragment with no layout set, so it creates no view.
 */
package com.prilaren.camcorder.camerakit.frag

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment

@StabilityInferred(parameters = 1)
class PrivacyEmptyFragment : Fragment()
