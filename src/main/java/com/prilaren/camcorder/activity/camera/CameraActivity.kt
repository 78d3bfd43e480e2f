package com.prilaren.camcorder.activity.camera

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.activity.AlbumActivity
import com.prilaren.camcorder.activity.BaseActivity
import com.prilaren.camcorder.camerakit.frag.CameraFragment
import com.prilaren.camcorder.camerakit.frag.CommonCameraFragment
import com.prilaren.camcorder.camerakit.frag.EmptyFragmentDirections
import com.prilaren.camcorder.camerakit.frag.ImportPhotoCameraFragment
import com.prilaren.camcorder.camerakit.manager.CameraManager
import com.prilaren.camcorder.camerakit.vm.CameraVM
import com.prilaren.camcorder.camerakit.vm.RecordStateVM
import com.prilaren.camcorder.data.AppDataStore
import com.prilaren.camcorder.databinding.ActivityCameraBinding
import com.prilaren.camcorder.dialog.NoPermissionDialog
import com.prilaren.camcorder.model.camera.SlideCamera
import com.prilaren.camcorder.purchase.UserVM
import com.prilaren.camcorder.util.ktx.navigateByDirections
import app.permission.PermissionRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import permission.PermissionType
import permission.PermissionTypeCompanion

/**
 * Main screen. The camera fragment sits in `container`; the overlay pages (nav_main, from
 * SplashFragment to the home EmptyFragment and everything above it) run in the NavHostFragment
 * in `upper_container`.
 */
class CameraActivity : BaseActivity() {

    companion object {
        const val DEFAULT_FLAGS = 0

        /** Request codes of the album import, started from the home page and from the project page. */
        const val REQUEST_ALBUM_HOME = 4
        const val REQUEST_ALBUM_PROJECT = 5
        const val REQUEST_SLIDE_ALBUM = 7

        /** System permission requests use this base plus the PermissionType ordinal. */
        private const val REQUEST_PERMISSION_BASE = 0x200
    }

    lateinit var binding: ActivityCameraBinding
    lateinit var cameraFragment: CameraFragment

    val viewModel: CameraVM by viewModels()

    /** The same activity-scoped CameraVM the camera fragment uses. */
    val cameraVM: CameraVM
        get() = viewModel

    @JvmField
    val recordStateVM: Lazy<RecordStateVM> = viewModels()

    val userVm: Lazy<UserVM> = viewModels()

    /** Requests waiting for the system permission dialog, by request code. */
    private val pendingPermissionRequests = HashMap<Int, PermissionRequest>()

    /** True while an overlay page other than the home page is shown above the camera. */
    val hasNavBarVisible: Boolean
        get() {
            val destination = getNavController()?.currentDestination ?: return false
            return destination.id != R.id.emptyFragment
        }

    val controller: NavController?
        get() = getNavController()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // After a re-creation the fragment manager has restored both fragments already.
        val restoredCamera = fragmentManager.findFragmentById(R.id.container) as? CameraFragment
        cameraFragment = restoredCamera ?: newCameraFragment()
        cameraFragment.activityRef = CameraActivityHolder(this)
        if (restoredCamera == null) {
            transaction.add(R.id.container, cameraFragment)
        }
        var navHost = fragmentManager.findFragmentById(R.id.upper_container) as? NavHostFragment
        if (navHost == null) {
            navHost = NavHostFragment.create(R.xml.nav_main)
            transaction.add(R.id.upper_container, navHost)
            // The nav host takes the back presses.
            transaction.setPrimaryNavigationFragment(navHost)
        }
        transaction.commitNow()
        navHost.navController.addOnDestinationChangedListener(DestinationChangeListener(this, 0))
        // First run: once the splash has handed over to the home overlay, the privacy consent
        // stands over it until it is agreed ("confirm_policy").
        navHost.navController.addOnDestinationChangedListener { controller, destination, _ ->
            if (destination.id == R.id.emptyFragment && !AppDataStore.instance.getBoolean("confirm_policy", false)) {
                binding.root.post { controller.navigate(R.id.privacyPolicyAgreeDialog) }
            }
        }

