package app.work2;

/**
 * The measurement service's log channels. The flagged channels take messages that are also
 * reported, the unlogged ones messages that are only kept locally.
 */
public class ServiceLogger {
    public final LogChannel verbose = new LogChannel();
    public final LogChannel debug = new LogChannel();
    public final LogChannel info = new LogChannel();
    public final LogChannel warn = new LogChannel();
    public final LogChannel flaggedWarn = new LogChannel();
    public final LogChannel unloggedWarn = new LogChannel();
    public final LogChannel error = new LogChannel();
    public final LogChannel flaggedError = new LogChannel();
    public final LogChannel unloggedError = new LogChannel();
}
