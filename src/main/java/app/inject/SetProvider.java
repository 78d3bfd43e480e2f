/*
 * Wraps a fixed set of values as a SetFactory.
 */
package app.inject;

import app.component.SetFactory;

import java.util.Set;

public final class SetProvider implements SetFactory {
  public final Set values;

  public SetProvider(Set values) {
    this.values = values;
  }
}
