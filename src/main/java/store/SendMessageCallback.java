package store;

/**
 * Work done on the event database inside a transaction; target is the SQLiteDatabase.
 */
public interface SendMessageCallback {
    Object apply(Object target);
}
