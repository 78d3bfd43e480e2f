/*
 * Implements ViewBinding, but getRoot returns null and no view fields exist.
 */
package com.prilaren.camcorder.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DialogPhotoModeUpdateIpadBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
