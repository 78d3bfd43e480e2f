package report;

import java.nio.charset.Charset;

/** A crash report as it is sent; reports are written and read as UTF-8 JSON. */
public final class CrashReport {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
}
