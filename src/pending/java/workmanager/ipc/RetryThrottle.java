/*
 * One set of three fields serves three uses, chosen by constructor. Built with an interval, lock
 * is a monitor and tryAcquire allows one pass per interval. Built with no arguments, recordFailure
 * keeps the first exception in lock and rethrows it once a 200 ms deadline passes. Built with a
 * file channel, c hashes a mapped region whose start is deadline and whose size zza_3 returns.
 * Each method assumes the form of lock its constructor set.
 */
package workmanager.ipc;

import android.os.SystemClock;

import com.google.android.gms.internal.ads.ms1;
import com.google.android.gms.internal.ads.x7_2;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

import services.ServiceRegistry;

public final class RetryThrottle implements x7_2 {
    public Object lock;
    public long deadline;
    public long nextCheckTime;

    public RetryThrottle() {
        // The value one above Long.MIN_VALUE marks a time as unset, and recordFailure compares
        // against it.
        this.deadline = -9223372036854775807L;
        this.nextCheckTime = -9223372036854775807L;
    }

    public final void reset() {
        this.lock = null;
        this.deadline = -9223372036854775807L;
        this.nextCheckTime = -9223372036854775807L;
    }

    public final void setDeadline(long deadline) {
        // Synchronizes on lock, so lock must be non-null, as the interval constructor makes it.
        synchronized (this.lock) {
            this.deadline = deadline;
        }
    }

    @Override
    public final void c(MessageDigest[] digests, long offset, int length) throws IOException {
        long position = offset + this.deadline;
        // The region starts at the channel offset given at construction plus offset, so offset is
        // relative to that start.
        MappedByteBuffer map = ((FileChannel) this.lock).map(FileChannel.MapMode.READ_ONLY, position, (long) length);
        map.load();
        for (int i = 0; i < digests.length; i++) {
            MessageDigest messageDigest = digests[i];
            ((Buffer) map).position(0);
            messageDigest.update(map);
        }
    }

    public final void recordFailure(Exception exc) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Only the first exception is kept; later ones are attached to it as suppressed when it is
        // finally thrown.
        if (this.lock == null) {
            this.lock = exc;
        }
        if (this.deadline == -9223372036854775807L) {
            boolean busy = false;
            // The deadline is not started while ms1.b0 is positive, read under the ms1.Z monitor,
            // so each call returns early until a later call finds it zero.
            synchronized (ms1.Z) {
                if (ms1.b0 > 0) {
                    busy = true;
                }
            }
            if (!busy) {
                this.deadline = 200L + elapsedRealtime;
            }
        }
        long currentDeadline = this.deadline;
        // For example, a first failure at 1000 ms sets the deadline to 1200. A failure at 1100
        // returns with nextCheckTime 1150, and one at 1250 throws the first exception.
        if (currentDeadline == -9223372036854775807L || elapsedRealtime < currentDeadline) {
            this.nextCheckTime = elapsedRealtime + 50;
            return;
        }
        Exception first = (Exception) this.lock;
        if (first != exc) {
            first.addSuppressed(exc);
        }
        Exception pending = (Exception) this.lock;
        // Fields are reset before throwing so the next failure starts a new window.
        reset();
        throw sneakyThrow(pending);
    }

    public final boolean tryAcquire() {
        synchronized (this.lock) {
            ServiceRegistry.INSTANCE.clock.getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // Here deadline acts as the interval and nextCheckTime as the last grant. With
            // interval 1000 and a grant at 5000, a call at 5500 gets false and one at 6000 gets
            // true. The interval constructor sets nextCheckTime to Long.MIN_VALUE, so the first
            // call succeeds for any non-negative interval.
            if (this.nextCheckTime + this.deadline > elapsedRealtime) {
                return false;
            }
            this.nextCheckTime = elapsedRealtime;
            return true;
        }
    }

    @Override
    public final long zza_3() {
        return this.nextCheckTime;
    }

    public RetryThrottle(long deadline) {
        this.nextCheckTime = Long.MIN_VALUE;
        this.lock = new Object();
        this.deadline = deadline;
    }

    public RetryThrottle(FileChannel fileChannel, long start, long size) {
        this.lock = fileChannel;
        this.deadline = start;
        this.nextCheckTime = size;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original exception is thrown as-is; the return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
