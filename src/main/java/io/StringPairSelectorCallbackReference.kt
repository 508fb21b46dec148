/*
 * Three-argument callback passing two strings and the chosen SelectorWheelValues to setWheelAnswer
 * on the receiver, cast to AvailabilityFormsViewModel; constructor arguments go straight to the
 * superclass.
 */
package io

import com.talratix.guarda.domain.form.SelectorWheelValues

internal class StringPairSelectorCallbackReference(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : kotlin.jvm.internal.k_2(arity, boundReceiver, owner, name, signature, flags), Function3<String, String, SelectorWheelValues, Unit> {
    override fun invoke(p1: String, p2: String, p3: SelectorWheelValues) {
        (receiver as AvailabilityFormsViewModel).setWheelAnswer(p1, p2, p3)
    }
}
