package support.ordering

import kotlin.reflect.jvm.internal.impl.resolve.deprecation.DeprecationLevelValue

/**
 * This class adds the ability to order the levels.
 */
internal abstract class OrderedLevel : Comparable<OrderedLevel> {
    abstract val level: DeprecationLevelValue
    /**
     * Ordering follows the wrapped level's own comparison; final so subclasses cannot change it.
     */
    final override fun compareTo(other: OrderedLevel) = level.compareTo(other.level)
}
