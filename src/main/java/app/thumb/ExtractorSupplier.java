/*
 * Builds a new ThumbExtractor on each get call for the stored media: kind 0 gives an
 * FFThumbExtractor on the file path, any other kind a RetrieverThumbExtractor on the metadata.
 */
package app.thumb;

import androidx.core.util.Supplier;

import app.thumbnail.FFThumbExtractor;
import app.thumbnail.RetrieverThumbExtractor;

import com.prilaren.vavcomposition.utils.mediametadata.MediaMetadata;

public final class ExtractorSupplier implements Supplier {

    public final int kind;
    public final MediaMetadata metadata;

    public ExtractorSupplier(MediaMetadata mediaMetadata, int i) {
        this.kind = i;
        this.metadata = mediaMetadata;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new FFThumbExtractor(metadata.filePath);
            default:
                return new RetrieverThumbExtractor(metadata);
        }
    }
}
