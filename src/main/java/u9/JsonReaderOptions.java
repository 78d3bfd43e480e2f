package u9;

/**
 * The names a JSON reader matches in selectName; a match answers with the name's index here.
 */
public final class JsonReaderOptions {
    public final String[] strings;

    private JsonReaderOptions(String[] strings) {
        this.strings = strings;
    }

    public static JsonReaderOptions of(String... names) {
        return new JsonReaderOptions(names.clone());
    }
}
