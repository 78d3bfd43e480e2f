/*
 * Each instance handles one part of an export and shares one VideoExporter's fields with the other
 * parts. Mode 0 configures the AVC encoder and copies frames from a pool of FrameSlot entries onto
 * its input surface. Mode 1 pulls PCM from audioSource into an AAC encoder. Any other mode opens a
 * temporary MP4 muxer and drains both encoders into it. The parts coordinate through state, which
 * any failure sets to 2 under stateLock, through flags on outputMonitor, and through glLock with
 * its glSignal and glIdle conditions guarding the pool indices.
 */
package app.render;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.MediaScannerConnection;
import android.opengl.EGL14;
import android.opengl.EGLExt;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.os.Build;
import android.util.Log;

import com.android.billingclient.api.f0_2;
import com.google.android.gms.internal.play_billing.t0_2;
import com.prilaren.vavcomposition.audio.AudioFormat;
import app.egl.GlUtil;
import app.gl.RenderTarget;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Runs one part of an export: 0 renders video frames into the encoder,
 * 1 feeds the audio encoder, anything else drives the muxer.
 */
public final class ExportTask2 implements Runnable {
    /**
     * Shared exporter whose encoders, muxer, flags, pool and indices all three modes read and
     * write; no export state is held in this class.
     */
    public final VideoExporter exporter;
    public final int mode;

    public ExportTask2(VideoExporter exporter, int i) {
        this.mode = i;
        this.exporter = exporter;
    }

