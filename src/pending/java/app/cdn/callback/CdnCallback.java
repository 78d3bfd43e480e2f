/*
 * Single-method callback interface that receives a CdnResult.
 */
package app.cdn.callback;

public interface CdnCallback {
    void onResult(CdnResult result);
}
