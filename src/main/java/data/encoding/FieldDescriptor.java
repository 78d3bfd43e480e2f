/*
 * Names a field for encoding and carries a property map; two descriptors are equal only when both
 * name and properties are equal, and hashCode combines the same two parts as 31 times the name
 * hash plus the properties hash, so they work as map keys.
 */
package data.encoding;

import java.util.Collections;
import java.util.Map;

import app.work2.FieldDescriptorBuilder;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Built on the empty map, so two descriptors made here from the same name are equal.
     */
    public static FieldDescriptor ofName(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    public static FieldDescriptorBuilder builder(String str) {
        return new FieldDescriptorBuilder(str, 1);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) object;
        return name.equals(fieldDescriptor.name) && properties.equals(fieldDescriptor.properties);
    }

    @Override
    public final int hashCode() {
        return properties.hashCode() + (name.hashCode() * 31);
    }

    /**
     * Only the property values are printed, not their keys.
     */
    @Override
    public final String toString() {
        return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + "}";
    }
}