    /**
     * Returns at once when config.hasAudio is false. Each setup failure (format, create,
     * configure, start) sets state 2, reports its code and returns; every one except the format
     * failure also releases audioSource. The finally block sets outputFinished and notifies
     * outputMonitor on every path, including the early return.
     */
    private final void runAudioExport() {
        VideoExporter videoExporter = this.exporter;
        try {
            if (!videoExporter.config.hasAudio) {
                return;
            }
            AudioFormat audioFormat;
            try {
                audioFormat = videoExporter.audioSource.getFormat();
                // Stored on the exporter because the format keys below and the feed loop read
                // channelConfig, encoding, bytesPerFrame and sampleRate from there.
                videoExporter.audioFormat = audioFormat;
            } catch (Exception e4) {
                Log.e("GLVideoExporter", "runExport: ", e4);
                synchronized (videoExporter.stateLock) {
                    videoExporter.state = 2;
                }
                videoExporter.reportError(1004, "audioInput init error.", e4);
                return;
            }
            MediaFormat mediaFormat = MediaFormat.createAudioFormat("audio/mp4a-latm", audioFormat.sampleRate, audioFormat.channels);
            mediaFormat.setInteger("aac-profile", 2);
            mediaFormat.setInteger("channel-mask", videoExporter.audioFormat.channelConfig);
            mediaFormat.setInteger("bitrate", videoExporter.config.aBitRate);
            if (Build.VERSION.SDK_INT >= 24) {
                mediaFormat.setInteger("pcm-encoding", videoExporter.audioFormat.encoding);
            }
            mediaFormat.setInteger("channel-count", videoExporter.audioFormat.channels);
            // Input buffers are sized for five blocks of 1024 frames: with 4 bytes per frame that
            // is 4 * 1024 * 5 = 20480 bytes.
            mediaFormat.setInteger("max-input-size", videoExporter.audioFormat.bytesPerFrame * 1024 * 5);
            try {
                videoExporter.audioEncoder = MediaCodec.createEncoderByType("audio/mp4a-latm");
            } catch (Exception e3) {
                Log.e("GLVideoExporter", "runExport: ", e3);
                synchronized (videoExporter.stateLock) {
                    videoExporter.state = 2;
                }
                videoExporter.audioSource.release();
                videoExporter.reportError(1003, "audio mediaCodec create failed.", e3);
                return;
            }
            try {
                videoExporter.audioEncoder.configure(mediaFormat, null, null, 1);
            } catch (Exception e2) {
                Log.e("GLVideoExporter", "runExport: ", e2);
                synchronized (videoExporter.stateLock) {
                    videoExporter.state = 2;
                }
                videoExporter.audioSource.release();
                videoExporter.reportError(1003, "audio mediaCodec configure failed.", e2);
                return;
            }
            try {
                videoExporter.audioEncoder.start();
                Thread.sleep(200L);
            } catch (Exception e) {
                Log.e("GLVideoExporter", "runExport: ", e);
                synchronized (videoExporter.stateLock) {
                    videoExporter.state = 2;
                }
                videoExporter.audioSource.release();
                videoExporter.reportError(1003, "audio mediaCodec start failed.", e);
                return;
            }
            // frameCount counts PCM frames queued so far and is the only source of each input
            // timestamp.
            videoExporter.frameCount = 0;
            videoExporter.audioBufferInfo = new MediaCodec.BufferInfo();
            // Timestamp in microseconds from frames queued: at 44100 Hz, 1024 frames give 1024 *
            // 1000000 / 44100 = 23219 us, truncated by integer division.
            long j = (((long) videoExporter.frameCount) * 1000000) / ((long) videoExporter.audioFormat.sampleRate);
            // Feeds until the next timestamp reaches config.durationUs or state leaves 1; when no
            // input buffer is free within 1000 us the loop simply polls again.
            while (videoExporter.state == 1 && j < videoExporter.config.durationUs) {
                int dequeueInputBuffer2 = videoExporter.audioEncoder.dequeueInputBuffer(1000);
                if (dequeueInputBuffer2 >= 0) {
                    ByteBuffer byteBuffer = videoExporter.audioEncoder.getInputBuffers()[dequeueInputBuffer2];
                    ((Buffer) byteBuffer).clear();
                    AudioFormat currentFormat = videoExporter.audioFormat;
                    int i5 = currentFormat.bytesPerFrame;
                    int i6 = currentFormat.sampleRate;
                    int[] iArr = {0};
                    // audioSource fills the buffer for time j and returns the byte count through
                    // iArr[0], which becomes the queued size.
                    videoExporter.audioSource.write(byteBuffer, iArr, j);
                    videoExporter.audioEncoder.queueInputBuffer(dequeueInputBuffer2, 0, iArr[0], j, 0);
                    synchronized (videoExporter.outputMonitor) {
                        // audioInputDone is raised after every queued buffer; the muxer only waits
                        // for its first raise before it starts draining.
                        videoExporter.audioInputDone = true;
                        videoExporter.outputMonitor.notifyAll();
                    }
                    // Bytes are turned back into whole frames; a write of 0 bytes leaves j
                    // unchanged, so the next pass asks for the same timestamp again.
                    videoExporter.frameCount += iArr[0] / i5;
                    j = (((long) videoExporter.frameCount) * 1000000) / ((long) i6);
                }
            }
            // Queue a single end-of-stream buffer once an input buffer is available
            while (videoExporter.state == 1) {
                int dequeueInputBuffer = videoExporter.audioEncoder.dequeueInputBuffer(1000);
                if (dequeueInputBuffer < 0) {
                    continue;
                }
                // The end marker carries config.durationUs as its time rather than the last sample
                // time.
                videoExporter.audioEncoder.queueInputBuffer(dequeueInputBuffer, 0, 0, videoExporter.config.durationUs, 4);
                synchronized (videoExporter.outputMonitor) {
                    videoExporter.outputMonitor.notifyAll();
                }
                break;
            }
            videoExporter.audioSource.release();
        } catch (Throwable th) {
            Log.e("GLVideoExporter", "runExport: ", th);
            synchronized (videoExporter.stateLock) {
                videoExporter.state = 2;
            }
            videoExporter.audioSource.release();
            videoExporter.reportError(1006, "未知异常", th);
        } finally {
            synchronized (videoExporter.outputMonitor) {
                videoExporter.outputFinished = true;
                videoExporter.outputMonitor.notifyAll();
            }
        }
    }

