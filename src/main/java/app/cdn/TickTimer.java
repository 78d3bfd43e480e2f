/*
 * Bounds CdnRetryManager's failure window. With a Long.MAX_VALUE total duration it keeps ticking
 * until WorkerTask's cancel mode stops it. Because each tick resets the count under timerLock, ten
 * failures must occur between ticks to cause a switch.
 */
package app.cdn;

import android.os.CountDownTimer;

public final class TickTimer extends CountDownTimer
{
    public final WorkerTask owner;

    public TickTimer(WorkerTask owner) {
        super(Long.MAX_VALUE, 30000L);
        this.owner = owner;
    }

    @Override
    public final void onFinish() {
    }

    // Resets the failure counter every 30 seconds
    @Override
    public final void onTick(long millisUntilFinished) {
        synchronized(this.owner.manager.timerLock) {
            this.owner.manager.failCount = 0;
        }
    }
}
