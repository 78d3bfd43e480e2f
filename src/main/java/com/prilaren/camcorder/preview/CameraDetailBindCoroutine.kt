/*
 * Fills a camera detail screen from the preview config for an id: Glide images, the preview list
 * and the styled texts. With no config it navigates up and binds nothing, so the unlock, back and
 * trial buttons are wired only after a config is found.
 */
package com.prilaren.camcorder.preview

import android.graphics.Color
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.ads.ya
import com.google.android.gms.internal.measurement.d5_2
import com.google.android.gms.internal.play_billing.t0_2
import com.prilaren.camcorder.exoplayer.preview.PreviewTaskRunnable
import com.prilaren.camcorder.util.itemdecoration.VerticalDecoration
import com.prilaren.utils.ScreenUtils

internal suspend fun BaseCameraDetailFragment.bindData(id: String) {
    val config = PreviewConfigRepository.instance.getConfigById(id)
    // A missing config ends the call before any view is touched.
    if (config == null) {
        findNavController().navigateUp()
        return
    }

    // 背景底图
    val requestManager = Glide.with(requireContext())
    d5_2.u(requestManager, "camera/bottombg/" + config.bottomBg)
        .into(binding.bottomBg)

    // 缩略图，加载失败时使用备用请求
    val thumbRequestManager = Glide.with(requireContext())
    val thumbPath = "thumb/camera/" + config.thumb
    d5_2.v(thumbRequestManager, thumbPath)
        .error(d5_2.t(thumbRequestManager, thumbPath))
        .into(binding.cameraThumb)

    // 预览样图列表
    with(previewAdapter) {
        // Items are replaced as a whole list, so a full data-set refresh follows rather than a
        // ranged one.
        items = config.list
        notifyDataSetChanged()
    }

    // 短标题
    binding.shortDesc.text = requireContext().getString(
        R.string.camera_short_desc,
        config.tag1.localize(),
        config.tag2.localize(),
        config.tag3.localize()
    )
    // Color.parseColor throws IllegalArgumentException if tagColor is not a colour string it
    // accepts, and the same holds for bottomDescColor below.
    binding.shortDesc.setTextColor(Color.parseColor(config.tagColor))

    // 描述
    binding.desc.text = config.desc.localize()
    binding.desc.setTextColor(Color.parseColor(config.bottomDescColor))

    // 预览图列表及分割线
    binding.previewList.adapter = previewAdapter
    binding.previewList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    val width = ScreenUtils.getScreenWidth()
    // Height follows screen width by a fixed ratio, e.g. 1080 px wide gives 556.5, truncated to
    // 556 when passed to the decoration.
    val height = width / 1.940625f
    val horizontalDecoration = VerticalDecoration(
        com.google.common.primitives.a_2.r(5),
        com.google.common.primitives.a_2.r(60),
        height.toInt()
    )
    binding.previewList.addItemDecoration(horizontalDecoration)

    t0_2.c(binding.desc, 14)
    t0_2.c(binding.shortDesc, 10)

    // Posting puts the runnable on the view's message queue, so it runs after this binding pass
    // returns.
    binding.useBg.post(PreviewTaskRunnable(this, 2))
    ya.d(binding.useBg) { handleUnlockClick() }

    binding.btnBack.setOnClickListener(androidx.navigation.b(this, 6))

    ya.d(binding.btnTrail, TrialButtonClickListener(this))
}
