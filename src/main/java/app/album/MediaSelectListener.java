package app.album;

/**
 * What an album page hands its media adapter as listener; it stands for the album activity.
 */
public interface MediaSelectListener extends MediaItemListener {
}
