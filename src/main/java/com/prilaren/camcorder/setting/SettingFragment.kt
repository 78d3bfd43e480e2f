/*
 * Builds the settings screen: it inflates the view binding, then wires each row to navigation,
 * sharing, rating, web dialogs, the consent form or one of two stored on/off switches.
 * Subscriptions are refreshed once in onCreate. Collectors started in onViewCreated react to
 * purchase and consent changes by re-running updatePurchaseView and updateGdprVisibility. Both
 * helpers read the lateinit binding, so they depend on onCreateView having run, and the collectors
 * only start after that. Each switch row gets an ImageView added at runtime and takes its first
 * selected state from AppDataStore, and each tap flips that state and writes it back.
 */
package com.prilaren.camcorder.setting

import analytics.EventLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.changpeng.oldreel.dv.BuildConfig
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.ads.ya
import com.google.android.gms.internal.measurement.d5_2
import com.google.android.gms.internal.measurement.q4_2
import com.google.common.primitives.a_2
import com.prilaren.camcorder.CamApp
import com.prilaren.camcorder.ad.BannerAdHandler
import com.prilaren.camcorder.data.AppDataStore
import com.prilaren.camcorder.databinding.FragmentSettingBinding
import com.prilaren.camcorder.fragment.BaseFragment
import com.prilaren.camcorder.purchase.PurchaseManager
import com.prilaren.camcorder.purchase.VipStatusProvider
import com.prilaren.camcorder.util.AppLogger
import com.prilaren.camcorder.util.SystemUtil
import consent.GoogleCmpHelper
import debug.DebugTriggerListener
import kotlinx.coroutines.launch
import consent.PrivacyOptionsStatus
import java.lang.ref.WeakReference

class SettingFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so reading it earlier, such as from updateGdprVisibility, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs in the fragment's lifecycle scope, before any view exists; its results reach the UI
        // only through the purchaseFlow collector below.
        lifecycleScope.launch {
            PurchaseManager.refreshSubscriptions()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The handler is built with the banner container and viewLifecycleOwner and is not stored
        // in a field.
        BannerAdHandler(view.findViewById(R.id.layout_admob_banner_ad), viewLifecycleOwner)

        EventLogger.logEvent("首页_点击设置")
        EventLogger.logPageEvent("设置页_进入设置页")
        if (CamApp.isDebugBuild) {
            // 调试入口
            if (q4_2.f) {
                val titleSupport: View = binding.titleSupport
                // A WeakReference lets the title view be collected once the view hierarchy is
                // destroyed, even though q4_2 still holds the reference.
                q4_2.i = WeakReference<View>(titleSupport)
                titleSupport.setOnClickListener(DebugTriggerListener())
            }
        }
        // 多语言banner
        val localRes = when (d5_2.p()) {
            // A result of 2 picks the cn banner, 3 picks the zn banner, and any other value falls
            // back to the en banner.
            2 -> {
                R.drawable.banner_setting_cn
            }
            3 -> {
                R.drawable.banner_setting_zn
            }
            else -> {
                R.drawable.banner_setting_en
            }
        }
        binding.ivBanner.setImageResource(localRes)

        binding.version.text = "V 1.3.0"

        // 开关
        ImageView(context).apply switchView@{
            // The switch image is pinned to the row's end and centred by constraining top and
            // bottom to the parent; the right icon is made INVISIBLE rather than GONE, so it still
            // takes space in the row.
            setImageResource(R.drawable.selector_btn_settomg_switch)
            binding.itemAssistLine.itemBinding.apply {
                iconRight.visibility = View.INVISIBLE
                root.addView(
                    this@switchView,
                    ConstraintLayout.LayoutParams(
                        a_2.r(66),
                        a_2.r(30)
                    ).apply {
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        rightMargin = a_2.r(19)
                    }
                )
            }
        }
        // Defaults to false, so the switch starts off when the key has never been written.
        val isOpen = AppDataStore.instance.getBoolean("is_assist_line_on", false)
        binding.itemAssistLine.isSelected = isOpen

        // Same runtime switch setup as the assist-line row, applied to the auto-save row.
        ImageView(context).apply switchView@{
            setImageResource(R.drawable.selector_btn_settomg_switch)
            binding.itemAutoSave.itemBinding.apply {
                iconRight.visibility = View.INVISIBLE
                root.addView(
                    this@switchView,
                    ConstraintLayout.LayoutParams(
                        a_2.r(66),
                        a_2.r(30)
                    ).apply {
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        rightMargin = a_2.r(19)
                    }
                )
            }
        }
        val isOpenAutoSave = AppDataStore.instance.isAutoSaveEnabled
        binding.itemAutoSave.isSelected = isOpenAutoSave
        // Only the right icon opens the auto-save info screen; taps on the row itself go to the
        // toggle handler set further down.
        binding.itemAutoSave.iconRightListener = {
            AppLogger.logViewEvent("Home", "点击自动保存查看更多", "点击自动保存查看更多")
            AutoSaveInfoNavClick(this).invoke()
        }

        binding.iconBack.setOnClickListener {
            AppLogger.logViewEvent("Setting", "点击关闭", "点击关闭")
            // Closes settings by popping this destination rather than navigating to a new one.
            findNavController().popBackStack()
        }

        // This row is only visible to non-VIP users; updatePurchaseView swaps it with
        // itemMemberService.
        ya.d(binding.itemToPurchase) {
            findNavController().navigate(R.id.action_settingFragment_to_purchaseFragment)
        }
        binding.itemShare.setOnClickListener {
            AppLogger.logViewEvent("Setting", "点击分享", "点击分享")
            AppLogger.log("点击分享首页")
            // [分享]
            SystemUtil.shareTextUrl(
                context,
                getString(R.string.share_text),
                BuildConfig.URL_SHARE,
                ""
            )
        }
        ya.d(binding.itemMemberService) {
            findNavController().navigate(R.id.action_settingFragment_to_subscribeServiceFragment)
        }
        binding.itemRave.setOnClickListener {
            AppLogger.logViewEvent("Setting", "点击应用评级", "点击应用评级")
            // [应用评级]
            SystemUtil.rateInStore(context)
        }
        binding.itemContact.setOnClickListener {
            AppLogger.logViewEvent("Setting", "点击联系我们", "点击联系我们")
            // [联系我们]
            SettingClickListener(this, 3).onClick(it)
        }
        binding.itemPrivacy.setOnClickListener {
            AppLogger.logViewEvent("Setting", "点击隐私政策", "点击隐私政策")
            // [隐私政策]
            val settingWebFragment_onlyHasWeb = SettingWebFragment.newInstance(
                SettingWebFragment.WEB_TYPE_PRIVACY,
                CamApp.h5.getPrivacyURL(SystemUtil.getAppName())
            )
            settingWebFragment_onlyHasWeb.show(
                childFragmentManager,
                SettingWebFragment.TAG
            )
        }
        // [隐私] [恢复购买] [兑换码]
        view.findViewById<View>(R.id.itemPrivacySetting).setOnClickListener {
            findNavController().navigate(R.id.privacySettingFragment)
        }
        view.findViewById<View>(R.id.itemRestore).setOnClickListener {
            findNavController().navigate(SettingFragmentDirections.actionSettingFragmentToRestoreDialog())
        }
        view.findViewById<View>(R.id.itemRedeem).setOnClickListener {
            findNavController().navigate(R.id.redeemDialog)
        }
        binding.itemTerms.setOnClickListener {
            AppLogger.logViewEvent("Setting", "点击使用条款", "点击使用条款")
            // [使用条款]
            val settingWebFragment_onlyHasWeb = SettingWebFragment.newInstance(
                SettingWebFragment.WEB_TYPE_TERMS,
                CamApp.h5.getUseTermsURL(SystemUtil.getAppName())
            )
            // Uses the same tag as the privacy dialog, so both web dialogs are registered under
            // one name.
            settingWebFragment_onlyHasWeb.show(
                childFragmentManager,
                SettingWebFragment.TAG
            )
        }
        // In the form callback, a VIP user ends it with no further action, and an error shows a
        // toast with the message. Otherwise the GDPR row's visibility is recomputed, because the
        // consent status may have changed.
        binding.itemGdpr.setOnClickListener { clickedView ->
            // for gdpr
            GoogleCmpHelper.showPrivacyOptionsForm(requireActivity()) { formError ->
                if (VipStatusProvider.isVip()) {
                    return@showPrivacyOptionsForm
                }
                if (formError != null) {
                    Toast.makeText(clickedView.context, "formError ${formError.message}", Toast.LENGTH_SHORT).show()
                    return@showPrivacyOptionsForm
                }
                updateGdprVisibility(this@SettingFragment)
            }
        }

        ya.d(binding.itemAssistLine) {
            // The row's selected state is the source of truth: for example, stored false becomes
            // true on a tap, true is saved, and "On" is logged.
            it.setSelected(!it.isSelected)
            AppDataStore.setAssistLineEnable(it.isSelected)
            AppLogger.logViewEvent("Guideline", "Guideline", if (it.isSelected) "On" else "Off")
        }
        ya.d(binding.itemAutoSave) {
            // Unlike the assist-line toggle, the event is logged before the state flips, and its
            // label does not include the new value.
            AppLogger.logViewEvent("Home", "点击自动保存开关", "点击自动保存开关")
            it.setSelected(!it.isSelected)
            AppDataStore.setAutoSave(it.isSelected)
        }

        // 监听购买情况的变化
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected on the view lifecycle scope, so the collection is cancelled when the view
            // is destroyed and never touches a stale binding; each emission refreshes both the
            // purchase rows and the GDPR row.
            VipStatusProvider.purchaseFlow()
                .collect {
                    updatePurchaseView()
                    updateGdprVisibility(this@SettingFragment)
                }
        }

        q4_2.p(this).launch {
            // Every consent-status emission recomputes whether the GDPR row should show.
            GoogleCmpHelper.gdprStatusFlow.collect {
                updateGdprVisibility(this@SettingFragment)
            }
        }
    }

    /**
     * Exactly one of the two rows is visible: the purchase entry for non-VIP users, or member
     * service for VIP users.
     */
    private fun updatePurchaseView() {
        AppLogger.log("setting updateView")
        binding.run {
            if (VipStatusProvider.isVip()) {
                itemToPurchase.visibility = View.GONE
                itemMemberService.visibility = View.VISIBLE
            } else {
                itemToPurchase.visibility = View.VISIBLE
                itemMemberService.visibility = View.GONE
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun updateGdprVisibility(target: SettingFragment) {
            target.binding.itemGdpr.visibility =
                if (VipStatusProvider.isVip() ||
                    GoogleCmpHelper.consentInformation?.b() != PrivacyOptionsStatus.REQUIRED) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            // The terms row's divider follows the GDPR row, so it is shown only when the GDPR row
            // is visible.
            target.binding.itemTerms.itemBinding.splitLine.visibility = if (target.binding.itemGdpr.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        }
    }

}
