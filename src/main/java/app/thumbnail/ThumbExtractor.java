/*
 * Defines the thumbnail extraction contract: call init with a pixel area first, then fill empty
 * lists with key frames or per-time frames from s to e at step g, and call release when done.
 */
package app.thumbnail;

import java.util.LinkedList;

import app.thumb.FrameLoader;
import app.thumb.ThumbLoader;

public interface ThumbExtractor {
    boolean init(int area);

    /**
     *
     * @return 返回获取每一帧的时间即或者计算每份数据所占时间
     */
    long getDuration();

    void release();

    void extractKeyFrames(LinkedList<KeyFrame> ret, long s, long e,
                          long g, ThumbLoader frameProvider);

    void extractAccurate(LinkedList<AccurateFrame> ret, long s, long e,
                         long g, FrameLoader frameProvider);
}
