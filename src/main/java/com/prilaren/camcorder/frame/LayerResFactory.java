/*
 * Turns one parsed frame layer into a FrameRenderable by testing the layer's concrete type.
 * createRes sends text layers to createText and builds placed layers itself. For a placed layer it
 * turns the origin and size into vertex coordinates through FrameResourceManager. Sequence and
 * video layers also take shared objects that are fetched from the manager. Any layer type not
 * matched gives null, meaning that layer has no renderable.
 */
package com.prilaren.camcorder.frame;

import android.graphics.RectF;

import app.frames.BitmapCache;
import app.gl.fbpool.Tex2DFBPool;

import com.prilaren.camcorder.model.frame.CameraFrameRenderCommonLayer;
import com.prilaren.camcorder.model.frame.CameraFrameRenderImageLayer;
import com.prilaren.camcorder.model.frame.CameraFrameRenderLayer;
import com.prilaren.camcorder.model.frame.CameraFrameRenderMultiLanguageImageLayer;
import com.prilaren.camcorder.model.frame.CameraFrameRenderMultiLanguageTextLayer;
import com.prilaren.camcorder.model.frame.CameraFrameRenderRecordDurationLayer;
import com.prilaren.camcorder.model.frame.CameraFrameRenderSequenceFrameLayer;
import com.prilaren.camcorder.model.frame.CameraFrameRenderTextLayer;
import com.prilaren.camcorder.model.frame.CameraFrameRenderTimeStampLayer;
import com.prilaren.camcorder.model.frame.CameraFrameRenderVideoLayer;
import com.prilaren.camcorder.model.frame.FrameLayerResFactory;

/**
 * Builds the renderable of one frame layer from the files under the frame's root directory. A
 * placed layer (image, localized image, image sequence, video) is drawn at its origin and size,
 * rotated by its angle, on the design canvas; its blend mode picks the blend program and its
 * opacity is the alpha. Text layers become text frames (timestamp: the clock, record duration:
 * the timecode, localized text). Layers with nothing to draw (8mm) give null.
 */
public final class LayerResFactory implements FrameLayerResFactory {
    /**
     * Holds the shared bitmap cache and the texture framebuffer pool. Both are fetched through
     * getValue on the manager's lazy fields, but only when a sequence or video layer is built.
     */
    public final FrameResourceManager manager;

    public LayerResFactory(FrameResourceManager manager) {
        this.manager = manager;
    }

    @Override
    public final FrameRenderable createRes(String root, CameraFrameRenderLayer layer, String id, float[] designCanvasSize, float[] actualCanvasSize) {
        // Every file name from the layer is appended to this directory. For example, root
        // "frames/a" and image "bg.png" give "frames/a/bg.png".
        String dir = root + "/";
        // Text layers go to createText, which places text by its margins instead of by origin and
        // size.
        if (layer instanceof CameraFrameRenderTextLayer) {
            return createText(dir, (CameraFrameRenderTextLayer) layer, id, designCanvasSize, actualCanvasSize);
        }
        // Any other layer that is not a placed layer gives null here.
        if (!(layer instanceof CameraFrameRenderCommonLayer)) {
            return null;
        }
        CameraFrameRenderCommonLayer placed = (CameraFrameRenderCommonLayer) layer;
        float[] origin = placed.getOrigin();
        float[] size = placed.getSize();
        // The center is the origin plus half the size. For example, origin (100, 50) and size
        // (200, 80) give center (200, 90). That center, together with the size, the angle and the
        // design canvas size, gives the vertex coordinates of the rotated quad.
        float[] center = {origin[0] + size[0] / 2f, origin[1] + size[1] / 2f};
        float[] coords = FrameResourceManager.getVertexCoordinate(center, size, placed.getAngle(), designCanvasSize);
        // The blend mode value goes into each frame's constructor in the zOrder slot, and the
        // opacity goes in as alpha.
        int zOrder = placed.getBlendMode();
        float alpha = placed.getOpacity();
        // The placed types are tested in turn and the first match wins. A placed layer of any
        // other type falls through to the null at the end.
        if (layer instanceof CameraFrameRenderImageLayer) {
            return new ImageFrame(id, coords, zOrder, alpha, placed.getContentMode(), dir + ((CameraFrameRenderImageLayer) layer).getImageName());
        }
        if (layer instanceof CameraFrameRenderMultiLanguageImageLayer) {
            // A localized image gets the bare directory and the layer's i18n image data, not a
            // single resolved path.
            return new LocalizedImageFrame(id, coords, zOrder, alpha, placed.getContentMode(), dir, ((CameraFrameRenderMultiLanguageImageLayer) layer).getI18nImage());
        }
        if (layer instanceof CameraFrameRenderSequenceFrameLayer) {
            CameraFrameRenderSequenceFrameLayer sequence = (CameraFrameRenderSequenceFrameLayer) layer;
            // The sequence path is the directory plus the layer's name format. It is passed with
            // the total frame count and the manager's shared bitmap cache.
            return new ImageSequenceFrame(id, coords, zOrder, alpha, placed.getContentMode(), dir + sequence.getNameFormat(), sequence.getTotalCount(), (BitmapCache) manager.lazyResourceFactory.getValue());
        }
        if (layer instanceof CameraFrameRenderVideoLayer) {
            // Video frames share the manager's framebuffer pool, and their video path is built
            // from the directory.
            return new VideoFrameSource(id, coords, zOrder, alpha, placed.getContentMode(), (Tex2DFBPool) manager.lazyPrograms.getValue(), dir + ((CameraFrameRenderVideoLayer) layer).getVideoName());
        }
        return null;
    }

