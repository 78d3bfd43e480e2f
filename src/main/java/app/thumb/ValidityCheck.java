/*
 * Supplier of boolean checks on a range's alignment fields, chosen by mode: ordering and sign of
 * start and end, the shape of the gap, start and end lying on gap boundaries, and the slot count
 * matching the span.
 */
package app.thumb;

import androidx.core.util.Supplier;

public final class ValidityCheck implements Supplier {
    public final int mode;
    public final AlignThumbRange owner;

    public ValidityCheck(AlignThumbRange range, int mode) {
        this.mode = mode;
        this.owner = range;
    }

    @Override
    public final Object get() {
        final int mode = this.mode;
        switch (mode) {
            case 0:
                return owner.alignEnd >= owner.alignStart && owner.alignStart >= 0L;
            case 1:
                // the gap must be 1000 times a power of two
                long min = 1000L;
                // Traces: gap 8000 gives n = 8, which halves three times to 1, so min = 1000 * (1
                // << 3) = 8000 and the check passes. Gap 6000 gives n = 6 → 3 → 1 with i = 2, so
                // min = 4000 and it fails. Gap 500 gives n = 0, min stays 1000, and it fails.
                long n = owner.alignGap / 1000L;
                if (n >= 1L) {
                    int i = 0;
                    for (; n != 1L; n >>= 1, ++i) {
                    }
                    min = 1000L * (n << i);
                }
                return min == owner.alignGap;
            case 2:
                return owner.alignStart / owner.alignGap * owner.alignGap == owner.alignStart;
            case 3:
                // End is valid when ThumbClient.alignUp leaves it unchanged.
                return ThumbClient.alignUp(owner.alignEnd, owner.alignGap) == owner.alignEnd;
            case 4:
                return (owner.alignEnd - owner.alignStart) % owner.alignGap == 0L;
            case 5:
                // Example: start 0, end 10000 and gap 2000 require exactly 5 slots.
                return owner.alignThumbs.size() == (owner.alignEnd - owner.alignStart) / owner.alignGap;
            default:
                return (owner.alignEnd - owner.alignStart) % owner.alignGap == 0L;
        }
    }
}
