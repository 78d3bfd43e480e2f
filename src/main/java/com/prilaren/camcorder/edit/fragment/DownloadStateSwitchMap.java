/*
 * Builds a lookup array indexed by DownloadState ordinal, where FAIL maps to 1 and every other
 * state, or FAIL itself if the constant is missing at runtime, stays at 0.
 */
package com.prilaren.camcorder.edit.fragment;

import download.DownloadState;

public abstract class DownloadStateSwitchMap {
   public static final int[] $SwitchMap$download$DownloadState;

   static {
      int[] mapping = new int[DownloadState.values().length];
      try {
         mapping[DownloadState.FAIL.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
         // constant missing at runtime; leave unmapped
      }
      $SwitchMap$download$DownloadState = mapping;
   }
}
