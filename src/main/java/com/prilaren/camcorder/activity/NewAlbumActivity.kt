package com.prilaren.camcorder.activity

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.changpeng.oldreel.dv.R
import com.prilaren.album.bean.AlbumConfig
import com.prilaren.album.bean.AlbumMedia
import com.prilaren.camcorder.CamApp
import com.prilaren.camcorder.activity.vm.AlbumViewModel
import com.prilaren.camcorder.album.adapter.NewFolderAdapter
import com.prilaren.camcorder.album.adapter.NewMediaAdapter
import com.prilaren.camcorder.databinding.ActivityNewAlbumBinding
import com.prilaren.camcorder.view.toast.ToastVM
import java.util.Locale
import kotlin.math.min
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Photo picker of the slide cameras, started by ImportPhotoCameraFragment with "albumConfig" and
 * the paths picked before ("selectedPaths"). The user picks between config.minSelectPhoto and
 * config.maxSelectPhoto photos of the chosen folder; confirming returns them as "selectedPaths".
 */
class NewAlbumActivity : BaseActivity() {

    lateinit var binding: ActivityNewAlbumBinding

    val viewModel: AlbumViewModel by viewModels()

    lateinit var folderAdapter: NewFolderAdapter

    lateinit var mediaAdapter: NewMediaAdapter

    /** Asks for storage access again from the empty view; the next resume reloads the folders. */
    lateinit var resultLauncher: ActivityResultLauncher<Array<String>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewAlbumBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent.getParcelableExtra<AlbumConfig>("albumConfig")?.let { viewModel.config = it }
        intent.getStringArrayExtra("selectedPaths")?.let { paths ->
            viewModel.selectedPaths.update { paths.toSet() }
        }

        folderAdapter = NewFolderAdapter(newAlbumAdapterConfigurer())
        binding.folderList.layoutManager = LinearLayoutManager(this)
        binding.folderList.adapter = folderAdapter
        mediaAdapter = NewMediaAdapter(AlbumAdapterConfigurer(this))
        binding.rvMedia.layoutManager = GridLayoutManager(this, 4)
        binding.rvMedia.adapter = mediaAdapter

        binding.ivBack.setOnClickListener(AlbumClickListener(this, 0))
        binding.tvFolderName.setOnClickListener(AlbumClickListener(this, 1))
        // Tapping beside the open folder list closes it.
        binding.flFolderListContainer.setOnClickListener(AlbumClickListener(this, 3))
        binding.tvConfirm.setOnClickListener(AlbumClickListener(this, 4))
        binding.llEmptyContainer.setOnClickListener(AlbumClickListener(this, 5))

        resultLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }

        lifecycleScope.launch { NewAlbumObserver(this@NewAlbumActivity).observe() }
        lifecycleScope.launch(block = NewAlbumCameraFlowCollector(this))
        lifecycleScope.launch(block = NewAlbumFrameIdFlowCollector(this))
        lifecycleScope.launch(block = NewAlbumSelectedFrameFlowCollector(this))
        lifecycleScope.launch { NewAlbumFlowCollector(this@NewAlbumActivity)() }
        // Reloads the folders on every resume and drops picked files deleted meanwhile.
        lifecycleScope.launch { AlbumFilesCollector(this@NewAlbumActivity)(this) }
    }

    fun isPageDestroyed(): Boolean = isDestroyedOrFinishing()

    /** Shows "picked/max" and allows confirming once at least the minimum is picked. */
    fun updateSelectedCount(count: Int) {
        val config = viewModel.config
        binding.tvSelectedCount.text = String.format(
            Locale.US, getString(R.string.slide_imported_cnt), count, config.maxSelectPhoto
        )
        binding.tvConfirm.isEnabled = count >= config.minSelectPhoto
    }

    /** The count and confirm button show only while the current folder has photos. */
    fun updateBottomBar() {
        val visibility = if (mediaAdapter.items.isEmpty()) View.INVISIBLE else View.VISIBLE
        binding.tvSelectedCount.visibility = visibility
        binding.tvConfirm.visibility = visibility
    }

    /**
     * Same checks as the import album: the file must exist and have loaded, and unless
     * skipSizeCheck its shorter side must be at least 180. The first failure is toasted.
     */
    fun validateMedia(media: AlbumMedia?, skipSizeCheck: Boolean): Boolean {
        val errorMsg = if (media == null || !media.isFileExist) {
            CamApp.app().getString(R.string.import_file_error)
        } else if (media.loadState == 2) {
            CamApp.app().getString(R.string.import_file_error_type)
        } else if (!skipSizeCheck && media.width > 0 && media.height > 0 &&
            min(media.width, media.height) < 180
        ) {
            CamApp.app().getString(R.string.video_import_resolution_too_small)
        } else {
            null
        }
        if (errorMsg != null) {
            ToastVM.showToast(toastViewModel, errorMsg)
            return false
        }
        return true
    }
}
