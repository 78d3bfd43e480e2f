package glide.stream;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

/**
 * The data type is chosen once in the constructor and stays fixed after that.
 */
public final class ParcelOrStreamLoaderFactory extends ContentUriLoaderFactory {
    // Type 1 loads InputStream data, any other type ParcelFileDescriptor data.
    public ParcelOrStreamLoaderFactory(Context context, int type) {
        super(context, type == 1 ? InputStream.class : ParcelFileDescriptor.class);
    }
}
