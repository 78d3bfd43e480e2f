/*
 * Optional export-flow hooks; any of them may be null, so callers check before invoking.
 */
package com.prilaren.camcorder.view;

import functions.Action;

public final class ExportCallbacks {
    public Action onCancel;
    public Action onConfirm;
    public Action onFinish;
    public Action onRetry;
    public Action onStart;
}
