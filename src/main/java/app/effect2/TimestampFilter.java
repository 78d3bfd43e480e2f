/*
 * Stamps each FrameRequest that passes through with an "env_time" extra holding startTime as a
 * Duration in microseconds; any other PassOutput type goes through untouched. It draws nothing and
 * holds no GL resources, so release has nothing to free.
 */
package app.effect2;

import app.cache.TextureCache;
import app.key.PassKey;
import app.pass.FrameRequest;
import app.pass.PassOutput;
import app.pipeline.FilterNode;
import app.pipeline.FilterPass;
import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import com.google.common.primitives.h_2;

public final class TimestampFilter implements FilterPass {
    public static final PassKey staticKey = new PassKey();
    public final PassKey key = staticKey;
    /**
     * Read as microseconds in apply and starts at 0; for example, 1500000 would be stamped as 1.5
     * seconds.
     */
    public long startTime;

    @Override // app.pipeline.FilterPass
    public final FilterNode resolve(PassKey key2) {
        return h_2.r(this, key2);
    }

    public TimestampFilter(TextureCache textureCache) {
        Duration.Companion defaultValue = Duration.Companion;
        this.startTime = 0L;
    }

    @Override // app.pipeline.FilterPass
    public final PassOutput apply(PassOutput passOutput) {
        h_2.g(passOutput, "env");
        if (passOutput instanceof FrameRequest) {
            FrameRequest frameRequest = (FrameRequest) passOutput;
            Duration.Companion defaultValue = Duration.Companion;
            // The put replaces any earlier "env_time" value in the same extras map.
            frameRequest.extras.put("env_time", DurationKt.toDuration(this.startTime, DurationUnit.MICROSECONDS));
        }
        return passOutput;
    }

    @Override // app.pipeline.FilterPass
    public final PassKey getKey() {
        return this.key;
    }

    @Override // app.pipeline.FilterPass
    public final void release() {
    }
}
