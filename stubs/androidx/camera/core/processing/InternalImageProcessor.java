// Stand-in for CameraX (not served): runs an effect's ImageProcessor. a is the task its
// safeProcess runs: the processor's response completes the future, or its failure fails it.
package androidx.camera.core.processing;

import androidx.camera.core.ImageProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class InternalImageProcessor {
    public final ImageProcessor imageProcessor;

    public InternalImageProcessor(ImageProcessor imageProcessor) {
        this.imageProcessor = imageProcessor;
    }

    public static void a(ImageProcessor.Request request, InternalImageProcessor processor, CallbackToFutureAdapter.Completer completer) {
        try {
            completer.set(processor.imageProcessor.process(request));
        } catch (Exception e) {
            completer.setException(e);
        }
    }
}
