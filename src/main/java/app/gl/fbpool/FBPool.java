package app.gl.fbpool;

import app.velratra.LruTagVelraTraBase;

/**
 * Pool state of Tex2DFBPool: inUse maps an FBTagSize to the list of its buffers handed out,
 * inUseResRefCounts a buffer to its reference count, available an FBTagSize to its idle buffers.
 */
public final class FBPool extends LruTagVelraTraBase {
}
