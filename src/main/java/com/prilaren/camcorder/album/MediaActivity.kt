package com.prilaren.camcorder.album

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.camera.core.processing.TaskDispatchRunnable
import androidx.fragment.app.Fragment
import app.album.MediaClickListener
import app.album.MediaPageChangeListener
import app.work.BillingCallback
import com.prilaren.album.bean.AlbumConfig
import com.prilaren.album.bean.AlbumMedia
import com.prilaren.album.bean.AlbumState
import com.prilaren.album.bean.MediasBundle
import com.prilaren.camcorder.activity.BaseActivity
import com.prilaren.camcorder.album.adapter.MediaFragmentPagerAdapter
import com.prilaren.camcorder.databinding.ActivityMediaBinding
import host.FolderHost
import java.util.ArrayList

/**
 * Base of the import album (AlbumActivity): a pager of album pages over the media that
 * AlbumPreLoadHelper loads, the folder page among them, and the picked media. What may be picked,
 * and what happens with the picks, is up to the subclass.
 */
abstract class MediaActivity : BaseActivity() {

    companion object {
        /** Keys of AlbumUtil.hasStoragePermission's answer. */
        const val MY_PERMISSIONS_REQUEST_EXTERNAL_STORAGE = 1
        const val MY_PERMISSIONS_REQUEST_MANAGE_ALL_FILES_ACCESS = 2
    }

    lateinit var binding: ActivityMediaBinding

    /** What the album shows; the folder page switches mediaType between images and videos. */
    @JvmField
    var albumConfig: AlbumConfig = AlbumConfig.getDefaultInstance()

    /** Pager page, open folder and media count, kept to put the pages back after a reload. */
    @JvmField
    val albumState = AlbumState()

    /** The pager's pages, in order. */
    @JvmField
    val fragments = ArrayList<Fragment>()

    @JvmField
    var folderFragment: FolderFragment? = null

    /** The picked media, in picking order. */
    @JvmField
    var selectedMedias = ArrayList<AlbumMedia>()

    /** The bar listing the picks. */
    @JvmField
    val pickBar = PickBar()

    /** Asks for storage access; the subclass opens the album once it is granted. */
    @JvmField
    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    /** True while a saved pager state is being put back. */
    var restoring = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMediaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val folder = FolderFragment()
        // Page type 4 is the folder page; it reaches this activity through its listener and bridge.
        folder.columnCount = 4
        folder.albumConfig = albumConfig
        folder.selectListener = FolderHost(this, 0)
        folder.activityBridge = BillingCallback(this, 0)
        folderFragment = folder
        fragments.add(folder)
        binding.ivBack.setOnClickListener(MediaClickListener(this, 0))
        binding.folderName.setOnClickListener(MediaClickListener(this, 1))
        binding.folderSwitch.setOnClickListener(MediaClickListener(this, 2))
        binding.tvConfirm.setOnClickListener(MediaClickListener(this, 3))
        binding.viewPager.addOnPageChangeListener(MediaPageChangeListener(this))
    }

    /** Back leaves the album without a project. */
    override fun onBackPressed() {
        finishWithoutProject()
    }

    /** Puts the pages into the pager; without keepPage the first page is shown. */
    fun initPager(keepPage: Boolean) {
        binding.viewPager.adapter = MediaFragmentPagerAdapter(supportFragmentManager, fragments)
        if (!keepPage) {
            binding.viewPager.currentItem = 0
        }
        showContent(false)
    }

    /** The page whose column count was saved as the pager page, if it is still there. */
    fun findPagerFragment(pagerId: Int): BaseAlbumFragment? {
        return fragments.firstOrNull { (it as BaseAlbumFragment).columnCount == pagerId } as BaseAlbumFragment?
    }

    fun hasContent(): Boolean = binding.contentView.visibility == View.VISIBLE

    /** Shows the pages, fading them in when animate is set. */
    fun showContent(animate: Boolean) {
        restoring = false
        binding.contentView.visibility = View.VISIBLE
        if (animate) {
            binding.contentView.alpha = 0f
            binding.contentView.animate().alpha(1f).setDuration(200).start()
        }
    }

    /** Redraws the pages' pick marks and lets the picks be confirmed once there are any. */
    fun refreshSelection() {
        for (page in fragments) {
            (page as BaseAlbumFragment).mediaAdapter?.notifyDataSetChanged()
        }
        binding.tvConfirm.isEnabled = hasSelectedMedia()
    }

    /** Opens or closes the folder list. */
    fun onToggleClick() {
        val folder = folderFragment ?: return
        val panel = folder.foldersPanel ?: return
        folder.animatePanel(!panel.isShown, true)
    }

    /** The folder picked in the folder list is shown; the list closes. */
    fun onFolderConfirm() {
        folderFragment?.animatePanel(false, true)
    }

    /** Hands the loaded media to the pages on the main thread, with the state to put back. */
    fun onMediaLoaded(bundle: MediasBundle) {
        runOnUiThread(TaskDispatchRunnable(this, 17, bundle, albumState.copyInstance()))
    }

    /** Nothing could be loaded: the album shows as empty. */
    fun onMediaLoadFailed() {
        runOnUiThread {
            binding.tabBar.visibility = View.INVISIBLE
            binding.bottomBar.visibility = View.INVISIBLE
            showContent(false)
        }
    }

    abstract fun finishWithoutProject()

    abstract fun hasSelectedMedia(): Boolean

    abstract fun isPhotoModeSupported(): Boolean

    abstract fun isFromProjectPage(): Boolean

    abstract fun openPreviewFragment(items: ArrayList<AlbumMedia>, i: Int)

    /** The picks are confirmed. */
    abstract fun onMediaSelected(selectList: MutableList<AlbumMedia>)

    abstract fun canSelectMedia(media: AlbumMedia?): Boolean

    /** False, with a toast, for media that can't be imported. */
    abstract fun validateMedia(file: AlbumMedia?, skipSizeCheck: Boolean): Boolean
}
