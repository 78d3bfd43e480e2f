/*
 * Empty interface used as the callback type for toast view clicks.
 */
package com.prilaren.camcorder.view.toast;

public interface ToastClickCallback {
}
