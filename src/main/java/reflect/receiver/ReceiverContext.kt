/*
 * Named receiver context whose descriptor is cast to q_2 during construction, so a null or
 * mismatched argument throws immediately; unlike ReceiverContext, it forwards a receiver parameter
 * to the base.
 */
package reflect.receiver

import kotlin.reflect.jvm.internal.impl.descriptors.a_2
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import zK.q_2

class ClassReceiverContext(
    descriptor: a_2?,
    receiverType: KotlinType,
    override val name: Name,
    receiverParameter: ReceiverParameter?
) : AbstractReceiverContext(receiverType, receiverParameter), NamedReceiver {
    val descriptor: q_2 =
        descriptor as q_2

    override fun toString(): String {
        return "Cxt { $descriptor }"
    }

}
