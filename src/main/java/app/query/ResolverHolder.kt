/*
 * Singletons: resolveQuery, which AppLabelsBuilder invokes with a Context, and a ResolverDefaults
 * instance.
 */
package app.query

import app.callbacks2.DispatchFunction

object ResolverHolder {
    @JvmField
    val resolveQuery = DispatchFunction(2)

    @JvmField
    val defaultInstance = ResolverDefaults()
}
