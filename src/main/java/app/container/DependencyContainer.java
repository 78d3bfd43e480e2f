package app.container;

/** Hands out the instance registered for a type. */
public interface DependencyContainer {
    Object get(Class type);
}