    /**
     * Writes to destPath plus an underscore, a random UUID and .mp4, and moves that file onto
     * destPath only on success. destPath must already exist, or a FileNotFoundException takes the
     * muxer-creation failure path. That early return is the only path that skips the final t0_2.p
     * call.
     */
    private final void runMuxing() {
        final VideoExporter videoExporter = this.exporter;
        String tempPath = videoExporter.config.destPath + "_" + UUID.randomUUID().toString() + ".mp4";
        // The drain loops below treat -1 as no track added yet, so both indices must be reset
        // before draining.
        videoExporter.audioTrack = -1;
        videoExporter.videoTrack = -1;
        videoExporter.muxerStarted = false;
        try {
            try {
                if (!new File(videoExporter.config.destPath).exists()) {
                    throw new FileNotFoundException(videoExporter.config.destPath);
                }
                t0_2.m(tempPath);
                videoExporter.muxer = new MediaMuxer(tempPath, 0);
            } catch (IOException e2) {
                Log.e("GLVideoExporter", "GLVideoExporter: ", e2);
                synchronized (videoExporter.stateLock) {
                    videoExporter.state = 2;
                }
                videoExporter.releaseEncoderAndMuxerRes();
                videoExporter.reportError(1002, "创建MediaMuxer失败，检查输出路径是否存在且具有访问权限", e2);
                return;
            }
            // Polls every 50 ms until the video part has swapped its first frame into the encoder,
            // which sets stopRequested, or until state leaves 1.
            synchronized (videoExporter.outputMonitor) {
                while (videoExporter.state == 1 && !videoExporter.stopRequested) {
                    videoExporter.outputMonitor.wait(50);
                }
            }
            synchronized (videoExporter.outputMonitor) {
                // With audio, also waits for the first queued audio buffer, so both encoders have
                // input before either is drained.
                while (videoExporter.config.hasAudio && videoExporter.state == 1 && !videoExporter.audioInputDone) {
                    videoExporter.outputMonitor.wait(50);
                }
            }
            if (videoExporter.state != 1) {
                videoExporter.releaseEncoderAndMuxerRes();
            } else {
                boolean z = false;
                // z and z2 record whether video and audio have drained to their end; without audio
                // z2 starts true, so only video is awaited.
                boolean z2 = !videoExporter.config.hasAudio;
                // The video track comes first, then audio: each drain method is called until its
                // track index is set. Once the muxer starts, the same call may drain its stream to
                // the end, so its result is kept.
                while (videoExporter.videoTrack == -1) {
                    z = videoExporter.drainVideoEncoder();
                }
                if (videoExporter.config.hasAudio) {
                    while (videoExporter.audioTrack == -1) {
                        z2 = videoExporter.drainAudioEncoder();
                    }
                }
                // Drains whichever stream is still unfinished on each pass until both are done or
                // state leaves 1.
                while (true) {
                    if (videoExporter.state != 1 || (z && z2)) {
                        break;
                    }
                    if (!z) {
                        z = videoExporter.drainVideoEncoder();
                    }
                    if (!z2) {
                        z2 = videoExporter.drainAudioEncoder();
                    }
                    // Pauses up to 10 ms between video polls only once audio is finished; while
                    // audio is still draining, no pause is taken.
                    if (!z && z2) {
                        synchronized (videoExporter.outputMonitor) {
                            videoExporter.outputMonitor.wait(10);
                        }
                    }
                }
                // Release runs before the success check, so it happens after a stop as well as
                // after a completed export.
                videoExporter.releaseEncoderAndMuxerRes();
                // Success is reported only when state is still 1 and both streams finished; after
                // a stop, nothing is reported here.
                if (videoExporter.state == 1 && z && z2) {
                    boolean renameTo;
                    Exception exc;
                    try {
                        renameTo = new File(tempPath).renameTo(new File(videoExporter.config.destPath));
                        exc = null;
                    } catch (Exception e) {
                        exc = e;
                        renameTo = false;
                    }
                    if (renameTo) {
                        // A successful rename is followed by a media scan of destPath and code
                        // 1000. A rename that returns false reports 1002 with a null exception,
                        // and one that throws reports 1002 with the caught exception.
                        MediaScannerConnection.scanFile(f0_2.k, new String[]{videoExporter.config.destPath}, null, null);
                        videoExporter.reportError(1000, "正常导出结束", null);
                    } else {
                        videoExporter.reportError(1002, "file rename failed.", exc);
                    }
                }
            }
        } catch (Throwable th) {
            Log.e("GLVideoExporter", "runExport: ", th);
            synchronized (videoExporter.stateLock) {
                videoExporter.state = 2;
            }
            videoExporter.releaseEncoderAndMuxerRes();
            int i = 1006;
            String str2 = "未知异常";
            File file = new File(tempPath);
            // Below API 30, a temporary file of 4000000000 bytes or more turns the 1006 report
            // into 1005, with the file length in the message.
            if (Build.VERSION.SDK_INT < 30 && file.length() >= 4000000000L) {
                i = 1005;
                str2 = "似乎超出系统文件大小限制（4G）(fileSizeInByte:" + file.length() + ")";
            }
            videoExporter.reportError(i, str2, th);
        }
        t0_2.p(tempPath);
    }

