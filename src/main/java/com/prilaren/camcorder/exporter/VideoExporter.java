/*
 * Re-encodes a time range of a source video at a requested output size with an effect-only filter.
 * The constructor stores outWidth and outHeight as width and height but takes the aspect from the
 * input dimensions. It checks that sourcePath exists, builds an ExportConfig, and configures the
 * encoder with an EffectOnlyFilter and the clip's audio. Setup errors leave valid false, which
 * export reports with code 1002 instead of encoding.
 */
package com.prilaren.camcorder.exporter;

import com.google.android.gms.internal.consent_sdk.w_2;
import com.google.android.gms.internal.play_billing.t0_2;
import com.google.common.primitives.a_2;
import com.google.common.primitives.h_2;
import com.prilaren.utils.AppMathUtils;
import com.prilaren.vavcomposition.utils.mediametadata.MediaMetadata;

import app.effect.EffectOnlyFilter;
import app.effect.PipelineConfig;
import app.media.MediaType2;
import app.render.AudioPcmInput;
import app.render.ExportConfig;
import app.render.ExportConfigFactory;
import app.render.ExportListener;
import render.VideoEncoder;

import java.io.File;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class VideoExporter implements Exporter {

    public final String sourcePath;
    public final int width;
    public final int height;

    public final long startTime;

    public final long endTime;
    public final float aspectRatio;

    public static int lastWidth;
    public static int lastHeight;
    public static int lastOrientation;
    public static int lastFrameRate;
    public static long lastStartTime;
    public static long lastEndTime;
    public static long lastDuration;
    public static String lastPath = "";
    public static String lastThumbPath = "";

    public final boolean valid;
    public final MediaMetadata metadata;
    public final VideoEncoder encoder;
    public final ExportConfig job;

    public VideoExporter(String videoPath, String sourcePath, int width, int height, int outWidth, int outHeight, long startTime, long endTime) {
        this.sourcePath = sourcePath;
        this.width = outWidth;
        this.height = outHeight;
        this.startTime = startTime;
        this.endTime = endTime;
        // The aspect comes from the input dimensions, not outWidth and outHeight, and both are
        // divided in float.
        this.aspectRatio = (float) width /(float) height;

        // The metadata reads videoPath, while the file check and the job's path use sourcePath.
        metadata = new MediaMetadata(MediaType2.VIDEO, videoPath, videoPath);

        encoder = a_2.z() ? new AvcEncoderFactory() : new VideoEncoder();

        boolean valid;
        ExportConfig job = null;
        try {
            // Setup fails unless sourcePath exists on disk.
            File file = t0_2.m(sourcePath);
            if (!file.exists()) {
                throw new IllegalStateException();
            }

            job = buildJob();
            PipelineConfig config = new PipelineConfig();
            // The filter receives the same output size that buildJob passes to the config.
            config.outputWidth = outWidth;
            config.outputHeight = outHeight;
            EffectOnlyFilter filter = new EffectOnlyFilter(config, metadata, job);
            encoder.configure(filter, new AudioPcmInput(metadata));

            valid = true;
        } catch (Exception e) {
            e.printStackTrace();
            valid = false;
        }

        this.job = job;
        this.valid = valid;
    }

    @Override
    public final void export(ExportListener listener) {
        if (!valid) {
            listener.onExportStart(job, new w_2(1002, "args invalid", null));
            return;
        }
        if (job != null) {
            encoder.start(job, listener);
        }
    }

    /**
     * No camera maximum or even rounding is applied here; the limited outputSize only feeds the
     * bit rate, and the config receives width and height as given.
     */
    public final ExportConfig buildJob() {
        final float aspect = aspectRatio;
        int rawSize1 = width;
        int rawSize2 = height;

        {
            float[] size = AppMathUtils.limitAspect(rawSize1, rawSize2, aspect);
            ArrayList<Integer> sizeList = new ArrayList<>(2);
            for (int i = 0; i < 2; i++) {
                sizeList.add((int) size[i]);
            }
            final int[] outputSize = CollectionsKt.toIntArray(sizeList);
            final MediaMetadata metadata = this.metadata;
            // The frame rate comes from the source metadata rather than from any camera setting.
            final float fps = (float) metadata.frameRate;

            int bitRate = h_2.t(rawSize1, rawSize2, outputSize, aspect);
            // The range runs from startTime for endTime - startTime, and that length is not
            // checked for being negative.
            return ExportConfigFactory.createConfigFromMetadata(bitRate, width, height, sourcePath, metadata, startTime, endTime-startTime, aspectRatio, fps);
        }
    }
}
