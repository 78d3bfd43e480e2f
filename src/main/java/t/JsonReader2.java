package t;

import u9.JsonReaderOptions;

/**
 * A streaming JSON reader the parsers walk token by token; selectName answers the index of the
 * next name in the options, or -1 when it is not among them.
 */
public abstract class JsonReader2 {
    public abstract void beginArray() throws JsonReadException;

    public abstract void endArray() throws JsonReadException;

    public abstract void beginObject() throws JsonReadException;

    public abstract void endObject() throws JsonReadException;

    public abstract boolean hasNext() throws JsonReadException;

    public abstract JsonToken peek() throws JsonReadException;

    public abstract int selectName(JsonReaderOptions options) throws JsonReadException;

    public abstract void skipName() throws JsonReadException;

    public abstract String nextString() throws JsonReadException;

    public abstract boolean nextBoolean() throws JsonReadException;

    public abstract double nextDouble() throws JsonReadException;

    public abstract int nextInt() throws JsonReadException;

    public abstract void skipValue() throws JsonReadException;
}
