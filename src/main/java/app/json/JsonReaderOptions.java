package app.json;

import java.util.HashMap;

/**
 * Builder of a TaskSchedulerConfig: entries maps each priority to its DelayConfig, clock is the
 * clock the config gets.
 */
public final class JsonReaderOptions {
    public final int kind;
    public Object entries = new HashMap();
    public Object clock;

    public JsonReaderOptions(int kind) {
        this.kind = kind;
    }
}
