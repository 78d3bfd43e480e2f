/*
 * Holds an album picker's state as flows: the loaded folder list, the selected folder path and the
 * set of selected media paths. reloadFolders loads media on the IO dispatcher and puts a combined
 * "_ALL_" folder ahead of the loaded folders. It then clears loading and publishes the list on the
 * main thread. currentFolder joins the folder list with the selected path, and toggleSelection
 * caps selections at config.maxSelectPhoto.
 */
package com.prilaren.camcorder.activity.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.changpeng.oldreel.dv.R
import com.prilaren.album.bean.AlbumConfig
import com.prilaren.album.bean.AlbumMedia
import com.prilaren.album.bean.MediaFolder
import com.prilaren.album.bean.MediaType
import com.prilaren.album.bean.MediasBundle
import com.prilaren.album.util.AlbumMediaLoader
import com.prilaren.camcorder.CamApp
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class AlbumViewModel : ViewModel() {

    companion object {
        /**
         * Lives in the companion, so every AlbumViewModel emits this same instance from
         * currentFolder while loading.
         */
        val loadingPlaceholder = MediaFolder().apply {
            path = "_LOADING_"
        }
    }

    var loading: Boolean = true

    val mediaLoader: AlbumMediaLoader by lazy { AlbumMediaLoader() }

    var config: AlbumConfig = AlbumConfig.getDefaultInstance()

    private val mediaFolders: MutableStateFlow<List<MediaFolder>> = MutableStateFlow(emptyList())
    val mediaFoldersFlow = mediaFolders.asStateFlow()

    val selectedFolderPath: MutableStateFlow<String> = MutableStateFlow("_ALL_")
    val selectedFolderPathFlow = selectedFolderPath.asStateFlow()

    /**
     * Started eagerly, so it updates with no collector. For example, with folders [_ALL_, Camera]
     * and path "Camera" it yields the Camera folder; an unmatched path yields a new empty folder
     * carrying that path.
     */
    val currentFolder: StateFlow<MediaFolder> = mediaFolders.combine(selectedFolderPath) { folders, path ->
        if (loading && (folders.isEmpty())) {
            loadingPlaceholder
        } else {
            folders.find { folder -> folder.path == path }
                ?: MediaFolder().apply {
                    this.path = selectedFolderPathFlow.value
                }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, loadingPlaceholder)

    val selectedPaths: MutableStateFlow<Set<String>> = MutableStateFlow(mutableSetOf())
    val selectedPathsFlow = selectedPaths.asStateFlow()

    val mediaLoadEvents = MutableSharedFlow<Boolean>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val mediaLoadEventsFlow = mediaLoadEvents.asSharedFlow()

    val mediaSelectEvents = MutableSharedFlow<Boolean>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val mediaSelectEventsFlow = mediaSelectEvents.asSharedFlow()

    var refreshPending = false

    /**
     * Removing an already selected path always succeeds. With maxSelectPhoto 9 and 9 paths
     * selected, adding a new one returns false and leaves the set unchanged.
     */
    fun toggleSelection(media: AlbumMedia): Boolean {

        val oldSet = selectedPathsFlow.value
        val newSet = oldSet.toMutableSet()

        if (oldSet.contains(media.path)) {
            newSet.remove(media.path)
        } else {
            if (oldSet.size < config.maxSelectPhoto) {
                newSet.add(media.path)
            } else {
                return false
            }
        }
        selectedPaths.update { newSet }
        return true

    }

    fun reloadFolders() {

        val mediaType = config.mediaType ?: MediaType.ALL
        // Set before the launch, so any emission during the reload while the list is empty yields
        // the placeholder.
        loading = true

        viewModelScope.launch(Dispatchers.IO) {

            // When the check fails, an empty folder list is published instead
            val folders: List<MediaFolder> = if (!com.bumptech.glide.e_2.w()) {
                emptyList()
            } else {

                // The continuation resumes with loadSyn's result at once, so loading runs on the
                // IO thread of this coroutine.
                val mediaData = suspendCancellableCoroutine<MediasBundle> { continuation ->
                    continuation.resume(mediaLoader.loadSyn(CamApp.getAppContext(), mediaType))
                }

                val loadedFolders = mutableListOf<MediaFolder>()

                val allFolder = MediaFolder().apply {
                    id = -1
                    // Matches the default of selectedFolderPath, so this folder is the one
                    // selected at first.
                    path = "_ALL_"
                    val allImages = when (mediaType) {
                        MediaType.ALL -> mediaData.allMedias
                        MediaType.IMAGE -> mediaData.imageMedias
                        MediaType.VIDEO -> mediaData.videoMedias
                    }
                    addAllImage(allImages)
                    name = CamApp.getAppContext().getString(R.string.album_all)
                    if (images.isNotEmpty()) {
                        firstImagePath = images[0].path
                        firstImageUri = images[0].uri
                    }

                    // Totals come from every loaded folder, not from allImages: folders holding 3
                    // and 5 images give imageNum 8.
                    var extraMediaCount = 0
                    var imageNum = 0
                    mediaData.allMediaFolders.forEach {
                        extraMediaCount += it.extraMediaCount
                        imageNum += it.images.size
                    }

                    setExtraMediaCount(extraMediaCount)
                    setImageNum(imageNum)

                }

                loadedFolders.add(allFolder)
                loadedFolders.addAll(mediaData.allMediaFolders)
                loadedFolders
            }

            withContext(Dispatchers.Main) {

                // Cleared just before mediaFolders updates, so the combine reads false when the
                // new list arrives.
                loading = false

                mediaFolders.update { folders }

            }

        }

    }

}
