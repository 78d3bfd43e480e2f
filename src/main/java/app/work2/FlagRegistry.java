package app.work2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Registry of the measurement flags. Suppliers read flags before reading a flag value so that
 * this class is initialized first.
 */
public final class FlagRegistry {
    public static final List flags = Collections.synchronizedList(new ArrayList());

    private FlagRegistry() {
    }
}
