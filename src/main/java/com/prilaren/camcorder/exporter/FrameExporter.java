/*
 * Exports a time range of a source video with a crop rectangle, camera effect and frame applied.
 * The constructor derives the cropped aspect ratio, checks that the project's video file exists,
 * builds an ExportConfig in buildJob, and configures the encoder with a CropFilter and the
 * source's audio. Output size is limited by the camera's maximum size and rounded to even values.
 * Errors during setup are caught and leave valid false, which export reports to the listener with
 * code 1002 instead of encoding.
 */
package com.prilaren.camcorder.exporter;

import android.graphics.RectF;

import com.google.android.gms.internal.consent_sdk.w_2;
import com.google.android.gms.internal.play_billing.t0_2;
import com.google.common.primitives.a_2;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.camerakit.manager.CameraManager;
import com.prilaren.camcorder.edit.fragment.ExportProgressListener;
import com.prilaren.camcorder.model.Project;
import com.prilaren.camcorder.model.camera.AnalogCamera;
import com.prilaren.camcorder.model.frame.CameraFrame;
import com.prilaren.utils.AppMathUtils;
import com.prilaren.vavcomposition.utils.mediametadata.MediaMetadata;

import app.effect.CropFilter;
import app.effect.EffectPipeline;
import app.media.MediaType2;
import app.render.AudioPcmInput;
import app.render.ExportConfig;
import app.render.ExportConfigFactory;
import app.render.ExportListener;
import render.VideoEncoder;

import java.io.File;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class FrameExporter implements Exporter {

    public final String cameraId;
    public final boolean valid;
    public final MediaMetadata metadata;
    public final VideoEncoder encoder;
    public final ExportConfig job;
    public final String videoPath;
    public final int width;
    public final int height;
    public final long startTime;
    public final long endTime;
    public final float aspectRatio;

    public static int lastWidth;
    public static int lastHeight;
    public static long lastStartTime;
    public static long lastEndTime;
    public static long lastDuration;
    public static long lastOffset;
    public static String lastThumbPath = "";
    public static String defaultCameraId = AnalogCamera.Companion.getDefaultCamera().getId();
    public static String noneFrameId = CameraFrame.Companion.getNoneFrame().getId();
    public static RectF defaultRect = new RectF(0.0f, 0.0f, 1.0f, 1.0f);


    public FrameExporter(String videoPath, int width, int height, long projectId, String effectId, String frameId, RectF crop, long startTime, long endTime) {
        this.width = width;
        this.height = height;
        this.cameraId = effectId;
        this.startTime = startTime;
        this.endTime = endTime;
        // This is the aspect of the cropped area in pixels. For example, a 1920x1080 source with a
        // crop 0.5 wide and 1 tall gives 960/1080, about 0.889. A zero crop height yields infinity
        // or NaN.
        this.aspectRatio = (width * crop.width()) / (height * crop.height());

        // The metadata reads the videoPath argument, but the field of the same name is then set to
        // the project's path. That project path is the one checked on disk and passed to the job.
        this.metadata = new MediaMetadata(MediaType2.VIDEO, videoPath, videoPath);

        Project.Companion companion = Project.Companion;
        String thumbPath = companion.getThumbPath(projectId);
        this.videoPath = companion.getVideoPath(projectId);

        encoder = a_2.z() ? new AvcEncoderFactory() : new VideoEncoder();

        boolean valid;
        ExportConfig job = null;
        try {
            // Setup fails unless the project's video file already exists.
            File file = t0_2.m(this.videoPath);
            if (!file.exists()) {
                throw new IllegalStateException();
            }

            // buildJob reads cameraId, width, height, aspectRatio, startTime, endTime, metadata
            // and videoPath, all of which are set above.
            job = buildJob();

            EffectPipeline config = new EffectPipeline();
            config.effectId = effectId;
            config.frameId = frameId;

            CropFilter filter = new CropFilter(config, metadata, job, crop);
            filter.outputPath = thumbPath;
            encoder.configure(filter, new AudioPcmInput(metadata));

            valid = true;
        } catch (Exception e) {
            e.printStackTrace();
            valid = false;
        }

        this.job = job;
        this.valid = valid;
    }

    /**
     * Uses the constructor's width, height and cropped aspect rather than the media's own
     * dimensions. The config it builds covers only startTime to endTime.
     */
    public final ExportConfig buildJob() {
        AnalogCamera camera = CameraManager.instance.findCameraById(cameraId);
        final MediaMetadata metadata = this.metadata;

        final float aspect = aspectRatio;
        int width = this.width;
        int height = this.height;
        {
            float[] size = AppMathUtils.limitAspect(width, height, aspect);
            ArrayList<Integer> sizeList = new ArrayList<>(2);
            for (int i = 0; i < 2; i++) {
                sizeList.add((int) size[i]);
            }
            int[] outputSize = CollectionsKt.toIntArray(sizeList);
            final float fps = camera.getFrameRate();

            int bitRate = h_2.t(width, height, outputSize, aspect);


            // Shrinks by the factor the longer side exceeds the camera's maximum, never enlarges.
            // For example, 2000x1000 with a max of 1000 gives 1000x500.
            float rawScale = (float) Math.max(outputSize[0], outputSize[1]) / (float) camera.getMaxSize();
            if (rawScale < 1) {
                rawScale = 1;
            }
            int w = (int) (outputSize[0] / rawScale);
            // An odd size is rounded up to even, for example 541 becomes 542, and 0 is clamped to
            // 1.
            w = (w % 2) + w;
            w = w < 1 ? 1 : w;
            outputSize[0] = w;
            int h = (int) (outputSize[1] / rawScale);
            h = (h % 2) + h;
            h = h < 1 ? 1 : h;
            outputSize[1] = h;



            // The length is endTime - startTime and is not checked, so an end before the start
            // passes a negative length through.
            return ExportConfigFactory.createConfigFromMetadata(bitRate, w, h, videoPath, metadata, startTime, endTime-startTime, aspectRatio, fps);
        }
    }

    /**
     * Starts encoding only if the constructor's setup succeeded.
     */
    @Override
    public final void export(ExportListener listener) {
        // On this path the setup failure is reported to the listener.
        if (!valid) {
            w_2 result = new w_2(1002, "args invalid", null);
            listener.onExportStart(job, result);
            return;
        }
        // A valid exporter always has a job, so this hands the job and listener to the encoder.
        if (job != null) {
            encoder.start(job, listener);
        }
    }
}
