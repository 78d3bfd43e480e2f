/*
 * Runs one of twenty-five numbered actions, or a default one, chosen by an integer code fixed at
 * construction. Each action reads its inputs from the three fields target, argument and extra, and
 * casts them to the types that branch expects. The actions cover image and surface processing
 * hand-offs, future and task chaining, media event dispatch, query logging, album loading and
 * refresh, slide export completion, camera startup, video export end, renderer setup and preview
 * teardown. Whoever builds an instance must pair the code with objects of matching types, because
 * a mismatch only shows up as a ClassCastException when run executes. All four fields are final,
 * so the instance itself carries no state that changes between runs.
 */
package androidx.camera.core.processing;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.Window;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageProcessor;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;
import androidx.media3.common.Format;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.i_2;
import com.applovin.exoplayer2.b.g_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.h.q_2;
import com.applovin.exoplayer2.v_2;
import com.changpeng.oldreel.dv.R;
import com.google.android.gms.internal.play_billing.t0_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.SettableFuture;
import com.google.common.util.concurrent.w_2;
import com.prilaren.album.bean.AlbumMedia;
import com.prilaren.album.bean.AlbumState;
import com.prilaren.album.bean.MediaFolder;
import com.prilaren.album.bean.MediaType;
import com.prilaren.album.bean.MediasBundle;
import com.prilaren.album.helper.AlbumPreLoadHelper;
import com.prilaren.camcorder.activity.camera.CameraActivity;
import com.prilaren.camcorder.activity.camera.CameraActivityHolder;
import com.prilaren.camcorder.album.BaseAlbumFragment;
import com.prilaren.camcorder.album.FolderFragment;
import com.prilaren.camcorder.album.MediaActivity;
import com.prilaren.camcorder.album.adapter.FolderAdapter;
import com.prilaren.camcorder.album.adapter.MediaAdapter;
import com.prilaren.camcorder.camerakit.frag.CameraFragmentCallback;
import com.prilaren.camcorder.camerakit.frag.SlideCameraExportFragment;
import com.prilaren.camcorder.camerakit.frag.SaveResultToastCallback;
import com.prilaren.camcorder.camerakit.view.CameraCapabilities;
import com.prilaren.camcorder.camerakit.view.CameraViewCallback;
import com.prilaren.camcorder.camerakit.view.ForwardingRecordListener;
import com.prilaren.camcorder.camerakit.view.CameraView;
import com.prilaren.camcorder.camerakit.vm.CameraVM;
import com.prilaren.camcorder.data.AppDataStore;
import com.prilaren.camcorder.exoplayer.preview.PreviewTaskRunnable;
import com.prilaren.camcorder.model.Project;
import com.prilaren.camcorder.view.SlideExportProgressView;
import com.prilaren.utils.ThreadUtil;

import analytics.EventLogger;
import callback.ResultCallback;
import egl.RenderThread;
import app.paths.StoragePaths;
import playback.PreviewController;
import playback.ReleaseTask;
import app.render.BaseVideoRenderer;
import app.render.MediaDecoder;
import app.render.VideoExporter;
import app.album.TaskRunnable;
import work.TaskContinuation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.z1_2;

import org.libpag.PAGFile;
import org.libpag.PAGView;

/**
 * Runnable that runs one of several deferred tasks, chosen by {@code taskType},
 * on its target with up to two arguments.
 */
public final class TaskDispatchRunnable implements Runnable {
    /**
     * Selects the branch of run. The values 0 to 24 pick a numbered case, and any other value
     * falls to the default, which treats the fields as a PAGView, a String and a load listener.
     */
    public final int taskType;
    /**
     * The main object acted on, usually the receiver of the call. Its runtime type must match the
     * cast made by the branch for taskType, or run throws.
     */
    public final Object target;
    /**
     * The second input. Depending on the branch it holds a request, a listener, a future, a
     * context, a flag array and so on, so its meaning is only fixed together with taskType.
     */
    public final Object argument;
    /**
     * The third input. In several branches it is how a result travels back, such as a completer, a
     * completion source, a consumer or an error slot.
     */
    public final Object extra;

    /**
     * Fixes taskType at 1. The parameter order differs from the field order: the request goes into
     * argument and the completer into extra, which is the layout case 1 reads back.
     */
    public TaskDispatchRunnable(ImageProcessor.Request request, InternalImageProcessor imageProcessor, CallbackToFutureAdapter.Completer completer) {
        taskType = 1;
        this.target = imageProcessor;
        this.extra = completer;
        this.argument = request;
    }

