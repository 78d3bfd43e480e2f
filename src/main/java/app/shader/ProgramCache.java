/*
 * Keeps one BlendFilter per blend mode, created on first request so later requests for that mode
 * reuse it. releaseAll deletes each filter's GL program and marks it -1 but leaves the filters in
 * the map, so getProgram afterwards returns the released filter rather than a new one. The GL
 * calls must run on the thread that owns the GL context.
 */
package app.shader;

import android.opengl.GLES20;

import app.gpu.filter.BlendFilter;

import com.google.common.primitives.h_2;

import java.util.LinkedHashMap;

public final class ProgramCache
{
    public final LinkedHashMap<Integer, BlendFilter> programs;

    public ProgramCache() {
        this.programs = new LinkedHashMap<>();
    }

    public final BlendFilter getProgram(int mode) {
        LinkedHashMap<Integer, BlendFilter> map = programs;
        // containsKey, not a null result from get, decides creation, so each mode's filter is
        // built at most once.
        if (!map.containsKey(mode)) {
            BlendFilter created = new BlendFilter(mode);
            map.put(mode, created);
        }
        BlendFilter program = map.get(mode);
        h_2.d(program);
        return program;
    }

    public final void releaseAll() {
        for (BlendFilter program : programs.values()) {
            int programId = program.programId;
            // -1 marks a program that was never linked or is already deleted
            if (programId != -1) {
                GLES20.glDeleteProgram(programId);
                program.programId = -1;
            }
        }
    }
}
