package app.inject;

import app.container.DependencyContainer;

/** Makes a component's instance, taking what it needs from the container. */
public interface Factory {
    Object create(DependencyContainer container);
}
