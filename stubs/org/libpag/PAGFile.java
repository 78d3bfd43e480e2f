// Stand-in for libpag (not served): a PAG animation file. The stand-in decodes nothing; a file is
// just the path it was loaded from.
package org.libpag;

public final class PAGFile {
    private final String path;

    private PAGFile(String path) {
        this.path = path;
    }

    public static PAGFile Load(String path) {
        return path != null ? new PAGFile(path) : null;
    }

    public String path() {
        return path;
    }

    /** Body of PAGFile.LoadAsync: loads the file and hands it to the listener. */
    public static void b(String path, LoadListener listener) {
        PAGFile file = Load(path);
        if (listener != null) {
            listener.onLoad(file);
        }
    }

    public interface LoadListener {
        void onLoad(PAGFile file);
    }
}
