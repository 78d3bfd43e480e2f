package app.libraries;

/** Reads one version value of the running app or device for a LibraryVersion. */
public interface VersionExtractor {
}
