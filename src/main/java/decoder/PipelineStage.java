package decoder;

import android.view.Surface;

import com.google.android.material.bottomsheet.a_2;

/**
 * A player session's decode stage (VideoSessionHelper): set surface, source and listener, then
 * prepare; addFrame requests the frame at a time, onFrameAvailable reports progress.
 */
public interface PipelineStage {
    void setSurface(Surface surface);

    void setSource(String source);

    long getDuration();

    void setListener(a_2 listener);

    void addFrame(long ptsUs, boolean scaleImg);

    void onFrameAvailable();

    boolean prepare();

    void release();

    /** Drops the frame requests still queued, before a seek; a stage that queues none has nothing to drop. */
    default void pause() {
    }
}
