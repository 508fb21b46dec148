/*
 * Two-string callback forwarding both arguments unchanged to setOptionAnswer on the receiver,
 * which must be an AvailabilityFormsViewModel or the cast throws.
 */
package io

internal class StringPairCallbackReference(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : kotlin.jvm.internal.k_2(arity, boundReceiver, owner, name, signature, flags), Function2<String, String, Unit> {
    override fun invoke(p1: String, p2: String) {
        (receiver as AvailabilityFormsViewModel).setOptionAnswer(p1, p2)
    }
}
