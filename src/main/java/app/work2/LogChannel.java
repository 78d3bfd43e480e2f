package app.work2;

/**
 * One level of the measurement service's log (verbose, debug, info, the warn and error kinds). The
 * service keeps no log of its own, so messages and their arguments are not written.
 */
public class LogChannel {
    public void log(String message) {
    }

    /** The argument comes before the message. */
    public void logOne(Object arg, String message) {
    }

    /** The first argument comes before the message, the second after it. */
    public void logTwo(Object arg1, String message, Object arg2) {
    }

    public void logThree(String message, Object arg1, Object arg2, Object arg3) {
    }
}
