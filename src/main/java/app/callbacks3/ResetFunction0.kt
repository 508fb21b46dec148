/*
 * Bound zero-argument callback that calls resetData on the receiver, which must be a GoSession or
 * the cast throws.
 */
package app.callbacks3

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AdaptedFunctionReference

class ResetFunction0(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : AdaptedFunctionReference(
        arity,
        receiver,
        owner,
        name,
        signature,
        flags,
    ),
    Function0<Unit> {
    override fun invoke() {
        (receiver as GoSession).resetData()
    }
}
