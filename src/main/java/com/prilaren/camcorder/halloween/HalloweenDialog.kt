/*
 * Shows the Halloween preview pager as a fragment. onCreateView picks a layout by screen shape and
 * device and may overwrite the companion's spacing values. onViewCreated and PageSpacingDecoration
 * then read those values to lay out the pager. The adapter is built lazily, and its player follows
 * the view lifecycle through DialogLifecycleObserver. The player is released only in onDestroy,
 * while the destination listener is added and removed with the view.
 */
package com.prilaren.camcorder.halloween

import analytics.EventLogger
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.android.billingclient.api.f0_2
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.ads.ya
import com.google.common.primitives.a_2
import com.prilaren.camcorder.activity.camera.DestinationChangeListener
import com.prilaren.camcorder.databinding.DialogHalloweenBinding
import com.prilaren.camcorder.fragment.BaseFragment
import com.prilaren.camcorder.model.halloween.HalloweenPreviewConfig
import com.prilaren.utils.ScreenUtils
import kotlinx.coroutines.launch

class HalloweenDialog : BaseFragment() {

    companion object {
        /**
         * Companion fields are shared by every instance, and only some onCreateView branches
         * overwrite them, so the tall-screen and device-exception paths keep whatever values are
         * current. For a 1000 px wide screen the default margin input is 1000 × 0.128 = 128.
         */
        var itemMargin = f0_2.m(ScreenUtils.getScreenWidth() * 0.128f)
        var pageOffset = a_2.r(27.5)
        @JvmField
        var cardScale = 0.882792f

        /**
         * Needs binding to be set. iconUse becomes INVISIBLE rather than GONE, so it keeps its
         * space while the loading view shows.
         */
        fun setLoading(dialog: HalloweenDialog, isLoading: Boolean) {
            dialog.binding.ivLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
            dialog.binding.iconUse.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * data
     */
    var selectedPage = 0
    val viewModel by viewModels<HalloweenPreviewViewModel>()
    /**
     * NONE mode skips locking, so the first access to adapter is expected on one thread;
     * PreviewAdapterFactory is invoked once to build it.
     */
    private val adapterLazy = lazy(LazyThreadSafetyMode.NONE, PreviewAdapterFactory(this))
    var currentConfig: HalloweenPreviewConfig? = null

    val adapter by adapterLazy

    /**
     * view
     */
    lateinit var binding: DialogHalloweenBinding

    /**
     * 注册导航变化监听器
     */
    val destinationListener = DestinationChangeListener(this, 3)

    /**
     * lifecycle
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = when {
            ScreenUtils.isTallScreen() -> {
                inflater.inflate(R.layout.dialog_halloween, container, false).also {
                    binding = DialogHalloweenBinding.bind(it)
                }
            }
            ScreenUtils.isWideScreen() -> {
                itemMargin = f0_2.m(ScreenUtils.getScreenWidth() * 0.239736f)
                pageOffset = a_2.r(107.6)
                cardScale = 0.8025451f

                inflater.inflate(R.layout.dialog_halloween_ipad, container, false).also {
                    binding = DialogHalloweenBinding.bind(it)
                }
            }
            else -> {
                // Two specific manufacturer and model pairs get the tall layout and keep the
                // current spacing values instead of the short-screen ones.
                if (("OPPO".equals(Build.MANUFACTURER, ignoreCase = true) && "PDYM20".equals(Build.MODEL, ignoreCase = true)) ||
                    ("V1934A".equals(Build.MODEL, ignoreCase = true) && "vivo".equals(Build.MANUFACTURER, ignoreCase = true))) {
                    inflater.inflate(R.layout.dialog_halloween, container, false).also {
                        binding = DialogHalloweenBinding.bind(it)
                    }
                } else {
                    itemMargin = f0_2.m(ScreenUtils.getScreenWidth() * 0.18478f)
                    pageOffset = a_2.r(51.58)
                    cardScale = 0.8827965f

                    inflater.inflate(R.layout.dialog_halloween_short, container, false).also {
                        binding = DialogHalloweenBinding.bind(it)
                    }
                }
            }
        }
        return view
    }

    override fun onDestroy() {
        // The adapter belongs to the fragment and outlives recreated views, so its player is
        // released here rather than in onDestroyView.
        adapter.releaseCurrentPlayer()
        adapter.player.release()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Paired with the add at the end of onViewCreated, so each view holds the listener once.
        findNavController().removeOnDestinationChangedListener(destinationListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventLogger.logEvent("万圣资源_进入")

        binding.tvUse.post(HalloweenDialogTask(this, 1))
        binding.tvUnlock.post(HalloweenDialogTask(this, 2))

        // Setup ViewPager2
        binding.vpPreview.apply {
            adapter = this@HalloweenDialog.adapter
            offscreenPageLimit = 1
            registerOnPageChangeCallback(
                PagerChangeCallback(this@HalloweenDialog, this)
            )
            // Read here after onCreateView has set the spacing, so the transformer gets the margin
            // plus offset chosen for this layout.
            val dp40 = itemMargin + pageOffset
            setPageTransformer(HalloweenPageTransformer(dp40, 0))
            addItemDecoration(PageSpacingDecoration())
        }

        // Setup listeners
        viewLifecycleOwner.lifecycle.addObserver(DialogLifecycleObserver(this))

        ya.d(binding.btnClose) { findNavController().navigateUp() }
        ya.d(binding.ivUse, DownloadFrameClickListener(this))
        ya.d(binding.ivUnlock, UnlockPackClickListener(this))

        // Observe state
        viewLifecycleOwner.lifecycleScope.launch { collectPreviewState() }
        // Both coroutines run in the view lifecycle scope and are cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { HalloweenStateObserver(this@HalloweenDialog)() }

        findNavController().addOnDestinationChangedListener(destinationListener)
    }
}
