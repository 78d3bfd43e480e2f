// Stand-in for CameraX (not served): an effect's image processor, which turns a captured image
// request into its processed response.
package androidx.camera.core;

public interface ImageProcessor {
    Response process(Request request) throws ProcessingException;

    interface Request {
    }

    interface Response {
    }

    class ProcessingException extends Exception {
        public ProcessingException(Throwable cause) {
            super(cause);
        }
    }
}
