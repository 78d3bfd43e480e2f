/*
 * Glide factory that builds a MediaStoreUriLoader for the data class fixed by a subclass. It takes
 * a File loader and a Uri loader for that same data class from the registry passed to build.
 * teardown has nothing to release.
 */
package glide.stream;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public abstract class ContentUriLoaderFactory implements ModelLoaderFactory {
    public final Context context;
    public final Class dataClass;

    public ContentUriLoaderFactory(Context context, Class dataClass) {
        this.context = context;
        this.dataClass = dataClass;
    }

    @Override
    public final void teardown() {
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory multiFactory) {
        Class<File> cls = File.class;
        // Both delegates produce dataClass, so whichever the fetcher uses yields the same data
        // type.
        return new MediaStoreUriLoader(this.context, multiFactory.build(cls, this.dataClass), multiFactory.build(Uri.class, this.dataClass), this.dataClass);
    }
}
