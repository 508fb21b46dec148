package app.serialization

import app.common.LazyInitializer
import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.AbstractPolymorphicSerializer

class PolymorphicSerializer<T : Any>(override val baseClass: KClass<T>) : AbstractPolymorphicSerializer<T>() {
    /**
     * Always empty. MultiCaseFunction id 0 assigns it as the descriptor's annotations.
     */
    val kind: List<Annotation> = emptyList()

    /**
     * With PUBLICATION, racing threads may each compute the descriptor, but every reader sees the
     * first value published.
     */
    val lazyDescriptor =
        lazy(LazyThreadSafetyMode.PUBLICATION, LazyInitializer(this, 1))

    override val descriptor: SerialDescriptor
        get() = lazyDescriptor.value as SerialDescriptor

    override fun toString(): String {
        return "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
    }
}
