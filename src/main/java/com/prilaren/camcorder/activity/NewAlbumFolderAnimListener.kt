package com.prilaren.camcorder.activity

import android.animation.ValueAnimator
import android.view.View

class NewAlbumFolderAnimListener(
    val activity: NewAlbumActivity,
    val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    // Mode 0 only slides the folder list; any other mode also hides its container when the animation ends
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                // The animator must produce Float values, as from ValueAnimator.ofFloat; an int
                // animator throws ClassCastException here.
                activity.binding.folderList.translationY = animation.animatedValue as Float
            }

            else -> {
                activity.binding.folderList.translationY = animation.animatedValue as Float
                // Only the update at fraction exactly 1f hides it; a cancelled run, or a reversed
                // one ending at 0, leaves it visible.
                if (animation.animatedFraction == 1f) {
                    // INVISIBLE keeps the container's layout space.
                    activity.binding.flFolderListContainer.visibility = View.INVISIBLE
                }
            }
        }

    }
}
