package app.braretor;

/**
 * Set on a camera adapter as its select listener. It has no methods: the item click casts it to
 * the FragmentTask it is and acts by that task's mode.
 */
public interface CameraSelectListener {
}
