package resolvers;

import com.prilaren.camcorder.helper.Resolver;

/** A resolver FallbackResolver asks after its first one; its answer is returned even when null. */
public interface SecondaryResolver extends Resolver {
}
