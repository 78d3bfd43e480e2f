package app.video.source;

import app.gl.FrameBuffer;
import app.gl.fbpool.Tex2DFBPool;

import com.prilaren.camcorder.effect.resource.EffectResource;
import com.prilaren.vavcomposition.utils.entity.AreaF;

/**
 * A video an effect blends in, drawn at a fixed width x height into a buffer from the pool. The
 * effect time picks the video frame; it wraps by the video's duration, so the video loops.
 */
public final class SizedTextureResource extends EffectResource {
    public final String effectId;
    public final int width;
    public final int height;
    public final Tex2DFBPool pool;
    public final VideoTextureSource videoSource;
    /**
     * The buffer holding the last drawn frame; it goes back to the pool when the next one is drawn
     * or on release.
     */
    public FrameBuffer frameBuffer;

    public SizedTextureResource(String effectId, int width, int height, String videoPath, Tex2DFBPool pool) {
        this.effectId = effectId;
        this.width = width;
        this.height = height;
        this.pool = pool;
        this.videoSource = new VideoTextureSource(pool, videoPath);
    }

    @Override
    public final String getEffectId() {
        return effectId;
    }

    @Override
    public final int getDuration() {
        return width;
    }

    @Override
    public final int getLayerType() {
        return height;
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final int loadTexture() {
        return textureId();
    }

    /**
     * Draws the current video frame over the whole width x height buffer and returns that
     * buffer's texture, or -1 when no buffer could be had from the pool.
     */
    public final int textureId() {
        FrameBuffer target = pool.acquireFB(width, height, "SizedTextureResource");
        if (target == null) {
            return -1;
        }
        AreaF area = new AreaF();
        area.w = width;
        area.h = height;
        area.update();
        videoSource.renderer.render(target, area);
        if (frameBuffer != null) {
            pool.recycleFB(frameBuffer);
        }
        frameBuffer = target;
        return target.attachedTexture.texId[0];
    }

    @Override
    public final void updateFrame(long effectTime) {
        player.render.FrameRenderer layer = (player.render.FrameRenderer) videoSource.renderer.layer;
        layer.seekTo(effectTime % layer.metadata.durationUs);
    }

    /**
     * Drops the texture only, as EffectResource asks: the buffer goes back to the pool, and the
     * next textureId draws into a new one.
     */
    @Override
    public final void release() {
        if (frameBuffer != null) {
            pool.recycleFB(frameBuffer);
            frameBuffer = null;
        }
    }
}
