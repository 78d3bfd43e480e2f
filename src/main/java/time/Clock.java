/*
 * Supplies the current time, compared in milliseconds against lock timeouts and event ages.
 */
package time;

public interface Clock {
    long getTime();
}
