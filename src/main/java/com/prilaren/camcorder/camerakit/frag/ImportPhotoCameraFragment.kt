/*
 * Runs a camera page where photos are captured or picked from the album into a slide project,
 * built on CameraFragment. Construction builds the two photo adapters and the capture animator.
 * setupViews wires clicks and both photo lists, and onViewCreated starts several flow collectors.
 * A capture goes from onRecordClicked, which checks the count limit, recording state and storage
 * permission, to startCountDown, which checks free space, plays the flash mask and asks cameraView
 * for a bitmap. Zoom is shared through CameraFragment.sharedZoomScale on a 1..10 scale, and the
 * aspect ratio index is persisted under "last_ratio" and applied by applyRatio.
 */
package com.prilaren.camcorder.camerakit.frag

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.ads.ya
import com.google.android.gms.internal.measurement.d5_2
import com.prilaren.album.bean.AlbumConfig
import com.prilaren.album.bean.MediaType
import com.prilaren.camcorder.CamApp
import com.prilaren.camcorder.activity.NewAlbumActivity
import com.prilaren.camcorder.camerakit.adapter.SlideCameraPagePhotoAdapter
import com.prilaren.camcorder.camerakit.adapter.BrareTorPagePhotoAdapter
import com.prilaren.camcorder.data.AppDataStore
import com.prilaren.camcorder.databinding.FragmentImportPhotoCameraBinding
import com.prilaren.camcorder.model.camera.CameraRatioItem
import com.prilaren.camcorder.model.camera.SlideCamera
import com.prilaren.camcorder.view.toast.ToastVM
import com.prilaren.utils.ScreenUtils
import com.prilaren.utils.ThreadUtil
import java.util.Locale
import kotlin.math.ceil
import kotlinx.coroutines.launch
import pag.PagContainerView
import permission.PermissionType
import app.permission.PermissionRequest

class ImportPhotoCameraFragment : CameraFragment() {

    /**
     * Assigned only in onCreateView when the superclass returns a view, so any use before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: FragmentImportPhotoCameraBinding

    /**
     * Both layouts are bound with the same binding class, so each must contain every view id the
     * binding references.
     */
    override val layoutResId: Int get() =
        if (ScreenUtils.isTallScreen()) R.layout.fragment_import_photo_camera else R.layout.fragment_import_photo_camera_short

    /**
     * Created lazily and cached by getPagView.
     */
    @JvmField var pagView: PagContainerView? = null
    val cameraPagePhotoAdapter: SlideCameraPagePhotoAdapter
    val importPagePhotoAdapter: BrareTorPagePhotoAdapter
    /**
     * An empty string means there is no current capture result.
     */
    var currentPath = ""

    init {
        // The argument is a rounded-up count: usable width divided by per-item width. The per-item
        // width "it" is screen width times a factor, over a divisor; a tall 1080 px screen gives
        // about 1033 / 5.5 ≈ 187.8 before the offsets are applied.
        cameraPagePhotoAdapter =
            SlideCameraPagePhotoAdapter(
                (ScreenUtils.getScreenWidth().toFloat()
                    * (if (ScreenUtils.isTallScreen()) 0.95652175f else 0.8845554f)
                    / (if (ScreenUtils.isTallScreen()) 5.5f else 5.5625f)).let {
                    ceil(
                        (ScreenUtils.getScreenWidth()
                            * (if (ScreenUtils.isTallScreen()) 0.95652175f else 0.8845554f)
                                - com.google.common.primitives.a_2.r(15)) /
                            (it - com.google.common.primitives.a_2.r(12) + com.google.common.primitives.a_2.r(10))
                    ).toInt()
                }, ImportPhotoBuilderConfigurer(this)
            )
        // Drives the four-column grid of imported photos set up in setupViews.
        importPagePhotoAdapter = BrareTorPagePhotoAdapter(ImportPhotoConfigurer(this))
    }

