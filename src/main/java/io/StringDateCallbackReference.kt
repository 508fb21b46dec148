/*
 * Adapts a callback taking a string and a Date into setDateAnswer on the receiver, cast to
 * AvailabilityFormsViewModel; any other receiver type throws ClassCastException.
 */
package io

import java.util.Date

internal class StringDateCallbackReference(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : kotlin.jvm.internal.k_2(arity, boundReceiver, owner, name, signature, flags), Function2<String, Date, Unit> {
    override fun invoke(p1: String, p2: Date) {
        (receiver as AvailabilityFormsViewModel).setDateAnswer(p1, p2)
    }
}
