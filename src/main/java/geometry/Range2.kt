/*
 * Range2 is an interval from min to max inside a DomainType's bounds, checked when it is built and
 * serialized with its bounds named minValue and maxValue. As a RangeSet it reports itself as one
 * pair. Comparing it with a Double tells whether the value lies below, inside or above it.
 * Comparing it with another range orders first by containment, then by overlap, then by position.
 */
package geometry

import com.alnotor.math.DomainType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Arrays

@Serializable
@SerialName("com.alnotor.math.Range")
class Range2(
    @SerialName("minValue")
    val min: Double,
    @SerialName("maxValue")
    val max: Double,
    val domainType: DomainType = DomainType.REAL_UNBOUNDED
) : Comparable<Any>, RangeSet {

    /**
     * Rejects empty or single-point ranges and bounds outside the domain's infimum and supremum,
     * so Range2(3.0, 3.0) throws IllegalArgumentException.
     */
    init {
        require(min < max) { "min value is greater or equal to max when creating range" }
        require(min >= domainType.infimum) { "min value is lower than the min value of the domain" }
        require(max <= domainType.supremum) { "max value is higher than the max value of the domain" }
    }

    constructor(min: Float, max: Float) : this(min.toDouble(), max.toDouble())

    /**
     * Builds a range centred on zero, so Range2(2.0) spans -2.0 to 2.0; a max of zero or less
     * fails the min < max check.
     */
    constructor(max: Double) : this(-max, max)

    override fun domain(): DomainType = domainType

    override fun ranges(): Set<DoublePair<Double, Double>> {
        return setOf(DoublePair(min, max))
    }

    /**
     * Values inside the closed interval, ends included, give 0.
     */
    override fun indexOf(v: Double): Int = compareTo(v)

    /**
     * If @value is bigger than the current Range returns 1, if it is smaller returns -1, otherwise 0
     */
    operator fun compareTo(value: Double): Int {
        return if (value > max) {
            1
        } else if (value < min) {
            -1
        } else {
            0
        }
    }
    /**
     * Anything that is not a Range2 throws ClassCastException. A range that encloses the other
     * sorts first: [0,10] against [2,5] gives -1, and the reverse gives 1.
     */
    override operator fun compareTo(other: Any): Int {
        val value = other as Range2
        val valueMax = value.max
        val valueMin = value.min
        if (strictlyContains(value)) {
            return -1
        }
        if (!equals(value) && min >= valueMin && max <= valueMax) {
            return 1
        }
        return if (RangeSet.Overlaps.overlaps(this, value)) {
            // Overlapping ranges are ordered by their lower bound
            if (min < valueMin) {
                -1
            } else {
                1
            }
        } else {
            // Disjoint ranges are ordered by position, so [0,1] against [2,3] gives -1.
            if (valueMax > max && valueMin > min) {
                return -1
            }
            if (valueMax < max && valueMin < min) {
                return 1
            }
            0
        }
    }

    override fun copy(): RangeSet {
        return Range2(min, max, domainType)
    }

    /**
     * Shared endpoints are allowed, so [0,10] strictly contains [0,5] but not an equal [0,10].
     */
    fun strictlyContains(range: Range2): Boolean {
        return !equals(range) && min <= range.min && max >= range.max
    }


    /**
     * Only the bounds are compared, so ranges with different domainType are equal; hashCode uses
     * the same two bounds.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Range2) return false

        return min == other.min
                && max == other.max
    }

    override fun hashCode(): Int {
        return Arrays.hashCode(arrayOf<Any>(min, max))
    }

    override fun toString(): String {
        return "min value: " + min + " , max value: " + max
    }

    /** Used for static methods to support serialization */
    companion object {
        /**
         * Starts at the unbounded real domain's infimum, so max must lie above it or init rejects
         * it.
         */
        fun upTo(max: Double): Range2 {
            val domain = DomainType.REAL_UNBOUNDED
            return Range2(domain.infimum, max, domain)
        }

        fun upTo(max: Float): Range2 = upTo(max.toDouble())

        /**
         * Runs from min up to the unbounded domain's supremum.
         */
        fun atLeast(min: Double): Range2 {
            val domain = DomainType.REAL_UNBOUNDED
            return Range2(min, domain.supremum, DomainType.REAL_UNBOUNDED)
        }

        fun atLeast(min: Float): Range2 {
            val domain = DomainType.REAL_UNBOUNDED
            return Range2(min.toDouble(), domain.supremum, DomainType.REAL_UNBOUNDED)
        }
    }
}
