/*
 * Implements ViewBinding with a getRoot that returns null, so it exposes no view.
 */
package com.prilaren.camcorder.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DialogNewFrameUpdateShortBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
