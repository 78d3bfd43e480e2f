package transport;

/** Turns a value into the form it is sent in, e.g. a report into its bytes. */
public interface Transformer {
    Object apply(Object value);
}
