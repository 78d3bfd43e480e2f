package s3;

/**
 * One stack frame of a crash report: program counter, symbol, file, offset and importance.
 */
public final class StackFrameRecord {
    public final long pc;
    public final String symbol;
    public final String file;
    public final long offset;
    public final int importance;

    public StackFrameRecord(long pc, String symbol, String file, long offset, int importance) {
        this.pc = pc;
        this.symbol = symbol;
        this.file = file;
        this.offset = offset;
        this.importance = importance;
    }
}
