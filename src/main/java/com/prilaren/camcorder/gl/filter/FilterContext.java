/*
 * Bundles a filter with its shader program and two helper objects built from that filter; creating
 * it resolves the filter's lazy program at once through getProgram.
 */
package com.prilaren.camcorder.gl.filter;

import app.billing.CallbackHolder;
import com.google.android.gms.internal.measurement.b5_2;

public final class FilterContext {
    public final GlFilter filter;
    public final ShaderProgram program;
    public final b5_2 bufferBinder;
    public final CallbackHolder textureCache;

    public FilterContext(GlFilter glFilter) {
        this.filter = glFilter;
        this.program = glFilter.getProgram();
        this.bufferBinder = new b5_2(glFilter);
        this.textureCache = new CallbackHolder(glFilter);
    }
}
