/*
 * Shows newly added camera frames as a swipeable preview pager with a dot indicator, and a panel
 * that offers purchase, try now or locked depending on what the viewer has unlocked. The frame
 * list loads in a coroutine, and only after that is the pager wired up. Until then bindPage just
 * updates the dot and the counter text, because frameInfos is still empty. Paging, VIP changes and
 * price arrival all call bindPage, which reads the page through frameInfos. The preview player
 * follows the view's pause and resume, but it is released only when the fragment itself is
 * destroyed.
 */
package com.prilaren.camcorder.update.frame

import analytics.EventLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.ads.ya
import com.google.android.gms.internal.play_billing.t0_2
import com.google.common.primitives.a_2
import com.prilaren.camcorder.camerakit.frame.manager.FrameManager
import com.prilaren.camcorder.camerakit.manager.CameraManager
import com.prilaren.camcorder.camerakit.manager.UnlockedCameraRegistry
import com.prilaren.camcorder.databinding.DialogFrameUpdateBinding
import com.prilaren.camcorder.fragment.BaseFragment
import com.prilaren.camcorder.model.frame.CameraFrame
import com.prilaren.camcorder.model.update.frame.FrameUpdateInfo
import com.prilaren.camcorder.purchase.DiscountCountdownVM
import com.prilaren.camcorder.purchase.PurchaseRepositoryProvider
import com.prilaren.camcorder.purchase.VipStatusProvider
import com.prilaren.camcorder.update.CameraUpdateDotAdapter
import com.prilaren.utils.ScreenUtils
import download.DownloadState
import app.effects.ResourceUrls
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class FrameUpdateDialogOld : BaseFragment() {

    internal lateinit var binding: DialogFrameUpdateBinding

    /**
     * Both adapters are created lazily without synchronization, so they must only be touched from
     * the main thread. They belong to the fragment, so they outlive any view recreation.
     */
    val previewAdapter: FrameUpdatePreviewAdapter by lazy(LazyThreadSafetyMode.NONE, CreatePreviewAdapterOld(this))
    val dotAdapter: CameraUpdateDotAdapter by lazy(LazyThreadSafetyMode.NONE, FrameDotAdapterProvider(this))
    /**
     * Copied from frameInfos.size when the load finishes, and used only in the counter text.
     */
    var pageCount: Int = 0
    var loaded: Boolean = false

    var selectedInfo: FrameUpdateInfo? = null

    @JvmField
    var frameInfos: List<FrameUpdateInfo> = listOf()
    /**
     * The page to restore when the view is rebuilt. The navigation listener fills it in when
     * leaving, and initRecyclerView reads it back.
     */
    var lastPosition = 0

    // 目的地变化时记录当前页面位置
    private val pageChangeListener = NavController.OnDestinationChangedListener { _, _, _ ->
        lastPosition = previewAdapter.lastPosition
    }
    /**
     * Scoped to the activity, so the countdown state is shared with other fragments in the same
     * activity.
     */
    val viewModel: DiscountCountdownVM by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        EventLogger.log("边框上新_进入")
        // Tall and short screens inflate different layouts into the same binding class, so both
        // layouts must declare the same view ids.
        val tall = ScreenUtils.isTallScreen()
        if (tall) {
            binding = DialogFrameUpdateBinding.bind(inflater.inflate(R.layout.dialog_frame_update, container, false))
            return binding.root
        } else {
            val root = inflater.inflate(R.layout.dialog_frame_update_short, container, false)
            binding = DialogFrameUpdateBinding.bind(root)
            return root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ya.d(binding.btnClose) {
            findNavController().navigate(R.id.action_frameOldDialog_to_camera)
        }
        ya.d(binding.tryNow) {
            // If the config has not loaded yet, or the position is out of range, nothing is
            // selected and no navigation happens.
            val item = frameInfos.getOrNull(previewAdapter.lastPosition) ?: return@d Unit
            selectedInfo = item
            findNavController().navigate(R.id.action_frameOldDialog_to_camera)
        }
        ya.d(binding.unlockNow) {
            findNavController().navigate(R.id.action_frameOldDialog_to_purchase)
        }
        ya.d(binding.locked) {

        }
        t0_2.c(binding.tagBenefitText, 15)
        // 默认制定相应的生命周期事件执行对应的处理事件
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                previewAdapter.player.pause()
            }

            override fun onResume(owner: LifecycleOwner) {
                previewAdapter.player.play()
            }
        })
        // Collectors launched in the view scope stop when the view is destroyed and start again on
        // the next onViewCreated.
        val viewScope = viewLifecycleOwner.lifecycleScope
        viewScope.launch {
            // 会员状态变化时刷新当前页面
            VipStatusProvider.instance.vipStateFlow.collect {
                // Runs on every emission, including the first one, so the panel can switch between
                // purchase and try now without changing page.
                bindPage(previewAdapter.lastPosition)
            }
        }
        viewScope.launch {
            PurchaseRepositoryProvider.instance.priceFlow.collect { price ->
                if (price.isNotEmpty()) {
                    // Empty prices are ignored, and each non-empty emission hides the price
                    // spinners.
                    hideLoading()
                }
            }
        }
        // 等待配置数据
        viewLifecycleOwner.lifecycleScope.launch {
            // A missing config gives an empty list, so pageCount becomes 0 and the pager shows no
            // pages.
            frameInfos = FrameUpdateConfigLoader.INSTANCE.loadFrameUpdateConfig()?.frames ?: listOf()
            pageCount = frameInfos.size
            loaded = true
            // Must run after frameInfos is assigned, because initRecyclerView hands that list to
            // both adapters.
            initRecyclerView()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            CollectDiscountCountdownContinuation(this@FrameUpdateDialogOld)(this)
        }
        // When prices are not known yet, the current page is rebound once on the first non-empty
        // value, so its purchase panel is refreshed.
        if (PurchaseRepositoryProvider.instance.priceFlow.value.isEmpty()) {
            lifecycleScope.launch {
                PurchaseRepositoryProvider.instance.priceFlow.first { it.isNotEmpty() }
                bindPage(previewAdapter.lastPosition)
            }
        }
        // Added on each view creation and removed in onDestroyView, so listeners do not pile up
        // across view recreations.
        findNavController().addOnDestinationChangedListener(pageChangeListener)
    }

    override fun onDestroyView() {
        findNavController().removeOnDestinationChangedListener(pageChangeListener)
        super.onDestroyView()
    }

    override fun onDestroy() {
        previewAdapter.releaseCurrentHolder()
        // Released here rather than in onDestroyView because the adapter and player survive view
        // recreation.
        previewAdapter.player.release()
        super.onDestroy()
    }

    private fun initRecyclerView() {
        // 设置每个 item 的宽度和居中效果
        binding.previewPager.setPageTransformer { page, position ->
            page.translationX = -edgeSpacing * position
        }
        binding.previewPager.adapter = previewAdapter
        previewAdapter.frames = frameInfos
        // 指示器新增间隔
        binding.dotRec.addItemDecoration(FrameUpdateDialogOldItemDecoration())
        binding.dotRec.adapter = dotAdapter
        dotAdapter.itemCount = frameInfos.size
        // 页面监听
        val pageCallback = FrameUpdateDialogOldPageCallback(this, binding.previewPager)
        binding.previewPager.registerOnPageChangeCallback(pageCallback)
        // Jumps to the saved page without animation. It comes after the callback is registered so
        // that onPageSelected binds that page.
        binding.previewPager.setCurrentItem(lastPosition, false)
    }

    fun hideLoading() {
        // Visibility is checked first, so repeated calls do nothing once the spinners are gone.
        if (binding.ivPriceLoading.visibility == View.VISIBLE) {
            binding.ivPriceLoading.visibility = View.GONE
            binding.ivPriceLoading.clearAnimation()
        }
        if (binding.ivOriginalLoading.visibility == View.VISIBLE) {
            binding.ivOriginalLoading.visibility = View.GONE
            binding.ivOriginalLoading.clearAnimation()
        }
    }

    internal fun bindPage(pos: Int) {
        dotAdapter.selectIndex = pos
        // pageCount is baked into the format string, so pos 0 with 5 frames shows "(1/5)". The
        // counter is updated even when pos has no item.
        binding.cameraCurIndex.text = String.format("(%d/$pageCount)", pos + 1)
        val item = frameInfos.getOrNull(pos) ?: return
        Glide.with(binding.ivFrameThumb)
            .load(ResourceUrls.getResourceUrl("update/thumb/${item.thumb}"))
            .into(binding.ivFrameThumb)
        Glide.with(binding.ivCamera)
            .load(ResourceUrls.getResourceUrl("update/thumb/${item.cameraThumb}"))
            .into(binding.ivCamera)

        val cameraObject = CameraManager.findCameraById(item.camera)
        // A frame id with no match falls back to the none frame, so the checks below never see
        // null.
        val frameObject = FrameManager.findFrameById(item.id) ?: CameraFrame.getNoneFrame()

        // 非会员的付费内容展示购买按钮，价格加载完成之前展示加载动画；已解锁的内容展示 try now 按钮，下载中展示加载动画；需录制解锁的相机展示 locked 按钮
        val requestPurchase = (!VipStatusProvider.instance.isPro()) && (frameObject.pro || cameraObject.pro)
        val requestRecord = (!VipStatusProvider.instance.isPro()) && !frameObject.pro && !cameraObject.pro && cameraObject.recordToUnlock && !UnlockedCameraRegistry.isUnlocked(cameraObject)
        val unlocked = !requestPurchase && !requestRecord
        binding.apply {
            // INVISIBLE rather than GONE keeps each group's space, so switching state does not
            // move the layout.
            purchaseGroup.visibility = if (requestPurchase) View.VISIBLE else View.INVISIBLE
            val price = PurchaseRepositoryProvider.instance.priceFlow.value
            if (requestPurchase && price.isNotEmpty()) {
                // 价格已加载
                hideLoading()
            } else if (requestPurchase) {
                showLoading()
            } else {
                hideLoading()
            }
            tryNowGroup.visibility = if (unlocked) View.VISIBLE else View.INVISIBLE
            // 相机或边框资源下载中时显示加载动画
            val isBusy = if (unlocked) cameraObject.downloadState == DownloadState.ING || frameObject.downloadState == DownloadState.ING else false
            setLoadingVisible(isBusy)

            lockedGroup.visibility = if (requestRecord) View.VISIBLE else View.INVISIBLE
        }
    }

    fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            binding.ivLoading.visibility = View.VISIBLE
        } else {
            binding.ivLoading.visibility = View.GONE
        }
    }

    fun showLoading() {
        // VIP users never get price spinners.
        if (VipStatusProvider.instance.isPro()) return
        if (binding.ivPriceLoading.visibility != View.VISIBLE) {
            binding.ivPriceLoading.visibility = View.VISIBLE
            // The image is set only when the spinner changes to visible, so repeated calls do not
            // reload the drawable.
            binding.ivPriceLoading.setImageResource(R.drawable.gp_loading_2)
        }
        if (binding.ivOriginalLoading.visibility != View.VISIBLE) {
            binding.ivOriginalLoading.visibility = View.VISIBLE
            binding.ivOriginalLoading.setImageResource(R.drawable.loading_white)
        }
    }

    companion object {

        val edgeSpacing = a_2.r(68)
        /**
         * Used by the indicator decoration on both sides of each dot, so it is derived from
         * edgeSpacing.
         */
        val itemSpacing = edgeSpacing - a_2.r(45)
    }
}
