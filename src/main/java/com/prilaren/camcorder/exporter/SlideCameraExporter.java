/*
 * Exports a list of images as a square slideshow video. The constructor checks that the project's
 * video file exists, and derives the bit rate and duration from the image count. It builds a fixed
 * 30 fps ExportConfig, and configures the encoder with an ImageFrameRenderer and a
 * SlideAudioSource sized to the same count. Errors during setup leave valid false, which export
 * reports to the listener with code 1002.
 */
package com.prilaren.camcorder.exporter;

import com.google.android.gms.internal.consent_sdk.w_2;
import com.google.android.gms.internal.play_billing.t0_2;
import com.google.common.primitives.a_2;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.camerakit.frag.SlideCameraExportFragment;
import com.prilaren.camcorder.model.Project;
import com.prilaren.camcorder.model.camera.AnalogCamera;
import com.prilaren.camcorder.model.frame.CameraFrame;

import app.effect.EffectPipeline;
import app.effect.ImageFrameRenderer;
import app.render.ExportConfig;
import app.render.ExportConfigFactory;
import app.render.ExportListener;
import render.VideoEncoder;

import java.io.File;
import java.util.List;

public final class SlideCameraExporter implements Exporter {

    public static long startTime;
    public static String defaultCameraId = AnalogCamera.Companion.getDefaultCamera().getId();
    public static int counter;
    public static String noneFrameId = CameraFrame.Companion.getNoneFrame().getId();
    public static List pendingImages;

    public final List images;
    public final boolean valid;
    public final VideoEncoder encoder;
    public final ExportConfig job;

    public SlideCameraExporter(List images, long projectId, int videoSize, String effectId, String frameId) {

        boolean valid;
        ExportConfig job = null;
        this.images = images;
        Project.Companion companion = Project.Companion;
        String outputPath = companion.getThumbPath(projectId);
        String videoPath = companion.getVideoPath(projectId);
        encoder = a_2.z() ? new AvcEncoderFactory(): new VideoEncoder();

        try {
            File file = t0_2.m(videoPath);
            if (!file.exists()) {
                throw new IllegalStateException();
            }
            // The output is square, so both the source and target sizes are videoSize and the
            // aspect is 1.0.
            int bitRate = h_2.t(videoSize, videoSize, new int[]{videoSize, videoSize}, 1.0);
            // 102 frames per image plus 5, at 30 fps, in microseconds
            long duration = (long) (float) Math.ceil((images.size() * 102.0F + 5) / 30.0F * 1000000L);

            job = ExportConfigFactory.createConfig(
                    bitRate,
                    videoSize, videoSize, videoPath, duration, 30.0F,
                    true,
                    0L,
                    0
            );

            EffectPipeline config = new EffectPipeline();
            config.effectId = effectId;
            config.frameId = frameId;
            config.enabled = false;
            ImageFrameRenderer filter = new ImageFrameRenderer(config, images, job);
            filter.overlayPath = outputPath;
            // The audio source gets the same image count, so its clip layout spans the video's
            // duration.
            encoder.configure(filter, new SlideAudioSource(images.size()));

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
            // On setup failure, error code 1002 goes to the listener and nothing is encoded.
            listener.onExportStart(job, new w_2(1002, "args invalid", null));
            return;
        }
        if (job != null) {
            encoder.start(job, listener);
        }
    }
}
