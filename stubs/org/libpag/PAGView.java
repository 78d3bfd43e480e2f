// Stand-in for libpag (not served): a view that plays a PAG animation. It draws nothing; play()
// runs the stand-in playback clock so listeners get start, updates, repeats and end.
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class PAGView extends View {
    private final ArrayList<PAGViewListener> listeners = new ArrayList<>();
    private PAGFile file;
    private int scaleMode = PAGScaleMode.LetterBox;

    private final PagPlayback playback = new PagPlayback() {
        @Override
        void onStart() {
            for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationStart(PAGView.this);
        }

        @Override
        void onUpdate() {
            for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationUpdate(PAGView.this);
        }

        @Override
        void onRepeat() {
            for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationRepeat(PAGView.this);
        }

        @Override
        void onEnd() {
            for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationEnd(PAGView.this);
        }

        @Override
        void onCancel() {
            for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationCancel(PAGView.this);
        }
    };

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the file at path (e.g. "assets://pag/a.pag"); playback starts over. */
    public boolean setPath(String path) {
        playback.reset();
        file = PAGFile.Load(path);
        return file != null;
    }

    public void setRepeatCount(int repeatCount) {
        playback.repeatCount = repeatCount;
    }

    public int getScaleMode() {
        return scaleMode;
    }

    public void setScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
    }

    public void play() {
        playback.play();
    }

    public void pause() {
        playback.pause();
    }

    public long currentFrame() {
        return playback.frame;
    }

    /** Seeks to progress (0 to 1) of the animation; the stand-in moves its frame counter there. */
    public void setProgress(double value) {
        playback.frame = (int) Math.round(Math.max(0.0, Math.min(1.0, value)) * (PagPlayback.FRAMES - 1));
    }

    /** Renders the current position at once; the stand-in draws nothing and reports success. */
    public boolean flush() {
        return true;
    }

    public void addListener(PAGViewListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PAGViewListener listener) {
        listeners.remove(listener);
    }

    /** Stops playback; the stand-in holds no cached frames. */
    public void freeCache() {
        playback.reset();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        playback.reset();
    }

    /** Body of setPathAsync: loads the file into the view and hands it to the listener. */
    public static void a(PAGView view, String path, PAGFile.LoadListener listener) {
        view.setPath(path);
        if (listener != null) {
            listener.onLoad(view.file);
        }
    }

    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        void onAnimationRepeat(PAGView view);

        void onAnimationUpdate(PAGView view);
    }
}