    @Override
    public final void run() {
        // Mode 0 runs the video part inline; mode 1 and every other value delegate to the methods
        // above.
        switch (this.mode) {
            case 0: {
                VideoExporter videoExporter = this.exporter;
                try {
                    try {
                        // Each video setup failure releases GL resources, sets state 2, reports
                        // 1003 and returns; the finally block still sets inputDone.
                        videoExporter.videoEncoder = videoExporter.createVideoEncoder();
                    } catch (IOException e4) {
                        Log.e("GLVideoExporter", "runExport: ", e4);
                        videoExporter.releaseGlRes();
                        synchronized (videoExporter.stateLock) {
                            videoExporter.state = 2;
                        }
                        videoExporter.reportError(1003, "创建编码器失败", e4);
                        return;
                    }
                    MediaFormat createVideoFormat = MediaFormat.createVideoFormat("video/avc", videoExporter.config.vWidth, videoExporter.config.vHeight);
                    createVideoFormat.setInteger("color-format", 2130708361);
                    createVideoFormat.setInteger("bitrate", videoExporter.config.vBitRate);
                    // The frame rate key is fixed at 30, but each frame's real time comes from its
                    // slot's timeUs through the presentation time set below.
                    createVideoFormat.setFloat("frame-rate", 30.0f);
                    createVideoFormat.setInteger("i-frame-interval", videoExporter.config.vIFrameInterval);
                    VideoExporter.setProfileLevel(videoExporter.videoEncoder, createVideoFormat);
                    try {
                        videoExporter.videoEncoder.configure(createVideoFormat, null, null, 1);
                        Thread.sleep(200);
                    } catch (Exception e) {
                        // Retry once with the bitrate clamped to the encoder's maximum
                        try {
                            Log.e("GLVideoExporter", "runExport: ", e);
                            MediaCodecInfo.CodecCapabilities capabilitiesForType = videoExporter.videoEncoder.getCodecInfo().getCapabilitiesForType("video/avc");
                            MediaCodecInfo.VideoCapabilities videoCapabilities = capabilitiesForType.getVideoCapabilities();
                            // The retry happens only when config.vBitRate exceeds the codec's
                            // upper bitrate bound: 50000000 against a bound of 40000000 retries at
                            // 40000000. Otherwise the first exception is rethrown into the failure
                            // path.
                            if (videoExporter.config.vBitRate > ((Integer) videoCapabilities.getBitrateRange().getUpper()).intValue()) {
                                createVideoFormat.setInteger("bitrate", ((Integer) videoCapabilities.getBitrateRange().getUpper()).intValue());
                                videoExporter.videoEncoder.configure(createVideoFormat, null, null, 1);
                                Thread.sleep(200);
                            } else {
                                throw e;
                            }
                        } catch (Exception e5) {
                            Log.e("GLVideoExporter", "runExport: ", e5);
                            videoExporter.releaseGlRes();
                            synchronized (videoExporter.stateLock) {
                                videoExporter.state = 2;
                            }
                            videoExporter.reportError(1003, "编码器配置失败， 尝试减小尺寸，降低码率,在导出前释放其他硬件解码器资源占用。", e5);
                            return;
                        }
                    }
                    // MediaCodec requires the input surface to be created after configure and
                    // before start.
                    videoExporter.inputSurface = videoExporter.videoEncoder.createInputSurface();
                    try {
                        videoExporter.videoEncoder.start();
                        Thread.sleep(200);
                    } catch (Exception e3) {
                        Log.e("GLVideoExporter", "runExport: ", e3);
                        videoExporter.releaseGlRes();
                        synchronized (videoExporter.stateLock) {
                            videoExporter.state = 2;
                        }
                        videoExporter.reportError(1003, "编码器start失败???", e3);
                        return;
                    }
                    videoExporter.videoEncoderStarted = true;
                    // Wraps the encoder's input surface in an EGL window surface and makes it
                    // current, so bgFilter draws go straight into encoder input.
                    videoExporter.eglSurface = videoExporter.encoderEglCore.createWindowSurface(videoExporter.inputSurface);
                    videoExporter.encoderEglCore.makeCurrent(videoExporter.eglSurface);
                    videoExporter.bgFilter.link();
                    videoExporter.bgFilter.useProgram();
                    videoExporter.bgFilter.setViewport(videoExporter.config.vWidth, videoExporter.config.vHeight);
                    videoExporter.videoBufferInfo = new MediaCodec.BufferInfo();
                    // Each pass claims the next pool slot under glLock, waits for that slot's
                    // fence, draws it, stamps its time and swaps it to the encoder. The loop ends
                    // after a slot marked endOfStream or when state leaves 1.
                    while (videoExporter.state == 1) {
                        videoExporter.glLock.lock();
                        FrameSlot frameSlot;
                        try {
                            // Wait until the slot after the last rendered one has been filled
                            int nextIndex = (videoExporter.pendingAudioTrack + 1) % videoExporter.poolSize;
                            while (videoExporter.state == 1) {
                                int writeIndex = videoExporter.pendingVideoTrack;
                                if (writeIndex != -1 && nextIndex != writeIndex) {
                                    break;
                                }
                                try {
                                    videoExporter.glSignal.await(50L, TimeUnit.MILLISECONDS);
                                } catch (InterruptedException e) {
                                    Log.e("GLVideoExporter", "runExport: ", e);
                                    // An interrupt ends the wait early; the state check below
                                    // decides whether the loop goes on.
                                    break;
                                }
                            }
                            if (videoExporter.state != 1) {
                                break;
                            }
                            // The claim and the glIdle signal happen while the lock is held, so
                            // threads waiting on glIdle re-check the indices only after
                            // pendingAudioTrack has moved.
                            videoExporter.pendingAudioTrack = nextIndex;
                            frameSlot = (FrameSlot) videoExporter.bufferPool.get(nextIndex);
                            videoExporter.glIdle.signalAll();
                        } finally {
                            videoExporter.glLock.unlock();
                        }
                        // The claimed index must differ from pendingVideoTrack; equality throws
                        // with both values and lands in the 1006 handler.
                        if (videoExporter.pendingAudioTrack == videoExporter.pendingVideoTrack) {
                            throw new RuntimeException(videoExporter.pendingAudioTrack + " " + videoExporter.pendingVideoTrack);
                        }
                        try {
                            // The GLES 3 check runs once and is cached in sReleased, with
                            // sPrepared marking it done. A NullPointerException from the check
                            // leaves both flags unchanged, so the check runs again next time.
                            if (!VideoExporter.sPrepared) {
                                VideoExporter.sReleased = GlUtil.isGles3Supported();
                                VideoExporter.sPrepared = true;
                            }
                        } catch (NullPointerException unused) {
                        }
                        if (VideoExporter.sReleased) {
                            // Wait on the GPU for the producer's fence before reading the frame
                            if (frameSlot.fence == 0L) {
                                // Under GLES 3 every slot must arrive with a fence, so a zero
                                // value aborts the export.
                                throw new RuntimeException("???");
                            }
                            GLES20.glFlush();
                            GLES30.glWaitSync(frameSlot.fence, 0, -1L);
                            GLES30.glDeleteSync(frameSlot.fence);
                            // Reset to 0 because FrameSlot.insertFence throws when it finds a
                            // nonzero fence on the slot.
                            frameSlot.fence = 0L;
                        }
                        videoExporter.bgFilter.bindInputTexture(frameSlot.frame);
                        videoExporter.bgFilter.drawTriangleStrip((RenderTarget) null);
                        // Slot times are in microseconds and EGL expects nanoseconds: 33333 us
                        // becomes 33333000 ns.
                        long j2 = frameSlot.timeUs * 1000L;
                        EGLExt.eglPresentationTimeANDROID(videoExporter.encoderEglCore.display, videoExporter.eglSurface, j2);
                        if (videoExporter.pendingAudioTrack == videoExporter.pendingVideoTrack) {
                            throw new RuntimeException(videoExporter.pendingAudioTrack + " " + videoExporter.pendingVideoTrack);
                        }
                        GLES20.glFinish();
                        EGL14.eglSwapBuffers(videoExporter.encoderEglCore.display, videoExporter.eglSurface);
                        synchronized (videoExporter.outputMonitor) {
                            // stopRequested is raised after every swapped frame; the muxer only
                            // needs its first raise to leave its initial wait.
                            videoExporter.stopRequested = true;
                            videoExporter.outputMonitor.notifyAll();
                        }
                        if (frameSlot.endOfStream) {
                            // End of input is signalled after the end-of-stream slot has been
                            // drawn and swapped, so that last frame is still encoded.
                            videoExporter.videoEncoder.signalEndOfInputStream();
                            synchronized (videoExporter.outputMonitor) {
                                videoExporter.outputMonitor.notifyAll();
                                break;
                            }
                        }
                    }
                    // Both a normal end and a stop release GL resources here; inputDone is set in
                    // the finally block on every path.
                    videoExporter.releaseGlRes();
                } catch (Throwable th2) {
                    Log.e("GLVideoExporter", "runExport: ", th2);
                    synchronized (videoExporter.stateLock) {
                        videoExporter.state = 2;
                    }
                    videoExporter.releaseGlRes();
                    videoExporter.reportError(1006, "未知异常", th2);
                } finally {
                    synchronized (videoExporter.outputMonitor) {
                        videoExporter.inputDone = true;
                        videoExporter.outputMonitor.notifyAll();
                    }
                }
                return;
            }
            case 1:
                runAudioExport();
                return;
            default:
                runMuxing();
                return;
        }
    }
}