    /**
     * Runs linearly from 0 to 1 over 500 ms; startCountDown cancels and restarts it for each
     * capture.
     */
    private val captureAnimator: ValueAnimator =
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500L
            interpolator = LinearInterpolator()
            addListener(ImportPhotoAnimatorListener(this@ImportPhotoCameraFragment, 2))
            addListener(ImportPhotoAnimatorListener(this@ImportPhotoCameraFragment, 1))
            addListener(ImportPhotoAnimatorListener(this@ImportPhotoCameraFragment, 0))
            addUpdateListener(com.airbnb.lottie.o_2(this@ImportPhotoCameraFragment, 5))
        }

    // 比例、旋转列表
    @JvmField val ratioItems = listOf(
        CameraRatioItem(4, 5, R.drawable.btn_tag_scale_4_5, R.drawable.btn_tag_scale_5_4, R.drawable.bg_cam_4_5),
        CameraRatioItem(5, 4, R.drawable.btn_tag_scale_5_4, R.drawable.btn_tag_scale_5_4, R.drawable.bg_cam_5_4),
        CameraRatioItem(9, 16, R.drawable.btn_tag_scale_9_16, R.drawable.btn_tag_scale_16_9, R.drawable.bg_cam_9_16),
        CameraRatioItem(16, 9, R.drawable.btn_tag_scale_16_9, R.drawable.btn_tag_scale_16_9, R.drawable.bg_cam_16_9),
    )
    /**
     * Used directly as an index into ratioItems, so the stored value must be 0..3 or lookups throw
     * IndexOutOfBoundsException.
     */
    @JvmField var ratioIndex = AppDataStore.instance.getInt("last_ratio")

    init {
        System.currentTimeMillis()
    }

    /**
     * The capture result is the path of the photo just taken; null clears it.
     */
    fun updateCaptureResult(path: String?) {
        currentPath = path ?: ""
    }

    // ----------- 生命周期 -----------------------------
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binding happens only when a view was actually inflated.
        return super.onCreateView(inflater, container, savedInstanceState)?.also {
            viewBinding = FragmentImportPhotoCameraBinding.bind(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting queues the runnable on the main thread, so it runs after onViewCreated returns.
        viewBinding.root.post(ImportPhotoActionRunnable(this, 6))

        // flow
        val scope = viewLifecycleOwner.lifecycleScope
        // These run in the view's lifecycleScope, so they are cancelled when the fragment's view
        // is destroyed.
        scope.launch { ImportPhotoResumedCollector(this@ImportPhotoCameraFragment).collect() }
        scope.launch { ImportPhotoFlowCollector(this@ImportPhotoCameraFragment).collect() }
        scope.launch { ImportPhotoFlowCollectCoroutine(this@ImportPhotoCameraFragment).run() }
        scope.launch(block = ImportStateObserverCoroutine(this@ImportPhotoCameraFragment))
        scope.launch(block = ImportPhotoFlowCollector2(this@ImportPhotoCameraFragment))
        scope.launch(block = ImportPhotoPurchaseCollector(this@ImportPhotoCameraFragment))
    }

    override fun setupViews() {
        // slidePage ui
        viewBinding.btnRatio.setOnClickListener(androidx.navigation.b(this, 3))
        // Index 0 needs no work; any other saved ratio is applied once the button's queued
        // runnable runs.
        if (ratioIndex != 0) viewBinding.btnRatio.post(ImportPhotoActionRunnable(this, 3))

        ya.d(viewBinding.ivToCamera, CameraButtonClickListener(this@ImportPhotoCameraFragment))
        ya.d(viewBinding.ivToAlbum, OpenAlbumClickListener(this@ImportPhotoCameraFragment))
        ya.d(viewBinding.btnExport, ExportClickListener(this@ImportPhotoCameraFragment))

        viewBinding.tvExport.textSize = if (d5_2.s()) 13f else 15f
        viewBinding.rvImportImportedPhoto.apply {
            layoutManager = GridLayoutManager(requireContext(), 4, GridLayoutManager.VERTICAL, false)
            adapter = importPagePhotoAdapter
            // Attaching the adapter-supplied callback lets items in the grid be dragged or swiped.
            ItemTouchHelper(importPagePhotoAdapter.itemTouchHelper).attachToRecyclerView(this)
        }
        viewBinding.rvCameraImportedPhoto.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = cameraPagePhotoAdapter
            ItemTouchHelper(cameraPagePhotoAdapter.touchHelper).attachToRecyclerView(this)
        }
        ya.d(viewBinding.ivCameraCancel, CancelClickListener(this@ImportPhotoCameraFragment))
        ya.d(viewBinding.ivCameraImport, ImportPhotoClickHandler(this@ImportPhotoCameraFragment))
        ya.d(viewBinding.tvDeleteAll, ImportClearClickHandler(this@ImportPhotoCameraFragment))

        // camera
        val currentZoomSharedZoom = sharedZoomScale.apply {
            cameraView?.let { cameraView ->
                cameraView.textureView?.zoomProgress = this
                cameraView.videoCapture?.zoomScale = this
            }
        }
        sharedZoomScale = currentZoomSharedZoom
    }

    override fun onBeforeResume() {
        // When e_2.r() is true only the no-permission icon is hidden; otherwise it is shown and
        // the ratio, facing and shutter controls are re-enabled.
        if (com.bumptech.glide.e_2.r()) {
            viewBinding.ivNoPermission.visibility = View.INVISIBLE
        } else {
            viewBinding.ivNoPermission.visibility = View.VISIBLE
            viewBinding.ivRatioCover.visibility = View.INVISIBLE
            viewBinding.btnCameraFacing.isEnabled = true
            viewBinding.btnRatio.isEnabled = true
            picture.isEnabled = true
        }
    }

    override fun onRecordClicked() {
        // Only a SlideCamera has media limits; with any other camera the click is ignored.
        val item = cameraVM.analogCameraFlow.value as? SlideCamera ?: return
        val minCnt = item.minMediaCnt
        val maxCnt = item.maxMediaCnt
        val selectedCnt = cameraVM.mediaPathFlow.value.size
        // With a maximum of 10 and 10 photos already selected, the hint toast shows min and max
        // and no capture starts.
        if (selectedCnt >= maxCnt) {
            showToast(
                String.format(Locale.US,
                requireContext().getString(R.string.slide_import_valid_cnt_hint),
                    minCnt, maxCnt
            ))
            return
        }
        if (!canStartRecording()) return
        checkStoragePermission(ImportPhotoActionRunnable(this, 4))
    }

    override fun onPreviewReady() {
        // Converts the 1..10 shared scale back to 0..1 progress, so 1 gives 0, 10 gives 1 and 5.5
        // gives 0.5.
        setZoomScale((sharedZoomScale - 1) / 9f)
        val currentZoomSharedZoom = sharedZoomScale.apply {
            cameraView?.let { cameraView ->
                cameraView.textureView?.zoomProgress = this
                cameraView.videoCapture?.zoomScale = this
            }
        }
        sharedZoomScale = currentZoomSharedZoom
    }

    override fun startCountDown(onCaptureCompleted: Runnable?) {
        try {
            // Free space in GiB is block size times available blocks over 1024³. At 0.15 GiB or
            // less the capture stops with a toast. A thrown exception is only printed, and the
            // capture goes on.
            val fs = StatFs(Environment.getExternalStorageDirectory().path)
            val left = fs.blockSizeLong * fs.availableBlocksLong
            val f = left * 1.0f / (1024 * 1024 * 1024)
            if (f <= 0.15f) {
                showToast(CamApp.getAppContext().getString(R.string.not_enough_memory))
                return
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        if (isActivityGone()) return
        resetRecordingState()
        ThreadUtil.runOnMainThread(ImportPhotoActionRunnable(this, 5))

        // Cancelling first makes a repeated capture restart the animation from 0.
        captureAnimator.cancel()
        captureAnimator.start()
        // The semi-transparent mask shows immediately, and a runnable is posted to run 166 ms
        // later.
        viewBinding.ivCaptureMask.color = Color.parseColor("#66000000")
        viewBinding.ivCaptureMask.visibility = View.VISIBLE
        viewBinding.ivCaptureMask.postDelayed(ImportPhotoActionRunnable(this, 9), 166L)

        // With no cameraView nothing is captured, although the animation and mask have already
        // started; the consumer also receives onCaptureCompleted.
        cameraView?.takePhotoForBitmapNew(
            ImportPhotoCaptureConsumer(this@ImportPhotoCameraFragment, onCaptureCompleted)
        )
    }

    override fun canTakePicture(): Boolean {
        // Returns true when e_2.r() is false or when no project is being saved.
        return !com.bumptech.glide.e_2.r() || !savingProject
    }

    override fun takePicture() {
        super.takePicture()
        viewBinding.ivRatioCover.visibility = View.INVISIBLE
        viewBinding.btnCameraFacing.isEnabled = true
        viewBinding.btnRatio.isEnabled = true
        picture.isEnabled = true
    }

    override fun resetZoom() {
        super.resetZoom()
        // Zero progress maps to a shared scale of 1 through setSharedZoomScale.
        setSharedZoomScale(0f)
    }

    override fun onOrientationChanged(orientation: Int) {
        super.onOrientationChanged(orientation)
        Log.e("TAG", "checkRatio: ${CameraFragment.flashTorchEnabled}")
        // A ratio swap happens only when no countdown is running, the view model is not loading
        // and flashTorchEnabled is set.
        if (!isCountingDown && !cameraVM.isLoading.value && CameraFragment.flashTorchEnabled) {
            val currRatio = ratioItems[ratioIndex]
            // a wide ratio is swapped for its transposed counterpart
            if (currRatio.w.toFloat() / currRatio.h > 0.8f) {
                val newRatio = ratioItems.indexOfFirst {
                    it.w == currRatio.h && it.h == currRatio.w
                }.takeIf { it != -1 }
                if (newRatio != null) {
                    ratioIndex = newRatio
                    AppDataStore.instance.putInt("last_ratio", ratioIndex)
                    applyRatio()
                }
            }
        }
        uiRotateController.updateOrientation(orientation.toFloat())
    }

    override fun setSharedZoomScale(f: Float) {
        setZoomScale(f)
        // Maps 0..1 progress to a 1..10 scale, so 0.5 becomes 5.5. This is the inverse of the
        // conversion in onPreviewReady.
        val currentZoomSharedZoom = (f * 9 + 1).apply {
            cameraView?.let { cameraView ->
                cameraView.textureView?.zoomProgress = this
                cameraView.videoCapture?.zoomScale = this
            }
        }
        CameraFragment.sharedZoomScale = currentZoomSharedZoom
    }

    override fun initPermissions() {
        super.initPermissions()
        // Both requests are tied to the picture button; only the storage request carries a
        // follow-up runnable.
        addPermissionBeans(
            PermissionRequest(R.id.btn_picture, PermissionType.CAMERA, null, null, 28),
            PermissionRequest(
                R.id.btn_picture,
                PermissionType.READ_AND_WRITE_STORAGE,
                ImportPhotoActionRunnable(this, 2),
                null,
                20
            )
        )
    }

    fun openAlbum() {
        // When e_2.w() is false the storage permission is requested through cameraVM instead, with
        // one runnable for each outcome.
        if (com.bumptech.glide.e_2.w()) {
            val activity = requireActivity()
            val selectedPaths = cameraVM.mediaPathFlow.value
            // Assumes the current camera is a SlideCamera; any other type makes the cast throw
            // ClassCastException.
            val minCnt = (cameraVM.analogCameraFlow.value as SlideCamera).minMediaCnt
            val maxCnt = (cameraVM.analogCameraFlow.value as SlideCamera).maxMediaCnt
            val intent = Intent(activity, NewAlbumActivity::class.java)
            // The album receives the current selection and the min/max limits. Its result arrives
            // through the activity's onActivityResult under request code 7.
            intent.putExtra("selectedPaths", selectedPaths.toTypedArray())
            val config = AlbumConfig()
            config.mediaType = MediaType.IMAGE
            config.minSelectPhoto = minCnt
            config.maxSelectPhoto = maxCnt
            intent.putExtra("albumConfig", config)
            activity.startActivityForResult(intent, 7)
        } else {
            cameraVM.isDisplayable(
                PermissionRequest(
                    0,
                    PermissionType.READ_AND_WRITE_STORAGE,
                    ImportPhotoActionRunnable(this, 0),
                    ImportPhotoActionRunnable(this, 1),
                    5
                )
            )
        }
    }

    override fun animateCoverShow(cover: ConstraintLayout, callback: DelayedCameraRunnable) {
        fadeInCover(cover, callback)
        // l_2.g() decides whether the PAG animation or the static switch cover is shown.
        if (kotlin.jvm.internal.l_2.g()) {
            getPagView()?.startAnimation()
        } else {
            viewBinding.ivSwitchCover.visibility = View.VISIBLE
        }
    }

    override fun animateCoverHide(cover: ConstraintLayout, callback: DelayedCameraRunnable) {
        // The caller's callback is wrapped before being handed to the fade-out.
        val wrapped = ImportPhotoRunnable(this, callback, 1)
        if (kotlin.jvm.internal.l_2.g()) {
            getPagView()?.visibility = View.INVISIBLE
        }
        fadeOutCover(cover, wrapped)
    }

    fun getPagView(): PagContainerView? {
        // Returns null when the fragment has no context. Otherwise the first call adds a full-size
        // container and loads a language-specific asset, and later calls reuse the cached view.
        val context = context ?: return null
        var view = pagView
        if (view == null) {
            val tempView = PagContainerView(context)
            val lp = ViewGroup.LayoutParams(-1, -1)
            viewBinding.flPAGContainer.addView(tempView, lp)
            val lang = if (d5_2.r()) "text_cn.pag" else "text_en.pag"
            tempView.setPathAsync("assets://pag/camera_facing/$lang", -1)
            pagView = tempView
            view = tempView
        }
        return view
    }

    // ---------------- 应用比例 ----------------
    fun applyRatio() {
        // The button is disabled before the ratio is applied in a coroutine on the fragment's
        // lifecycleScope rather than the view's.
        viewBinding.btnRatio.isEnabled = false
        val ratioItem = ratioItems[ratioIndex]
        lifecycleScope.launch(block = ImportPhotoRatioApplier(ratioItem, this@ImportPhotoCameraFragment))
    }
}
