/*
 * Pushes values from edit-state flows into the cut panel's PlaybackProgressView, and the kind
 * given at construction decides how each emitted value is read. Kind 0 takes media metadata. Kinds
 * 1 to 3 take long play times and go through updatePlayTime. Kind 4 takes a thumbnail list, and
 * any other kind resets the thumbnail spacing. Every branch reads panel.binding fresh at emit time
 * and invalidates the view after changing it.
 */
package com.prilaren.camcorder.edit.fragment;

import com.prilaren.camcorder.databinding.FragmentEditCutBinding;
import com.prilaren.camcorder.edit.PlaybackProgressView;
import com.prilaren.vavcomposition.utils.mediametadata.MediaMetadata;

import java.util.List;

import com.google.common.primitives.h_2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import runtime.UnitValue;

public final class EditCutCollector implements FlowCollector {
    /**
     * Picks the branch in both emit and updatePlayTime, so each instance serves one flow only; it
     * is fixed for the collector's life.
     */
    public final int kind;
    public final EditCutPanel panel;

    public EditCutCollector(EditCutPanel editCutPanel, int kind) {
        this.kind = kind;
        this.panel = editCutPanel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                MediaMetadata mediaMetadata = (MediaMetadata) obj;
                // Null metadata is skipped without touching the view, and the method still returns
                // UnitValue normally.
                if (mediaMetadata != null) {
                    FragmentEditCutBinding fragmentEditCutBinding = this.panel.binding;
                    // A null binding ends the call with an exception instead of dropping the
                    // update.
                    if (fragmentEditCutBinding == null) {
                        h_2.F("r");
                        throw null;
                    }
                    PlaybackProgressView playbackProgressView = fragmentEditCutBinding.progressView;
                    // Duration and frame rate are both set before a single invalidate, so the view
                    // redraws once with both; the frame rate is narrowed to float for the view.
                    playbackProgressView.setTotalTime(mediaMetadata.durationUs);
                    playbackProgressView.setFrameRate((float) mediaMetadata.frameRate);
                    playbackProgressView.invalidate();
                }
                return UnitValue.INSTANCE;
            case 1:
                // Kinds 1 to 3 share this call; updatePlayTime switches on kind again to pick
                // current, start or end time, and its returned value is discarded in favour of
                // UnitValue.
                updatePlayTime(((Number) obj).longValue(), continuation);
                return UnitValue.INSTANCE;
            case 2:
                updatePlayTime(((Number) obj).longValue(), continuation);
                return UnitValue.INSTANCE;
            case 3:
                updatePlayTime(((Number) obj).longValue(), continuation);
                return UnitValue.INSTANCE;
            case 4:
                List list = (List) obj;
                FragmentEditCutBinding fragmentEditCutBinding2 = this.panel.binding;
                if (fragmentEditCutBinding2 == null) {
                    h_2.F("r");
                    throw null;
                }
                PlaybackProgressView playbackProgressView2 = fragmentEditCutBinding2.progressView;
                playbackProgressView2.getClass();
                h_2.g(list, "newThumbList");
                // Clearing before addAll makes the view's thumbnails exactly the emitted list: an
                // empty list leaves none, and repeated emissions do not pile up.
                playbackProgressView2.getThumbnails().clear();
                playbackProgressView2.getThumbnails().addAll(list);
                playbackProgressView2.invalidate();
                return UnitValue.INSTANCE;
            default:
                ((Number) obj).intValue();
                EditCutPanel editCutPanel = this.panel;
                editCutPanel.getEditVM().thumbMarginRatio = 0.15f;
                FragmentEditCutBinding fragmentEditCutBinding3 = this.panel.binding;
                if (fragmentEditCutBinding3 == null) {
                    h_2.F("r");
                    throw null;
                }
                fragmentEditCutBinding3.progressView.setViewWidthPercentagePerSecond(0.15f);
                FragmentEditCutBinding fragmentEditCutBinding4 = this.panel.binding;
                if (fragmentEditCutBinding4 != null) {
                    fragmentEditCutBinding4.progressView.invalidate();
                    return UnitValue.INSTANCE;
                }
                h_2.F("r");
                throw null;
        }
    }

    /**
     * Called only from emit for kinds 1 to 3, so the default branch serves kind 3 and writes the
     * end time.
     */
    public final Object updatePlayTime(long time, Continuation continuation) {
        switch (this.kind) {
            case 1:
                FragmentEditCutBinding fragmentEditCutBinding = this.panel.binding;
                if (fragmentEditCutBinding == null) {
                    h_2.F("r");
                    throw null;
                }
                PlaybackProgressView playbackProgressView = fragmentEditCutBinding.progressView;
                // While getAdjusting() is true the incoming current time is dropped, not queued,
                // so the shown position stays where the user put it until an emission arrives
                // after adjusting ends.
                if (!playbackProgressView.getAdjusting()) {
                    playbackProgressView.setCurrPlayTime(time);
                    playbackProgressView.invalidate();
                    break;
                }
                break;
            case 2:
                FragmentEditCutBinding fragmentEditCutBinding2 = this.panel.binding;
                if (fragmentEditCutBinding2 == null) {
                    h_2.F("r");
                    throw null;
                }
                PlaybackProgressView playbackProgressView2 = fragmentEditCutBinding2.progressView;
                // Start and end times are applied even while adjusting, unlike the current time
                // above.
                playbackProgressView2.setStartPlayTime(time);
                playbackProgressView2.invalidate();
                break;
            default:
                FragmentEditCutBinding fragmentEditCutBinding3 = this.panel.binding;
                if (fragmentEditCutBinding3 == null) {
                    h_2.F("r");
                    throw null;
                }
                PlaybackProgressView playbackProgressView3 = fragmentEditCutBinding3.progressView;
                playbackProgressView3.setEndPlayTime(time);
                playbackProgressView3.invalidate();
                break;
        }
        return UnitValue.INSTANCE;
    }
}
