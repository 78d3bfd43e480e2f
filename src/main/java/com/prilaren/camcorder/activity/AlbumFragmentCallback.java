/*
 * Bundles an activity, an untyped data object and an integer kind into an immutable PreviewMarker
 * with no logic, so whoever reads the fields decides what kind means.
 */
package com.prilaren.camcorder.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.prilaren.camcorder.album.frag.PreviewMarker;

public final class AlbumFragmentCallback implements PreviewMarker {
    public final AppCompatActivity activity;
    public final Object data;
    public final int kind;

    public AlbumFragmentCallback(AppCompatActivity appCompatActivity, Object obj, int kind) {
        this.kind = kind;
        this.activity = appCompatActivity;
        this.data = obj;
    }
}
