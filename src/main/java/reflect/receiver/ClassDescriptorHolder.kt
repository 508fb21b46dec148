/*
 * Wraps a class descriptor as a receiver parameter whose type is read from that descriptor, also
 * exposing it as the default descriptor.
 */
package reflect.receiver

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import wK.b_2

class ClassDescriptorHolder(
    val classDescriptor: b_2
) : ReceiverParameter, DescriptorHolder {
    val defaultDescriptor: b_2 = classDescriptor
    override val type: KotlinType
        get() = classDescriptor.n()
    override val descriptor: b_2
        get() = classDescriptor

    /**
     * Equality and hashing use only classDescriptor, so two holders of the same descriptor are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return this.classDescriptor == (other as? ClassDescriptorHolder)?.classDescriptor
    }

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }

    override fun toString(): String {
        return "Class{$type}"
    }


}
