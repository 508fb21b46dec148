/*
 * Named receiver context holding a descriptor and type, built with no parent receiver parameter;
 * toString shows both.
 */
package reflect.receiver

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import wK.b_2

class ReceiverContext(
    val descriptor: b_2,
    receiverType: KotlinType,
    override val name: Name
) : AbstractReceiverContext(receiverType, null), NamedReceiver {
    override fun toString(): String {
        return "$type: Ctx { $descriptor }"
    }
}
