package inject;

import java.util.Arrays;
import java.util.List;

/** Thrown when components depend on each other in a cycle; names the components on it. */
public final class CyclicDependencyException extends RuntimeException {
    public final List componentsInCycle;

    public CyclicDependencyException(List componentsInCycle) {
        super("Dependency cycle detected: " + Arrays.toString(componentsInCycle.toArray()));
        this.componentsInCycle = componentsInCycle;
    }
}
