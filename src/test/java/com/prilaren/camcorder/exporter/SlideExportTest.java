package com.prilaren.camcorder.exporter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaCodecInfo.CodecProfileLevel;
import android.media.MediaFormat;

import com.google.android.gms.internal.consent_sdk.w_2;
import com.prilaren.camcorder.AppTestRunner;
import com.prilaren.camcorder.camerakit.manager.CameraManager;
import com.prilaren.camcorder.model.Project;
import com.prilaren.camcorder.model.effect.params.CCDDarkCornerModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import app.effect.ImageFrameRenderer;
import app.render.ExportConfig;
import app.render.ExportListener;
import chain.FilterChain;

/**
 * The render engine end to end: a photo goes through the slide exporter, which renders each frame
 * through the camera's effect chain (built by the processor factory from the camera's effect
 * preset) and encodes it with the app's GL video exporter, with the slide sounds mixed in, into the
 * project's video. GL, EGL and the codecs are Robolectric's shadows and the stand-ins in
 * stubs/robolectric (robolectric.properties).
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlideExportTest {

    private static CodecProfileLevel highProfile() {
        CodecProfileLevel level = new CodecProfileLevel();
        level.profile = CodecProfileLevel.AVCProfileHigh;
        level.level = CodecProfileLevel.AVCLevel41;
        return level;
    }

    /** The device's video (AVC, from a surface) and audio (AAC) encoders. */
    public static void encoders() {
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder()
                .setName("c2.android.avc.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createVideoFormat("video/avc", 1920, 1080))
                        .setIsEncoder(true)
                        .setProfileLevels(new CodecProfileLevel[]{highProfile()})
                        .setColorFormats(new int[]{CodecCapabilities.COLOR_FormatSurface})
                        .build())
                .build());
        // The AAC encoder takes the 20 KB input buffers the exporter asks for (max-input-size).
        ShadowMediaCodec.addEncoder("audio/mp4a-latm", new ShadowMediaCodec.CodecConfig(20480, 20480, (in, out) -> out.put(in)));
    }

    /** A camera's resources as a download leaves them: its effect preset and the slide sounds. */
    public static void slideCameraResources(String cameraId) throws Exception {
        File cameraDir = new File(CameraManager.instance.getResFilePath(cameraId));
        cameraDir.mkdirs();
        Files.write(new File(cameraDir, "effect_preset.json").toPath(), ("{\"id\":\"" + cameraId + "\",\"supportRatio\":[[1,1]],\"filterArray\":["
                + "{\"@type\":\"CCDDarkCornerModel\",\"intensity\":0.6,\"innerRadius\":0.3,\"outerRadius\":0.8}]}").getBytes(StandardCharsets.UTF_8));
        MediaFormat pcm = MediaFormat.createAudioFormat("audio/raw", 44100, 2);
        for (String sound : new String[]{"slide/audio01.wav", "slide/audio02.wav"}) {
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(CameraManager.instance.getResFilePath(sound)), pcm, new byte[44100 * 4]);
        }
    }

    /** A motion blur of the least size blurs with radius 1: an odd radius builds its shaders. */
    @Test
    public void oddBlurRadiusBuildsItsShaders() {
        blur.GaussianBlurFilter filter = new blur.GaussianBlurFilter(1, 5.0f);
        assertTrue(filter.vertexShader.contains("blurCoordinates"));
        assertTrue(filter.fragmentShader.contains("blurCoordinates"));
    }

    @Test
    public void photoIsRenderedThroughTheCameraEffectAndEncodedIntoTheProjectVideo() throws Exception {
        encoders();
        slideCameraResources("90s");

        File photo = new File(Files.createTempDirectory("photos").toFile(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        long projectId = 7;
        File video = new File(Project.Companion.getVideoPath(projectId));
        video.createNewFile();

        SlideCameraExporter exporter = new SlideCameraExporter(Collections.singletonList(photo.getPath()), projectId, 240, "90s", SlideCameraExporter.noneFrameId);
        BlockingQueue<w_2> results = new ArrayBlockingQueue<>(4);
        long[] lastProgress = {-1};
        exporter.export(new ExportListener() {
            @Override
            public void onExportStart(ExportConfig config, w_2 result) {
                results.add(result);
            }

            @Override
            public void onProgress(long time, long duration) {
                lastProgress[0] = time;
            }
        });
        // The main thread runs meanwhile, as the app's does.
        w_2 result = null;
        for (int i = 0; i < 1200 && result == null; i++) {
            result = results.poll(100, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(result == null ? "no result" : result.e + " " + result.f, 1000, result.d);
        assertTrue(video.length() > 0);
        // Progress reaches the last frame's time (3.53 s of 3.57 s), in microseconds.
        assertTrue(String.valueOf(lastProgress[0]), lastProgress[0] > 3_000_000L);
        // The frames went through the preset's dark-corner processor.
        FilterChain passes = (FilterChain) ((ImageFrameRenderer) exporter.encoder.sink).resources.passChain;
        app.effect3.EffectPipeline effects = passes.get(app.effect3.EffectPipeline.KEY);
        assertEquals(new CCDDarkCornerModel(0.6f, 0.3f, 0.8f), effects.processorChain.getProcessor(new CCDDarkCornerModel(0.6f, 0.3f, 0.8f)).model);
    }
}
