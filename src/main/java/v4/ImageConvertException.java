package v4;

/** Thrown when a captured image cannot be turned into encoded bytes. */
public class ImageConvertException extends Exception {
    public ImageConvertException(String message) {
        super(message);
    }
}
