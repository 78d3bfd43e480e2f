/*
 * Empty marker interface; it declares no methods or constants.
 */
package com.prilaren.camcorder.album.frag;

public interface PreviewMarker {
}
