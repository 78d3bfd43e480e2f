package app.work2;

/**
 * Builder started by FieldDescriptor.builder for the named field.
 */
public final class FieldDescriptorBuilder {
    public final String name;
    public final int kind;

    public FieldDescriptorBuilder(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }
}
