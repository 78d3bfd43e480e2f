/*
 * Base type whose subclasses release resources, take media metadata and expose a
 * SurfaceHolderCallback.
 */
package com.prilaren.camcorder.edit.controller;

import com.prilaren.vavcomposition.utils.mediametadata.MediaMetadata;

public abstract class RenderController {

    public abstract void release();

    public abstract void setMetadata(MediaMetadata metadata);

    public abstract SurfaceHolderCallback getCallback();

}
