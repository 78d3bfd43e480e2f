/*
 * Two seconds after a PAG animation starts, sets the shared canResponse flag so the fragment may
 * react to input.
 */
package com.prilaren.camcorder.project.frag

import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.libpag.PAGImageView

class PagAnimationListener(val fragment: ProjectPreviewFragment, val canResponse: Ref.BooleanRef) : PAGImageView.PAGImageViewListener {
    override fun onAnimationStart(pagImageView: PAGImageView?) {
        // The coroutine is tied to the fragment's lifecycle scope, so if that scope ends during
        // the delay the flag stays false.
        fragment.lifecycleScope.launch {
            delay(2000)
            canResponse.element = true
        }
    }

    override fun onAnimationEnd(pagImageView: PAGImageView?) {}

    override fun onAnimationCancel(pagImageView: PAGImageView?) {}

    override fun onAnimationRepeat(pagImageView: PAGImageView?) {}

    override fun onAnimationUpdate(pagImageView: PAGImageView?) {}
}
