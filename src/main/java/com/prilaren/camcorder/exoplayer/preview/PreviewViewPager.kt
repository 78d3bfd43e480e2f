/*
 * Wraps a full-size ViewPager2 that pages through an AlbumPreviewAdapter and keeps the adapter's
 * playback and controller state in step with scrolling. When scrolling settles, the controller may
 * show and the settled page becomes playingIndex. When a drag or settle starts, the previously
 * playing page is notified. Page selection also asks the hosting fragment to update its icon
 * margins while no hint is showing. setAdapter must be called before scroll changes can reach the
 * adapter.
 */
package com.prilaren.camcorder.exoplayer.preview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.get
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.prilaren.camcorder.project.frag.PreviewFragmentListener

@SuppressLint("ClickableViewAccessibility")
class PreviewViewPager(context: Context, set: AttributeSet?) : FrameLayout(context, set) {

    val viewPager: ViewPager2
    lateinit var _adapter: AlbumPreviewAdapter

    var canShowController: Boolean = true

    var vpCallBack: PreviewCallback? = null

    init {
        viewPager = ViewPager2(context)
        addView(viewPager, LayoutParams(-1, -1))

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            // Starts at 0, which equals SCROLL_STATE_IDLE, so an initial idle report is ignored.
            private var lastScrollState: Int = 0

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)

                if (lastScrollState == state) {
                    return
                }
                lastScrollState = state

                val playing = state == ViewPager2.SCROLL_STATE_IDLE

                // update first
                if (viewPager.adapter == null) {
                    // Checking viewPager.adapter also guards _adapter, because setAdapter assigns
                    // _adapter before the pager's adapter.
                    return
                }
                _adapter.controllerVisible = playing && canShowController
                // Every item is rebound with payload 101 so it picks up the new controllerVisible;
                // then the playing item gets payload 105 when idle or 104 while moving.
                _adapter.notifyItemRangeChanged(0, _adapter.items.size, 101)

                // notify change
                if (playing) { // idle
                    _adapter.playingIndex = viewPager.currentItem
                    _adapter.notifyItemChanged(_adapter.playingIndex, 105)
                } else { // dragging | settling
                    _adapter.notifyItemChanged(_adapter.playingIndex, 104)
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                vpCallBack?.let {
                    // Throws ClassCastException if the callback is not a PreviewFragmentListener.
                    val fragment = (it as PreviewFragmentListener).fragment
                    if (!fragment.sharedVm.showHint.value) {
                        fragment.updateIconMargins()
                    }
                }
            }
        })
    }

    fun setAdapter(adapter: AlbumPreviewAdapter) {
        _adapter = adapter
        viewPager.adapter = _adapter
    }

    fun setUserInputEnable(enable: Boolean) {
        viewPager.isUserInputEnabled = enable
    }

    fun getCurrentTime(): Long {
        return findPlayerView(getCurrentItem())?.player?.currentPosition ?: 0L
    }

    fun findPlayerView(position: Int): PlayerView? {
        // Reaches into ViewPager2's first child, its internal RecyclerView. A position that is not
        // bound on screen yields no holder, and so null.
        val rv = viewPager[0] as RecyclerView
        val _vh = rv.findViewHolderForAdapterPosition(position)
        if (_vh is AlbumPreviewAdapter.VH) {
            return _vh.binding?.preView?.r?.player
        }
        return null
    }

    fun getCurrentItem(): Int {
        return viewPager.currentItem
    }

    fun setCurrentItem(index: Int) {
        viewPager.currentItem = index
    }
}
