/*
 * Stateless function object that returns null on each invocation.
 */
package app.session.event

object NullSupplier : () -> Any? {
    override fun invoke(): Any? {
        return null
    }

}
