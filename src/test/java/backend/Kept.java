package backend;

/**
 * Test code only: reads a record that a started stand-in keeps, for what the app sends but never
 * shows again.
 */
public final class Kept {
    private Kept() {
    }

    /** The wanted field of the first record of the collection whose field holds the value. */
    public static String field(Backend backend, String coll, String field, String value, String wanted) {
        synchronized (backend.store) {
            return Store.str(backend.store.find(coll, field, value), wanted);
        }
    }
}
