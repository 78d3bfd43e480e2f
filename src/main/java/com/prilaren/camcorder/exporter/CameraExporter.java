/*
 * Builds an export of a project's whole recorded video with a camera effect and frame applied. The
 * constructor picks an encoder, derives an output aspect from CameraFragment's static values, and
 * corrects that aspect for the media's shape and rotation. It then checks that the project's video
 * file exists, builds an ExportConfig through buildJob, and configures the encoder with an
 * EffectFilter and audio taken from the same media. Any exception during setup leaves valid false,
 * and job stays null if buildJob had not yet returned. export then reports that failure, simulates
 * a render failure when DebugSettings asks for one, or starts the encoder.
 */
package com.prilaren.camcorder.exporter;

import android.net.Uri;

import com.google.android.gms.internal.consent_sdk.w_2;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.android.gms.internal.play_billing.t0_2;
import com.google.common.primitives.a_2;
import com.google.common.primitives.h_2;
import com.prilaren.album.bean.AlbumMedia;
import com.prilaren.camcorder.camerakit.frag.CameraFragment;
import com.prilaren.camcorder.camerakit.manager.CameraManager;
import com.prilaren.camcorder.data.DebugSettings;
import com.prilaren.camcorder.model.Project;
import com.prilaren.camcorder.model.camera.AnalogCamera;
import com.prilaren.utils.AppMathUtils;
import com.prilaren.vavcomposition.utils.mediametadata.MediaMetadata;

import app.effect.EffectFilter;
import app.effect.EffectPipeline;
import app.media.MediaType2;
import app.render.AudioPcmInput;
import app.render.DeviceInfo2;
import app.render.ExportConfig;
import app.render.ExportConfigFactory;
import app.render.ExportListener;
import render.VideoEncoder;
import durations.DurationMath;

