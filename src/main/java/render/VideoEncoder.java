package render;

import app.render.VideoExporter;

/**
 * The GL video exporter under the name the project exporters use. Subclasses override
 * createVideoEncoder to pick a different AVC encoder.
 */
public class VideoEncoder extends VideoExporter {
}
