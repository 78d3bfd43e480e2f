package app.album;

/**
 * What an album media adapter reports its item events to (the host of the album page).
 */
public interface MediaItemListener {
}
