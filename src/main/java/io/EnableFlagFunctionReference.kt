/*
 * A bound, no-argument callable whose invocation casts the stored receiver to
 * AvailabilityFormsViewModel and calls onPageAction(true).
 */
package io

internal class EnableFlagFunctionReference(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : kotlin.jvm.internal.a_2(arity, boundReceiver, owner, name, signature, flags), Function0<Unit> {
    override fun invoke() {
        (receiver as AvailabilityFormsViewModel).onPageAction(true)
    }
}