    /**
     * Stores all four values unchanged and checks nothing. A null is accepted here and only fails
     * later, if the chosen branch dereferences it.
     */
    public TaskDispatchRunnable(Object nodeObject, int taskType, Object arg, Object extra) {
        this.taskType = taskType;
        this.target = nodeObject;
        this.argument = arg;
        this.extra = extra;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (taskType) {
            case 0:
                // Passes the processor, shader provider and completer to a static helper on the
                // processor's class. run adds nothing around the call.
                DefaultSurfaceProcessor.g((DefaultSurfaceProcessor) this.target, (ShaderProvider) this.argument, (CallbackToFutureAdapter.Completer) this.extra);
                return;
            case 1:
                InternalImageProcessor internalImageProcessor = (InternalImageProcessor) this.target;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.extra;
                InternalImageProcessor.a((ImageProcessor.Request) this.argument, internalImageProcessor, completer);
                return;
            case 2: {
                // Util.postOrRunWithCompletion's task: run the runnable, then complete the output
                // with the success value, or with the failure.
                SettableFuture outputFuture = (SettableFuture) this.target;
                try {
                    // A future already cancelled before this task runs skips the runnable
                    // entirely, so none of its side effects happen and the output stays cancelled.
                    if (outputFuture.isCancelled()) {
                        return;
                    }
                    ((Runnable) this.argument).run();
                    // extra is the value the output completes with once the runnable returns
                    // normally. It may be null, in which case the future succeeds with null.
                    outputFuture.set(this.extra);
                } catch (Throwable e) {
                    // Catching Throwable routes errors as well as exceptions into the output
                    // future instead of letting them escape on the executing thread, where nobody
                    // waiting on the future would see them.
                    outputFuture.setException(e);
                }
                return;
            }
            case 3: {
                // Util.transformFutureAsync's listener on the finished input: a cancelled input
                // cancels the output, a failed one fails it, otherwise the output follows the
                // future the function returns.
                w_2 inputFuture = (w_2) this.target;
                SettableFuture outputFuture = (SettableFuture) this.argument;
                Object inputFutureResult;
                try {
                    // getDone never blocks. If the input were somehow not finished it throws
                    // IllegalStateException, which the RuntimeException catch below turns into a
                    // failed output.
                    inputFutureResult = Futures.getDone(inputFuture);
                } catch (CancellationException e) {
                    // cancel(false) mirrors the input's cancellation onto the output without
                    // asking for any interruption.
                    outputFuture.cancel(false);
                    return;
                } catch (ExecutionException e) {
                    // Unwrapping makes the output fail with the original exception rather than the
                    // wrapper. When the wrapper has no cause, the ExecutionException itself is
                    // used instead.
                    Throwable cause = e.getCause();
                    outputFuture.setException(cause == null ? e : cause);
                    return;
                } catch (RuntimeException | Error e) {
                    outputFuture.setException(e);
                    return;
                }
                try {
                    // setFuture makes the output follow the returned future, including its later
                    // result, failure or cancellation. An exception thrown by apply itself fails
                    // the output directly through the catch.
                    outputFuture.setFuture(((AsyncFunction) this.extra).apply(inputFutureResult));
                } catch (Throwable e) {
                    outputFuture.setException(e);
                }
                return;
            }
            case 4:
                ((AudioRendererEventListener.EventDispatcher) this.target).inputFormatChanged((Format) this.argument, (DecoderReuseEvaluation) this.extra);
                return;
            case 5:
                ((DrmSessionEventListener) this.argument).onDrmSessionManagerError(((DrmSessionEventListener.EventDispatcher) this.target).windowIndex, ((DrmSessionEventListener.EventDispatcher) this.target).mediaPeriodId, (Exception) this.extra);
                return;
            case 6:
                ((MediaSourceEventListener) this.argument).onDownstreamFormatChanged(((MediaSourceEventListener.EventDispatcher) this.target).windowIndex, ((MediaSourceEventListener.EventDispatcher) this.target).mediaPeriodId, (MediaLoadData) this.extra);
                return;
            case 7:
                // Room's query callback for a query with bind arguments. The database keeps its
                // callback private, so the statement and its arguments are logged here.
                Log.d("QueryInterceptorDatabase", "SQL: " + this.argument + " Args: " + Arrays.asList((Object[]) this.extra));
                return;
            case 8:
                // The same for a statement run with execSQL and its argument list.
                Log.d("QueryInterceptorDatabase", "SQL: " + this.argument + " Args: " + (List) this.extra);
                return;
            case 9:
                // Cases 9 to 12 only cast the three fields and hand them to static helpers on the
                // target's type. run adds no logic of its own around those calls.
                g_2.a_2.f((g_2.a_2) this.target, (v_2) this.argument, (com.applovin.exoplayer2.c.h_2) this.extra);
                return;
            case 10:
                com.applovin.exoplayer2.d.g_2.a_2.a((com.applovin.exoplayer2.d.g_2.a_2) this.target, (com.applovin.exoplayer2.d.g_2) this.argument, (Exception) this.extra);
                return;
            case 11:
                q_2.a_2.c((q_2.a_2) this.target, (q_2) this.argument, (m_2) this.extra);
                return;
            case 12:
                com.applovin.exoplayer2.m.n_2.a_2.c((com.applovin.exoplayer2.m.n_2.a_2) this.target, (v_2) this.argument, (com.applovin.exoplayer2.c.h_2) this.extra);
                return;
            case 13:
                Callable callable = (Callable) this.target;
                Executor executor = (Executor) this.argument;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.extra;
                try {
                    // The callable runs on whatever thread executes this runnable. The task it
                    // returns is chained on the given executor through a continuation that holds
                    // the completion source.
                    Task task = (Task) callable.call();
                    task.continueWith(executor, new TaskContinuation(1, taskCompletionSource));
                    return;
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                    return;
                }
            case 14:
                ((AlbumPreLoadHelper) this.target).loadMedias((Context) this.argument, (MediaType) this.extra);
                return;
            case 15:
                com.android.billingclient.api.g_2 billingHelper = (com.android.billingclient.api.g_2) this.target;
                // Only slots 0 and 1 of the flag array are read. For flags {true, false} the
                // branch returns without building a result, and only {true, true} reaches the
                // report.
                boolean[] queriesDone = (boolean[]) this.argument;
                List list = (List) this.extra;
                // Report only once both the subscription and the in-app queries have finished
                if (queriesDone[0] && queriesDone[1]) {
                    i_2 result = new i_2();
                    result.a = 0;
                    result.b = "查询所有订阅型、所有非订阅型内购项完成";
                    // The listener is read from the helper's field f. When it is null, the result
                    // that was just built is dropped and no call is made.
                    com.android.billingclient.api.b listener = (com.android.billingclient.api.b) billingHelper.f;
                    if (listener != null && result.a == 0) {
                        billingHelper.f(result, list);
                        return;
                    }
                    return;
                }
                return;
            case 16:
                BaseAlbumFragment baseAlbumFragment = (BaseAlbumFragment) this.target;
                AlbumState albumState = (AlbumState) this.argument;
                Runnable runnable = (Runnable) this.extra;
                // A detached fragment returns before touching any view. Its albumState stays set
                // and the follow-up runnable is not run.
                if (baseAlbumFragment.isDetached()) return;
                RecyclerView recyclerView = baseAlbumFragment.recyclerView;
                // Without a RecyclerView nothing is restored. albumState stays set and the
                // runnable is skipped, the same as for a detached fragment.
                if (recyclerView != null) {
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                    if (gridLayoutManager != null) {
                        // visibilityPosition becomes the first visible item and positionOffset its
                        // pixel offset from the top edge. For example, position 40 with offset -12
                        // shows item 40 moved 12 pixels up.
                        gridLayoutManager.scrollToPositionWithOffset(albumState.visibilityPosition, albumState.positionOffset);
                    }
                    // albumState is cleared once a RecyclerView exists, whether or not it had a
                    // layout manager, and then the optional runnable runs.
                    baseAlbumFragment.albumState = null;
                    if (runnable != null) {
                        runnable.run();
                        return;
                    }
                    return;
                }
                return;
            case 17:
                MediaActivity mediaActivity = (MediaActivity) this.target;
                MediasBundle mediasBundle = (MediasBundle) this.argument;
                AlbumState savedState = (AlbumState) this.extra;
                // Returns before any work when the activity is going away, so no fragment, bar or
                // selection is updated.
                if (mediaActivity.isDestroyedOrFinishing()) {
                    return;
                }
                // The total is stored on the activity's own state. The pager check further down
                // compares the saved state's count against this same size.
                mediaActivity.albumState.mediaFileCount = mediasBundle.allMedias.size();
                boolean albumEmpty = mediasBundle.allMedias.size() == 0;
                Iterator iterator = mediaActivity.fragments.iterator();
                // The loop visits each fragment in turn. When the fragments run out it falls into
                // the else branch, which updates the bars, pager and selection and then returns.
                while (true) {
                    if (iterator.hasNext()) {
                        BaseAlbumFragment fragment = (BaseAlbumFragment) iterator.next();
                        // columnCount serves as the page kind: 1 gets all media, 2 videos, 3
                        // images and 4 the folder list. A fragment with any other value is left
                        // untouched.
                        int pageType = fragment.columnCount;
                        if (pageType == 1) {
                            fragment.pendingMedias = mediasBundle.allMedias;
                            MediaAdapter adapter = fragment.mediaAdapter;
                            if (adapter != null) {
                                adapter.setMedias(fragment.pendingMedias);
                            }
                            // After the adapter has its new list, the fragment's own saved state
                            // is reapplied through dispatchState.
                            fragment.dispatchState(fragment.albumState, null);
                        } else if (pageType == 2) {
                            fragment.pendingMedias = mediasBundle.videoMedias;
                            MediaAdapter adapter = fragment.mediaAdapter;
                            if (adapter != null) {
                                adapter.setMedias(fragment.pendingMedias);
                            }
                            fragment.dispatchState(fragment.albumState, null);
                        } else if (pageType == 3) {
                            fragment.pendingMedias = mediasBundle.imageMedias;
                            MediaAdapter adapter = fragment.mediaAdapter;
                            if (adapter != null) {
                                adapter.setMedias(fragment.pendingMedias);
                            }
                            fragment.dispatchState(fragment.albumState, null);
                        } else if (pageType == 4) {
                            // folders starts with a synthetic all-media folder, followed by
                            // filtered copies of the source folders.
                            ArrayList folders = new ArrayList();
                            MediaFolder allFolder = new MediaFolder();
                            MediaType mediaType = mediaActivity.albumConfig.mediaType;
                            if (mediaType == MediaType.ALL) {
                                // Each type takes the first image path and URI from its first
                                // item only when that list is non-empty.
                                allFolder.addAllImage(mediasBundle.allMedias);
                                if (mediasBundle.allMedias.size() != 0) {
                                    AlbumMedia firstMedia = (AlbumMedia) mediasBundle.allMedias.get(0);
                                    allFolder.setFirstImagePath(firstMedia.getPath());
                                    allFolder.setFirstImageUri(firstMedia.getUri());
                                }
                            } else if (mediaType == MediaType.VIDEO) {
                                allFolder.addAllImage(mediasBundle.videoMedias);
                                if (mediasBundle.videoMedias.size() != 0) {
                                    AlbumMedia firstMedia = (AlbumMedia) mediasBundle.videoMedias.get(0);
                                    allFolder.setFirstImagePath(firstMedia.getPath());
                                    allFolder.setFirstImageUri(firstMedia.getUri());
                                }
                            } else {
                                allFolder.addAllImage(mediasBundle.imageMedias);
                                if (mediasBundle.imageMedias.size() != 0) {
                                    AlbumMedia firstMedia = (AlbumMedia) mediasBundle.imageMedias.get(0);
                                    allFolder.setFirstImagePath(firstMedia.getPath());
                                    allFolder.setFirstImageUri(firstMedia.getUri());
                                }
                            }
                            allFolder.setName(mediaActivity.getString(R.string.album_all));
                            // The counts of the all folder are summed over every source folder
                            // before any media type filter. For example, folders holding 3 and 5
                            // images give an image count of 8.
                            int imageCount = 0;
                            int extraCount = 0;
                            for (MediaFolder sourceFolder : mediasBundle.allMediaFolders) {
                                extraCount += sourceFolder.getExtraMediaCount();
                                imageCount += sourceFolder.getImages().size();
                            }
                            allFolder.setExtraMediaCount(extraCount);
                            allFolder.setImageNum(imageCount);
                            folders.add(allFolder);
                            List<MediaFolder> allMediaFolders = mediasBundle.allMediaFolders;
                            ArrayList subFolders = new ArrayList();
                            for (MediaFolder sourceFolder : allMediaFolders) {
                                // Each source folder is copied field by field, so the filtered
                                // list is set on the copy and the folders in the bundle are never
                                // changed.
                                MediaFolder copyFolder = new MediaFolder();
                                copyFolder.setId(sourceFolder.getId());
                                copyFolder.setFolderType(sourceFolder.getFolderType());
                                copyFolder.setPath(sourceFolder.getPath());
                                copyFolder.setName(sourceFolder.getName());
                                copyFolder.setExtraMediaCount(sourceFolder.getExtraMediaCount());
                                copyFolder.setFirstImagePath(sourceFolder.getFirstImagePath());
                                copyFolder.setFirstImageUri(sourceFolder.getFirstImageUri());
                                // imageNum is copied unchanged, so it can differ from the size of
                                // the filtered list that is set on the copy below.
                                copyFolder.setImageNum(sourceFolder.getImageNum());
                                List<AlbumMedia> images = sourceFolder.getImages();
                                ArrayList filteredMedias = new ArrayList();
                                // MediaType.ALL keeps every item, MediaType.VIDEO keeps videos and
                                // MediaType.IMAGE keeps images. Copies left empty are skipped.
                                for (AlbumMedia media : images) {
                                    if (mediaActivity.albumConfig.mediaType == MediaType.ALL) {
                                        filteredMedias.add(media);
                                    } else if (media.isVideo() && mediaActivity.albumConfig.mediaType == MediaType.VIDEO) {
                                        filteredMedias.add(media);
                                    } else if (!media.isVideo() && mediaActivity.albumConfig.mediaType == MediaType.IMAGE) {
                                        filteredMedias.add(media);
                                    }
                                }
                                if (filteredMedias.size() > 0) {
                                    copyFolder.setImages(filteredMedias);
                                    subFolders.add(copyFolder);
                                }
                            }
                            folders.addAll(subFolders);
                            // A page of kind 4 must be a FolderFragment, or this cast throws
                            // ClassCastException.
                            FolderFragment folderFragment = (FolderFragment) fragment;
                            folderFragment.folders = folders;
                            FolderAdapter folderAdapter = folderFragment.folderAdapter;
                            if (folderAdapter != null) {
                                // The adapter receives its own copy of the list, so later changes
                                // to folderFragment.folders do not reach it until the next
                                // refresh.
                                folderAdapter.folders = new ArrayList(folders);
                                folderAdapter.notifyDataSetChanged();
                            }
                            AlbumState folderState = folderFragment.albumState;
                            // With no saved state, or a saved state with an empty folder name, the
                            // fragment picks its initial folder. Otherwise it reapplies its saved
                            // state.
                            if (folderState == null || TextUtils.isEmpty(folderState.lastFolderName)) {
                                folderFragment.selectInitialFolder();
                            } else {
                                folderFragment.dispatchState(folderFragment.albumState, null);
                            }
                            // Select the folder that was open last time, or the first one
                            int folderIndex = 0;
                            while (true) {
                                if (folderIndex >= folders.size()) {
                                    folderIndex = 0;
                                    break;
                                } else if (Objects.equals(mediaActivity.albumState.lastFolderName, ((MediaFolder) folders.get(folderIndex)).getName())) {
                                    break;
                                } else {
                                    folderIndex++;
                                }
                            }
                            // folders always holds at least the all folder, which is added before
                            // the copies, so index 0 is valid even for an empty album.
                            folderFragment.showFolder((MediaFolder) folders.get(folderIndex), true);
                            if (true == albumEmpty) {
                                allFolder.setName(mediaActivity.getString(R.string.album_all));
                                folderFragment.showEmptyHint = true;
                                View emptyView = folderFragment.emptyContainer;
                                if (emptyView != null) {
                                    // 0 is View.VISIBLE and 8 is View.GONE, so the empty hint only
                                    // takes up space when the album has no media.
                                    emptyView.setVisibility(0);
                                }
                            } else {
                                folderFragment.showEmptyHint = false;
                                View emptyView = folderFragment.emptyContainer;
                                if (emptyView != null) {
                                    emptyView.setVisibility(8);
                                }
                            }
                        }
                    } else {
                        if (true == albumEmpty) {
                            // 4 is View.INVISIBLE, so the hidden bars keep their layout space and
                            // the page does not shift when they reappear.
                            mediaActivity.binding.tabBar.setVisibility(4);
                            mediaActivity.binding.bottomBar.setVisibility(4);
                        } else {
                            mediaActivity.binding.tabBar.setVisibility(0);
                            mediaActivity.binding.bottomBar.setVisibility(0);
                        }
                        int size = mediasBundle.allMedias.size();
                        // A fresh pager is built when no page was saved (a negative id) or when
                        // the media count has changed, for example 120 saved against 118 now. Only
                        // an equal count together with a saved page leads to the delayed restore.
                        if (savedState.lastPagerId < 0 || savedState.mediaFileCount != size) {
                            mediaActivity.initPager(false);
                        } else {
                            // The restore is posted to the view pager to run 20 ms later rather
                            // than running at once.
                            mediaActivity.binding.viewPager.postDelayed(new TaskRunnable(0, mediaActivity, savedState), 20L);
                        }
                        // Drop selected items that are no longer in the album
                        if (!mediaActivity.selectedMedias.isEmpty()) {
                            ArrayList keptMedias = new ArrayList();
                            // The first selected item decides the list: videos if it is a video,
                            // images otherwise. The whole selection is then checked against that
                            // one list.
                            List<AlbumMedia> candidates = (((AlbumMedia) mediaActivity.selectedMedias.get(0)).isVideo() ? mediasBundle.videoMedias : mediasBundle.imageMedias);
                            boolean found = false;
                            for (int selectedIndex = 0; selectedIndex < mediaActivity.selectedMedias.size(); selectedIndex++) {
                                int mediaIndex = 0;
                                // Items are matched by path only. The scan stops at the first
                                // candidate whose path equals the selected item's path.
                                while (mediaIndex < candidates.size() && !(found = Objects.equals(candidates.get(mediaIndex).path, ((AlbumMedia) mediaActivity.selectedMedias.get(selectedIndex)).path))) {
                                    mediaIndex++;
                                }
                                if (found) {
                                    keptMedias.add((AlbumMedia) mediaActivity.selectedMedias.get(selectedIndex));
                                } else {
                                    AlbumMedia removedMedia = (AlbumMedia) mediaActivity.selectedMedias.get(selectedIndex);
                                    // An item that is gone from the album is also removed from the
                                    // pick bar's list view, so that view matches the kept
                                    // selection.
                                    mediaActivity.pickBar.pickListView.removeMedia(removedMedia);
                                }
                            }
                            // The filtered list replaces the selection before refreshSelection
                            // runs, so the refresh sees only the kept items.
                            mediaActivity.selectedMedias = keptMedias;
                            mediaActivity.refreshSelection();
                        }
                        AlbumPreLoadHelper.ins().clear();
                        return;
                    }
                }
            case 18:
                SlideCameraExportFragment slideCameraExportFragment = (SlideCameraExportFragment) this.target;
                Project project = (Project) this.argument;
                SlideExportProgressView slideExportProgressView = (SlideExportProgressView) this.extra;
                // Everything is skipped if the host activity is finishing or destroyed, including
                // clearing the screen flag and all navigation.
                if (SlideCameraExportFragment.isActivityFinishedOrDestroyed(slideCameraExportFragment)) {
                    return;
                }
                Activity activity = slideCameraExportFragment.getActivity();
                Window window = activity.getWindow();
                if (window != null) {
                    // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON. Clearing it lets the
                    // screen turn off again normally.
                    window.clearFlags(128);
                }
                if (AppDataStore.instance.isAutoSaveEnabled()) {
                    // With auto-save on, the project is handed to a background task whose outcome
                    // is reported through a callback built on this fragment.
                    ThreadUtil.runInBackground(new TaskRunnable(6, project, new ResultCallback(new SaveResultToastCallback(slideCameraExportFragment))));
                }
                CameraVM vm = slideCameraExportFragment.getCameraViewModel();
                kotlinx.coroutines.flow.MutableStateFlow pathListFlow;
                Object value;
                // Clear the captured paths atomically
                do {
                    pathListFlow = vm.getMediaPathList();
                    // The loop rereads and retries until compareAndSet accepts the swap from the value just
                    // read, so a write made in between is not overwritten by a stale set.
                    value = pathListFlow.getValue();
                } while (!pathListFlow.compareAndSet(value, EmptyList.INSTANCE));
                t0_2.p(StoragePaths.slidePicsDir);
                EventLogger.logEvent("slide_渲染_完成");
                // The project id goes into a static field whether or not the navigation below
                // happens.
                SlideCameraExportFragment.previewProjectId = project.getId();
                // Navigation to the preview only happens while the fragment is resumed. Otherwise
                // the progress view is only marked finished, and nothing navigates here.
                if (slideCameraExportFragment.isResumed()) {
                    slideExportProgressView.showSuccess();
                    SlideCameraExportFragment.navigateToPreview(slideCameraExportFragment);
                    EventLogger.logEvent("slide_渲染_完成_跳转");
                    return;
                } else {
                    slideExportProgressView.setFinished(true);
                    return;
                }
            case 19:
                SlideCameraExportFragment slideCameraExportFragment2 = (SlideCameraExportFragment) this.target;
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.argument;
                SlideExportProgressView slideExportProgressView2 = (SlideExportProgressView) this.extra;
                if (SlideCameraExportFragment.isActivityFinishedOrDestroyed(slideCameraExportFragment2)) {
                    return;
                }
                Activity activity2 = slideCameraExportFragment2.getActivity();
                Window window2 = activity2.getWindow();
                if (window2 != null) {
                    window2.clearFlags(128);
                }
                // The flag in argument picks the outcome: true navigates up, and false logs the
                // failure event and shows the error view.
                if (atomicBoolean.get()) {
                    FragmentKt.findNavController(slideCameraExportFragment2).navigateUp();
                    return;
                } else {
                    EventLogger.logEvent("slide_渲染_失败");
                    slideExportProgressView2.showError();
                    return;
                }
            case 20:
                CameraView cameraView = (CameraView) this.target;
                Future cameraProviderFuture = (Future) this.argument;
                CameraSelector cameraSelector = (CameraSelector) this.extra;
                CameraCapabilities cameraCapabilities = cameraView.cameraSettings;
                try {
                    // get blocks until the provider future completes. Any failure, whether from
                    // the future or from the setup calls that follow, lands in the catch and
                    // reports status 1001.
                    ProcessCameraProvider processCameraProvider = (ProcessCameraProvider) cameraProviderFuture.get();
                    cameraView.cameraProvider = processCameraProvider;
                    cameraCapabilities.updateSelector(cameraView);
                    // The requested selector replaces the current one only when the check against
                    // DEFAULT_FRONT_CAMERA passes and the device has a front camera. Otherwise the
                    // selector is left as it was.
                    if (com.google.common.primitives.h_2.a(cameraSelector, CameraSelector.DEFAULT_FRONT_CAMERA) && cameraCapabilities.hasFrontCamera) {
                        cameraCapabilities.selector = cameraSelector;
                    }
                    cameraView.initViews();
                    ForwardingRecordListener forwardingRecordListener = cameraView.stateListener;
                    if (forwardingRecordListener != null) {
                        // Status 1002 follows a successful setup and 1001 comes from the catch.
                        // With no listener attached, both outcomes pass silently.
                        forwardingRecordListener.onStatus(1002);
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    ForwardingRecordListener forwardingRecordListener2 = cameraView.stateListener;
                    if (forwardingRecordListener2 != null) {
                        forwardingRecordListener2.onStatus(1001);
                        return;
                    }
                    return;
                }
            case 21:
                CameraView cameraView2 = (CameraView) this.target;
                String videoThumbPath = (String) this.argument;
                Consumer consumer = (Consumer) this.extra;
                CameraViewCallback cameraViewCallback = cameraView2.cameraViewCallback;
                if (cameraViewCallback != null) {
                    // The view's callback must be a CameraFragmentCallback, or this cast throws.
                    CameraActivityHolder cameraActivityHolder = ((CameraFragmentCallback) cameraViewCallback).fragment.getActivityRef();
                    if (cameraActivityHolder != null) {
                        CameraActivity cameraActivity = cameraActivityHolder.activity;
                        ThreadUtil.runOnMainThread(new androidx.camera.core.impl.i_2(cameraActivity, 21));
                    }
                }
                // These two calls run whether or not a callback or activity was present. The
                // consumer is always given null.
                t0_2.p(videoThumbPath);
                consumer.accept(null);
                return;
            case 22:
                VideoExporter videoExporter = (VideoExporter) this.target;
                com.google.android.gms.internal.consent_sdk.w_2 endCause = (com.google.android.gms.internal.consent_sdk.w_2) this.argument;
                // Wait for all worker tasks before reporting the end
                try {
                    // Futures are awaited in the order videoTask, audioTask, encodeTask, outputTask,
                    // and each is nulled once it has completed.
                    videoExporter.videoTask.get();
                    videoExporter.videoTask = null;
                    videoExporter.audioTask.get();
                    videoExporter.audioTask = null;
                    videoExporter.encodeTask.get();
                    videoExporter.encodeTask = null;
                    videoExporter.outputTask.get();
                    videoExporter.outputTask = null;
                } catch (Exception e3) {
                    Log.e("GLVideoExporter", "notifyEndInEventThreadWithErr: ", e3);
                    // The first failing get stops the sequence, so any later futures are neither
                    // awaited nor cleared. The end cause becomes code 1006, with the previous
                    // cause kept in the message and the exception attached.
                    endCause = new com.google.android.gms.internal.consent_sdk.w_2(1006, "future.get()未知错误  原notify信息：" + endCause, e3);
                }
                // The state is reset under stateLock before onExportStart is called, so the
                // callback runs after the reset.
                synchronized (videoExporter.stateLock) {
                    // Writing state under stateLock means any code that also takes that lock sees
                    // the reset before the callback below is made.
                    videoExporter.state = 0;
                }
                // The callback receives the export config together with either the original end
                // cause or the 1006 replacement.
                videoExporter.callback.onExportStart(videoExporter.config, endCause);
                return;
            case 23:
                BaseVideoRenderer baseVideoRenderer = (BaseVideoRenderer) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                Exception[] errors = (Exception[]) this.extra;
                try {
                    MediaDecoder mediaDecoder = baseVideoRenderer.decoder;
                    // The SurfaceTexture wraps the framebuffer's first texture id, so frames sent
                    // to the surface made from it are streamed into that texture.
                    SurfaceTexture surfaceTexture = new SurfaceTexture(baseVideoRenderer.framebuffer.texId[0]);
                    mediaDecoder.surfaceTexture = surfaceTexture;
                    // The decoder's pendingTask becomes the frame-available listener, so it runs
                    // each time a new frame reaches the texture.
                    surfaceTexture.setOnFrameAvailableListener(mediaDecoder.pendingTask);
                    mediaDecoder.surface = new Surface(mediaDecoder.surfaceTexture);
                    // The latch is counted down on success and on failure. On failure the
                    // exception is stored in errors[0] first.
                    countDownLatch.countDown();
                    return;
                } catch (Exception e4) {
                    Log.e("VideoRenderer", "init: ", e4);
                    // A thread waiting on the latch can check errors[0]. Because the write comes
                    // before countDown, await guarantees that the waiter sees the stored
                    // exception.
                    errors[0] = e4;
                    countDownLatch.countDown();
                    return;
                }
            case 24:
                PreviewController previewController = (PreviewController) this.target;
                Handler handler = (Handler) this.argument;
                Runnable runnable2 = (Runnable) this.extra;
                // Both release tasks count down before the callback is posted
                CountDownLatch[] latches = {null};
                // The two-count latch exists only when there is a callback to post. Without one,
                // latches[0] stays null and the branch never waits.
                if (handler != null && runnable2 != null) {
                    latches[0] = new CountDownLatch(2);
                }
                RenderThread messageThread = previewController.messenger;
                // A render thread already marked abandoned makes the branch throw before anything
                // is released.
                if (messageThread.abandoned) {
                    throw new IllegalStateException("has abandoned.");
                }
                messageThread.handler.removeMessages(1001);
                // When the post fails the release task never runs, so the latch is counted down
                // here in its place and the await below is not left one count short.
                if (!previewController.messenger.post(new ReleaseTask(previewController, latches, 0))) {
                    CountDownLatch releaseLatch = latches[0];
                    if (releaseLatch != null) {
                        releaseLatch.countDown();
                    }
                }
                RenderThread abandonedThread = previewController.messenger;
                // The render thread is marked abandoned, and its handler and thread fields are
                // cleared after use, so this object cannot post to it again.
                abandonedThread.abandoned = true;
                Handler threadHandler = abandonedThread.handler;
                if (threadHandler != null) {
                    threadHandler.post(new PreviewTaskRunnable(abandonedThread, 15));
                    abandonedThread.handler = null;
                }
                HandlerThread handlerThread = abandonedThread.handlerThread;
                if (handlerThread != null) {
                    // quitSafely lets messages that are already due, including the release task
                    // posted above, finish before the looper stops.
                    handlerThread.quitSafely();
                    abandonedThread.handlerThread = null;
                }
                previewController.messenger = null;
                previewController.handler = null;
                Executor executor2 = previewController.executor;
                if (executor2 != null) {
                    executor2.execute(new ReleaseTask(previewController, latches, 1));
                    // The second release task is submitted before shutdown, which still lets work
                    // that has already been submitted run to completion.
                    previewController.executor.shutdown();
                    previewController.executor = null;
                } else {
                    // With no executor, the second count is taken here, so only the first release
                    // task is awaited.
                    CountDownLatch executorLatch = latches[0];
                    if (executorLatch != null) {
                        executorLatch.countDown();
                    }
                }
                try {
                    CountDownLatch awaitLatch = latches[0];
                    if (awaitLatch != null) {
                        // This blocks the thread running this branch for as long as the release
                        // tasks take. An interrupt while waiting is rethrown as a
                        // RuntimeException, and the callback is not posted.
                        awaitLatch.await();
                    }
                    if (handler != null && runnable2 != null) {
                        handler.post(runnable2);
                    }
                    return;
                } catch (InterruptedException e5) {
                    throw new RuntimeException(e5);
                }
            default:
                PAGView.a((PAGView) this.target, (String) this.argument, (PAGFile.LoadListener) this.extra);
                return;
        }
    }
}
