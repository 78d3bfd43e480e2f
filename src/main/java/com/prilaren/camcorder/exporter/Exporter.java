/*
 * Declares the single export step each exporter implements, reporting through the given listener.
 */
package com.prilaren.camcorder.exporter;

import app.render.ExportListener;

public abstract interface Exporter {
    void export(ExportListener listener);
}
