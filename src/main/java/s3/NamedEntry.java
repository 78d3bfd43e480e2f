package s3;

/** A name with its code and address. */
public final class NamedEntry {
    public final String name;
    public final String code;
    public final Long address;

    public NamedEntry(String name, String code, Long address) {
        this.name = name;
        this.code = code;
        this.address = address;
    }
}
