/*
 * Receiver parameter contract that also exposes its receiver KotlinType.
 */
package reflect.receiver

import kotlin.reflect.jvm.internal.impl.types.KotlinType

interface ReceiverTypeHolder : ReceiverParameter {
    val receiverType: KotlinType
}
