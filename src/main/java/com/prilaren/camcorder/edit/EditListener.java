/*
 * Empty interface with no methods, so implementers take on no obligations.
 */
package com.prilaren.camcorder.edit;

public interface EditListener {
}
