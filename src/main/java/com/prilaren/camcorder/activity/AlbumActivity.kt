/*
 * Lets the user pick photos or videos from the device album and turns the finished selection into
 * either an import-and-render job or an edit job, chosen by the static entryMode. onCreate sets up
 * fullscreen, an optional banner, navigation and toast collectors and a permission launcher, then
 * opens the album through the preload helper once storage access is confirmed. While the user
 * picks, the base class asks canSelectMedia and validateMedia, and onMediaSelected receives the
 * final list. In mode 0 each file is rendered in turn on a background thread with one
 * ImportProgressView, a shared cancel flag, an error list and the last generated id. Results go
 * back to the caller as a "show_project" extra, and the companion's static fields are read instead
 * of intent extras, so they must already hold the right values when the activity starts.
 */
package com.prilaren.camcorder.activity

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.e_2
import com.changpeng.oldreel.dv.R
import com.google.android.gms.internal.ads.hi1
import com.google.android.gms.internal.measurement.q4_2
import com.prilaren.album.bean.AlbumMedia
import com.prilaren.camcorder.CamApp
import com.prilaren.camcorder.ad.BannerAdHandler
import com.prilaren.camcorder.album.MediaActivity
import com.prilaren.camcorder.album.frag.AlbumPreviewFragment
import com.prilaren.camcorder.album.vm.AlbumNavViewModel
import com.prilaren.camcorder.album.vm.AlbumPreviewViewModel
import com.prilaren.camcorder.camerakit.manager.CameraManager
import com.prilaren.camcorder.camerakit.manager.TrailManager
import com.prilaren.camcorder.camerakit.manager.TrialCameraRegistry
import com.prilaren.camcorder.data.AppDataStore
import com.prilaren.camcorder.dialog.ConfirmDialog
import com.prilaren.camcorder.dialog.NoPermissionDialog
import com.prilaren.camcorder.exporter.CameraExporter
import com.prilaren.camcorder.model.Project
import com.prilaren.camcorder.model.camera.AnalogCamera
import com.prilaren.camcorder.model.frame.CameraFrame
import com.prilaren.camcorder.purchase.UserVM
import com.prilaren.camcorder.purchase.VipStatusProvider
import com.prilaren.camcorder.view.ImportProgressView
import com.prilaren.camcorder.view.toast.ToastVM
import com.prilaren.utils.ThreadUtil
import analytics.EventLogger
import callback.ResultCallback
import app.cpu.CpuInfo
import permission.PermissionGroups
import permission.PermissionType
import app.album.MediaLoadedCallback
import app.album.TaskRunnable
import com.prilaren.album.helper.AlbumPreLoadHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.max
import kotlin.math.min

class AlbumActivity : MediaActivity() {

    /**
     * Created in onCreate only for non-VIP users and registered as a lifecycle observer there; it
     * stays null for VIP users.
     */
    var bannerAdHandler: BannerAdHandler? = null
    @JvmField
    var confirmDialog: ConfirmDialog? = null
    /**
     * Released in onDestroy, where its encoder is destroyed before the reference is dropped.
     */
    @JvmField
    var exportManager: CameraExporter? = null
    /**
     * Holds the fade started by onRenderComplete, so a later fade or onDestroy can cancel it.
     */
    var loadingAnimator: ValueAnimator? = null

    /**
     * The activity's own toast queue, drained into slide toasts by the loop started in onCreate.
     */
    val toastVM: ToastVM by viewModels()
    val albumNavVM: AlbumNavViewModel by viewModels()
    val userVM: UserVM by viewModels()

