package builders;

import report.BinaryImage;
import report.RolloutAssignment;
import report.RolloutVariant;

/**
 * Collects the parts of a report record while it is read. What first to fourth hold depends on the
 * record built: for a rollout assignment the variant, parameter key, parameter value and template
 * version; for a binary image the base address, size, name and uuid.
 */
public final class RecordBuilder {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public RecordBuilder(int kind) {
        this.kind = kind;
    }

    public RolloutAssignment buildRolloutAssignment() {
        return new RolloutAssignment((RolloutVariant) first, (String) second, (String) third, (Long) fourth);
    }

    public BinaryImage buildBinaryImage() {
        return new BinaryImage((Long) first, (Long) second, (String) third, (String) fourth);
    }
}
