package inject;

import com.google.android.gms.internal.consent_sdk.z_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.inject.Factory;

/**
 * A registered component: the keys it provides, what it depends on, its type (0 a plain value, 1
 * one member of a set) and the factory that makes it.
 */
public final class Component {
    public final String name;
    public final Set provided;
    public final Set dependencies;
    public final int type;
    public final Factory factory;

    public Component(String name, Set provided, Set dependencies, int type, Factory factory) {
        this.name = name;
        this.provided = Collections.unmodifiableSet(new HashSet<>(provided));
        this.dependencies = Collections.unmodifiableSet(new HashSet<>(dependencies));
        this.type = type;
        this.factory = factory;
    }

    public static z_2 builder(Class type) {
        return new z_2(type);
    }

    @Override
    public String toString() {
        return "Component<" + Arrays.toString(provided.toArray()) + ">{0, type=" + type + ", deps="
                + Arrays.toString(dependencies.toArray()) + "}";
    }
}