import java.io.File;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class CameraExporter implements Exporter {
    public final String cameraId;
    public final Project project;
    public final boolean valid;
    public final VideoEncoder encoder;
    public final MediaMetadata metadata;
    public final ExportConfig job;
    /**
     * Counts constructor calls across all instances, whether setup succeeded or not. Debug mode 2
     * in export reads it at export time.
     */
    public static int instanceCount;
    public float scale;

    public CameraExporter(String cameraId, String frameId, Project project, AlbumMedia albumMedia) {
        boolean valid;
        ExportConfig job = null;

        this.cameraId = cameraId;
        this.project = project;

        float ratioWidth;
        int ratioHeight;
        // When the torch flag is set, the two CameraFragment values swap roles, so scale is
        // maxBurstCount/retryLimit; otherwise it is retryLimit/maxBurstCount. The division is done
        // in float, so a zero denominator yields infinity or NaN rather than an exception.
        if (CameraFragment.flashTorchEnabled) {
            ratioWidth = CameraFragment.maxBurstCount;
            ratioHeight = CameraFragment.retryLimit;
        } else {
            ratioWidth = CameraFragment.retryLimit;
            ratioHeight = CameraFragment.maxBurstCount;
        }
        float ratio = ratioWidth / ratioHeight;
        this.scale = ratio;

        if (!DeviceInfo2.getInstance().failed) {
            boolean initialized = DeviceInfo2.getInstance().initialized;
        }

        // The result of a_2.z() selects the AvcEncoderFactory subclass or the base VideoEncoder.
        // The same choice is made in every exporter.
        encoder = a_2.z() ? new AvcEncoderFactory() : new VideoEncoder();

        metadata = new MediaMetadata(MediaType2.VIDEO, albumMedia.path, albumMedia.path);
        // orientationScale
        {
            int w = albumMedia.width;
            int h = albumMedia.height;
            float durationRatio = this.scale;
            final int orientation = albumMedia.orientation;
            // Makes scale agree with the media's shape. Landscape media with scale below 1, or
            // portrait media with scale above 1, get the reciprocal. For example, 1080x1920 media
            // with scale 1.5 gives about 0.667. Square media keep scale unchanged.
            if (w > h && durationRatio < 1) {
                this.scale = 1 / durationRatio;
            } else if (w < h && durationRatio > 1) {
                this.scale = 1 / durationRatio;
            }

            // A 90 or 270 rotation means the stored width and height are transposed on display, so
            // the ratio is inverted once more after the shape check. For example, 0.667 becomes
            // 1.5 again.
            if (orientation == 90 || orientation == 270) {
                this.scale = 1 / this.scale;
            }
        }

        try {
            Project.Companion companion = Project.Companion;
            String videoPath = companion.getVideoPath(project.getId());
            t0_2.m(videoPath);
            File file = new File(videoPath);
            // Setup fails unless the project's video file already exists on disk. The exception is
            // caught below and turns into valid false.
            if (!file.exists()) {
                throw new IllegalStateException();
            }

            // buildJob reads this.metadata and this.scale, so it has to run after both have been
            // set above.
            job = buildJob();

            EffectPipeline config = new EffectPipeline();
            config.effectId = cameraId;
            config.frameId = frameId;
            EffectFilter filter = new EffectFilter(config, metadata, job);
            filter.outputPath = companion.getThumbPath(project.getId());
            encoder.configure(filter, new AudioPcmInput(metadata));
            valid = true;
        } catch (Exception e) {
            e.printStackTrace();
            valid = false;
        }

        // The final fields are assigned only after the try block so that both the success and
        // failure paths set them once. When valid is false, job may be null.
        this.job = job;
        this.valid = valid;
        instanceCount++;
    }

    /**
     * Derives the output size, bit rate and frame rate, then wraps them with the project's video
     * path into an ExportConfig. The config covers the whole source, from 0 for durationUs.
     */
    public final ExportConfig buildJob() {
        AnalogCamera camera = CameraManager.instance.findCameraById(cameraId);
        final MediaMetadata metadata = this.metadata;

        int width = metadata.width;
        int height = metadata.height;
        final float aspect = scale;
        // analogCameraScale
        {
            // limitAspect returns floats; they are truncated to ints through the list before any
            // further use.
            float[] size = AppMathUtils.limitAspect(width, height, aspect);
            ArrayList<Integer> sizeList = new ArrayList<>(2);
            for (int i = 0; i < 2; i++) {
                sizeList.add((int) size[i]);
            }
            int[] outputSize = CollectionsKt.toIntArray(sizeList);
            long sourceDuration = metadata.durationUs;
            final float fps = camera.getFrameRate();
            long duration = DurationKt.toDuration(sourceDuration, DurationUnit.MICROSECONDS);
            DurationUnit targetUnit = DurationUnit.SECONDS;
            // Unit conversion check on a finite duration; its result is not used.
            if (duration != DurationMath.INFINITE && duration != DurationMath.NEG_INFINITE) {
                DurationUnit sourceUnit;
                if (((int) duration & 1) == 0) {
                    sourceUnit = DurationUnit.NANOSECONDS;
                } else {
                    sourceUnit = DurationUnit.MILLISECONDS;
                }
                if (targetUnit.getTimeUnit$kotlin_stdlib().convert(1L, sourceUnit.getTimeUnit$kotlin_stdlib()) <= 0L) {
                    sourceUnit.getTimeUnit$kotlin_stdlib().convert(1L, targetUnit.getTimeUnit$kotlin_stdlib());
                }
            }
            // The bit rate is computed from the source dimensions, the limited size and the
            // aspect, before the camera limit shrinks the size.
            int bitRate = h_2.t(width, height, outputSize, aspect);


            // rawScale is how far the longer side exceeds camera.getMaxSize(), clamped to at least
            // 1 so sizes only shrink. For example, 3840x2160 with a max of 1920 gives 2, which
            // yields 1920x1080.
            float rawScale = (float) Math.max(outputSize[0], outputSize[1]) / (float) camera.getMaxSize();
            if (rawScale < 1) {
                rawScale = 1;
            }
            int w = (int) (outputSize[0] / rawScale);
            // Adding w % 2 rounds an odd positive width up to even, so 1079 becomes 1080. The
            // clamp then turns 0 into 1.
            w = (w % 2) + w;
            w = w < 1 ? 1 : w;
            outputSize[0] = w;
            int h = (int) (outputSize[1] / rawScale);
            h = (h % 2) + h;
            h = h < 1 ? 1 : h;
            outputSize[1] = h;



            String videoPath = Project.Companion.getVideoPath(project.getId());
            // The start is 0 and the length is the full durationUs, and scale is passed as the
            // aspect.
            return ExportConfigFactory.createConfigFromMetadata(bitRate, w, h, videoPath, metadata, 0L, sourceDuration, scale, fps);
        }

    }

    @Override
    public final void export(ExportListener listener) {
        if (!valid) {
            // On setup failure, error code 1002 goes to onExportStart and the encoder is never
            // started.
            listener.onExportStart(job, new w_2(1002, "args invalid", null));
            return;
        }
        // Debug setting 1 always reports a 1004 render failure instead of encoding. Setting 2 does
        // so only while instanceCount is even, for example after the second or fourth
        // construction.
        if (DebugSettings.INSTANCE.getImportFail() == 1) {
            w_2 result = new w_2(1004, "渲染失败", null);
            Uri uri = Uri.fromFile(new File(Project.Companion.getImagePath(project.getId())));
            listener.onExportStart(job, result);
        } else if (DebugSettings.INSTANCE.getImportFail() == 2 && instanceCount % 2 == 0) {
            w_2 result = new w_2(1004, "渲染失败", null);
            Uri uri = Uri.fromFile(new File(Project.Companion.getImagePath(project.getId())));
            listener.onExportStart(job, result);
        } else if (job != null) {
            encoder.start(job, listener);
        }
    }
}