        lifecycleScope.launch { CameraSettingsFlowCollector(this@CameraActivity)(this) }
        lifecycleScope.launch { CameraRecordFlowCollector(this@CameraActivity)(this) }
        lifecycleScope.launch { CameraStatusFlowCollector(this@CameraActivity)(this) }
        lifecycleScope.launch { CameraSessionFlowCollector(this@CameraActivity)(this) }
        lifecycleScope.launch { UserVmFlowCollector(this@CameraActivity)(this) }
        lifecycleScope.launch { CameraFlowCombiner()(this) }
        lifecycleScope.launch(Dispatchers.IO) { ClearTempVideoTask()(this) }
    }

    /** The fragment for the saved camera: slide cameras import photos, the others shoot. */
    private fun newCameraFragment(): CameraFragment {
        val camera = CameraManager.findCameraById(AppDataStore.instance.lastCameraId)
        return if (camera is SlideCamera) ImportPhotoCameraFragment() else CommonCameraFragment()
    }

    fun getNavController(): NavController? {
        val navHost = supportFragmentManager.findFragmentById(R.id.upper_container) as? NavHostFragment
        return navHost?.navController
    }

    /**
     * Swaps the camera fragment for the one the saved camera needs; called when the selected
     * camera's class changes.
     */
    fun reloadCamera() {
        if (isDestroyedOrFinishing()) return
        val old = cameraFragment
        val fragment = newCameraFragment()
        fragment.activityRef = CameraActivityHolder(this)
        old.activityRef = null
        cameraFragment = fragment
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commitAllowingStateLoss()
    }

    fun selectCamera(cameraId: String) {
        viewModel.selectCameraById(cameraId)
        getNavController()?.navigateByDirections(EmptyFragmentDirections.actionEmptyFragmentToCameraUnlockedFragment(cameraId))
    }

    /** Busy while the activity is closing, a video is recording or a countdown runs. */
    fun isBusy(): Boolean {
        val recordState = recordStateVM.value
        return isDestroyedOrFinishing() ||
            recordState.recordingState.value != 0 ||
            recordState.isCountingDown()
    }

    /**
     * Opens the album import. requestCode is REQUEST_ALBUM_HOME or REQUEST_ALBUM_PROJECT; entryMode
     * is 0 from the home page and 1 from the project page (AlbumActivity.entryMode).
     */
    fun switchMode(requestCode: Int, entryMode: Int) {
        if (isDestroyedOrFinishing()) return
        AlbumActivity.entryMode = entryMode
        AlbumActivity.currentCameraId = AppDataStore.instance.lastCameraId
        AlbumActivity.currentFrameId = viewModel.availableCameras.value.id
        startActivityForResult(Intent(this, AlbumActivity::class.java), requestCode)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    /** Same album import, started by DelayedCameraLaunch once storage permission is settled. */
    fun showPopups(requestCode: Int, entryMode: Int) {
        switchMode(requestCode, entryMode)
    }

    /** Same album import, started from the camera fragment's album button. */
    fun updateState(requestCode: Int, entryMode: Int) {
        switchMode(requestCode, entryMode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The slide camera's photo picker (ImportPhotoCameraFragment.openAlbum) returns the picked paths.
        if (requestCode == REQUEST_SLIDE_ALBUM && resultCode == Activity.RESULT_OK) {
            data?.getStringArrayExtra("selectedPaths")?.let { paths -> viewModel.mediaPathList.update { paths.toList() } }
            return
        }
        if (requestCode != REQUEST_ALBUM_HOME && requestCode != REQUEST_ALBUM_PROJECT) return
        if (resultCode != Activity.RESULT_OK || data == null) return
        // -1 means the import made no project to show.
        val projectId = data.getLongExtra("show_project", -1L)
        if (projectId < 0) return
        if (requestCode == REQUEST_ALBUM_HOME) {
            // From home the project page is opened first, then told which project to preview.
            getNavController()?.navigateByDirections(
                EmptyFragmentDirections.actionEmptyFragmentToProjectFragment(AppDataStore.instance.lastCameraId)
            )
            lifecycleScope.launch { loadProjectPreviewCoroutine(projectId) }
        } else {
            lifecycleScope.launch { loadProjectPreviewCoroutineB(projectId) }
        }
    }

    fun showToast(content: String) {
        // Mask 14: white background, white text, 1500 ms.
        BaseActivity.showToast(this, content, 1500, 14)
    }

    /** A permission request from the camera pages. */
    fun handlePermission(request: PermissionRequest) {
        requestPermission(request)
    }

    /**
     * Runs onGranted at once when the permission is held. A permission asked for before, when the
     * request does not insist (showRationale false), gets the dialog that leads to the settings
     * page. Otherwise the system dialog is shown and the result is handled in
     * onRequestPermissionsResult.
     */
    fun requestPermission(request: PermissionRequest) {
        val type = request.permissionType
        if (com.bumptech.glide.e_2.t(type)) {
            request.onGranted?.run()
            return
        }
        if (!request.showRationale && AppDataStore.instance.isPermissionShown(type.toString())) {
            NoPermissionDialog(this, type).show()
            return
        }
        val requestCode = REQUEST_PERMISSION_BASE + type.ordinal
        pendingPermissionRequests[requestCode] = request
        ActivityCompat.requestPermissions(this, PermissionTypeCompanion.getPermissions(type), requestCode)
    }

    /**
     * Asks for storage permission. False when the system will no longer show its dialog (asked
     * before and refused for good), so the caller sends the user to the settings page.
     */
    fun requestStoragePermission(): Boolean {
        val type = PermissionType.READ_AND_WRITE_STORAGE
        val permissions = PermissionTypeCompanion.getPermissions(type)
        if (AppDataStore.instance.isPermissionShown(type.toString()) &&
            permissions.none { ActivityCompat.shouldShowRequestPermissionRationale(this, it) }
        ) {
            return false
        }
        // Mask 5: request code 0 and showRationale, so the system dialog is shown.
        requestPermission(PermissionRequest(0, type, null, null, 5))
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val request = pendingPermissionRequests.remove(requestCode) ?: return
        // Remembered so the next refusal leads to the settings dialog instead.
        AppDataStore.instance.putBoolean(request.permissionType.toString(), true)
        val granted = grantResults.isNotEmpty() &&
            grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        if (granted) {
            request.onGranted?.run()
        } else {
            request.onDenied?.run()
        }
    }
}
