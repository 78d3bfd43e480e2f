package scroll;

/**
 * Marks the scroll listener of CameraScrollView; it declares nothing, and the view casts it to
 * CommonCameraFragmentRef.
 */
public interface ScrollListener {
}
