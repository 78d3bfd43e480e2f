/*
 * Picks the vertical placement of a crop: top, center or bottom.
 */
package transform.crop;

public enum CropType {
    TOP,
    CENTER,
    BOTTOM
}
