package camera.task;

/**
 * A condition a scheduled upload waits for.
 */
public enum TaskFlag {
    DEVICE_IDLE
}
