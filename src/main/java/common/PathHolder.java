package common;

/**
 * The device-info library's folders, worked out once: baseDir ("AppInnerFiles/" under the files
 * dir) and configDir (".works/config/" under it). The single instance is made on first use.
 */
public final class PathHolder {
    public static volatile PathHolder instance;

    public String baseDir;
    public String configDir;
}