    /** The margins bound the text, the width and height scales size it, and the angle turns it. */
    private FrameRenderable createText(String dir, CameraFrameRenderTextLayer text, String id, float[] designCanvasSize, float[] actualCanvasSize) {
        // The font file is resolved in the frame directory in the same way as the other assets.
        String fontPath = dir + text.getFontName();
        // The margins fill the RectF in left, top, right, bottom order, so the right and bottom
        // slots hold margin values, not edge coordinates.
        RectF bounds = new RectF(text.getLeftMargin(), text.getTopMargin(), text.getRightMargin(), text.getBottomMargin());
        // Index 0 holds the width scale and index 1 holds the height scale.
        float[] transform = {text.getWidthScale(), text.getHeightScale()};
        // All three text kinds take the same arguments in the same order. Only the last argument
        // differs: the i18n text for localized text, or the layer's format string for the date and
        // timecode frames.
        if (text instanceof CameraFrameRenderMultiLanguageTextLayer) {
            return new LocalizedTextFrame(id, text.getBlendMode(), text.getOpacity(), text.getContentMode(), fontPath, bounds, transform,
                    text.getAngle(), text.getAlignment(), text.getForegroundColor(), text.getFontSize(), text.getStrokeColor(), text.getStrokeWidth(), text.getStrokeColorOpacity(),
                    text.getShadowColor(), text.getShadowBlurRadius(), text.getShadowOpacity(), text.getShadowDx(), text.getShadowDy(),
                    designCanvasSize, actualCanvasSize, text.getLetterSpacing(), ((CameraFrameRenderMultiLanguageTextLayer) text).getI18nText());
        }
        if (text instanceof CameraFrameRenderTimeStampLayer) {
            return new DateTextFrame(id, text.getBlendMode(), text.getOpacity(), text.getContentMode(), fontPath, bounds, transform,
                    text.getAngle(), text.getAlignment(), text.getForegroundColor(), text.getFontSize(), text.getStrokeColor(), text.getStrokeWidth(), text.getStrokeColorOpacity(),
                    text.getShadowColor(), text.getShadowBlurRadius(), text.getShadowOpacity(), text.getShadowDx(), text.getShadowDy(),
                    designCanvasSize, actualCanvasSize, text.getLetterSpacing(), text.getFormat());
        }
        if (text instanceof CameraFrameRenderRecordDurationLayer) {
            return new TimecodeTextFrame(id, text.getBlendMode(), text.getOpacity(), text.getContentMode(), fontPath, bounds, transform,
                    text.getAngle(), text.getAlignment(), text.getForegroundColor(), text.getFontSize(), text.getStrokeColor(), text.getStrokeWidth(), text.getStrokeColorOpacity(),
                    text.getShadowColor(), text.getShadowBlurRadius(), text.getShadowOpacity(), text.getShadowDx(), text.getShadowDy(),
                    designCanvasSize, actualCanvasSize, text.getLetterSpacing(), text.getFormat());
        }
        // A text layer of any other kind gives no renderable.
        return null;
    }
}
