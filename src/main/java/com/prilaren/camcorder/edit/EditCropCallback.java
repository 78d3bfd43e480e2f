/*
 * Empty interface with no methods; the crop view returns its callback typed as this.
 */
package com.prilaren.camcorder.edit;

public interface EditCropCallback {
}
