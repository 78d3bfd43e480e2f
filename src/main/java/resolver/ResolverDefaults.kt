package resolver

import resolvers.SecondaryResolver

/** The resolver asked after the app's own: a condition that nothing answers is not met. */
object ResolverDefaults {
    @JvmField
    val source = SecondaryResolver { _, _ -> false }
}
