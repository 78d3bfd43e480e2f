/*
 * Flow collector that applies one kind of playback value to a CameraPreviewController, chosen by
 * the mode number given at construction. emit casts each emitted value and passes booleans to
 * applyFlag: mode 0 sets paused, mode 1 sets released, and any mode not listed here starts or
 * stops playback. It passes longs to applyTime: mode 3 seeks, mode 4 sets the start time and mode
 * 5 sets the end time. Mode 2 only reruns layout and vertices. Both helpers switch on mode again
 * to pick what to write, and every path returns UnitValue.INSTANCE.
 */
package com.prilaren.camcorder.edit.controller;

import app.edit.ProjectRenderData;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import runtime.UnitValue;
import playback.PreviewController;

public final class PlaybackCollector implements FlowCollector {

    public final int mode;
    public final CameraPreviewController controller;

    public PlaybackCollector(CameraPreviewController controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        boolean flag;
        switch (mode) {
            case 0: {
                flag = (Boolean) value;
                return this.applyFlag(flag, continuation);
            }
            case 1: {
                flag = (Boolean) value;
                return this.applyFlag(flag, continuation);
            }
            // Mode 2 rebuilds the layout through EditPreviewLayoutUpdater, then updates the
            // vertices and queues a render.
            case 2: {
                int[] scaled = (int[]) value;
                EditPreviewLayoutUpdater cb = new EditPreviewLayoutUpdater(controller);
                controller.onSurfaceCreated.invoke(cb);
                CameraPreviewController.updateVertices(controller);
                CameraPreviewController.runOnRenderThread(controller);
                break;
            }
            case 3: {
                long p = ((Number) value).longValue();
                return this.applyTime(p, continuation);
            }
            case 4: {
                long start = ((Number) value).longValue();
                return this.applyTime(start, continuation);
            }
            case 5: {
                long end = ((Number) value).longValue();
                return this.applyTime(end, continuation);
            }
            default: {
                boolean play = (Boolean) value;
                return this.applyFlag(play, continuation);
            }
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Modes 0 and 1 write paused or released and queue a render. Any other mode starts or stops
     * the renderer.
     */
    private Object applyFlag(boolean flag, Continuation cont) {
        Object unit = UnitValue.INSTANCE;
        switch (mode) {
            case 0: {
                controller.paused = flag;
                CameraPreviewController.runOnRenderThread(controller);
                return unit;
            }
            case 1: {
                controller.released = flag;
                CameraPreviewController.runOnRenderThread(controller);
                return unit;
            }
            default: {
                PreviewController renderer = this.controller.renderer;
                // The state counts as the same only when a renderer exists and its isPlaying
                // already matches the request. With no renderer, the play and stop calls are
                // skipped, but the timestamp rewind below can still happen.
                boolean samePlayState;
                if (renderer != null && flag == renderer.isPlaying()) {
                    samePlayState = true;
                } else {
                    samePlayState = false;
                }

                if (!samePlayState) {
                    // 开始/暂停 播放
                    if (!flag) {
                        PreviewController stopTarget = this.controller.renderer;
                        if (stopTarget != null) {
                            stopTarget.stop();
                            return unit;
                        }
                    } else {
                        ProjectRenderData state = this.controller.timeRange;
                        // 采用当前时间戳，如果不小于结束时间，就重新置回起点
                        if (this.controller.timestamp >= state.endPlayTime) {
                            this.controller.timestamp = state.startPlayTime;
                            this.controller.onSurfaceChanged.invoke(this.controller.timestamp);
                        }

                        PreviewController playTarget = this.controller.renderer;
                        if (playTarget != null) {
                            // Plays from the current timestamp up to endPlayTime, also passing
                            // startPlayTime.
                            playTarget.play(
                                    controller.timestamp,
                                    state.endPlayTime,
                                    0,
                                    0L,
                                    state.startPlayTime,
                                    false
                            );
                            return unit;
                        }
                    }
                }

                return unit;
            }
        }
    }

    /**
     * Mode 3 marks the controller dirty and seeks the renderer if one exists, without queuing a
     * render. Mode 4 sets startPlayTime and any other mode sets endPlayTime, each followed by a
     * render request.
     */
    private Object applyTime(long value, Continuation cont) {
        Object unit = UnitValue.INSTANCE;
        switch (mode) {
            case 3: {
                controller.dirty = true;
                PreviewController previewController = controller.renderer;
                if (previewController != null) {
                    previewController.seekTo(value);
                    return unit;
                }
                break;
            }
            case 4: {
                controller.timeRange.startPlayTime = value;
                CameraPreviewController.runOnRenderThread(controller);
                return unit;
            }
            default: {
                controller.timeRange.endPlayTime = value;
                CameraPreviewController.runOnRenderThread(controller);
                return unit;
            }
        }
        return unit;
    }

}