    companion object {
        // Request code for EditActivity; onActivityResult acts only on OK results that carry this
        // code.
        private const val REQ_CODE_EDIT = 100001

        // Read in place of an intent extra: 0 takes the import path in onMediaSelected and logs a
        // home event in onCreate, and 1 takes the edit path and makes isFromProjectPage true.
        var entryMode: Int = 0
        var pendingImportCount: Int = 0
        @JvmField
        var currentCameraId: String = AnalogCamera.defaultCamera.id
        @JvmField
        var currentFrameId: String = CameraFrame.noneFrame.id

        @JvmStatic
        fun exportProject(activity: AlbumActivity, project: Project, isShowToast: Boolean) {
            val dataStore = AppDataStore.instance
            if (dataStore.isAutoSaveEnabled()) {
                if (e_2.w()) {
                    val callback = AutoSaveResultCallback(isShowToast, activity)
                    ThreadUtil.runInBackground(
                        TaskRunnable(
                            6,
                            project,
                            ResultCallback(callback)
                        )
                    )
                } else if (!e_2.w()) {
                    val permissionType = PermissionType.READ_AND_WRITE_STORAGE
                    if (dataStore.isPermissionShown(permissionType.toString())) {
                        val dialog = NoPermissionDialog(activity, permissionType)
                        dialog.show()
                    } else {
                        // The answer comes back through onRequestPermissionsResult with request
                        // code 3, not through permissionLauncher.
                        ActivityCompat.requestPermissions(activity, PermissionGroups.STORAGE, 3)
                    }
                }
            }
        }

        // Passes both flags and both path lists as extras and starts EditActivity for a result
        // under REQ_CODE_EDIT, so the outcome is handled by onActivityResult.
        fun openEditActivity(
            activity: AlbumActivity,
            canEditVideo: Boolean,
            isPartlyFailedWhenImport: Boolean,
            previewSrcPath: ArrayList<String>,
            exportSrcPath: ArrayList<String>
        ) {
            val intent = Intent(activity, EditActivity::class.java)
            intent.putExtra("is_video_edit", canEditVideo)
            intent.putExtra("is_partly_failed_when_import", isPartlyFailedWhenImport)
            intent.putExtra("edit_path", previewSrcPath)
            intent.putExtra("export_src_path", exportSrcPath)
            activity.startActivityForResult(intent, REQ_CODE_EDIT)
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }

        @JvmStatic
        fun onRenderComplete(activity: AlbumActivity, projectId: Long) {
            EventLogger.logEvent("导入_渲染_完成_跳转")
            activity.loadingAnimator?.cancel()
            activity.loadingAnimator = null
            val rootView = activity.binding.fadeMask
            // Alpha is set to 0 before the mask is made visible, so the mask does not show at full
            // opacity for a frame before the fade begins.
            rootView.alpha = 0f
            rootView.visibility = View.VISIBLE
            val loadingDurationAni = ValueAnimator.ofFloat(0f, 1f)
            loadingDurationAni.addUpdateListener { va ->
                val c = (va.animatedValue as Float)
                rootView.alpha = c
            }
            loadingDurationAni.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

                override fun onAnimationEnd(p0: Animator) {
                    activity.finishWithProject(projectId)
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }
            })
            loadingDurationAni.setDuration(200)
            loadingDurationAni.start()
            // Stored so that onDestroy or a repeated call can cancel this fade.
            activity.loadingAnimator = loadingDurationAni
        }

        @JvmStatic
        fun hideEditLoading(activity: AlbumActivity) {
            activity.binding.editLoading.visibility = View.GONE
            activity.binding.ivEditLoading.clearAnimation()
        }

        // Shows the edit overlay without its cancel text and spins the icon. The linear
        // interpolator keeps the spin at a constant speed instead of easing at each turn.
        fun showEditLoading(activity: AlbumActivity) {
            activity.binding.editLoading.visibility = View.VISIBLE
            activity.binding.tvEditLoadingCancel.visibility = View.GONE
            val rotateAnimation: Animation =
                AnimationUtils.loadAnimation(activity, R.anim.anim_rotate)
            rotateAnimation.interpolator = LinearInterpolator()
            activity.binding.ivEditLoading.startAnimation(rotateAnimation)
        }
    }

    /**
     * -1 in "show_project" tells the caller that no project was made; finishWithProject uses the
     * same key with a real id.
     */
    override fun finishWithoutProject() {
        val intent = Intent()
        intent.putExtra("show_project", -1L)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun hasSelectedMedia(): Boolean {
        return selectedMedias.isNotEmpty()
    }

    /**
     * Returns the project id to the caller under "show_project", finishes, and swaps the default
     * exit transition for a fade.
     */
    fun finishWithProject(projectId: Long) {
        // 工程页：进入渲染页
        EventLogger.logProjectEvent("工程页_进入_渲染页")
        val intent = Intent()
        intent.putExtra("show_project", projectId)
        setResult(Activity.RESULT_OK, intent)
        finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are cancelled or failed are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == REQ_CODE_EDIT) {
            // A null intent and a missing extra both give -1, and in that case the activity stays
            // open; any other id closes it with that project.
            val projectId = data?.getLongExtra("go_to_preview_page_on_export_finished", -1L) ?: -1L
            if (projectId != -1L) {
                finishWithProject(projectId)
            }
        }
    }

    /**
     * The answer comes from the camera with the static currentCameraId, not from any camera chosen
     * on this screen.
     */
    override fun isPhotoModeSupported(): Boolean {
        return CameraManager.instance.findCameraById(currentCameraId)
            .supportPhotoMode
    }

    override fun isFromProjectPage(): Boolean {
        return entryMode == 1
    }

    /**
     * Gets the activity-scoped preview view model and sets the items and start page before the
     * fragment is added, so the fragment reads the new values when it starts. The fragment slides
     * up when added and slides down when popped. addToBackStack lets Back remove it.
     */
    override fun openPreviewFragment(items: ArrayList<AlbumMedia>, i: Int) {
        val previewVM: AlbumPreviewViewModel by viewModels()
        previewVM.updatePreviewItems(items)
        previewVM.pageIndex.update { i }

        supportFragmentManager.beginTransaction().apply {
            val previewFragment = AlbumPreviewFragment().apply {
                callback = AlbumFragmentCallback(this@AlbumActivity, this, 0)
            }
            setCustomAnimations(
                R.anim.slide_up_in, -1, -1, R.anim.slide_down_out
            )
            add(R.id.fragment_container, previewFragment)
            setReorderingAllowed(true)
            addToBackStack(null)
            commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hides the status bar on every API level.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // On API 28 and above the layout also extends under the status bar, and the window
        // attributes are changed through a helper and then written back, because the copy returned
        // by window.attributes has no effect until it is reassigned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            val lp = window.attributes
            androidx.webkit.internal.d.q(lp)
            window.attributes = lp
        }

        q4_2.s(this)

        if (!VipStatusProvider.isVip()) {
            val adLayout = findViewById<RelativeLayout>(R.id.layout_admob_banner_ad)
            bannerAdHandler = BannerAdHandler(adLayout)
            lifecycle.addObserver(bannerAdHandler!!)
        }

        // Collects navigation events for as long as lifecycleScope lives. PlatformSettings has no
        // action.
        lifecycleScope.launch {
            albumNavVM.navigationEventFlow.collect { event ->
                when (event) {
                    is AlbumNavViewModel.NavEvent.PlatformSettings -> {

                    }

                    is AlbumNavViewModel.NavEvent.PlatformLibIO -> {
                        // Mask 0 gives background 0, text colour 0 and the 1500 ms delay passed
                        // here.
                        showToast(this@AlbumActivity, "暂不支持，敬请期待", 1500, 0)
                    }

                    AlbumNavViewModel.NavEvent.Subscription -> {
                        val targetCameraId = albumNavVM.selectedCameraId
                        val remainingTrials = TrailManager.getRemainingTrials(targetCameraId)
                        EventLogger.logHomeEvent(
                            "订阅_slogan_进入_内购页"
                        )
                        EventLogger.logHomeEvent(
                            "订阅_slogan_进入_内购页_相机${targetCameraId}"
                        )
                        // Picks the subscription page from the trials left: 2 or more gives 0,
                        // exactly 1 gives 1, and 0 or fewer gives 2. For example, one trial left
                        // opens page 1.
                        val idx: Int = when {
                            remainingTrials >= 2 -> 0
                            remainingTrials == 1 -> 1
                            else -> 2
                        }
                        SubsPage.builder().setPageIndex(
                            idx, albumNavVM.mediaCount
                        ).store(this@AlbumActivity)

                        // Started without waiting for a result, so nothing here reacts when the
                        // subscription screen closes.
                        val intent = Intent(this@AlbumActivity, SubsActivity::class.java)
                        intent.putExtra("fragment_index", 4)
                        intent.putExtra("result_data", -1)
                        startActivity(intent)
                    }
                }
            }
        }

        // The total import event is logged on every entry, and the home import event only in mode
        // 0.
        if (entryMode == 0) {
            EventLogger.logHomeEvent("首页_导入")
        }
        EventLogger.logEvent("导入_总")

        // Each toast waits in the channel until the previous one has been handed to ToastUtil. The
        // loop ends when the channel closes or the scope is cancelled.
        lifecycleScope.launch {
            for (item in toastVM.toastChannel) {
                ToastUtil.showSlideToast(window.decorView, item.content, item.duration)
            }
        }

        // Registered in onCreate because an activity-result launcher must be registered before the
        // activity reaches STARTED. If either storage permission is granted the album opens. If
        // both are denied, finishAffinity closes this activity and the activities below it in the
        // task.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { resultList ->
                if (resultList[READ_EXTERNAL_STORAGE] == true || resultList[WRITE_EXTERNAL_STORAGE] == true) {
                    openAlbum()
                } else {
                    ActivityCompat.finishAffinity(this)
                }
            }

        // Checks stored permission state off the creation path and opens the album only when the
        // combined check passes. In the other case nothing opens here.
        lifecycleScope.launch {
            val hasPermission = AlbumUtil.hasStoragePermission(this@AlbumActivity)
            val permissionGranted =
                hasPermission[MY_PERMISSIONS_REQUEST_EXTERNAL_STORAGE] ?: false &&
                        hasPermission[MY_PERMISSIONS_REQUEST_MANAGE_ALL_FILES_ACCESS] ?: false
            AlbumUtil.logPermissionState(permissionGranted)
            if (permissionGranted) {
                openAlbum()
            }
        }
    }

    /**
     * Records that the permission hint was shown, starts preloading media of the configured type,
     * and then waits for the preload to finish, with MediaLoadedCallback receiving the loaded
     * data.
     */
    private fun openAlbum() {
        PermissionUtil.saveShowingHint(this)
        AlbumPreLoadHelper.ins().preLoadData(this, albumConfig.mediaType)
        AlbumPreLoadHelper.ins().waitLoaded(MediaLoadedCallback(this, 0))
    }

    /**
     * Cancels the fade, destroys the exporter's encoder and dismisses the dialog, then drops each
     * reference so that none of them outlives the activity.
     */
    override fun onDestroy() {
        super.onDestroy()

        loadingAnimator?.cancel()
        loadingAnimator = null

        exportManager?.let { it.encoder.destroy() }
        exportManager = null

        confirmDialog?.dismiss()
        confirmDialog = null
    }

    override fun onBackPressed() {
        val rootView = binding.rootLayout
        val importLoadingBackground = rootView.findViewWithTag<View>("ImportLoadingTag")
        // While a view tagged "ImportLoadingTag" is visible, Back is swallowed so the import
        // cannot be left half done.
        if (importLoadingBackground?.visibility == View.VISIBLE) {
            return // do nothing when importing
        }
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        q4_2.s(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            q4_2.s(this)
        }
    }

    /**
     * An empty selection does nothing in either mode.
     */
    override fun onMediaSelected(selectList: MutableList<AlbumMedia>) {
        if (selectList.isEmpty()) {
            return
        }

        when (entryMode) {
            0 -> {
                // when import media
                // check remaining trial times
                if (TrialCameraRegistry.isTrialCamera(currentCameraId)) {
                    val remainingTrials = TrailManager.getRemainingTrials(currentCameraId)
                    if (remainingTrials < selectList.size && !VipStatusProvider.isVip()) {
                        albumNavVM.selectedCameraId = currentCameraId
                        albumNavVM.navigator.openSubscription(selectList.size)
                        return
                    }
                }

                // The first item alone decides whether the whole list takes the video path or the
                // image path.
                if (selectList[0].isVideo) {
                    for (media in selectList) {
                        if (entryMode == 0) {
                            EventLogger.logEvent("首页_导入_渲染")
                            EventLogger.logEvent("首页_导入_相机$currentCameraId")
                            // Durations are in milliseconds: over 15 minutes counts as long, over
                            // 5 minutes as medium, and anything else as short. A 10-minute clip,
                            // 600000 ms, logs the medium event.
                            if (media.duration > 15 * 60 * 1000L) {
                                EventLogger.logEvent("首页_导入_长视频")
                            } else if (media.duration > 5 * 60 * 1000L) {
                                EventLogger.logEvent("首页_导入_中视频")
                            } else {
                                EventLogger.logEvent("首页_导入_短视频")
                            }
                        }

                        EventLogger.logEvent("导入_渲染")
                        EventLogger.logEvent("导入_渲染_视频")
                        EventLogger.logEvent("导入_相机$currentCameraId")
                        if (media.duration > 15 * 60 * 1000L) {
                            EventLogger.logEvent("导入_长视频")
                        } else if (media.duration > 5 * 60 * 1000L) {
                            EventLogger.logEvent("导入_中视频")
                        } else {
                            EventLogger.logEvent("导入_短视频")
                        }
                    }

                    // multi select event
                    if (selectList.size > 1) {
                        EventLogger.logRenderEvent("渲染_多选")
                        EventLogger.logRenderEvent("渲染_多选_${selectList.size}")
                    }

                    // Initialization
                    val lastGeneratedVideoId = AtomicLong(-1)
                    val errorPaths = ArrayList<String?>()
                    val isCancel = AtomicBoolean(false)

                    val loadingView = ImportProgressView(this, null, 0, 0)
                    // -1 for both sizes is MATCH_PARENT, so the progress overlay fills the import
                    // container.
                    binding.importContainer.addView(loadingView, ViewGroup.LayoutParams(-1, -1))
                    loadingView.visibility = View.VISIBLE

                    // Keeps the screen awake while rendering. It is not cleared in this method.
                    window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

                    // The video path starts at file 0 and gets its progress listener inside
                    // startImportTaskWithCallback.
                    startImportTaskWithCallback(
                        selectList, isCancel, loadingView, 0, errorPaths, lastGeneratedVideoId
                    )
                } else {
                    if (entryMode == 0) {
                        EventLogger.logEvent("首页_导入_渲染")
                        EventLogger.logEvent("首页_导入_相机$currentCameraId")
                    }
                    EventLogger.logEvent("导入_渲染")
                    EventLogger.logEvent("导入_渲染_图片")
                    if (selectList.size > 1) {
                        EventLogger.logRenderEvent("渲染_多选")
                        EventLogger.logRenderEvent("渲染_多选_${selectList.size}")
                    }

                    // Initialization
                    val lastGeneratedVideoId = AtomicLong(-1)
                    val errorPaths = ArrayList<String?>()
                    val isCancel = AtomicBoolean(false)

                    val loadingView = ImportProgressView(this, null, 0, 0)
                    binding.importContainer.addView(loadingView, ViewGroup.LayoutParams(-1, -1))
                    loadingView.visibility = View.VISIBLE
                    // The image path builds its progress callback here and attaches it before the
                    // first task starts.
                    val renderProgressCallback = RenderProgressCallback(
                        isCancel,
                        this,
                        lastGeneratedVideoId,
                        errorPaths,
                        selectList
                    )
                    loadingView.callback = renderProgressCallback

                    window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

                    // Start import task
                    startImportTask(
                        selectList, isCancel, loadingView, 0, errorPaths, lastGeneratedVideoId
                    )
                }
            }

            1 -> {
                if (selectList[0].isVideo) {
                    // Main.immediate starts the edit work right away on the main thread, and it
                    // runs without a dispatch until its first suspension.
                    lifecycleScope.launch(Dispatchers.Main.immediate) {
                        this@AlbumActivity.albumEditExportTask(this, selectList)
                    }
                } else {
                    lifecycleScope.launch(Dispatchers.Main.immediate) {
                        batchEditAllJob(selectList, this@AlbumActivity)
                    }
                }
            }
        }
    }

    /**
     * Shows the one-based position of the file, so fileIndex 0 of 3 shows ">> (1/3) <<". It then
     * resets the progress bar and runs the render for that file on a background thread. It keeps
     * the callback the caller already put on the progress view.
     */
    fun startImportTask(
        listMedia: MutableList<AlbumMedia>,
        stopFlag: AtomicBoolean,
        progressView: ImportProgressView,
        fileIndex: Int,
        errorFilePaths: MutableList<String?>,
        lastGeneratedVideoId: AtomicLong
    ) {
        val indexText = ">> (" + (fileIndex + 1) + "/" + listMedia.size + ") <<"
        progressView.binding.tvProjectIndex.text = indexText
        progressView.setProgress(0f)

        val runnable = ImportTaskRunnable(
            listMedia,
            fileIndex,
            stopFlag,
            this,
            progressView,
            lastGeneratedVideoId,
            errorFilePaths
        )
        ThreadUtil.runInBackground(runnable)
    }

    /**
     * Same as startImportTask, except that it first replaces the progress view's callback with an
     * ImportRenderListener for this file index.
     */
    fun startImportTaskWithCallback(
        listMedia: List<AlbumMedia>,
        stopFlag: AtomicBoolean,
        progressView: ImportProgressView,
        fileIndex: Int,
        errorFilePaths: MutableList<String?>,
        lastGeneratedVideoId: AtomicLong
    ) {
        val renderListener = ImportRenderListener(
            listMedia, fileIndex, stopFlag, this, lastGeneratedVideoId, errorFilePaths
        )
        progressView.callback = renderListener

        val indexText = ">> (" + (fileIndex + 1) + "/" + listMedia.size + ") <<"
        progressView.binding.tvProjectIndex.text = indexText
        progressView.setProgress(0f)

        val runnable = ImportTaskRunnable(
            listMedia,
            fileIndex,
            this,
            stopFlag,
            progressView,
            lastGeneratedVideoId,
            errorFilePaths
        )
        ThreadUtil.runInBackground(runnable)
    }

    /**
     * Selection is always allowed while the list is empty or when the tapped item is already
     * selected, so deselecting keeps working. Otherwise the limit is 3 if the first selected item
     * is a video and 12 if it is an image. At the limit a toast is shown and the tap is refused;
     * for example, with 12 images selected, a 13th is refused.
     */
    override fun canSelectMedia(media: AlbumMedia?): Boolean {
        val selectList = selectedMedias
        val isMediaSelected = selectList.any { selectM ->
            selectM.path == media?.path
        }
        if (selectList.isEmpty() || isMediaSelected) {
            return true
        }

        val selectMaxSize = if (selectList[0].isVideo) 3 else 12
        if (selectList.size == selectMaxSize) {
            ToastVM.showToast(
                toastVM,
                getString(
                    R.string.only_supports_selecting_x_simultaneously,
                    if (selectList[0].isVideo) 3 else 12
                )
            )
            return false
        }
        return true
    }

    /**
     * The first failing check sets the message: a null or missing file, then loadState 2, then,
     * unless skipSizeCheck is set, the resolution. A message leads to a toast and false.
     */
    override fun validateMedia(file: AlbumMedia?, skipSizeCheck: Boolean): Boolean {
        var errorMsg: String? = null
        if (file == null || !file.isFileExist) {
            errorMsg = CamApp.app().getString(R.string.import_file_error)
        } else if (file.loadState == 2) {
            errorMsg = CamApp.app().getString(R.string.import_file_error_type)
        } else if (!skipSizeCheck) {
            var videoWidth = file.width
            var videoHeight = file.height
            // When the stored width or height is 0 or less, the size returned for the file's path
            // is used instead.
            if (videoWidth <= 0 || videoHeight <= 0) {
                val sizeF = hi1.b(file.path)
                videoWidth = sizeF.width
                videoHeight = sizeF.height
            }
            val maxWidthOrHeight = max(videoWidth, videoHeight)
            val minWidthOrHeight = min(videoWidth, videoHeight)

            // Limits the longer side of videos by CPU level: level 2 allows 3840, levels 4 and 1
            // allow 2560, level 3 allows 1920, and any other level allows 1280. Images have no
            // upper limit. For example, a 3840x2160 video on level 3 is rejected because 3840 is
            // more than 1920.
            val limitedForVideo: Int = if (file.isVideo) {
                val cpuLevel = CpuInfo.getCpuLevel().toInt()
                if (cpuLevel == 2) {
                    3840
                } else if (cpuLevel == 4 || cpuLevel == 1) {
                    2560
                } else if (cpuLevel == 3) {
                    1920
                } else {
                    1280
                }
            } else {
                Int.MAX_VALUE
            }
            if (maxWidthOrHeight > limitedForVideo) {
                EventLogger.logEvent("导入_过高分辨率")
                errorMsg = CamApp.app().getString(R.string.video_import_resolution_too_large)
            } else if (minWidthOrHeight < 180) { // 下限180
                EventLogger.logEvent("导入_过低分辨率")
                errorMsg = CamApp.app().getString(R.string.video_import_resolution_too_small)
            }
        }

        if (!errorMsg.isNullOrEmpty()) {
            ToastVM.showToast(toastVM, errorMsg)
            return false
        }
        return true
    }
}
