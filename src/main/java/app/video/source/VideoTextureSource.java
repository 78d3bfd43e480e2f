package app.video.source;

import app.gl.fbpool.Tex2DFBPool;
import app.media.MediaType2;
import app.video.render.FrameRenderer;
import com.prilaren.vavcomposition.utils.mediametadata.MediaMetadata;

import renderer.AbstractRenderer;

public final class VideoTextureSource {
    public final FrameRenderer renderer;

    public VideoTextureSource(Tex2DFBPool tex2DFBPool, String videoPath) {
        MediaMetadata metadata = new MediaMetadata(MediaType2.VIDEO, videoPath, null);
        int originalWidth = metadata.getDisplayWidth();
        // The two metadata dimensions multiplied give the pixel count handed to the layer;
        // setSize below receives the same two values.
        int originalPixelCount = metadata.getDisplayHeight() * originalWidth;
        AbstractRenderer glRenderer = new player.render.FrameRenderer(metadata, originalPixelCount);
        renderer = new FrameRenderer(tex2DFBPool, glRenderer);
        // The renderer starts at zero size, so any nonzero size marks its cache for allocation on
        // first render.
        renderer.setSize((float) metadata.getDisplayWidth(), (float) metadata.getDisplayHeight());
    }
}
