/*
 * Keeps the preview pager's selection in step with the dots, the thumbnail pager and the dialog's
 * camera state, and re-sets the current page without animation once scrolling settles.
 */
package com.prilaren.camcorder.update

import androidx.viewpager2.widget.ViewPager2

class CameraUpdatePageCallback(
    private val dialog: CameraUpdateDialog,
    private val pager: ViewPager2
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)

        when (state) {
            ViewPager2.SCROLL_STATE_IDLE -> {
                dialog.binding.previewPager.post {
                    pager.setCurrentItem(pager.currentItem, false)
                }
            }
        }
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        dialog.previewAdapter.pendingCount = position
        dialog.dotAdapter.selectIndex = position

        dialog.binding.thumbPager.post {
            dialog.binding.thumbPager.setCurrentItem(position, true)
        }

        // updateCameraState picks the camera from previewPager.currentItem; position only sets the
        // label.
        dialog.updateCameraState(position)
    }
}
