/*
 * Adapts HubViewModel.onProgramSelected to a one-argument callback by always passing false as its
 * second argument, so callers supply only the program.
 */
package app.hub

import kotlin.jvm.internal.AdaptedFunctionReference

class ItemClickAdapter(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), (HubProgram) -> Unit {
    override fun invoke(p1: HubProgram) {
        (receiver as HubViewModel).onProgramSelected(p1, false)
    }
}
