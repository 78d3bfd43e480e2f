/*
 * Declares an interface with no members, so implementing it requires no methods.
 */
package com.prilaren.camcorder.exoplayer.preview;

public interface PreviewCallback {
}
