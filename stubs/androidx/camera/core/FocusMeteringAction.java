// Stand-in for CameraX (not served): a focus/metering request on one point.
package androidx.camera.core;

import java.util.concurrent.TimeUnit;

public final class FocusMeteringAction {
    final MeteringPoint point;
    final int meteringMode;
    final long autoCancelDurationMs;

    FocusMeteringAction(Builder builder) {
        this.point = builder.point;
        this.meteringMode = builder.meteringMode;
        this.autoCancelDurationMs = builder.autoCancelDurationMs;
    }

    public static final class Builder {
        private final MeteringPoint point;
        private final int meteringMode;
        private long autoCancelDurationMs = 5000L;

        public Builder(MeteringPoint point, int meteringMode) {
            this.point = point;
            this.meteringMode = meteringMode;
        }

        public Builder setAutoCancelDuration(long duration, TimeUnit timeUnit) {
            // Any duration is accepted here, whereas CameraX rejects a duration under 1 with
            // IllegalArgumentException.
            this.autoCancelDurationMs = timeUnit.toMillis(duration);
            return this;
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction(this);
        }
    }
}
