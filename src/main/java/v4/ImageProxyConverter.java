package v4;

import android.graphics.ImageFormat;

import androidx.camera.core.ImageProxy;

import java.nio.ByteBuffer;

/** Reads a captured image out as JPEG bytes. */
public final class ImageProxyConverter {
    private ImageProxyConverter() {
    }

    /** A JPEG image is copied from its single plane; any other format cannot be converted. */
    public static byte[] toByteArray(ImageProxy image) throws ImageConvertException {
        if (image.getFormat() != ImageFormat.JPEG) {
            throw new ImageConvertException("Unsupported image format: " + image.getFormat());
        }
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        buffer.rewind();
        byte[] data = new byte[buffer.remaining()];
        buffer.get(data);
        return data;
    }
}
