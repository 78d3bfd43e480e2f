package app.render;

import android.util.Log;

import app.gl.FrameBuffer;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * One export run of a VideoExporter, told apart by kind. 0 runs on callbackExecutor: it starts the
 * frame rendering (kind 1) on glExecutor, the video encoding on encoderExecutor, the audio on
 * audioExecutor and the muxing on videoExecutor, waits for all four and sets the exporter idle
 * again, so the listener call that reportError queued after it finds the exporter idle. 1 renders
 * the frames of config: every 1 / vFrameRate s from 0 to durationUs the sink draws its frame at
 * startTimeUs + t into the next free slot of the ring, which is then handed to the encoding loop.
 */
public final class EndBoutCallback implements Runnable {
    public final VideoExporter exporter;
    public final ExportConfig config;
    public final int kind;

    public EndBoutCallback(VideoExporter exporter, ExportConfig config, int kind) {
        this.exporter = exporter;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                runExport();
                return;
            default:
                renderFrames();
        }
    }

    private void runExport() {
        VideoExporter exporter = this.exporter;
        // A run starts with the ring empty, no tracks and none of the done flags set.
        exporter.pendingVideoTrack = -1;
        exporter.pendingAudioTrack = -1;
        exporter.videoTrack = -1;
        exporter.audioTrack = -1;
        exporter.stopRequested = false;
        exporter.audioInputDone = false;
        exporter.inputDone = false;
        exporter.outputFinished = false;
        exporter.videoDrained = false;
        exporter.videoInputDone = false;
        exporter.videoTask = exporter.glExecutor.submit(new EndBoutCallback(exporter, config, 1));
        exporter.encodeTask = exporter.encoderExecutor.submit(new ExportTask2(exporter, 0));
        exporter.audioTask = exporter.audioExecutor.submit(new ExportTask2(exporter, 1));
        exporter.outputTask = exporter.videoExecutor.submit(new ExportTask2(exporter, 2));
        for (Future task : new Future[]{exporter.videoTask, exporter.encodeTask, exporter.audioTask, exporter.outputTask}) {
            try {
                task.get();
            } catch (Exception e) {
                Log.e("GLVideoExporter", "runExport: ", e);
            }
        }
        synchronized (exporter.stateLock) {
            // 0 is IDLE.
            exporter.state = 0;
        }
    }

    private void renderFrames() {
        VideoExporter exporter = this.exporter;
        ExportConfig config = this.config;
        try {
            exporter.encoderEglSurface = exporter.eglCore.createSurface();
            exporter.eglCore.makeCurrent(exporter.encoderEglSurface);
            exporter.sink.setSize(exporter.eglCore, config.vWidth, config.vHeight);
            FrameBuffer frameBuffer = exporter.frameBuffer;
            if (!frameBuffer.isInitialized()) {
                frameBuffer.initId();
            }
            long frameUs = (long) (1000000 / config.vFrameRate);
            int poolSize = exporter.poolSize;
            int writeIndex = 0;
            for (long timeUs = 0; exporter.state == 1; timeUs += frameUs) {
                FrameSlot slot = exporter.bufferPool.get(writeIndex);
                if (slot.frame.size.width != config.vWidth || slot.frame.size.height != config.vHeight) {
                    slot.frame.allocate(config.vWidth, config.vHeight);
                }
                frameBuffer.attachColor(slot.frame);
                exporter.sink.onFrame(frameBuffer, config.startTimeUs + timeUs);
                frameBuffer.detachColor();
                // The encoding loop multiplies it by 1000 into the nanoseconds that
                // eglPresentationTimeANDROID takes.
                slot.timeUs = timeUs;
                slot.endOfStream = timeUs + frameUs >= config.durationUs;
                slot.insertFence();
                // The slot is handed over by moving the write index past it; the index never
                // moves onto the slot the encoding loop is reading (-1 counts as the last slot).
                int next = (writeIndex + 1) % poolSize;
                exporter.glLock.lock();
                try {
                    while (exporter.state == 1 && next == (exporter.pendingAudioTrack + poolSize) % poolSize) {
                        exporter.glIdle.await(50L, TimeUnit.MILLISECONDS);
                    }
                    exporter.pendingVideoTrack = next;
                    exporter.glSignal.signalAll();
                } finally {
                    exporter.glLock.unlock();
                }
                writeIndex = next;
                if (slot.endOfStream) {
                    break;
                }
            }
            exporter.videoInputDone = true;
        } catch (Throwable th) {
            Log.e("GLVideoExporter", "renderFrames: ", th);
            synchronized (exporter.stateLock) {
                exporter.state = 2;
            }
            exporter.reportError(1006, "frame rendering failed", th);
        } finally {
            exporter.releaseEglRes();
        }
    }
}
