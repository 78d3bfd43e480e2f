package androidx.media3.extractor;

import android.net.Uri;

import androidx.media3.extractor.text.SubtitleParser;

import java.util.Map;

/** The defaults of ExtractorsFactory for factories that keep them. */
public final class c_2 {
    private c_2() {
    }

    /** The URI and headers don't change the choice: the factory's usual extractors. */
    public static Extractor[] a(ExtractorsFactory factory, Uri uri, Map map) {
        return factory.createExtractors();
    }

    /** Text track transcoding is not configurable here: the factory as it is. */
    public static ExtractorsFactory b(ExtractorsFactory factory, boolean enabled) {
        return factory;
    }

    /** The subtitle parser factory is not configurable here: the factory as it is. */
    public static ExtractorsFactory c(ExtractorsFactory factory, SubtitleParser.Factory parserFactory) {
        return factory;
    }
}
